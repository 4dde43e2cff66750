/*
 * A factory profile built from nested records: identity and contact fields; company, detail and
 * finance sections; a linked user's tenant, name and password; attached files with their stored
 * file record; and delivery ranges per glass type. Audit fields cover creation, modification and
 * deletion. The ExtraProperties classes declare no fields, so they hold no values.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class FactoryEntity implements Serializable {

    public String id;
    public String name;
    /**
     * type and syncPrice are primitive int, so unset values read 0.
     */
    public int type;
    public String typeName;
    public String phoneNumber;
    public String qq;
    public String weChat;
    public String socialCreditCode;
    public String legalName;
    public String complaintsHotline;
    public FactoryCompanyDetailBean factoryCompanyDetail;
    public FactoryDetailBean factoryDetail;
    public FactoryFinanceBean factoryFinance;
    public FactoryRelationUserMsgBean factoryRelationUserMsg;
    public ExtraPropertiesBean extraProperties;
    public String tenantId;
    public String creationTime;
    public String creatorId;
    public String lastModificationTime;
    public String lastModifierId;
    /**
     * isDeleted is a primitive boolean and reads false when unset, while deleterId and
     * deletionTime are Strings that stay null.
     */
    public boolean isDeleted;
    public String deleterId;
    public String deletionTime;
    public String createName;
    public List<FactoryFilesBean> factoryFiles;
    public List<FactoryGlassTypeDeliverysBean> factoryGlassTypeDeliverys;
    public int syncPrice;

    public static class FactoryCompanyDetailBean implements Serializable {

        public int areaId;
        public int provinceId;
        public int cityId;
        public String regionName;
        public String factoryId;
        public String companyProfile;
        public String id;
        public ExtraPropertiesBeanX extraProperties;

        public static class ExtraPropertiesBeanX implements Serializable {
        }
    }

    /**
     * Physical details: area as a double, staff and other counts as int, plus goodGlassType and
     * address text.
     */
    public static class FactoryDetailBean implements Serializable {

        public String factoryId;
        public String goodGlassType;
        public double area;
        public int staffNum;
        public int directStaffNum;
        public int indirectStaffNum;
        public int buildingNum;
        public int deviceNum;
        public String address;
        public String id;
        public ExtraPropertiesBeanXXX extraProperties;

        public static class ExtraPropertiesBeanXXX implements Serializable {
        }
    }

    public static class FactoryFinanceBean implements Serializable {

        public String factoryId;
        public String depositBank;
        public String bankCode;
        public String bankBranch;
        public String bankAccount;
        public String id;
        public ExtraPropertiesBeanXX extraProperties;

        public static class ExtraPropertiesBeanXX implements Serializable {
        }
    }

    /**
     * Tenant name, user name and password as plain public String fields; they are serialized along
     * with the rest of the entity.
     */
    public static class FactoryRelationUserMsgBean implements Serializable {

        public String tenantName;
        public String userName;
        public String password;
    }

    public static class ExtraPropertiesBean implements Serializable {
    }

    /**
     * One attached file: a type code, a file id, and the nested PicFileBean holding name,
     * extension, content type, size, storage key and URL.
     */
    public static class FactoryFilesBean implements Serializable {

        public String creationTime;
        public String creatorId;
        public String factoryId;
        public int type;
        public String fileId;
        public String id;
        public PicFileBean picFile;
        public ExtraPropertiesBeanXXXX extraProperties;

        public static class PicFileBean implements Serializable {

            public String id;
            public String userName;
            public String contentType;
            public String ext;
            public String name;
            public String aliOssKey;
            public int size;
            public String url;
            public int fileType;
            public String creationTime;
        }

        public static class ExtraPropertiesBeanXXXX implements Serializable {
        }
    }

    /**
     * Delivery range per glass type; shortest and longest are separate ints and nothing here
     * requires shortest to be at most longest.
     */
    public static class FactoryGlassTypeDeliverysBean implements Serializable {

        public int type;
        public String typeName;
        public int shortestDeliveryDate;
        public int longestDeliveryDate;
        public String factoryId;
        public String id;
    }
}
