package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's comments. referenceId is the commented order's id and files are picture
 * urls.
 */
public class MyCommentEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public String id;
        public String content;
        public int referenceId;
        public String creationTime;
        public Integer punctualityScore;
        public Integer qualityScore;
        public Integer deliveryScore;
        public List<String> files;
    }
}
