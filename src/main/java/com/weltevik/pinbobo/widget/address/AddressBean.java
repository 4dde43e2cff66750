package com.weltevik.pinbobo.widget.address;

/**
 * One region of assets/address.json, a flat list of provinces, cities and districts: parentId is
 * the id of the region it lies in, 0 for a province.
 */
public class AddressBean {
    public int id;
    public int parentId;
    public String regionName;
}
