// Part of the backend stand-in: delivery addresses, cart, order confirmation, orders and payment.
// Payment is a billing service: the pay endpoint answers the parameters that the app hands to the
// WeChat or Alipay SDK and the order stays unpaid; nothing here marks an order paid.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class Checkout {
    /** Addresses by phone, as the address list answers them (UserAddressEntity.ItemsBean). */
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
    /** Every order item (cart items and the items of inquiries), in the shape of carts, by orderItemId. */
    public final Map<Integer, JSONObject> orderItems = new HashMap<>();
    /**
     * Orders by phone, as the order list reads them (PayOrderEntity.ItemsBean): id, orderNo, creationTimeStr,
     * amounts, downpaymentRatio, orderStatus 1 (awaiting payment), payStatus 10 (unpaid), orderStatusStr,
     * orderLimitedActions, orderDetails (orderItemId, inquiryId, orderItemName, orderItemNotes, orderItemFiles,
     * orderBom), shipment.
     */
    public final Map<String, List<JSONObject>> orders = new HashMap<>();
    /** Confirmations (what ConfirmOrder answered, with the caller's phone) by orderNo, until the order is created. */
    private final Map<String, JSONObject> confirmations = new HashMap<>();
    private final Backend backend;
    private final JSONObject settings;

    Checkout(Backend backend) {
        this.backend = backend;
        settings = backend.seed.getJSONObject("checkout");
        backend.route("POST", "/api/order/address/getUserAddressList", this::addressList);
        backend.route("GET", "/api/order/address/getUserDefaultAddress", this::defaultAddress);
        backend.route("POST", "/api/order/address/insertOrUpdateAddress", this::saveAddress);
        backend.route("POST", "/api/order/address/deleteAddressById", this::deleteAddress);
        backend.route("GET", "/api/Order/cart/list", request -> cart(backend.identity.phone(request)));
        backend.route("DELETE", "/api/Order/bom/public/deletemany", this::deleteCartItems);
        backend.route("POST", "/api/Order/publicOrder/queryOrderItem", this::queryOrderItem);
        backend.route("POST", "/api/Order/publicOrder/ConfirmOrder", this::confirmOrder);
        backend.route("POST", "/api/Order/publicOrder/create", this::createOrder);
        backend.route("POST", "/api/order/app/pay/unionpay", this::pay);
    }

    /** Puts an item (the shape of carts) into a user's cart, with a new orderItemId and bomId; returns the item. */
    public synchronized JSONObject addToCart(String phone, JSONObject item) {
        addOrderItem(phone, item);
        cart(phone).add(item);
        return item;
    }

    /** Keeps an order item (the shape of carts) of a user outside the cart, e.g. an inquiry's; gives it its ids and returns it. */
    public synchronized JSONObject addOrderItem(String phone, JSONObject item) {
        int id = backend.nextId();
        item.put("orderItemId", id);
        item.put("bomId", String.valueOf(id));
        item.put("phone", phone);
        if (item.get("orderItemFiles") == null) {
            item.put("orderItemFiles", new JSONArray());
        }
        if (item.get("bomCustomizeQuotes") == null) {
            item.put("bomCustomizeQuotes", new JSONArray());
        }
        orderItems.put(id, item);
        return item;
    }

    private List<JSONObject> cart(String phone) {
        return carts.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    private List<JSONObject> addressesOf(String phone) {
        return addresses.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    private Object addressList(Backend.Request request) {
        List<JSONObject> list = addressesOf(backend.identity.phone(request));
        JSONObject answer = new JSONObject();
        answer.put("totalCount", list.size());
        answer.put("items", list);
        return answer;
    }

    /** The default address as a bare object; no body when there is none. */
    private Object defaultAddress(Backend.Request request) {
        return defaultOf(backend.identity.phone(request));
    }

    private JSONObject defaultOf(String phone) {
        for (JSONObject address : addressesOf(phone)) {
            if (address.getBooleanValue("isDefault")) {
                return address;
            }
        }
        return null;
    }

    private Object saveAddress(Backend.Request request) {
        String phone = backend.identity.phone(request);
        JSONObject body = request.json();
        JSONObject address = body.get("id") == null ? null : findAddress(phone, body.getIntValue("id"));
        if (address == null) {
            if (body.get("id") != null) {
                throw Backend.HttpError.message(404, "地址不存在");
            }
            address = new JSONObject();
            address.put("id", backend.nextId());
            addressesOf(phone).add(address);
        }
        for (String key : new String[]{"addressName", "consignee", "cellPhoneNo", "addressDetail"}) {
            address.put(key, body.getString(key));
        }
        String full = "";
        for (String key : new String[]{"provinceId", "cityId", "areaId"}) {
            JSONObject region = backend.store.regions.get(body.getInteger(key));
            if (region == null) {
                throw Backend.HttpError.message(400, "省市信息不能为空!");
            }
            address.put(key, region.getInteger("id"));
            full += (full.isEmpty() ? "" : " ") + region.getString("regionName");
        }
        address.put("fullAddressForShow", full);
        address.put("fullDetailsAddressForShow", full + " " + body.getString("addressDetail"));
        boolean isDefault = body.getBooleanValue("isDefault");
        if (isDefault) {
            for (JSONObject other : addressesOf(phone)) {
                other.put("isDefault", false);
            }
        }
        address.put("isDefault", isDefault);
        return address;
    }

    private JSONObject findAddress(String phone, int id) {
        for (JSONObject address : addressesOf(phone)) {
            if (address.getIntValue("id") == id) {
                return address;
            }
        }
        return null;
    }

    private Object deleteAddress(Backend.Request request) {
        String phone = backend.identity.phone(request);
        JSONObject address = findAddress(phone, Integer.parseInt(request.form().get("id")));
        if (address == null) {
            throw Backend.HttpError.message(404, "地址不存在");
        }
        addressesOf(phone).remove(address);
        return "";
    }

    private Object deleteCartItems(Backend.Request request) {
        String phone = backend.identity.phone(request);
        List<String> bomIds = JSON.parseArray(request.body, String.class);
        cart(phone).removeIf(item -> bomIds.contains(item.getString("bomId")));
        return "";
    }

    /** The user's order items of the given ids, in the order asked; 404 for one that isn't theirs. */
    private List<JSONObject> items(String phone, List<Integer> ids) {
        List<JSONObject> list = new ArrayList<>();
        for (Integer id : ids) {
            JSONObject item = orderItems.get(id);
            for (JSONObject inCart : cart(phone)) {
                if (id.equals(inCart.getInteger("orderItemId"))) {
                    item = inCart;
                }
            }
            if (item == null || !phone.equals(item.getString("phone")) && !cart(phone).contains(item)) {
                throw Backend.HttpError.message(404, "订单项不存在");
            }
            list.add(item);
        }
        return list;
    }

    /** An order item as orders show it: {orderItemId, orderItemName, orderItemNotes, orderItemFiles, orderBom}. */
    static JSONObject product(JSONObject item) {
        JSONObject bomSkuEx = new JSONObject();
        bomSkuEx.put("productSkuCategoryName", item.getString("productSkuCategoryName"));
        bomSkuEx.put("productSkuName", item.getString("productSkuName"));
        JSONObject bom = new JSONObject();
        bom.put("id", item.getString("bomId"));
        for (String key : new String[]{"maxWidth", "maxLength", "quantity", "area", "areaStr", "quotePrice",
                "otherFee", "otherFeeRemark", "glassInterlayerType"}) {
            bom.put(key, item.get(key));
        }
        int type = item.getIntValue("glassInterlayerType");
        bom.put("glassInterlayerTypeStr", type == 20 ? "双层夹胶" : type == 30 ? "双层中空" : "单层");
        bom.put("bomTotalPrice", item.getIntValue("totalPrice"));
        bom.put("bomSkuEx", bomSkuEx);
        bom.put("bomCustomize", item.get("bomCustomizeQuotes"));
        JSONObject product = new JSONObject();
        for (String key : new String[]{"orderItemId", "orderItemName", "orderItemNotes", "orderItemFiles", "inquiryId"}) {
            product.put(key, item.get(key));
        }
        product.put("orderBom", bom);
        return product;
    }

    private Object queryOrderItem(Backend.Request request) {
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject item : items(backend.identity.phone(request), JSON.parseArray(request.body, Integer.class))) {
            products.add(product(item));
        }
        JSONObject answer = new JSONObject();
        answer.put("items", products);
        return answer;
    }

    /**
     * Prices the items: product amount = Σ totalPrice, other fees = Σ otherFee, shipping = the seed's fee per
     * started square metre of glass (at least its minimum); issues the order number that create and pay use.
     */
    private Object confirmOrder(Backend.Request request) {
        String phone = backend.identity.phone(request);
        JSONObject body = request.json();
        List<JSONObject> items = items(phone, body.getJSONArray("itemIds").toJavaList(Integer.class));
        if (items.isEmpty()) {
            throw Backend.HttpError.message(400, "请选择产品！");
        }
        double productAmount = 0, otherFee = 0, area = 0;
        List<JSONObject> products = new ArrayList<>();
        List<String> bomIds = new ArrayList<>();
        List<Integer> itemIds = new ArrayList<>();
        for (JSONObject item : items) {
            productAmount += item.getIntValue("totalPrice");
            otherFee += item.getIntValue("otherFee");
            area += item.getDoubleValue("area");
            products.add(product(item));
            bomIds.add(item.getString("bomId"));
            itemIds.add(item.getInteger("orderItemId"));
        }
        double shippingFee = shippingFee(area);
        JSONObject profile = backend.identity.profile(request);
        JSONObject answer = new JSONObject();
        answer.put("orderNo", "PB" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + backend.nextId());
        answer.put("creatorId", phone);
        answer.put("creatorName", profile.getString("name"));
        answer.put("productAmount", productAmount);
        answer.put("shippingFee", shippingFee);
        answer.put("totalOtherFee", otherFee);
        answer.put("orderAmount", productAmount + shippingFee + otherFee);
        answer.put("downPaymentModeEnum", settings.getIntValue("downPaymentModeEnum"));
        answer.put("downpaymentRatio", settings.getIntValue("downpaymentRatio"));
        answer.put("bomIdArray", bomIds);
        answer.put("orderItemIdArray", itemIds);
        answer.put("inquryId", body.getString("inquryId"));
        answer.put("userDefaultAddress", defaultOf(phone));
        answer.put("products", products);
        JSONObject confirmation = (JSONObject) answer.clone();
        confirmation.put("phone", phone);
        confirmations.put(answer.getString("orderNo"), confirmation);
        return answer;
    }

    /** The shipping fee of so many square metres of glass: the seed's fee per started square metre, at least its minimum. */
    public double shippingFee(double area) {
        return Math.max(settings.getDoubleValue("minShippingFee"), Math.ceil(area) * settings.getDoubleValue("shippingFeePerSquareMetre"));
    }

    /** Creates the order of a confirmation, unpaid, with the amounts the confirmation computed; takes its items off the cart. */
    private Object createOrder(Backend.Request request) {
        String phone = backend.identity.phone(request);
        JSONObject body = request.json();
        JSONObject confirmation = confirmations.get(body.getString("orderNo"));
        if (confirmation == null || !phone.equals(confirmation.getString("phone"))) {
            throw Backend.HttpError.message(400, "订单已失效，请重新下单");
        }
        JSONObject shipment = body.getJSONObject("shipment");
        if (shipment == null || shipment.getString("consignee") == null) {
            throw Backend.HttpError.message(400, "请选择地址");
        }
        confirmations.remove(body.getString("orderNo"));
        List<Integer> itemIds = confirmation.getJSONArray("orderItemIdArray").toJavaList(Integer.class);
        cart(phone).removeIf(item -> itemIds.contains(item.getInteger("orderItemId")));
        JSONObject order = new JSONObject();
        order.put("id", backend.nextId());
        for (String key : new String[]{"orderNo", "productAmount", "shippingFee", "totalOtherFee", "orderAmount",
                "downPaymentModeEnum", "downpaymentRatio", "creatorId", "creatorName"}) {
            order.put(key, confirmation.get(key));
        }
        order.put("needPaymentAmount", BigDecimal.valueOf(confirmation.getDoubleValue("orderAmount") * confirmation.getIntValue("downpaymentRatio"))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).doubleValue());
        order.put("inquiryId", body.getString("inquiryId"));
        order.put("shipment", shipment);
        order.put("creationTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("factoryId", null);
        order.put("factoryName", "");
        order.put("orderStatus", 1);
        order.put("orderStatusStr", "待支付");
        order.put("payStatus", 10);
        JSONObject pay = new JSONObject();
        pay.put("id", UUID.randomUUID().toString());
        pay.put("name", "立即付款");
        pay.put("currentPayStatus", 10);
        JSONObject cancel = new JSONObject();
        cancel.put("id", UUID.randomUUID().toString());
        cancel.put("name", "取消订单");
        JSONArray actions = new JSONArray();
        actions.add(pay);
        actions.add(cancel);
        order.put("orderLimitedActions", actions);
        JSONArray details = new JSONArray();
        for (Object product : confirmation.getJSONArray("products")) {
            JSONObject detail = (JSONObject) ((JSONObject) product).clone();
            detail.put("inquiryId", body.getString("inquiryId"));
            details.add(detail);
        }
        order.put("orderDetails", details);
        orders.computeIfAbsent(phone, p -> new ArrayList<>()).add(order);
        return "";
    }

    /**
     * The billing service: for an unpaid order of the caller, the signed parameters of a payment of its
     * needPaymentAmount; payType 2 answers WeChat's {"resp": {appid, partnerid, ...}}, 1 Alipay's {"resp": "k=v&..."}.
     * The order stays unpaid.
     */
    private Object pay(Backend.Request request) throws Exception {
        String phone = backend.identity.phone(request);
        JSONObject body = request.json();
        JSONObject order = null;
        for (JSONObject o : orders.getOrDefault(phone, new ArrayList<>())) {
            if (o.getString("orderNo").equals(body.getString("orderNo"))) {
                order = o;
            }
        }
        if (order == null) {
            throw Backend.HttpError.message(404, "订单不存在");
        }
        if (order.getIntValue("payStatus") == 20) {
            throw Backend.HttpError.message(400, "订单已支付");
        }
        String amount = BigDecimal.valueOf(order.getDoubleValue("needPaymentAmount")).setScale(2, RoundingMode.HALF_UP).toPlainString();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> params = new TreeMap<>();
        JSONObject answer = new JSONObject();
        if (body.getIntValue("payType") == 2) {
            params.put("appid", settings.getString("wechatAppId"));
            params.put("partnerid", settings.getString("wechatPartnerId"));
            params.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            params.put("timestamp", timestamp);
            params.put("package", "Sign=WXPay");
            params.put("sign", sign(params));
            answer.put("resp", params);
        } else if (body.getIntValue("payType") == 1) {
            JSONObject content = new JSONObject();
            content.put("out_trade_no", order.getString("orderNo"));
            content.put("total_amount", amount);
            content.put("subject", body.getString("subject"));
            content.put("body", body.getString("body"));
            content.put("product_code", "QUICK_MSECURITY_PAY");
            params.put("app_id", settings.getString("alipayAppId"));
            params.put("biz_content", content.toJSONString());
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            params.put("sign_type", "RSA2");
            params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            params.put("version", "1.0");
            String query = "";
            for (Map.Entry<String, String> param : params.entrySet()) {
                query += param.getKey() + "=" + java.net.URLEncoder.encode(param.getValue(), "UTF-8") + "&";
            }
            answer.put("resp", query + "sign=" + sign(params));
        } else {
            throw Backend.HttpError.message(400, "不支持的支付方式");
        }
        order.put("payRequest", params);
        return answer;
    }

    /** MD5 of the parameters as k=v&... in key order with the merchant key, upper-case hex. */
    private String sign(Map<String, String> params) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            text.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        text.append("key=").append(settings.getString("merchantKey"));
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
