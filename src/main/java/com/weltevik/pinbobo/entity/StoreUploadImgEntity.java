package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * One store picture in createOrUpdateStoreSetup. fileType: 0 store photo, 1 business licence, 2
 * to 4 identity pictures. storeSetupId is left null for a picture the server already holds.
 */
public class StoreUploadImgEntity implements Serializable {
    public String storeSetupId;
    public String fileId;
    public int fileType;
}
