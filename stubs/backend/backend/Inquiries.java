// Part of the backend stand-in: picture and BOM inquiries, their quotes and orders.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inquiries {
    /** Inquiries by phone. */
    public final Map<String, List<JSONObject>> inquiries = new HashMap<>();
    private final Backend backend;

    Inquiries(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/api/order/publicInquiry/create", this::create);
        backend.route("GET", "/api/order/address/getUserDefaultAddress", this::defaultAddress);
    }

    /** Stores a picture inquiry as sent, waiting for a quote (inquiry and quote status 1), its files as storeInquiryFiles. */
    private Object create(Backend.Request request) {
        JSONObject inquiry = request.json();
        Date now = new Date();
        inquiry.put("id", String.valueOf(backend.nextId()));
        inquiry.put("inquiryNo", "XP" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + inquiry.getString("id"));
        inquiry.put("inquiryTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        inquiry.put("inquiryStatusEnum", 1);
        inquiry.put("quoteStatusEnum", 1);
        inquiry.put("storeInquiryFiles", inquiry.getJSONArray("inquiryFiles"));
        inquiries.computeIfAbsent(backend.identity.phone(request), p -> new ArrayList<>()).add(inquiry);
        return inquiry.getString("id");
    }

    /** The caller's default delivery address, or an empty body when there is none. */
    private Object defaultAddress(Backend.Request request) {
        for (JSONObject address : backend.checkout.addresses.getOrDefault(backend.identity.phone(request), new ArrayList<>())) {
            if (address.getBooleanValue("isDefault")) {
                return address;
            }
        }
        return null;
    }
}
