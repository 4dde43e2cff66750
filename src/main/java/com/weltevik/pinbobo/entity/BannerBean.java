/*
 * A single banner record with image URL, jump link, audit ids and times, and a delete flag;
 * several fields are untyped Object.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public Integer bannerId;
    public String url;
    public String jumpUrl;
    public Object clubUid;
    public Integer createBy;
    public String createTime;
    public Integer updateBy;
    public String updateTime;
    public Object status;
    public Object id;
    public Integer delFlag;
}
