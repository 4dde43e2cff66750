/*
 * Holds the list of order items returned by a query, each with notes, picture files and a BOM. The
 * nested shapes match OrderDetailEntity.OrderDetailsBean but are separate classes, so one cannot
 * be passed where the other is expected.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The order items found by queryOrderItem.
 */
public class OrderItemEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        /**
         * orderItemId is a boxed Integer, so it stays null when it is not set, unlike the int
         * fields of the BOM below.
         */
        public Integer orderItemId;
        public String orderItemName;
        public String orderItemNotes;
        public List<OrderItemFilesBean> orderItemFiles;
        public OrderBomBean orderBom;

        public static class OrderItemFilesBean implements Serializable {
            public String fileUrl;
        }

        public static class OrderBomBean implements Serializable {
            public int maxWidth;
            public int maxLength;
            public int quantity;
            public double area;
            public String areaStr;
            public int quotePrice;
            public int bomTotalPrice;
            public String glassInterlayerTypeStr;
            public BomSkuExBean bomSkuEx;
            public List<BomCustomizeBean> bomCustomize;

            public static class BomSkuExBean implements Serializable {
                public String productSkuName;
                public String productSkuCategoryName;
            }

            public static class BomCustomizeBean implements Serializable {
                public String customizeCategoryName;
                /**
                 * As in the order detail, only the category name and customisation name are held.
                 */
                public String customizeName;
            }
        }
    }
}
