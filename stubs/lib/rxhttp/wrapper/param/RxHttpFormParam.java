// Stand-in for RxHttp's form request (the library is not served by any registry): a form body,
// multipart when a file is added. A null value is left out.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<MultipartBody.Part> files = new ArrayList<>();

    RxHttpFormParam(Method method, String url) {
        super(method, url);
    }

    public RxHttpFormParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttpFormParam addAll(Map<String, ?> map) {
        params.putAll(map);
        return this;
    }

    public RxHttpFormParam addFile(String key, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        files.add(MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(file, mediaType)));
        return this;
    }

    @Override
    Object params() {
        return params;
    }

    @Override
    RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        for (MultipartBody.Part file : files) {
            builder.addPart(file);
        }
        return builder.build();
    }
}
