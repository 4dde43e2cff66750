package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * Base of list rows that can be ticked. isSelect is client state only and never comes from the
 * server.
 */
public class SelectBean implements Serializable {
    public boolean isSelect;
}
