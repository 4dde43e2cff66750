// Stand-in for RxHttp's request without a body (the library is not served by any registry):
// what is added goes into the query.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttpNoBodyParam(Method method, String url) {
        super(method, url);
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttpNoBodyParam add(String key, Object value, boolean isAdd) {
        return isAdd ? add(key, value) : this;
    }

    @Override
    Object params() {
        return params;
    }

    @Override
    HttpUrl.Builder addQuery(HttpUrl.Builder builder) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder;
    }

    @Override
    RequestBody body() {
        return null;
    }
}
