/*
 * Holds one page of notes as public fields. Each note carries contact details, a type code and
 * lists of picture files and BOM rows. Every nested class declared here implements Serializable.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of notes. A picture note has noteBookFiles, a BOM note has noteBookItems.
 */
public class NoteListEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public String id;
        public String contact;
        public String phoneCall;
        public String address;
        public String remark;
        public String creationTime;
        public String factoryId;
        public int noteBookType;
        public List<NoteBookFilesBean> noteBookFiles;
        public List<AddBomEntity> noteBookItems;

        public static class NoteBookFilesBean implements Serializable {
            public String fileId;
            public String fileName;
            /**
             * fileSize arrives as text, not as a number.
             */
            public String fileSize;
            public String fileUrl;
        }
    }
}
