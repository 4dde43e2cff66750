package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses. fullAddressForShow, fullDetailsAddressForShow and fullInfoForShow
 * are display texts composed by the server.
 */
public class UserAddressEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public Integer id;
        public String addressName;
        public String consignee;
        public String cellPhoneNo;
        public Integer provinceId;
        public Integer cityId;
        public Integer areaId;
        public String addressDetail;
        public boolean isDefault;
        public String fullAddressForShow;
        public String fullDetailsAddressForShow;
        public String fullInfoForShow;
    }
}
