// Part of the backend stand-in: picture and BOM inquiries, their quotes and orders.
// An inquiry's inquiryStatusEnum: 1 open, 2 stopped, 4 quote confirmed (its order to be generated),
// 5 order generated; its quoteStatusEnum: 1 waiting for a quote, 2 quoted.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
        backend.route("GET", "/api/order/publicInquiry/getList", this::list);
        backend.route("GET", "/api/order/publicInquiry/GetDetailDataListAsync", this::list);
        backend.route("POST", "/api/order/publicInquiry/stopInquiry", this::stop);
        backend.route("POST", "/api/order/publicInquiry/reNewInquiry", this::renew);
        backend.route("POST", "/api/order/publicInquiry/confirmQuote", this::confirmQuote);
        backend.route("POST", "/api/order/publicInquiry/createOrder", this::createOrder);
    }

    /** Stores a picture inquiry as sent, waiting for a quote (inquiry and quote status 1), its files as storeInquiryFiles. */
    private Object create(Backend.Request request) {
        JSONObject inquiry = request.json();
        Date now = new Date();
        inquiry.put("id", String.valueOf(backend.nextId()));
        inquiry.put("inquiryNo", "XP" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + inquiry.getString("id"));
        inquiry.put("inquiryTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        inquiry.put("storeInquiryFiles", inquiry.getJSONArray("inquiryFiles"));
        open(inquiry);
        inquiries.computeIfAbsent(backend.identity.phone(request), p -> new ArrayList<>()).add(inquiry);
        return inquiry.getString("id");
    }

    /** Puts an inquiry back to waiting for a quote, without the rows, totals and order items of an earlier quote. */
    private static void open(JSONObject inquiry) {
        inquiry.put("inquiryStatusEnum", 1);
        inquiry.put("quoteStatusEnum", 1);
        inquiry.put("storeInquiryItems", new JSONArray());
        inquiry.put("rows", new JSONArray());
        inquiry.remove("orderItemIds");
    }

    /**
     * The factories' quote of an inquiry, for tests and the start. Each row is an order item in the shape of
     * checkout.carts without its ids, area and totalPrice (orderItemName, orderItemNotes, orderItemFiles,
     * glassInterlayerType, productSkuCategoryName, productSkuName, maxWidth, maxLength, quantity, quotePrice,
     * otherFee, otherFeeRemark, bomCustomizeQuotes). Computes each row's area and totalPrice, the inquiry's totals
     * (shipping and down payment as checkout's ConfirmOrder prices them) and its expiry, quoteValidHours of the
     * seed from now; the inquiry then waits for the customer to confirm (quote status 2). Returns the inquiry.
     */
    public JSONObject quote(String id, List<JSONObject> rows) {
        synchronized (backend) {
            JSONObject inquiry = find(null, id);
            open(inquiry);
            int quantity = 0, productAmount = 0, otherFee = 0;
            double area = 0;
            for (JSONObject row : rows) {
                double rowArea = BigDecimal.valueOf(row.getDoubleValue("maxWidth") * row.getIntValue("maxLength") * row.getIntValue("quantity") / 1e6)
                        .setScale(2, RoundingMode.HALF_UP).doubleValue();
                row.put("area", rowArea);
                row.put("areaStr", rowArea + "m²");
                row.put("totalPrice", row.getIntValue("quotePrice") * row.getIntValue("quantity"));
                for (String key : new String[]{"orderItemFiles", "bomCustomizeQuotes"}) {
                    if (row.get(key) == null) {
                        row.put(key, new JSONArray());
                    }
                }
                JSONObject bom = Checkout.product(row).getJSONObject("orderBom");
                bom.put("orderItemName", row.getString("orderItemName"));
                bom.put("note", row.getString("orderItemNotes"));
                bom.put("files", row.get("orderItemFiles"));
                JSONObject item = new JSONObject();
                item.put("bom", bom);
                inquiry.getJSONArray("storeInquiryItems").add(item);
                inquiry.getJSONArray("rows").add(row);
                quantity += row.getIntValue("quantity");
                productAmount += row.getIntValue("totalPrice");
                otherFee += row.getIntValue("otherFee");
                area += rowArea;
            }
            double shippingFee = backend.checkout.shippingFee(area);
            inquiry.put("totalQuantity", quantity);
            inquiry.put("productAmount", productAmount);
            inquiry.put("shippingFee", shippingFee);
            inquiry.put("totalOtherFee", otherFee);
            inquiry.put("totalAmount", productAmount + shippingFee + otherFee);
            inquiry.put("downPaymentRatioDisplay", "首付" + backend.seed.getJSONObject("checkout").getIntValue("downpaymentRatio") + "%");
            inquiry.put("expireAt", System.currentTimeMillis() + backend.seed.getJSONObject("inquiries").getLongValue("quoteValidHours") * 3600_000);
            inquiry.put("quoteStatusEnum", 2);
            return inquiry;
        }
    }

    /** The inquiry of an id, of the given phone (any phone when null); 404 when there is none. */
    private JSONObject find(String phone, String id) {
        for (Map.Entry<String, List<JSONObject>> entry : inquiries.entrySet()) {
            for (JSONObject inquiry : entry.getValue()) {
                if (inquiry.getString("id").equals(id) && (phone == null || phone.equals(entry.getKey()))) {
                    return inquiry;
                }
            }
        }
        throw Backend.HttpError.message(404, "询盘不存在");
    }

    /**
     * The caller's inquiries of InquiryStatusEnum (and QuoteStatusEnum when given), newest first, a page of
     * MaxResultCount from SkipCount; totalCount counts them all. A confirmed inquiry whose items are in an order
     * has its order generated (status 5). The time left to confirm is counted from the expiry.
     */
    private Object list(Backend.Request request) {
        String phone = backend.identity.phone(request);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject inquiry : inquiries.getOrDefault(phone, new ArrayList<>())) {
            if (inquiry.getIntValue("inquiryStatusEnum") == 4 && ordered(phone, inquiry)) {
                inquiry.put("inquiryStatusEnum", 5);
            }
            if (String.valueOf(inquiry.getIntValue("inquiryStatusEnum")).equals(request.query.get("InquiryStatusEnum"))
                    && (request.query.get("QuoteStatusEnum") == null
                    || String.valueOf(inquiry.getIntValue("quoteStatusEnum")).equals(request.query.get("QuoteStatusEnum")))) {
                long left = Math.max(0, inquiry.getLongValue("expireAt") - System.currentTimeMillis()) / 1000;
                inquiry.put("expireHours", left / 3600);
                inquiry.put("expireMinutes", left / 60 % 60);
                inquiry.put("expireSeconds", left % 60);
                found.add(0, inquiry);
            }
        }
        return Backend.page(found, Integer.parseInt(request.query.getOrDefault("SkipCount", "0")),
                Integer.parseInt(request.query.getOrDefault("MaxResultCount", "10")));
    }

    /** Whether an order of the phone holds the inquiry's order items. */
    private boolean ordered(String phone, JSONObject inquiry) {
        JSONArray ids = inquiry.getJSONArray("orderItemIds");
        for (JSONObject order : backend.checkout.orders.getOrDefault(phone, new ArrayList<>())) {
            for (Object detail : order.getJSONArray("orderDetails")) {
                if (ids != null && ids.contains(((JSONObject) detail).getInteger("orderItemId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Stops an open inquiry (id in the query string): it leaves every list. */
    private Object stop(Backend.Request request) {
        JSONObject inquiry = find(backend.identity.phone(request), request.query.get("id"));
        if (inquiry.getIntValue("inquiryStatusEnum") != 1) {
            throw Backend.HttpError.message(400, "询盘不可停止");
        }
        inquiry.put("inquiryStatusEnum", 2);
        return "";
    }

    /** Sends an inquiry again (JSON inquiryId): it waits for a new quote. */
    private Object renew(Backend.Request request) {
        open(find(backend.identity.phone(request), request.json().getString("inquiryId")));
        return "";
    }

    /** Confirms a quoted inquiry (form id) before its expiry: its order is then to be generated (status 4). */
    private Object confirmQuote(Backend.Request request) {
        JSONObject inquiry = find(backend.identity.phone(request), request.form().get("id"));
        if (inquiry.getIntValue("inquiryStatusEnum") != 1 || inquiry.getIntValue("quoteStatusEnum") != 2) {
            throw Backend.HttpError.message(400, "询盘未报价");
        }
        if (inquiry.getLongValue("expireAt") < System.currentTimeMillis()) {
            throw Backend.HttpError.message(400, "报价已过期");
        }
        inquiry.put("inquiryStatusEnum", 4);
        return "";
    }

    /**
     * The order items of a confirmed inquiry (form inquiryId), one per quoted row, kept as checkout's order items
     * with the inquiry's id; answers {"items": [orderItemId, ...]}, the same ids when asked again.
     */
    private Object createOrder(Backend.Request request) {
        String phone = backend.identity.phone(request);
        JSONObject inquiry = find(phone, request.form().get("inquiryId"));
        if (inquiry.getIntValue("inquiryStatusEnum") != 4) {
            throw Backend.HttpError.message(400, "询盘未确认");
        }
        if (inquiry.get("orderItemIds") == null) {
            JSONArray ids = new JSONArray();
            for (Object row : inquiry.getJSONArray("rows")) {
                JSONObject item = (JSONObject) ((JSONObject) row).clone();
                item.put("inquiryId", inquiry.getString("id"));
                ids.add(backend.checkout.addOrderItem(phone, item).getInteger("orderItemId"));
            }
            inquiry.put("orderItemIds", ids);
        }
        JSONObject answer = new JSONObject();
        answer.put("items", inquiry.get("orderItemIds"));
        return answer;
    }
}
