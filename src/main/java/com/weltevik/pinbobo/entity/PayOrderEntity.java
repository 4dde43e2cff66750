package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of orders with their details. payStatus: 20 paid, 40 down payment made with the balance
 * due. needPaymentAmount is what is paid next.
 */
public class PayOrderEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public int id;
        public String orderNo;
        public String creationTimeStr;
        public String factoryId;
        public String factoryName;
        public double orderAmount;
        public double needPaymentAmount;
        public int downpaymentRatio;
        public int payStatus;
        public String orderStatusStr;
        public String expireTimeSpan;
        public int expireHours;
        public int expireMinutes;
        public int expireSeconds;
        public List<OrderLimitedActionsBean> orderLimitedActions;
        public List<OrderDetailsBean> orderDetails;

        /**
         * An action the order allows now; id is sent as actionGuid and name is the button text.
         */
        public static class OrderLimitedActionsBean implements Serializable {
            public String id;
            public String name;
        }

        /**
         * customInt is client state: the quantity picked for an after-sale request.
         */
        public static class OrderDetailsBean implements Serializable {
            public Integer orderItemId;
            public String inquiryId;
            public String orderItemName;
            public String orderItemNotes;
            public List<OrderItemFilesBean> orderItemFiles;
            public OrderBomBean orderBom;
            public Integer customInt;

            public static class OrderItemFilesBean implements Serializable {
                public String fileUrl;
            }

            public static class OrderBomBean implements Serializable {
                public int maxWidth;
                public int maxLength;
                public int quantity;
                public double area;
                public int quotePrice;
                public String glassInterlayerTypeStr;
                public BomSkuExBean bomSkuEx;
                public List<BomCustomizeBean> bomCustomize;

                public static class BomSkuExBean implements Serializable {
                    public String productSkuName;
                    public String productSkuCategoryName;
                }

                public static class BomCustomizeBean implements Serializable {
                    public String customizeCategoryName;
                    public String customizeName;
                }
            }
        }
    }
}
