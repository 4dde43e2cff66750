package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * One region found by its number.
 */
public class SingRegion implements Serializable {
    public int id;
    public String regionName;
}
