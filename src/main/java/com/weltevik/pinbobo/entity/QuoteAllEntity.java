package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The quote catalogue: glass interlayer types with their categories and SKUs, and the
 * customisation categories with their quotes. id of a glass type is the glassInterlayerTypeEnum
 * (20 double laminated, 30 double insulated).
 */
public class QuoteAllEntity implements Serializable {
    public List<GlassInterlayTypesBean> glassInterlayTypes;
    public List<CustomizeCategoriesBean> customizeCategories;

    public static class GlassInterlayTypesBean implements Serializable {
        public int id;
        public String name;
        public List<CategoriesBean> categories;

        public static class CategoriesBean implements Serializable {
            public String name;
            public List<SkusBean> skus;

            /**
             * price is per square metre.
             */
            public static class SkusBean implements Serializable {
                public String id;
                public String name;
                public double price;
            }
        }
    }

    public static class CustomizeCategoriesBean implements Serializable {
        public String name;
        public List<CustomizeQuotesBean> customizeQuotes;

        /**
         * defaultValue is null when the quote has no count. acceptUserSet tells whether the user
         * may set the count.
         */
        public static class CustomizeQuotesBean implements Serializable {
            public String id;
            public String name;
            public double unitPrice;
            public String pricingUnitStr;
            public Integer defaultValue;
            public boolean acceptUserSet;
        }
    }
}
