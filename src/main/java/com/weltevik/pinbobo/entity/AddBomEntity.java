/*
 * Mutable, serializable record for one BOM entry being added: SKU identity and price, glass size
 * and quantity, uploaded files, locally picked media, and the chosen customizations. The nested
 * types hold per-customization selection state and per-file metadata, and nothing here validates
 * or computes values.
 */
package com.weltevik.pinbobo.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public class AddBomEntity implements Serializable {
    public String id;
    public String note;
    public String productSkuTenantExId;//Sku扩展Id
    public String productSkuCategoryName;//sku类别名称
    public String productSkuName;//sku名称
    /**
     * price is a boxed Double, so it can stay null when no price is known, unlike the primitive
     * int size and quantity fields, which read 0 when unset.
     */
    public Double price;
    public int glassInterlayerTypeEnum;//机器glssTypeId
    public int length;
    public int width;
    public int quantity;//数量
    public String orderItemName;
    public List<FilesBean> files;
    /**
     * localFiles holds picker media apart from files, which carries the file records with id, guid
     * and URL.
     */
    public List<LocalMedia> localFiles;
    public List<CustomizeQuotesBean> customizeQuotes;

    public static class CustomizeQuotesBean implements Serializable{
        public Integer customizecount;//数量
        public String customizeQuoteId; //定制Id
        public String showName;//显示定制名称
        public String showType;//显示类型
        public Integer showNum;//显示数量
        public String showPrice;//显示价格
        /**
         * These are list positions, not ids; unset they read 0, the same value as the first entry.
         */
        public int selectNamePosition;//定制选择位置
        public int selectTypePosition;//定制单位选择位置
        public Integer defShowNum;//最低显示数量（默认下拉数量）
    }

    public static class FilesBean implements Serializable {
        /**
         * id : 0
         * fileGuid : string
         * fileUrl : string
         * fileName : string
         * fileSize : string
         */
         public int id;
         public String fileGuid;
         public String fileUrl;
         public String fileName;
         public String fileSize;
    }
}
