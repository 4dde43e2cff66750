/*
 * Groups a named list of BannerCharEntity records.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class CustomBannerCharEntity implements Serializable{

    public String name;
    public List<BannerCharEntity> list;

}
