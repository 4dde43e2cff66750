/*
 * Holds one order with its shipment address, money totals, allowed actions and ordered item rows,
 * each row with its files and BOM. Order-level amounts are double, while the prices inside
 * OrderBomBean are int. Every nested class declared here implements Serializable.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One order with its shipment and details. currentPayStatus 10 of an action means unpaid.
 */
public class OrderDetailEntity implements Serializable {
    public String orderNo;
    public ShipmentBean shipment;
    public double needPaymentAmount;
    public double productAmount;
    public double shippingFee;
    public double totalOtherFee;
    public double orderAmount;
    /**
     * downpaymentRatio is an int. needPaymentAmount is a separate field and is not derived here
     * from orderAmount and this ratio.
     */
    public int downpaymentRatio;
    public List<OrderLimitedActionsBean> orderLimitedActions;
    public List<OrderDetailsBean> orderDetails;

    public static class ShipmentBean implements Serializable {
        public String consignee;
        public String cellPhoneNo;
        public String addressDetail;
    }

    public static class OrderLimitedActionsBean implements Serializable {
        public String name;
        public int currentPayStatus;
    }

    public static class OrderDetailsBean implements Serializable {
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
            /**
             * area and areaStr both arrive from the server, and nothing in this class derives one
             * from the other.
             */
            public String areaStr;
            /**
             * quotePrice and bomTotalPrice are int, unlike the double amounts at order level.
             */
            public int quotePrice;
            public int bomTotalPrice;
            public String glassInterlayerTypeStr;
            public BomSkuExBean bomSkuEx;
            public List<BomCustomizeBean> bomCustomize;

            public static class BomSkuExBean implements Serializable {
                public String productSkuName;
                public String productSkuCategoryName;
            }

            /**
             * Only the category name and customisation name are kept here, not any value or unit
             * price.
             */
            public static class BomCustomizeBean implements Serializable {
                public String customizeCategoryName;
                public String customizeName;
            }
        }
    }
}
