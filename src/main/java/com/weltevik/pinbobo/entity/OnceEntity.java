package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * Answer of calculateBomQuote: the price of one piece at the given size and customisations.
 */
public class OnceEntity implements Serializable {
    public double quotePrice;
}
