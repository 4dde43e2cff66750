/*
 * Paged list of product SKUs by category, each with the factories offering it and their price and
 * delivery already formatted as text.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class HorDeleveryEntity implements Serializable {

    public int totalCount;
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable{

        public String productCategoryId;
        public String productCategoryName;
        public String productSkuName;
        public List<FactoryListBean> factoryList;

        /**
         * Unlike BannerCharEntity.FactoryListBean, this has no numeric deliveryDay, so only the
         * text form of delivery is available.
         */
        public static class FactoryListBean implements Serializable{

            public String factoryId;
            public String factoryName;
            public String priceStr;
            public String deliveryDayStr;
        }
    }
}
