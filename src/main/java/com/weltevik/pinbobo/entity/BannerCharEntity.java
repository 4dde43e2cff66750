/*
 * One product SKU within a category, paired with the factories offering it; each factory entry
 * carries a numeric delivery day count next to preformatted price and delivery strings.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class BannerCharEntity implements Serializable{

    public String productCategoryId;
    public String productCategoryName;
    public String productSkuId;
    public String productSkuName;
    public List<FactoryListBean> factoryList;

    public static class FactoryListBean implements Serializable{

        public String factoryId;
        public String factoryName;
        public int deliveryDay;
        public String priceStr;
        public String deliveryDayStr;
    }
}
