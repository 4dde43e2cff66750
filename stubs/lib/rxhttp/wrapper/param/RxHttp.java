// Stand-in for RxHttp 2.x for RxJava 3 (the library is not served by any registry): the request
// builder that the app calls. Requests go through the OkHttpClient given to init, after the
// param-assembly hook; when the system property server.url is set (e.g. http://127.0.0.1:8080/),
// every request goes to its scheme, host and port instead of the URL's, with the same path and query.
package rxhttp.wrapper.param;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public abstract class RxHttp<R extends RxHttp<R>> {
    static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    private static Function<RxHttp<?>, RxHttp<?>> onParamAssembly;

    private final Method method;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();

    RxHttp(Method method, String url) {
        this.method = method;
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debugMode) {
        debug = debugMode;
    }

    /** The hook gets every request before it is sent and returns the one to send. */
    public static void setOnParamAssembly(Function<RxHttp<?>, RxHttp<?>> function) {
        onParamAssembly = function;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(Method.GET, url);
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(Method.POST, url);
    }

    public static RxHttpFormParam putForm(String url) {
        return new RxHttpFormParam(Method.PUT, url);
    }

    public static RxHttpFormParam deleteForm(String url) {
        return new RxHttpFormParam(Method.DELETE, url);
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(Method.POST, url);
    }

    public static RxHttpJsonParam putJson(String url) {
        return new RxHttpJsonParam(Method.PUT, url);
    }

    public static RxHttpJsonArrayParam postJsonArray(String url) {
        return new RxHttpJsonArrayParam(Method.POST, url);
    }

    public static RxHttpJsonArrayParam deleteJsonArray(String url) {
        return new RxHttpJsonArrayParam(Method.DELETE, url);
    }

    public Method getMethod() {
        return method;
    }

    @SuppressWarnings("unchecked")
    public R addHeader(String key, String value) {
        headers.add(key, value);
        return (R) this;
    }

    /** The body parsed as type; String.class gives the body text as it is. */
    public <T> Observable<T> asClass(Class<T> type) {
        return asString().map(body -> type == String.class ? type.cast(body) : JSON.parseObject(body, type));
    }

    public <T> Observable<List<T>> asList(Class<T> type) {
        return asString().map(body -> JSON.parseArray(body, type));
    }

    /** Sends the request on an io thread when subscribed; a non-2xx answer is an HttpStatusCodeException. */
    public Observable<String> asString() {
        return Observable.<String>create(emitter -> {
            try {
                RxHttp<?> param = onParamAssembly == null ? this : onParamAssembly.apply(this);
                Call call = client.newCall(param.buildRequest());
                emitter.setCancellable(call::cancel);
                emitter.onNext(param.execute(call));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** The query, form fields, JSON object or array of the request. */
    abstract Object params();

    HttpUrl.Builder addQuery(HttpUrl.Builder builder) {
        return builder;
    }

    /** Null for a request without a body. */
    abstract RequestBody body();

    private Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("server.url");
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            httpUrl = httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        return new Request.Builder()
                .url(addQuery(httpUrl.newBuilder()).build())
                .headers(headers.build())
                .method(method.name(), body())
                .build();
    }

    private String execute(Call call) throws IOException {
        String request = method + " " + url;
        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            // The network failed: the answer cached for the same request, if there is one.
            String cached = RxHttpPlugins.readCache(request, params());
            if (cached == null) {
                throw e;
            }
            return cached;
        }
        String body;
        try (ResponseBody responseBody = response.body()) {
            body = responseBody.string();
        }
        if (debug) {
            Log.d("RxHttp", request + " " + params() + " -> " + response.code() + " " + body);
        }
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response.code(), response.message(), body);
        }
        RxHttpPlugins.writeCache(request, params(), body);
        return body;
    }
}
