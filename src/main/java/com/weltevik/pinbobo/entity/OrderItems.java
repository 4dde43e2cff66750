package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Ids of the order items that the server created.
 */
public class OrderItems implements Serializable {
    public List<Integer> items;
}
