// Part of the backend stand-in: store verification of accounts and file uploads.
// A store setup is read and written by its owner; a new or changed application is under review
// (status 0, "审核中") until the platform decides (1 verified, 2 rejected). Uploaded files are kept
// with their bytes and served at the URL that the upload answers. Region names come from the app's
// own region table.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** Store setup of each account, by phone. */
    public final Map<String, JSONObject> stores = new HashMap<>();
    /** Uploaded files by id: id, name, size, url, and the bytes under "data". */
    public final Map<Integer, JSONObject> files = new HashMap<>();
    /** The app's region table (assets/address.json) by id; Checkout reads it too. */
    final Map<Integer, JSONObject> regions = new HashMap<>();
    private final Backend backend;

    Store(Backend backend) throws IOException {
        this.backend = backend;
        String table = new String(Files.readAllBytes(Paths.get("src/main/assets/address.json")), StandardCharsets.UTF_8);
        for (Object region : JSON.parseArray(table)) {
            regions.put(((JSONObject) region).getInteger("id"), (JSONObject) region);
        }
        backend.route("GET", "/api/identity/storesetup/getStoreSetup", this::getStoreSetup);
        backend.route("POST", "/api/identity/storesetup/createOrUpdateStoreSetup", this::createOrUpdate);
        backend.route("POST", "/api/Common/sitefile/upload", this::upload);
        backend.route("GET", "/api/Common/sitefile/*/*", this::download);
    }

    private Object getStoreSetup(Backend.Request request) {
        JSONObject store = stores.get(backend.identity.phone(request));
        return store == null ? new JSONObject() : store;
    }

    private Object createOrUpdate(Backend.Request request) {
        String phone = backend.identity.phone(request);
        JSONObject body = request.json();
        JSONObject store = stores.get(phone);
        if (store == null) {
            store = new JSONObject();
            store.put("id", String.valueOf(backend.nextId()));
            store.put("storeSetupFiles", new JSONArray());
            stores.put(phone, store);
        }
        for (String key : new String[]{"storeName", "storePersonInCharge", "contactNumber", "addressDetail", "idCardNo"}) {
            store.put(key, body.getString(key));
        }
        String[][] levels = {{"provinceId", "province"}, {"cityId", "city"}, {"areaId", "area"}};
        for (String[] level : levels) {
            Integer id = body.getInteger(level[0]);
            store.put(level[0], id);
            JSONObject region = new JSONObject();
            region.put("id", id);
            region.put("regionName", regions.containsKey(id) ? regions.get(id).getString("regionName") : "");
            store.put(level[1], region);
        }
        JSONArray kept = store.getJSONArray("storeSetupFiles");
        List<Object> removed = body.getJSONArray("delStoreSetupFileId") == null ? List.of() : body.getJSONArray("delStoreSetupFileId");
        kept.removeIf(file -> removed.contains(((JSONObject) file).getString("id")) || removed.contains(((JSONObject) file).getString("fileId")));
        for (Object item : body.getJSONArray("storeSetupFiles")) {
            JSONObject given = (JSONObject) item;
            if (given.getString("storeSetupId") == null) {
                continue; // a file the store already holds
            }
            JSONObject uploaded = files.get(Integer.valueOf(given.getString("fileId")));
            if (uploaded == null) {
                throw Backend.HttpError.message(400, "no file " + given.getString("fileId"));
            }
            JSONObject picFile = new JSONObject();
            picFile.put("url", uploaded.getString("url"));
            JSONObject file = new JSONObject();
            file.put("id", String.valueOf(backend.nextId()));
            file.put("fileId", given.getString("fileId"));
            file.put("fileType", given.getIntValue("fileType"));
            file.put("picFile", picFile);
            kept.add(file);
        }
        kept.sort(Comparator.comparingInt(file -> ((JSONObject) file).getIntValue("fileType")));
        store.put("storeVerifyStatus", 0);
        store.put("storeVerifyStatusName", "审核中");
        return store.getString("id");
    }

    private Object upload(Backend.Request request) {
        backend.identity.phone(request);
        String boundary = "--" + request.header("Content-Type").replaceFirst(".*boundary=", "");
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes come through unchanged.
        String body = new String(request.bytes, StandardCharsets.ISO_8859_1);
        for (String part : body.split(boundary)) {
            int start = part.indexOf("\r\n\r\n");
            String head = start < 0 ? "" : part.substring(0, start);
            if (!head.contains("name=\"file\"")) {
                continue;
            }
            String name = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            byte[] data = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            int id = backend.nextId();
            JSONObject file = new JSONObject();
            file.put("id", String.valueOf(id));
            file.put("name", new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            file.put("size", data.length);
            file.put("url", backend.url() + "api/Common/sitefile/" + id + "/" + file.getString("name"));
            files.put(id, file);
            JSONObject answer = (JSONObject) file.clone();
            file.put("data", data);
            return answer;
        }
        throw Backend.HttpError.message(400, "no file part");
    }

    private Object download(Backend.Request request) {
        JSONObject file = files.get(Integer.valueOf(request.pathParams.get(0)));
        if (file == null) {
            throw Backend.HttpError.message(404, "no file " + request.pathParams.get(0));
        }
        return file.get("data");
    }
}
