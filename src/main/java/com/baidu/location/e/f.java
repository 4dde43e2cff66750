/*
 * Abstract request object: callers fill the public fields and dispatch it, and subclasses supply
 * run() and onResult(boolean). The dispatch methods either give a ExecutorService a new task built
 * from this object or start a new thread. If that hand-off throws, onResult(false) is called at
 * once on the caller's thread.
 */
package com.baidu.location.e;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class f {
	private static String host = "10.0.0.172";
	private static int port = 80;
	protected static int priority;
	public static int netType = a.g;
	public String url = null;
	public int retries = 1;
	public String tag = null;
	public Map<String, Object> headers = null;
	public String contentType = null;
	public byte[] data = null;
	public byte[] response = null;
	public String errorMsg = null;

	public abstract void run();

	/**
	 * A null pool, or a pool that rejects the task (for example after shutdown), is caught here
	 * and reported as onResult(false).
	 */
	public void run(ExecutorService pool) {
		try {
			pool.execute(new h(this));
		} catch (Throwable e) {
			onResult(false);
		}
	}

	public void run(ExecutorService pool, String tag) {
		try {
			pool.execute(new k(this, tag));
		} catch (Throwable e) {
			onResult(false);
		}
	}

	public void run(ExecutorService pool, boolean isTimer, String tag) {
		try {
			pool.execute(new i(this, tag, isTimer));
		} catch (Throwable e) {
			onResult(false);
		}
	}

	public abstract void onResult(boolean succeeded);

	public void runThread(String tag) {
		try {
			new j(this, tag).start();
		} catch (Throwable e) {
			onResult(false);
		}
	}

	public void runThread() {
		try {
			new g(this).start();
		} catch (Throwable e) {
			onResult(false);
		}
	}
}
