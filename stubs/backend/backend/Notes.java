// Part of the backend stand-in: picture notes and BOM notes.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
    }

    /** Stores the note as sent, with its id, creation time and type (the glass type of its first BOM row, else 0). */
    private Object create(Backend.Request request) {
        JSONObject note = request.json();
        note.put("id", String.valueOf(backend.nextId()));
        note.put("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JSONArray items = note.getJSONArray("noteBookItems");
        note.put("noteBookType", items == null || items.isEmpty() ? 0 : items.getJSONObject(0).getIntValue("glassInterlayerTypeEnum"));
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
