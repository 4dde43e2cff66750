/*
 * Configures RxHttp once at startup. It builds an OkHttpClient with a file-backed cookie store and
 * 10-second connect, read and write timeouts, registers that client, and turns debug logging off.
 * It then sets a disk cache with a 100_000 size limit that falls back to cached data when the
 * network request fails. It also installs a hook that adds a deviceType header as each request's
 * parameters are assembled.
 */
package com.weltevik.pinbobo.data.source.http;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.RxHttp;

/**
 * RxHttp框架配置
 */
public class RxHttpManager {
    /**
     * Must run before any RxHttp request is built, because the client, cache and parameter hook
     * are all registered here as global state; if getExternalCacheDir() returns null, File
     * resolves the cookie and cache names as relative paths.
     */
    public static void init(Application application) {
        //设置Cookie持久化。(可根据Url或者key移除Cookie，具体用法  参详CookieStore)
        File cacheCookie = new File(application.getExternalCacheDir(), "RxHttpCookie");

        // The cookie store is given to this client as its cookie jar, so cookies persist in the
        // RxHttpCookie file across requests made through RxHttp.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cacheCookie))
                .connectTimeout(10, TimeUnit.SECONDS) //设置超时时间
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        //如果已自己构建OkHttpClient对象请使用以下代码初始化RxHttp
        RxHttp.init(client);

        //调试模式,默认debugMode为false 发布版本时返回false，会降低日志输出，提高应用性能
        RxHttp.setDebug(false);

        //以下设置全局缓存，可不设置，默认为空
        RxHttpPlugins.setCache(
                new File(application.getExternalCacheDir(), "RxHttpCache"),
                100_000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
        );
        //缓存Key中忽略"time"参数
        RxHttpPlugins.setExcludeCacheKeys("time");
        // The lambda runs for each request as its parameters are assembled, and must return the
        // param object so the request can continue.
        RxHttp.setOnParamAssembly(p -> {
            Method method = p.getMethod();
            if (method.isGet()) { //get请求添加的参数
            } else if (method.isPost()) { //post请求添加的参数
            }
            // The header is added after the method checks and outside both branches, so GET, POST
            // and any other method all carry it.
            return p.addHeader("deviceType", "android");
        });

    }
}
