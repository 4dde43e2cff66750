/*
 * Pairs one customization quote id with its count; the count is int, so when unset it reads 0.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;

public class CustomizeQuoteBean implements Serializable {
    public String customizeQuoteId;
    public int customizecount;
}
