package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of system messages. state true means read.
 */
public class NotificationEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public int id;
        public String title;
        public String content;
        public String creationTime;
        public boolean state;
    }
}
