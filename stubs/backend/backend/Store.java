// Part of the backend stand-in: store verification of accounts and file uploads (issue "The start").
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Store {
    /** Store setup of each account, by phone. */
    public final Map<String, JSONObject> stores = new HashMap<>();
    /** Uploaded files by id. */
    public final Map<Integer, JSONObject> files = new HashMap<>();

    Store(Backend backend) {
    }
}
