package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * Answer of /api/Common/sitefile/upload: the stored file's id, name, size in bytes and url.
 */
public class UploadEntity implements Serializable {
    public String id;
    public String name;
    public int size;
    public String url;
}
