package com.weltevik.pinbobo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.luck.picture.lib.tools.DoubleUtils;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the backend stand-in on a free loopback port for each test, with server.url pointing at it.
 */
public class BackendRule extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Exception {
        // Screens of earlier tests stay registered on the app's event bus: each test starts with a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The album picker ignores an open within 800 ms of the last one on the real clock, also one of
        // the test before: each test starts as if no picker was opened.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        // SPUtils keeps its preferences across tests: each test starts as a fresh install.
        SPUtils.getInstance().clear();
        SPUtils.getInstance("welcome").clear();
        AppApplication.isLogin = false;
        // the home tab asks for location at start: the user has allowed it on this device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        backend = Backend.start();
        // Requests run one at a time as they are made and their answers wait in the main looper, so
        // the fake clock never runs past an answer: a list loaded twice gets its answers in order.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        backend.stop();
        System.clearProperty("server.url");
    }

    /** Stores a token for the phone's account where the app keeps it after a login. */
    public void signIn(String phone) {
        SPUtils.getInstance().put("access_token", backend.identity.tokenFor(phone));
        SPUtils.getInstance().put("token_type", "Bearer");
        AppApplication.isLogin = true;
    }

    /** Runs the main looper until the condition holds: the answers of requests come back through it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Answers the activity's permission request as the system's permission screen does once the user allows or refuses it. */
    public static void answerPermission(Activity activity, boolean allowed) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        if (allowed) {
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }
}
