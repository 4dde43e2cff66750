// Part of the backend stand-in: the mine tab: invoice titles and requests, comments, feedback, account cancellation.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Mine {
    /** Invoice titles by phone. */
    public final Map<String, List<JSONObject>> invoices = new HashMap<>();
    /** Invoice requests by phone. */
    public final Map<String, List<JSONObject>> invoiceRequests = new HashMap<>();
    /** Comments on orders by phone. */
    public final Map<String, List<JSONObject>> comments = new HashMap<>();
    /** Feedback, account cancellation requests (feedBackType 99) among it, with the sender's phone. */
    public final List<JSONObject> feedback = new ArrayList<>();
    private final Backend backend;

    Mine(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/api/Order/publicInvoice/editOrCreateInvoice", this::editOrCreateInvoice);
        backend.route("GET", "/api/Order/publicInvoice/getOneInvoice", this::oneInvoice);
        backend.route("GET", "/api/Order/publicInvoice/getUserInvoiceList", this::invoiceList);
        backend.route("DELETE", "/api/Order/publicInvoice/delete", this::deleteInvoice);
        backend.route("POST", "/api/Order/publicOrder/getOrderListForInvoiceAskFor", this::ordersForInvoice);
        backend.route("POST", "/api/Order/publicInvoiceAskFor/createOrUpdate", this::createOrUpdateRequest);
        backend.route("POST", "/api/Order/publicInvoiceAskFor/clientList", this::requestList);
        backend.route("DELETE", "/api/Order/publicInvoiceAskFor/delete", this::deleteRequest);
        backend.route("POST", "/api/ContentManager/public/feedback/create", this::createFeedback);
        backend.route("GET", "/api/order/myComments/list", this::commentList);
        backend.route("DELETE", "/api/order/myComments/delete", this::deleteComment);
    }

    private Object editOrCreateInvoice(Backend.Request request) {
        List<JSONObject> list = invoices.computeIfAbsent(backend.identity.phone(request), phone -> new ArrayList<>());
        JSONObject body = request.json();
        int type = body.getIntValue("invoiceType");
        String name = body.getString(type == 2 ? "organizationName" : "invoiceTitle");
        if (type != 2 && type != 30 || name == null || name.isEmpty()) {
            throw Backend.HttpError.message(400, "invoice title needs a type and a name");
        }
        JSONObject invoice;
        if (body.getString("id") == null || body.getString("id").isEmpty()) {
            invoice = new JSONObject();
            invoice.put("id", backend.nextId());
            list.add(invoice);
        } else {
            invoice = find(list, "id", body.getString("id"));
        }
        body.remove("id");
        body.put("invoiceType", type);
        invoice.putAll(body);
        return invoice.getString("id");
    }

    private Object oneInvoice(Backend.Request request) {
        return find(list(invoices, request), "id", request.query.get("id"));
    }

    private Object invoiceList(Backend.Request request) {
        int type = request.query.containsKey("invoiceType") ? Integer.parseInt(request.query.get("invoiceType")) : 0;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject invoice : list(invoices, request)) {
            if (type == 0 || invoice.getIntValue("invoiceType") == type) {
                found.add(invoice);
            }
        }
        return page(found, request.query.get("SkipCount"), request.query.get("MaxResultCount"));
    }

    private Object deleteInvoice(Backend.Request request) {
        List<JSONObject> list = list(invoices, request);
        list.remove(find(list, "id", param(request, "id")));
        return "";
    }

    /** The caller's completed orders that no invoice request covers yet. */
    private Object ordersForInvoice(Backend.Request request) {
        JSONArray items = new JSONArray();
        for (JSONObject order : openOrders(request)) {
            int parts = 0;
            for (Object detail : order.getJSONArray("orderDetails")) {
                parts += ((JSONObject) detail).getJSONObject("orderBom").getIntValue("quantity");
            }
            JSONObject item = new JSONObject();
            item.put("orderId", order.getIntValue("id"));
            item.put("orderNumber", order.getString("orderNo"));
            item.put("totalPartsAmount", parts);
            item.put("orderRealAmount", order.getDoubleValue("orderAmount"));
            item.put("doneTime", order.getString("doneTime"));
            items.add(item);
        }
        JSONObject answer = new JSONObject();
        answer.put("items", items);
        return answer;
    }

    private Object createOrUpdateRequest(Backend.Request request) {
        String phone = backend.identity.phone(request);
        JSONObject body = request.json();
        List<JSONObject> requests = invoiceRequests.computeIfAbsent(phone, key -> new ArrayList<>());
        JSONObject old = null;
        for (JSONObject each : requests) {
            if (each.getString("guid").equals(body.getString("guidStr"))) {
                old = each;
            }
        }
        find(list(invoices, request), "id", body.getString("cache_InvoiceId"));
        List<JSONObject> open = openOrders(request);
        JSONArray linked = body.getJSONArray("LinkedOrderIds");
        if (linked == null || linked.isEmpty()) {
            throw Backend.HttpError.message(400, "no order");
        }
        double total = 0;
        for (Object id : linked) {
            JSONObject order = null;
            for (JSONObject each : list(backend.checkout.orders, request)) {
                if (each.getString("id").equals(String.valueOf(id))
                        && (open.contains(each) || old != null && old.getJSONArray("LinkedOrderIds").contains(id))) {
                    order = each;
                }
            }
            if (order == null) {
                throw Backend.HttpError.message(400, "order " + id + " is not open for an invoice");
            }
            total += order.getDoubleValue("orderAmount");
        }
        boolean normal = "30".equals(body.getString("invoiceType"));
        if (old == null) {
            old = new JSONObject();
            old.put("guid", body.getString("guidStr"));
            old.put("selfNumber", String.format("FP%08d", backend.nextId()));
            old.put("creationTime", LocalDateTime.now().withNano(0).toString());
            old.put("statusStr", "待开票");
            requests.add(0, old);
        }
        old.putAll(body);
        old.put("invoiceTypeStr", normal ? "普通发票" : "增值税专用发票");
        old.put("invoiceTotalMoney", total);
        return old.getString("guid");
    }

    private Object requestList(Backend.Request request) {
        JSONObject body = request.json();
        return page(list(invoiceRequests, request), body.getString("SkipCount"), body.getString("MaxResultCount"));
    }

    private Object deleteRequest(Backend.Request request) {
        List<JSONObject> list = list(invoiceRequests, request);
        list.remove(find(list, "guid", param(request, "input")));
        return "";
    }

    private Object createFeedback(Backend.Request request) {
        JSONObject body = request.json();
        if (body.getString("phoneNo") == null || body.getString("phoneNo").isEmpty() || !body.containsKey("feedBackType")) {
            throw Backend.HttpError.message(400, "feedback needs a phone and a type");
        }
        body.put("sender", backend.identity.phone(request));
        body.put("creationTime", LocalDateTime.now().withNano(0).toString());
        feedback.add(body);
        return "";
    }

    private Object commentList(Backend.Request request) {
        return page(list(comments, request), request.query.get("SkipCount"), request.query.get("MaxResultCount"));
    }

    private Object deleteComment(Backend.Request request) {
        List<JSONObject> list = list(comments, request);
        list.remove(find(list, "id", param(request, "id")));
        return "";
    }

    /** The caller's completed orders (status 211 or 219) that no invoice request links. */
    private List<JSONObject> openOrders(Backend.Request request) {
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject order : list(backend.checkout.orders, request)) {
            boolean linked = false;
            for (JSONObject each : list(invoiceRequests, request)) {
                linked |= each.getJSONArray("LinkedOrderIds").contains(order.getIntValue("id"));
            }
            if (!linked && ("211".equals(order.getString("orderStatus")) || "219".equals(order.getString("orderStatus")))) {
                open.add(order);
            }
        }
        return open;
    }

    /** The caller's entries of a map by phone. */
    private List<JSONObject> list(Map<String, List<JSONObject>> map, Backend.Request request) {
        return map.getOrDefault(backend.identity.phone(request), new ArrayList<>());
    }

    /** The entry whose key has the value; 404 if none. */
    private static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject each : list) {
            if (each.getString(key).equals(value)) {
                return each;
            }
        }
        throw Backend.HttpError.message(404, key + " " + value + " not found");
    }

    /** A value of a form body, or of the query. */
    private static String param(Backend.Request request, String name) {
        String value = request.form().get(name);
        return value != null ? value : request.query.get(name);
    }

    /** {"items": [...]}: a page of a list. */
    private static JSONObject page(List<JSONObject> list, String skip, String max) {
        return Backend.page(list, skip == null ? 0 : Integer.parseInt(skip), max == null ? list.size() : Integer.parseInt(max));
    }
}
