// Part of the backend stand-in: delivery addresses, cart, order confirmation, orders and payment.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Checkout {
    /** Addresses by phone. */
    public final Map<String, List<JSONObject>> addresses = new HashMap<>();
    /**
     * Cart items by phone, each as the cart list answers it (CartEntity):
     * {"bomId": "12", "orderItemId": 12, "orderItemName": "glass-1", "orderItemNotes": "note",
     *  "orderItemFiles": [{"fileUrl": "..."}],
     *  "glassInterlayerType": 20, "productSkuCategoryName": "...", "productSkuName": "...",
     *  "maxWidth": 1200, "maxLength": 800, "quantity": 4, "area": 3.84, "areaStr": "3.84",
     *  "quotePrice": 25, "totalPrice": 100, "otherFee": 0, "otherFeeRemark": "",
     *  "bomCustomizeQuotes": [{"customizeCategoryName": "...", "customizeName": "...", "customizeValue": 1,
     *                          "customizeValueStr": "1", "unitStr": "...", "pricingUnit": 1, "pricingMode": 1}]}
     * Money is whole yuan (int): quotePrice is the price of one piece, totalPrice = quantity * quotePrice.
     * bomId and orderItemId are given by addToCart.
     */
    public final Map<String, List<JSONObject>> carts = new HashMap<>();
    /** Orders by phone. */
    public final Map<String, List<JSONObject>> orders = new HashMap<>();
    private final Backend backend;

    Checkout(Backend backend) {
        this.backend = backend;
    }

    /** Puts an item (the shape of carts) into a user's cart, with a new orderItemId and bomId; returns the item. */
    public synchronized JSONObject addToCart(String phone, JSONObject item) {
        int id = backend.nextId();
        item.put("orderItemId", id);
        item.put("bomId", String.valueOf(id));
        if (item.get("orderItemFiles") == null) {
            item.put("orderItemFiles", new JSONArray());
        }
        if (item.get("bomCustomizeQuotes") == null) {
            item.put("bomCustomizeQuotes", new JSONArray());
        }
        carts.computeIfAbsent(phone, p -> new ArrayList<>()).add(item);
        return item;
    }
}
