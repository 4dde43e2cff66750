// Part of the backend stand-in: picture and BOM inquiries, their quotes and orders.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inquiries {
    /** Inquiries by phone. */
    public final Map<String, List<JSONObject>> inquiries = new HashMap<>();

    Inquiries(Backend backend) {
    }
}
