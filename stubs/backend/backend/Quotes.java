// Part of the backend stand-in: glass types, customisations and their prices (seed data), and BOM quotes.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Quotes {
    /** The catalogue: glassInterlayTypes with their categories and skus, customizeCategories with their quotes. */
    public final JSONObject catalogue;
    private final Backend backend;

    Quotes(Backend backend) {
        this.backend = backend;
        catalogue = backend.seed.getJSONObject("quotes");
        backend.route("GET", "/api/Order/customize/public/all", request -> catalogue);
        backend.route("POST", "/api/Order/bom/public/calculateBomQuote", this::calculateBomQuote);
        backend.route("POST", "/api/Order/bom/public/create", this::createBom);
    }

    private Object calculateBomQuote(Backend.Request request) {
        JSONObject body = request.json();
        JSONObject answer = new JSONObject();
        answer.put("quotePrice", piecePrice(body.getString("productSkuTenantExId"), body.getIntValue("maxWidth"),
                body.getIntValue("maxLength"), body.getJSONArray("customizeList"), null));
        return answer;
    }

    /** Puts each row into the caller's cart with the server's price; answers the rows' order-item ids. */
    private Object createBom(Backend.Request request) {
        String phone = backend.identity.phone(request);
        JSONArray rows = JSONArray.parseArray(request.body);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            int width = row.getIntValue("width");
            int length = row.getIntValue("length");
            int quantity = row.getIntValue("quantity");
            if (quantity <= 0) {
                throw Backend.HttpError.message(400, "quantity must be positive");
            }
            JSONArray customizeList = new JSONArray();
            JSONArray customizeQuotes = row.getJSONArray("customizeQuotes");
            for (int j = 0; customizeQuotes != null && j < customizeQuotes.size(); j++) {
                JSONObject entry = new JSONObject();
                entry.put("customizeQuoteId", customizeQuotes.getJSONObject(j).getString("customizeQuoteId"));
                entry.put("customizeValue", customizeQuotes.getJSONObject(j).getIntValue("customizecount"));
                customizeList.add(entry);
            }
            JSONArray bomCustomizeQuotes = new JSONArray();
            double quotePrice = piecePrice(row.getString("productSkuTenantExId"), width, length, customizeList, bomCustomizeQuotes);
            double area = round(Math.max(width * length * quantity / 1e6, 0.3));
            JSONArray files = new JSONArray();
            for (int j = 0; row.getJSONArray("files") != null && j < row.getJSONArray("files").size(); j++) {
                JSONObject file = new JSONObject();
                file.put("fileUrl", row.getJSONArray("files").getJSONObject(j).getString("fileUrl"));
                files.add(file);
            }
            int piece = (int) Math.round(quotePrice);
            JSONObject item = new JSONObject();
            item.put("orderItemName", row.getString("orderItemName"));
            item.put("orderItemNotes", row.getString("note"));
            item.put("orderItemFiles", files);
            item.put("glassInterlayerType", row.getIntValue("glassInterlayerTypeEnum"));
            item.put("productSkuCategoryName", row.getString("productSkuCategoryName"));
            item.put("productSkuName", row.getString("productSkuName"));
            item.put("maxWidth", width);
            item.put("maxLength", length);
            item.put("quantity", quantity);
            item.put("area", area);
            item.put("areaStr", String.valueOf(area));
            item.put("quotePrice", piece);
            item.put("totalPrice", piece * quantity);
            item.put("otherFee", 0);
            item.put("otherFeeRemark", "");
            item.put("bomCustomizeQuotes", bomCustomizeQuotes);
            backend.checkout.addToCart(phone, item);
            ids.add(item.getIntValue("orderItemId"));
        }
        return ids;
    }

    /**
     * The price of one piece: its area in m² (at least 0.3) times the sku's price per m², plus each
     * customisation by its pricing mode (1 per count, 2 per m², 3 per metre of edge). Fills
     * bomCustomizeQuotes, when given, with the customisations as a cart item shows them.
     */
    double piecePrice(String skuId, int width, int length, JSONArray customizeList, JSONArray bomCustomizeQuotes) {
        if (width <= 0 || length <= 0 || width > 3660 || length > 3660) {
            throw Backend.HttpError.message(400, "width and length must be between 1 and 3660 mm");
        }
        double area = Math.max(width * length / 1e6, 0.3);
        double price = area * sku(skuId).getDoubleValue("price");
        for (int i = 0; customizeList != null && i < customizeList.size(); i++) {
            JSONObject entry = customizeList.getJSONObject(i);
            JSONObject category = new JSONObject();
            JSONObject quote = customizeQuote(entry.getString("customizeQuoteId"), category);
            int value = entry.getIntValue("customizeValue");
            int mode = quote.getIntValue("pricingMode");
            double unitPrice = quote.getDoubleValue("unitPrice");
            price += mode == 1 ? unitPrice * value : mode == 2 ? unitPrice * area : unitPrice * 2 * (width + length) / 1000.0;
            if (bomCustomizeQuotes != null) {
                JSONObject shown = new JSONObject();
                shown.put("customizeCategoryName", category.getString("name"));
                shown.put("customizeName", quote.getString("name"));
                shown.put("customizeValue", value);
                shown.put("customizeValueStr", String.valueOf(value));
                shown.put("pricingMode", mode);
                shown.put("unitStr", quote.getString("pricingUnitStr"));
                bomCustomizeQuotes.add(shown);
            }
        }
        return round(price);
    }

    private JSONObject sku(String id) {
        for (Object type : catalogue.getJSONArray("glassInterlayTypes")) {
            for (Object category : ((JSONObject) type).getJSONArray("categories")) {
                for (Object sku : ((JSONObject) category).getJSONArray("skus")) {
                    if (((JSONObject) sku).getString("id").equals(id)) {
                        return (JSONObject) sku;
                    }
                }
            }
        }
        throw Backend.HttpError.message(400, "no sku " + id);
    }

    /** The customisation quote of an id; copies its category's name into category. */
    private JSONObject customizeQuote(String id, JSONObject category) {
        for (Object c : catalogue.getJSONArray("customizeCategories")) {
            for (Object quote : ((JSONObject) c).getJSONArray("customizeQuotes")) {
                if (((JSONObject) quote).getString("id").equals(id)) {
                    category.put("name", ((JSONObject) c).getString("name"));
                    return (JSONObject) quote;
                }
            }
        }
        throw Backend.HttpError.message(400, "no customisation " + id);
    }

    private static double round(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
