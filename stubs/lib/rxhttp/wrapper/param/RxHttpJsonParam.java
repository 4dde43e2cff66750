// Stand-in for RxHttp's JSON request (the library is not served by any registry): a JSON object
// body, values serialised as JSON.
package rxhttp.wrapper.param;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttpJsonParam(Method method, String url) {
        super(method, url);
    }

    public RxHttpJsonParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttpJsonParam add(String key, Object value, boolean isAdd) {
        return isAdd ? add(key, value) : this;
    }

    /** Adds the members of a JSON object given as text. */
    public RxHttpJsonParam addAll(String jsonObject) {
        params.putAll(JSON.parseObject(jsonObject));
        return this;
    }

    /** Adds JSON given as text as the value of key. */
    public RxHttpJsonParam addJsonElement(String key, String jsonElement) {
        params.put(key, JSON.parse(jsonElement));
        return this;
    }

    @Override
    Object params() {
        return params;
    }

    @Override
    RequestBody body() {
        return RequestBody.create(JSON.toJSONString(params), JSON_TYPE);
    }
}
