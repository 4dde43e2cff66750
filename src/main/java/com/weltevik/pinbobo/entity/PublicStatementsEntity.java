package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * A published article: categoryCode names it (UserAgreement, PrivacyPolicy, AboutUs) and content
 * is its HTML.
 */
public class PublicStatementsEntity implements Serializable {
    public String categoryCode;
    public String content;
}
