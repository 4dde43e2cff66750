/*
 * A cart line for one BOM: names, quantity, prices, fee, size and area, plus the customizations
 * applied to it. Extending SelectBean adds whatever selection state that class defines.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class CartEntity extends SelectBean implements Serializable {
    public String bomId;
    public String orderItemName;
    public String areaStr;
    public String productSkuCategoryName;
    public String productSkuName;
    /**
     * Prices and fees here are int while area is double, so a fractional price cannot be stored in
     * these fields.
     */
    public int quotePrice;
    public int quantity;
    public int totalPrice;//总价格
    public int glassInterlayerType;//	机器GlassTypeId
    public int otherFee;//	其他费用
    public int maxWidth;//最大宽度
    public int maxLength;// 最大长度
    public double area;
    public int orderItemId;
    public String otherFeeRemark;
    public List<BomCustomizeQuotesBean> bomCustomizeQuotes;

    public static class BomCustomizeQuotesBean implements Serializable {
        public int pricingUnit;//	价格单位
        public int pricingMode;//		计价方式
        public String customizeCategoryName;//	定制类别名称
        public String customizeName;//		定制名称
        public int customizeValue;//	定制值
        public String customizeValueStr;
        public String unitStr;

    }
}
