/*
 * Holds one page of after-sale requests. Each row keeps the order number, creation time,
 * description and status text, all as strings.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of after-sale requests.
 */
public class SaleServiceListEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public String orderNo;
        public String creationTime;
        public String refundDescription;
        public String saleServiceStatusStr;
    }
}
