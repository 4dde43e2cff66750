package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * A picture of an after-sale request: the upload id.
 */
public class RefundPictureEntity implements Serializable {
    public String pictureGuid;
}
