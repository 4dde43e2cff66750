package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's store (enterprise) record. An empty storeName means no store yet. storeVerifyStatus:
 * 0 under review, 1 verified, 2 may be resubmitted. Region ids come both flat (provinceId,
 * cityId, areaId) and as region objects (province, city, area).
 */
public class StoreSetUpEntitny implements Serializable {
    public String id;
    public String storeName;
    public String storePersonInCharge;
    public String contactNumber;
    public String addressDetail;
    public String idCardNo;
    public int provinceId;
    public int cityId;
    public int areaId;
    public RegionBean province;
    public RegionBean city;
    public RegionBean area;
    public int storeVerifyStatus;
    public String storeVerifyStatusName;
    public List<StoreSetupFilesBean> storeSetupFiles;

    public static class RegionBean implements Serializable {
        public int id;
        public String regionName;
    }

    public static class StoreSetupFilesBean implements Serializable {
        public String id;
        public String fileId;
        public int fileType;
        public PicFileBean picFile;

        public static class PicFileBean implements Serializable {
            public String url;
        }
    }
}
