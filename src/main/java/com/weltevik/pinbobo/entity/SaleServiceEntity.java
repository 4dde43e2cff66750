package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * The after-sale request itself. OrderNo keeps its capital O, which is the key the server reads.
 */
public class SaleServiceEntity implements Serializable {
    public String OrderNo;
    public String customerServiceName;
    public String orderId;
    public int partQuantity;
    public String receivePhone;
    public String refundAmount;
    public String refundDescription;
    public String saleServiceType;
    public int unitQuantity;
}
