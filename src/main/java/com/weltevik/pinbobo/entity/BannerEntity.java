/*
 * Paged banner list: a total count plus items giving each banner's title, picture, display place,
 * link, shelf status, display order and start and end values.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class BannerEntity implements Serializable{

    public Integer totalCount;
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable{

        public Integer id;
        public String bannerTitle;
        public Object bannerRemarks;
        public String bannerPicUrl;
        public String bannerPictureId;
        public Integer showPlace;
        public String creationTime;
        public String webLinks;
        public Boolean putShelves;
        public Integer displayOrder;
        /**
         * startTime and endTime are Object, so a reader must check their runtime type before use.
         */
        public Object startTime;
        public Object endTime;
        public String showPlaceStr;
    }
}
