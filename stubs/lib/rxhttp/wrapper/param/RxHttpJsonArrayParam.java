// Stand-in for RxHttp's JSON array request (the library is not served by any registry): a JSON
// array body.
package rxhttp.wrapper.param;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class RxHttpJsonArrayParam extends RxHttp<RxHttpJsonArrayParam> {
    private final List<Object> params = new ArrayList<>();

    RxHttpJsonArrayParam(Method method, String url) {
        super(method, url);
    }

    public RxHttpJsonArrayParam add(Object value) {
        params.add(value);
        return this;
    }

    public RxHttpJsonArrayParam addAll(List<?> list) {
        params.addAll(list);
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
