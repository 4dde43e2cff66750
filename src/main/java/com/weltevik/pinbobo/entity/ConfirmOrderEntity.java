/*
 * Order confirmation data as nested records: order-level amounts and payment terms, the buyer's
 * default address with its region hierarchy, and one product entry per order item with its BOM,
 * SKU extension, customizations and files. Totals such as needPayAmount are stored as given and
 * are not derived from the parts anywhere in these types.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderEntity implements Serializable {
    /**
     * Order-level money fields are double, while the per-BOM prices below are int, so values moved
     * between the two levels change type.
     */
    public String orderNo;
    public double totalOtherFee;
    public double productAmount;
    public String creatorId;
    public String creatorName;
    /**
     * Primitive int, so an unset mode or ratio reads 0 and cannot be told apart from an explicit
     * zero.
     */
    public int downPaymentModeEnum;
    public int downpaymentRatio;
    public String tailMoneyPaymentMode;
    public String tailMoneyPaymentModeOther;
    public double shippingFee;
    public double orderAmount;
    public double taxesFee;
    public double needPayAmount;
    /**
     * Primitive boolean, so an unset value reads false.
     */
    public boolean needReConfirmOrder;
    public String inquryId;
    public UserDefaultAddressBean userDefaultAddress;
    public List<ProductsBean> products;

    /**
     * These id lists stand apart from products; nothing here keeps them the same length or in the
     * same order, so code that pairs them by index must check that itself.
     */
    public List<String> bomIdArray;
    public List<Integer> orderItemIdArray;

    /**
     * One order item at confirmation: its ids, status, name, notes and area text, its BOM, and the
     * files attached to it.
     */
    public static class ProductsBean implements Serializable {
        public String orderBomId;
        public String inquiryId;
        public String factoryId;
        public String factoryName;
        public int orderId;
        public int orderItemId;
        public int orderStatus;
        public String orderItemNo;
        public String orderItemName;
        public String orderItemNotes;
        /**
         * area is a String here, whereas OrderBomBean keeps area as a double plus a separate
         * areaStr.
         */
        public String area;
        public OrderBomBean orderBom;
        public List<OrderItemFilesBean> orderItemFiles;

        public static class OrderItemFilesBean implements Serializable {
            public int id;
            public int orderItemId;
            public String fileName;
            public String fileGuid;
            public String fileSize;
            public String fileUrl;
        }

        /**
         * The BOM behind an order item: unit quote price, quantity, total, maximum size, area,
         * other fee, glass interlayer type, SKU extension and chosen customizations.
         */
        public static class OrderBomBean implements Serializable {
            public String id;
            public int quotePrice;
            public int quantity;
            /**
             * bomTotalPrice is stored, not computed here from quotePrice, quantity, otherFee or
             * customizations, so it can disagree with them if they change.
             */
            public int bomTotalPrice;
            public int maxWidth;
            public int maxLength;
            public double area;
            public String areaStr;
            public String otherFeeRemark;
            public int otherFee;
            public int glassInterlayerType;
            public String glassInterlayerTypeStr;
            public BomSkuExBean bomSkuEx;
            public List<BomCustomizeBean> bomCustomize;


            /**
             * One applied customization: value, unit price, total price, and pricing mode and unit
             * codes alongside their display strings.
             */
            public static class BomCustomizeBean implements Serializable {
                public String customizeQuoteId;
                public String customizeName;
                public String customizeCategoryName;
                public int customizeValue;
                public String customizeValueStr;
                public int customizePrice;
                public String customizeRemark;
                public int customizeUnitPrice;
                public int pricingMode;
                public int pricingUnit;
                public String pricingUnitStr;
            }

            /**
             * SKU extension for the BOM, holding three separate int price fields and the glass
             * interlayer type with its label.
             */
            public static class BomSkuExBean implements Serializable {
                public String productSkuTenantExId;
                public int productSkuPrice;
                public int quoteUnitPrice;

                public String productSkuCategoryName;
                public String productSkuName;
                public int glassInterlayerType;
                public String glassInterlayerTypeStr;
                public int productSkuUnitPrice;
            }
        }
    }



    /**
     * The buyer's default address. countryId and stateProvinceId are int and read 0 when unset,
     * while the other ids are Integer and can be null; region data appears both as flat ids and as
     * nested area, province, city and district objects.
     */
    public static class UserDefaultAddressBean implements Serializable {

        public Integer id;
        public String userId;
        public String addressName;
        public String cellPhoneNo;
        public String addressDetail;
        public Boolean isDefault;
        public String consignee;
        public Integer areaId;
        public String address1;
        public String address2;
        public String firstName;
        public String lastName;
        public String phoneNumber;
        public int countryId;
        public Integer provinceId;
        public Integer cityId;
        public Integer districtId;
        public String emailAddress;
        public String faxNumber;
        public String company;
        public int stateProvinceId;
        public String zipPostalCode;
        public String email;
        public String telePhoneNo;
        public String userName;
        public String zipCode;
        /**
         * These are plain stored strings, so changing the other address fields does not change
         * them.
         */
        public String fullInfoForShow;
        public String fullAddressForShow;
        public String cityStr;
        public String fullDetailsAddressForShow;
        public AreaBean area;
        public ProvinceBean province;
        public CityBean city;
        public DistrictBean district;

        /**
         * Province node of a region tree with its location fields, codes and children; here
         * parentNo is int while no is Integer.
         */
        public static class ProvinceBean implements Serializable {

            public Integer id;
            public String regionName;
            public Integer no;
            public int parentNo;
            public Integer sort;
            public String position;
            public String shortName;
            public String lng;
            public String lat;
            public Integer level;
            public String regionCode;
            public String pinYin;
            public String zipCode;

            public List<ChildrenBean> children;

            public static class ChildrenBean implements Serializable {
                public Integer id;
                public Integer no;
                public int parentNo;
                public String regionName;
                /**
                 * children is List<?>, an untyped list, so a reader must cast its elements.
                 */
                public List<?> children;
            }
        }

        /**
         * Same fields as ProvinceBean except that parentNo is Integer; its children use
         * ChildrenBeanX, whose numbers are primitive int.
         */
        public static class CityBean implements Serializable {

            public Integer id;
            public String regionName;
            public Integer no;
            public Integer parentNo;
            public Integer sort;
            public String position;
            public String shortName;
            public String lng;
            public String lat;
            public Integer level;
            public String regionCode;
            public String pinYin;
            public String zipCode;
            public List<ChildrenBeanX> children;

            public static class ChildrenBeanX implements Serializable {
                public int id;
                public int no;
                public int parentNo;
                public String regionName;
                public List<?> children;
            }
        }

        public static class AreaBean implements Serializable {

            public Integer id;
            public String regionName;
            public Integer no;
            public Integer parentNo;
            public Integer sort;
            public String position;
            public String shortName;
            public String lng;
            public String lat;
            public Integer level;
            public String regionCode;
            public String pinYin;
            public String zipCode;
            public List<ChildrenBeanXX> children;

            public static class ChildrenBeanXX implements Serializable {
                public int id;
                public int no;
                public int parentNo;
                public String regionName;
                public List<?> children;
            }
        }

        /**
         * Every number in the district node is primitive int, so missing values read 0 rather than
         * null.
         */
        public static class DistrictBean implements Serializable {

            public int id;
            public String regionName;
            public int no;
            public int parentNo;
            public int sort;
            public String position;
            public String shortName;
            public String lng;
            public String lat;
            public int level;
            public String regionCode;
            public String pinYin;
            public String zipCode;
            public List<ChildrenBeanXXX> children;

            public static class ChildrenBeanXXX implements Serializable {
                public int id;
                public String regionName;
                public int no;
                public int parentNo;
                public List<?> children;
            }
        }
    }

}
