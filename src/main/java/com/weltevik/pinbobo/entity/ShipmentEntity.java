package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * Delivery address sent with a new order. addressId is the chosen address's id.
 */
public class ShipmentEntity implements Serializable {
    public Integer addressId;
    public Integer provinceId;
    public Integer cityId;
    public Integer areaId;
    public String consignee;
    public String cellPhoneNo;
    public String addressDetail;
}
