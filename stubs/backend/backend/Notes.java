// Part of the backend stand-in: picture notes and BOM notes.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Notes {
    /** Notes by phone. */
    public final Map<String, List<JSONObject>> notes = new HashMap<>();
    private final Backend backend;

    Notes(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/api/Order/notebook/create", this::create);
        backend.route("POST", "/api/Order/notebook/delete", this::delete);
        backend.route("GET", "/api/Order/notebook/list", this::list);
        backend.route("POST", "/api/Order/notebook/update", this::update);
    }

    /** The caller's notes, newest first, one page as SkipCount and MaxResultCount ask; files and BOM rows only when asked for. */
    private Object list(Backend.Request request) {
        List<JSONObject> own = new ArrayList<>(notes.getOrDefault(backend.identity.phone(request), new ArrayList<>()));
        Collections.reverse(own);
        JSONObject page = Backend.page(own, Integer.parseInt(request.query.getOrDefault("SkipCount", "0")),
                Integer.parseInt(request.query.getOrDefault("MaxResultCount", "10")));
        ((List<JSONObject>) page.get("items")).replaceAll(note -> {
            JSONObject item = (JSONObject) note.clone();
            if (!"true".equals(request.query.get("IncludeNoteBookFile"))) {
                item.remove("noteBookFiles");
            }
            if (!"true".equals(request.query.get("IncludeNoteBookItem"))) {
                item.remove("noteBookItems");
            }
            return item;
        });
        return page;
    }

    /**
     * Replaces the note's texts and BOM rows; of its files, drops those in removeNotBookFileIds and
     * adds the sent ones that it doesn't hold yet.
     */
    private Object update(Backend.Request request) {
        JSONObject body = request.json();
        JSONObject note = own(request, body.getString("id"));
        for (String key : new String[]{"contact", "phoneCall", "address", "remark", "factoryId", "noteBookItems"}) {
            if (body.containsKey(key)) {
                note.put(key, body.get(key));
            }
        }
        JSONArray removed = body.getJSONArray("removeNotBookFileIds");
        JSONArray files = note.getJSONArray("noteBookFiles");
        if (files == null) {
            files = new JSONArray();
            note.put("noteBookFiles", files);
        }
        files.removeIf(file -> removed != null && removed.contains(((JSONObject) file).getString("fileId")));
        JSONArray sent = body.getJSONArray("noteBookFiles");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            String fileId = sent.getJSONObject(i).getString("fileId");
            if (files.stream().noneMatch(file -> ((JSONObject) file).getString("fileId").equals(fileId))
                    && (removed == null || !removed.contains(fileId))) {
                files.add(sent.getJSONObject(i));
            }
        }
        note.put("noteBookType", type(note));
        return "";
    }

    private JSONObject own(Backend.Request request, String id) {
        for (JSONObject note : notes.getOrDefault(backend.identity.phone(request), new ArrayList<>())) {
            if (note.getString("id").equals(id)) {
                return note;
            }
        }
        throw Backend.HttpError.message(404, "no note " + id);
    }

    /** The glass type of the note's first BOM row, else 0. */
    private static int type(JSONObject note) {
        JSONArray items = note.getJSONArray("noteBookItems");
        return items == null || items.isEmpty() ? 0 : items.getJSONObject(0).getIntValue("glassInterlayerTypeEnum");
    }

    /** Stores the note as sent, with its id, creation time and type (the glass type of its first BOM row, else 0). */
    private Object create(Backend.Request request) {
        JSONObject note = request.json();
        note.put("id", String.valueOf(backend.nextId()));
        note.put("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        note.put("noteBookType", type(note));
        notes.computeIfAbsent(backend.identity.phone(request), p -> new ArrayList<>()).add(note);
        return note;
    }

    private Object delete(Backend.Request request) {
        String id = request.form().get("id");
        List<JSONObject> own = notes.getOrDefault(backend.identity.phone(request), new ArrayList<>());
        if (!own.removeIf(note -> note.getString("id").equals(id))) {
            throw Backend.HttpError.message(404, "no note " + id);
        }
        return "";
    }
}
