// Part of the backend stand-in: delivery addresses, cart, order confirmation, orders and payment.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Checkout {
    /** Addresses by phone. */
    public final Map<String, List<JSONObject>> addresses = new HashMap<>();
    /** Cart items by phone. */
    public final Map<String, List<JSONObject>> carts = new HashMap<>();
    /** Orders by phone. */
    public final Map<String, List<JSONObject>> orders = new HashMap<>();

    Checkout(Backend backend) {
    }
}
