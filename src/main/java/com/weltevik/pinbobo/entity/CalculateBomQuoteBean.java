/*
 * Input for a BOM quote calculation: the SKU extension id, the largest width and length, and a
 * list of customization quote ids with their quantities.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class CalculateBomQuoteBean implements Serializable {
    public String productSkuTenantExId;//Sku扩展Id
    public int maxWidth;//最大宽度
    public int maxLength;//最大长度
    public List<CustomizeListBean> customizeList;
    public static class CustomizeListBean implements Serializable {
        public int customizeValue;//数量
        public String customizeQuoteId;//定制定价Id
    }
}
