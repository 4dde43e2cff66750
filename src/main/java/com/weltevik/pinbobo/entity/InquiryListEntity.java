package com.weltevik.pinbobo.entity;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.List;

/**
 * A page of inquiries. totalCount is the count of all matching inquiries, not of this page.
 */
public class InquiryListEntity implements Serializable {
    public int totalCount;
    public List<ItemsBean> items;

    /**
     * Amounts of the whole inquiry are double, while per-item amounts in BomBean are int, as in
     * ConfirmOrderEntity. expireHours, expireMinutes and expireSeconds give the time left to
     * confirm the quote.
     */
    public static class ItemsBean implements Serializable {
        public String id;
        public String inquiryNo;
        public String inquiryTimeStr;
        public String remark;
        public List<StoreInquiryFilesBean> storeInquiryFiles;
        public List<StoreInquiryItemsBean> storeInquiryItems;
        public int totalQuantity;
        public double productAmount;
        public double shippingFee;
        public double totalOtherFee;
        public double totalAmount;
        public String downPaymentRatioDisplay;
        public int expireHours;
        public int expireMinutes;
        public int expireSeconds;
        // When this item was read from the server, so a countdown started later takes off the
        // time passed since then.
        public long loadedAt = SystemClock.elapsedRealtime();

        public static class StoreInquiryFilesBean implements Serializable {
            public String fileUrl;
        }

        public static class StoreInquiryItemsBean implements Serializable {
            public BomBean bom;

            /**
             * quotePrice is the price of one piece and bomTotalPrice the price of the row.
             */
            public static class BomBean implements Serializable {
                public String orderItemName;
                public String glassInterlayerTypeStr;
                public int maxWidth;
                public int maxLength;
                public int quantity;
                public double area;
                public int quotePrice;
                public int bomTotalPrice;
                public String note;
                public int otherFee;
                public String otherFeeRemark;
                public BomSkuExBean bomSkuEx;
                public List<FilesBean> files;
                public List<BomCustomizeBean> bomCustomize;

                public static class BomSkuExBean implements Serializable {
                    public String productSkuName;
                    public String productSkuCategoryName;
                }

                public static class FilesBean implements Serializable {
                    public String fileUrl;
                }

                public static class BomCustomizeBean implements Serializable {
                    public String customizeCategoryName;
                    public String customizeName;
                    public int customizeValue;
                    public int customizeUnitPrice;
                    public String pricingUnitStr;
                }
            }
        }
    }
}
