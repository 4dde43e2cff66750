// Part of the backend stand-in: the orders tab: orders by status, statistics, search, details,
// the actions each status offers (cancel, confirm receipt, re-inquire), after-sales requests and
// comments on orders.
//
// It reads and changes the orders that checkout keeps (backend.checkout.orders, by phone), each
// in the shape of an order row of the app (PayOrderEntity.ItemsBean and OrderDetailEntity):
// {"id": 12, "orderNo": "...", "creationTimeStr": "yyyy-MM-dd HH:mm:ss",
//  "factoryId": "", "factoryName": "", "orderStatus": 1, "payStatus": 10,
//  "orderAmount": 1000.0, "needPaymentAmount": 300.0, "productAmount": 900.0, "shippingFee": 50.0, "totalOtherFee": 50.0,
//  "downpaymentRatio": 30, "shipment": {"consignee": "...", "cellPhoneNo": "...", "addressDetail": "..."},
//  "orderDetails": [{"orderItemId": 13, "inquiryId": "..." or null, "orderItemName": "...",
//      "orderItemNotes": "...", "orderItemFiles": [{"fileUrl": "..."}],
//      "orderBom": {"maxWidth": 1200, "maxLength": 800, "quantity": 4, "area": 3.84, "areaStr": "3.84",
//          "quotePrice": 25, "bomTotalPrice": 100, "glassInterlayerTypeStr": "...",
//          "bomSkuEx": {"productSkuName": "...", "productSkuCategoryName": "..."},
//          "bomCustomize": [{"customizeCategoryName": "...", "customizeName": "..."}]}}]}
// This class brings up to date what follows from an order's status: orderStatusStr,
// orderLimitedActions and the time left to pay (expire*).
//
// Order status: 1 awaiting payment (pay status 10 unpaid), 11 awaiting the balance (pay status 40),
// 201 shipped, awaiting receipt, 211 received, 219 received and commented, 9 cancelled because it
// was not paid within a day of its creation. Shipping is the factory's side: ship(orderNo).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Orders {
    /** How long an order waits for its payment. */
    static final long PAY_TIME = 24 * 60 * 60 * 1000L;
    /** After-sales requests by phone. */
    public final Map<String, List<JSONObject>> saleServices = new HashMap<>();
    private final Backend backend;

    Orders(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/api/Order/publicOrder/getOrders", this::list);
        backend.route("POST", "/api/Order/publicOrder/getOrderStatistics", this::statistics);
        backend.route("GET", "/api/Order/publicOrder/get", r -> find(r, "id", r.query.get("orderId")));
        backend.route("GET", "/api/Order/publicOrder/getOrderInfoByOrderNo", r -> find(r, "orderNo", r.query.get("orderNo")));
        backend.route("POST", "/api/Order/publicOrder/executeOrderAction", this::executeAction);
        backend.route("POST", "/api/Order/publicOrder/customerReceive", this::receive);
        backend.route("POST", "/api/Order/publicSaleService/createSaleService", this::createSaleService);
        backend.route("POST", "/api/Order/publicSaleService/saleServiceList", this::saleServiceList);
        backend.route("POST", "/api/order/myComments/create", this::createComment);
    }

    /** The factory ships an order: it waits for the customer's receipt. */
    public void ship(String orderNo) {
        for (List<JSONObject> orders : backend.checkout.orders.values()) {
            for (JSONObject order : orders) {
                if (orderNo.equals(order.getString("orderNo"))) {
                    order.put("orderStatus", 201);
                }
            }
        }
    }

    /** The caller's orders, newest first, with their status texts and actions brought up to date. */
    private List<JSONObject> orders(Backend.Request request) throws ParseException {
        List<JSONObject> orders = new ArrayList<>(backend.checkout.orders.getOrDefault(backend.identity.phone(request), new ArrayList<>()));
        orders.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        for (JSONObject order : orders) {
            update(order);
        }
        return orders;
    }

    private void update(JSONObject order) throws ParseException {
        long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.getString("creationTimeStr")).getTime();
        long left = created + PAY_TIME - System.currentTimeMillis();
        if (order.getIntValue("orderStatus") == 1 && left <= 0) {
            order.put("orderStatus", 9);
        }
        int status = order.getIntValue("orderStatus");
        JSONArray actions = new JSONArray();
        String text;
        switch (status) {
            case 1:
                text = "待支付";
                actions.add(action("pay", "立即付款"));
                actions.add(action("cancel", "取消订单"));
                break;
            case 11:
                text = "待付尾款";
                actions.add(action("payBalance", "支付尾款"));
                break;
            case 201:
            case 209:
                text = "待收货";
                actions.add(action("receive", "确认收货"));
                break;
            case 211:
                text = "已完成";
                actions.add(action("afterSale", "申请售后"));
                actions.add(action("comment", "去评价"));
                break;
            case 219:
                text = "已评价";
                actions.add(action("afterSale", "申请售后"));
                break;
            default:
                text = "已取消";
                if (order.getJSONArray("orderDetails").getJSONObject(0).getString("inquiryId") != null) {
                    actions.add(action("reInquiry", "重新询盘"));
                }
        }
        for (Object item : actions) {
            ((JSONObject) item).put("currentPayStatus", order.getIntValue("payStatus"));
        }
        order.put("orderStatusStr", text);
        order.put("orderLimitedActions", actions);
        boolean counting = status == 1;
        long seconds = counting ? left / 1000 : 0;
        order.put("expireHours", seconds / 3600);
        order.put("expireMinutes", seconds / 60 % 60);
        order.put("expireSeconds", seconds % 60);
        order.put("expireTimeSpan", counting ? String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60) : "");
    }

    private static JSONObject action(String id, String name) {
        JSONObject action = new JSONObject();
        action.put("id", id);
        action.put("name", name);
        return action;
    }

    /** Whether an order is in the lists of statuses and pay statuses; an empty list takes all. */
    private static boolean in(JSONObject order, JSONArray orderStatus, JSONArray payStatus) {
        return (orderStatus == null || orderStatus.isEmpty() || orderStatus.contains(order.getString("orderStatus")))
                && (payStatus == null || payStatus.isEmpty() || payStatus.contains(order.getString("payStatus")));
    }

    private Object list(Backend.Request request) throws ParseException {
        JSONObject body = request.json();
        String orderNo = body.getString("orderNo");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : orders(request)) {
            if (in(order, body.getJSONArray("orderStatus"), body.getJSONArray("orderPayStatus"))
                    && (orderNo == null || order.getString("orderNo").contains(orderNo))) {
                found.add(order);
            }
        }
        return page(found, body);
    }

    /** One page of items as SkipCount and MaxResultCount ask, with the total count. */
    private static JSONObject page(List<JSONObject> items, JSONObject body) {
        return Backend.page(items, body.getIntValue("SkipCount"), body.getIntValue("MaxResultCount"));
    }

    /** The number of the caller's orders in each status group, under the group's key. */
    private Object statistics(Backend.Request request) throws ParseException {
        List<JSONObject> orders = orders(request);
        JSONObject answer = new JSONObject();
        for (Object item : request.json().getJSONArray("statusGroups")) {
            JSONObject group = (JSONObject) item;
            answer.put(group.getString("key"), orders.stream()
                    .filter(order -> in(order, group.getJSONArray("orderStatus"), group.getJSONArray("orderPayStatus"))).count());
        }
        return answer;
    }

    /** The caller's order whose field has the value; 404 if there is none. */
    private JSONObject find(Backend.Request request, String field, String value) throws ParseException {
        for (JSONObject order : orders(request)) {
            if (order.getString(field).equals(value)) {
                return order;
            }
        }
        throw Backend.HttpError.message(404, "no order " + value);
    }

    /** Runs one of the actions the order offers now: cancelling an unpaid order deletes it. */
    private Object executeAction(Backend.Request request) throws ParseException {
        JSONObject body = request.json();
        JSONObject order = find(request, "id", body.getString("orderId"));
        String action = body.getString("actionGuid");
        boolean offered = order.getJSONArray("orderLimitedActions").stream()
                .anyMatch(item -> ((JSONObject) item).getString("id").equals(action));
        if (!offered || !action.equals("cancel")) {
            throw Backend.HttpError.message(400, "action " + action + " cannot run on order " + order.getString("orderNo"));
        }
        backend.checkout.orders.get(backend.identity.phone(request)).remove(order);
        return "";
    }

    /** The customer has received the orders of the given items: shipped orders are completed. */
    private Object receive(Backend.Request request) throws ParseException {
        for (Object itemId : JSONArray.parseArray(request.body)) {
            JSONObject order = null;
            for (JSONObject candidate : orders(request)) {
                for (Object detail : candidate.getJSONArray("orderDetails")) {
                    if (itemId.equals(((JSONObject) detail).getInteger("orderItemId"))) {
                        order = candidate;
                    }
                }
            }
            if (order == null || (order.getIntValue("orderStatus") != 201 && order.getIntValue("orderStatus") != 209)) {
                throw Backend.HttpError.message(400, "no shipped order holds item " + itemId);
            }
            order.put("orderStatus", 211);
            order.put("doneTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        return "";
    }

    private Object createSaleService(Backend.Request request) throws ParseException {
        JSONObject body = request.json();
        JSONObject service = body.getJSONObject("saleServiceDto");
        JSONObject order = find(request, "id", service.getString("orderId"));
        service.put("id", backend.nextId());
        service.put("orderNo", order.getString("orderNo"));
        service.put("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        service.put("saleServiceStatusStr", "待处理");
        service.put("listSaleItemDto", body.getJSONArray("listSaleItemDto"));
        service.put("refundPicture", body.getJSONArray("refundPicture"));
        saleServices.computeIfAbsent(backend.identity.phone(request), p -> new ArrayList<>()).add(0, service);
        return "";
    }

    private Object saleServiceList(Backend.Request request) {
        JSONObject body = request.json();
        String orderNo = body.getString("orderNo");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject service : saleServices.getOrDefault(backend.identity.phone(request), new ArrayList<>())) {
            if (orderNo == null || service.getString("orderNo").contains(orderNo)) {
                found.add(service);
            }
        }
        return page(found, body);
    }

    /** A comment on a received order; the order then counts as commented. */
    private Object createComment(Backend.Request request) throws ParseException {
        JSONObject comment = request.json();
        JSONObject order = find(request, "id", comment.getString("referenceId"));
        if (order.getIntValue("orderStatus") != 211) {
            throw Backend.HttpError.message(400, "order " + order.getString("orderNo") + " cannot be commented");
        }
        comment.put("id", String.valueOf(backend.nextId()));
        comment.put("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        backend.mine.comments.computeIfAbsent(backend.identity.phone(request), p -> new ArrayList<>()).add(0, comment);
        order.put("orderStatus", 219);
        return "";
    }
}
