package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * BOM笔记列表 对象
 */
public class BomNoteItem implements Serializable {

    /**
     * width : 0
     * height : 0
     * number : 0
     * dysmorphismHoleNum : 0
     * circularHoleNum : 0
     * oblongHoleNum : 0
     * noteBookItemFiles : [{"id":"string","FileName":"string","fileId":"string","FileUrl":"string","FileSize":0}]
     */
    public Integer width;
    public Integer height;
    public Integer number;
    public Integer dysmorphismHoleNum;
    public Integer circularHoleNum;
    public Integer oblongHoleNum;
    /**
     * The nested FilesBean here is not AddBomEntity.FilesBean: key casing differs and FileSize is
     * Integer instead of String.
     */
    public List<FilesBean> noteBookItemFiles;

    public static class FilesBean implements Serializable {
        /**
         * id : string
         * FileName : string
         * fileId : string
         * FileUrl : string
         * FileSize : 0
         */

        public String id;
        /**
         * Capitalised names match the keys in the sample above, so renaming them breaks that
         * match.
         */
        public String FileName;
        public String fileId;
        public String FileUrl;
        public Integer FileSize;

    }
}
