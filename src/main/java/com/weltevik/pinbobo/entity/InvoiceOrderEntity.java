package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Orders that an invoice can be requested for. orderRealAmount is the amount to invoice.
 */
public class InvoiceOrderEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public int orderId;
        public String orderNumber;
        public int totalPartsAmount;
        public double orderRealAmount;
        public String doneTime;
    }
}
