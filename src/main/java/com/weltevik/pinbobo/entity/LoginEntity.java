package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * Token answer of /connect/token. The key names are the OAuth ones, so they keep their
 * underscores.
 */
public class LoginEntity implements Serializable {
    public String access_token;
    public String token_type;
}
