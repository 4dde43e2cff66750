package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * Order count of the status group sent under the key "num".
 */
public class NumEntity implements Serializable {
    public int num;
}
