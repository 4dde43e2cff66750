package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of invoice requests. guid identifies a request for deletion.
 */
public class InvoiceAskForEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public String guid;
        public String invoiceTypeStr;
        public String statusStr;
        public String creationTime;
        public String selfNumber;
        public double invoiceTotalMoney;
    }
}
