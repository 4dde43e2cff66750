package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's invoice titles. invoiceType 2 is a company title with address, phone, bank and
 * taxpayer certificate, named by organizationName; 30 is a title with a taxpayer code, named by
 * invoiceTitle.
 */
public class UserInvoicAskForEntity implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public int id;
        public int invoiceType;
        public String invoiceTitle;
        public String organizationName;
        public String taxpayerCode;
        public String registeredAddress;
        public String registeredPhone;
        public String openingBank;
        public String bankAccount;
        public String detailContent;
        public String taxpayerCertificatePictureURL;
        public String taxpayerCertificatePictureId;
    }
}
