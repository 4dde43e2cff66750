// Part of the backend stand-in: the home tab: banners, summary, counters, notifications, deliveries by region, factories.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home {
    /**
     * Notifications by phone, as the notification list answers them (NotificationEntity.ItemsBean):
     * {"id": 1, "title": "...", "content": "...", "creationTime": "2024-05-01T10:00:00", "state": false},
     * newest first; state true = read. A user gets the seed's notifications, unread, on first use.
     */
    public final Map<String, List<JSONObject>> notifications = new HashMap<>();
    private final Backend backend;
    private final JSONObject seed;

    Home(Backend backend) {
        this.backend = backend;
        seed = backend.seed.getJSONObject("home");
        backend.route("GET", "/api/ContentManager/PublicBanner", this::banners);
        backend.route("GET", "/api/Order/AppSummarySettings/get", request -> summary());
        backend.route("GET", "/api/Common/publicNotification/GetUnReadCount", this::unreadCount);
        backend.route("GET", "/api/Common/publicNotification", this::notificationList);
        backend.route("PUT", "/api/Common/publicNotification/SetAllAsRead", this::setAllRead);
        backend.route("PUT", "/api/Common/publicNotification/SetReaded", this::setRead);
        backend.route("GET", "/api/Order/cart/itemcount", this::cartCount);
        backend.route("GET", "/api/order/app/deliveryinfo/categories", request -> seed.getJSONArray("deliveryCategories"));
        backend.route("GET", "/api/order/app/deliveryinfo/list", this::deliveryList);
        backend.route("GET", "/api/order/app/deliveryinfo/pagelist", this::deliveryPage);
        backend.route("GET", "/api/factoryService/publicFactory/getByTenantId", this::factory);
    }

    /** The banners on shelf for the ShowPlace asked, by displayOrder. */
    private Object banners(Backend.Request request) {
        List<JSONObject> items = new ArrayList<>();
        for (Object o : seed.getJSONArray("banners")) {
            JSONObject banner = (JSONObject) o;
            if (banner.getBooleanValue("putShelves") && banner.getString("showPlace").equals(request.query.get("ShowPlace"))) {
                items.add(banner);
            }
        }
        items.sort(Comparator.comparingInt(b -> b.getIntValue("displayOrder")));
        return Backend.page(items, 0, items.size());
    }

    /** The carousels of the seed with the totals counted now: factories, users, orders and their amount. */
    private Object summary() {
        int tradeCount = 0;
        double tradeAmount = 0;
        for (List<JSONObject> orders : backend.checkout.orders.values()) {
            for (JSONObject order : orders) {
                tradeCount++;
                tradeAmount += order.getDoubleValue("orderAmount");
            }
        }
        JSONObject totals = new JSONObject();
        totals.put("factoryCount", seed.getJSONArray("factories").size());
        totals.put("userCount", backend.identity.accounts.size());
        totals.put("tradeCount", tradeCount);
        totals.put("tradeAmount", (int) tradeAmount);
        JSONObject answer = (JSONObject) seed.getJSONObject("summary").clone();
        answer.put("comprehensiveSummary", totals);
        return answer;
    }

    private List<JSONObject> notificationsOf(String phone) {
        return notifications.computeIfAbsent(phone, p -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object o : seed.getJSONArray("notifications")) {
                JSONObject notification = (JSONObject) ((JSONObject) o).clone();
                notification.put("state", false);
                list.add(notification);
            }
            return list;
        });
    }

    private Object unreadCount(Backend.Request request) {
        int count = 0;
        for (JSONObject notification : notificationsOf(backend.identity.phone(request))) {
            if (!notification.getBooleanValue("state")) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    /** A page of the caller's notifications; State "true"/"false" keeps only read/unread ones, empty keeps all. */
    private Object notificationList(Backend.Request request) {
        String state = request.query.getOrDefault("State", "");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject notification : notificationsOf(backend.identity.phone(request))) {
            if (state.isEmpty() || notification.getString("state").equals(state)) {
                items.add(notification);
            }
        }
        return skipTake(items, request, "SkipCount", "MaxResultCount", 1);
    }

    private Object setAllRead(Backend.Request request) {
        for (JSONObject notification : notificationsOf(backend.identity.phone(request))) {
            notification.put("state", true);
        }
        return "";
    }

    private Object setRead(Backend.Request request) {
        String id = request.form().get("notificationId");
        for (JSONObject notification : notificationsOf(backend.identity.phone(request))) {
            if (notification.getString("id").equals(id)) {
                notification.put("state", true);
                return "";
            }
        }
        throw Backend.HttpError.message(404, "no notification " + id);
    }

    /** The number of items in the caller's cart, as text. */
    private Object cartCount(Backend.Request request) {
        List<JSONObject> cart = backend.checkout.carts.get(backend.identity.phone(request));
        return String.valueOf(cart == null ? 0 : cart.size());
    }

    /** The products of a category, each with the factories in the region asked (ProvinceId, CityId, AreaId, each optional). */
    private Object deliveryList(Backend.Request request) {
        List<JSONObject> factories = new ArrayList<>();
        for (Object o : seed.getJSONArray("factories")) {
            JSONObject place = ((JSONObject) o).getJSONObject("factoryCompanyDetail");
            if (inRegion(place, request, "ProvinceId", "provinceId") && inRegion(place, request, "CityId", "cityId")
                    && inRegion(place, request, "AreaId", "areaId")) {
                factories.add((JSONObject) o);
            }
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject product : products()) {
            if (product.getString("productCategoryId").equals(request.query.get("CategoryId"))) {
                items.add(delivery(product, factories));
            }
        }
        return items;
    }

    private static boolean inRegion(JSONObject place, Backend.Request request, String parameter, String field) {
        String id = request.query.get(parameter);
        return id == null || id.equals(place.getString(field));
    }

    /**
     * A page of all products, each with every factory (at most FactoryCount) in the same order;
     * paged by SkipCount/MaxResultCount or by PageIndex/PageSize.
     */
    private Object deliveryPage(Backend.Request request) {
        List<JSONObject> factories = new ArrayList<>();
        JSONArray all = seed.getJSONArray("factories");
        int factoryCount = Integer.parseInt(request.query.getOrDefault("FactoryCount", String.valueOf(all.size())));
        for (int i = 0; i < all.size() && i < factoryCount; i++) {
            factories.add(all.getJSONObject(i));
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject product : products()) {
            items.add(delivery(product, factories));
        }
        if (request.query.containsKey("PageIndex")) {
            return skipTake(items, request, "PageIndex", "PageSize", Integer.parseInt(request.query.get("PageSize")));
        }
        return skipTake(items, request, "SkipCount", "MaxResultCount", 1);
    }

    private List<JSONObject> products() {
        return seed.getJSONArray("products").toJavaList(JSONObject.class);
    }

    /** A product with the price and delivery time of each factory that makes it (BannerCharEntity). */
    private JSONObject delivery(JSONObject product, List<JSONObject> factories) {
        String categoryName = "";
        for (Object o : seed.getJSONArray("deliveryCategories")) {
            if (((JSONObject) o).getString("id").equals(product.getString("productCategoryId"))) {
                categoryName = ((JSONObject) o).getString("name");
            }
        }
        JSONArray factoryList = new JSONArray();
        for (JSONObject factory : factories) {
            JSONObject offer = factory.getJSONObject("deliveries").getJSONObject(product.getString("productSkuId"));
            if (offer != null) {
                JSONObject entry = new JSONObject();
                entry.put("factoryId", factory.getString("tenantId"));
                entry.put("factoryName", factory.getString("name"));
                entry.put("deliveryDay", offer.getIntValue("deliveryDay"));
                entry.put("priceStr", "¥" + offer.getIntValue("price") + "/m²");
                entry.put("deliveryDayStr", offer.getIntValue("deliveryDay") + "天");
                factoryList.add(entry);
            }
        }
        JSONObject item = (JSONObject) product.clone();
        item.put("productCategoryName", categoryName);
        item.put("factoryList", factoryList);
        return item;
    }

    /** The factory whose tenant is asked (FactoryEntity), without its delivery offers. */
    private Object factory(Backend.Request request) {
        for (Object o : seed.getJSONArray("factories")) {
            JSONObject factory = (JSONObject) o;
            if (factory.getString("tenantId").equals(request.query.get("tenantId"))) {
                JSONObject answer = (JSONObject) factory.clone();
                answer.remove("deliveries");
                return answer;
            }
        }
        throw Backend.HttpError.message(404, "no factory " + request.query.get("tenantId"));
    }

    /** The items from skip * unit, at most take of them, with totalCount. */
    private static JSONObject skipTake(List<JSONObject> items, Backend.Request request, String skip, String take, int unit) {
        return Backend.page(items, Integer.parseInt(request.query.get(skip)) * unit, Integer.parseInt(request.query.get(take)));
    }
}
