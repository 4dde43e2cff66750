package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * Delivery address sent with a new inquiry, copied from the chosen address.
 */
public class InquiryShipment implements Serializable {
    public Integer provinceId;
    public Integer cityId;
    public Integer areaId;
    public String consignee;
    public String cellPhoneNo;
    public String addressDetail;
}
