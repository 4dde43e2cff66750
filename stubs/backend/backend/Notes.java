// Part of the backend stand-in: picture notes and BOM notes.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Notes {
    /** Notes by phone. */
    public final Map<String, List<JSONObject>> notes = new HashMap<>();

    Notes(Backend backend) {
    }
}
