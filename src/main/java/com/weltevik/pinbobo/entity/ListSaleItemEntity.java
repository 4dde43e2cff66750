package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One part of an after-sale request. Ids and quantities are sent as text.
 */
public class ListSaleItemEntity implements Serializable {
    public String description;
    public String orderItemId;
    public String quantity;
    public String saleItemTypes;
    public List<Object> saleSiteFiles;
}
