package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * An uploaded file as the app sends it back in note, inquiry and invoice bodies. fileSize is
 * text.
 */
public class UploadImgEntity implements Serializable {
    public String fileId;
    public String fileGuid;
    public String fileName;
    public String fileSize;
    public String fileUrl;
}
