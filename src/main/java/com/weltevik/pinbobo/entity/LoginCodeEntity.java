package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * Answer of sendLoginCode. messageId is sent back as msgid with the typed code.
 */
public class LoginCodeEntity implements Serializable {
    public String messageId;
}
