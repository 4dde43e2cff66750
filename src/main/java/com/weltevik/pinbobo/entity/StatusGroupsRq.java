package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One status group of getOrderStatistics. The answer holds the group's count under its key.
 */
public class StatusGroupsRq implements Serializable {
    public String key;
    public List<String> orderPayStatus;
    public List<String> orderStatus;
}
