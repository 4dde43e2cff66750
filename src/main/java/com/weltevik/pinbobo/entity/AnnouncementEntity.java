/*
 * Paged announcement list: a total count plus the items on the page, each with title, content,
 * publish time, publish status and creator details.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class AnnouncementEntity implements Serializable {

    public Integer totalCount;
    public List<ItemsBean> items;


    public static class ItemsBean implements Serializable {

        public String id;
        public String title;
        public String content;
        public String creatorId;
        public String publishDateTime;
        public Boolean publishStatus;
        /**
         * Fields typed Object accept whatever value shape is assigned, so a reader must check the
         * runtime type and cast before use.
         */
        public Object creatorUserName;
        public Object creatorEmail;
        public Object creatorPhoneNumber;
        public Object lastModifierId;
        public Object lastModifierUserName;
        public Object statusName;
        public Boolean creatorEmailConfirmed;
        public Boolean creatorPhoneNumberConfirmed;
    }

}
