/*
 * Glass piece input: quantity, maximum size and hole counts by shape, all stored as Strings, plus
 * a file list and a local file list that share one FilesBean type.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class GlassHoleEntity implements Serializable {

    /**
     * Quantity : 3
     * MaxWidth : 123.00
     * MaxLength : 222.00
     * GlassTechnologyHoleRectangleCount : 0
     * GlassTechnologyHoleCircleCount : 12
     * GlassTechnologyHoleAbnormityCount : 22
     * Files : [{"FileGuid":"3e8721ea-8fe7-2e2f-1b91-3acfe7c1e4d8","FileUrl":"","FileName":"aaa.png","FileSize":1}]
     */

    public String Quantity;
    /**
     * Numeric values are Strings, so a reader must parse them and handle empty or non-numeric
     * text.
     */
    public String MaxWidth;
    public String MaxLength;
    public String GlassTechnologyHoleRectangleCount;
    public String GlassTechnologyHoleCircleCount;
    public String GlassTechnologyHoleAbnormityCount;
    public List<FilesBean> Files;
    /**
     * localFiles reuses FilesBean, so local entries fill the same guid, URL, name and size fields
     * as Files.
     */
    public List<FilesBean> localFiles;

    public static class FilesBean implements Serializable {
        /**
         * FileGuid : 3e8721ea-8fe7-2e2f-1b91-3acfe7c1e4d8
         * FileUrl :
         * FileName : aaa.png
         * FileSize : 1
         */

        public String FileGuid;
        public String FileUrl;
        public String FileName;
        public Integer FileSize;
    }
}
