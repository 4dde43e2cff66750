package com.weltevik.pinbobo.entity;

import java.io.Serializable;

/**
 * The profile from /api/identity/my-profile, also cached whole as the "user" setting.
 */
public class UserInfo implements Serializable {
    public String userName;
    public String name;
    public String surname;
    public String email;
    public String phoneNumber;
    public ExtraPropertiesBean extraProperties;

    /**
     * Capitalised names match the server's keys, so renaming them breaks that match.
     */
    public static class ExtraPropertiesBean implements Serializable {
        public String Avatar;
        public String Qq;
        public String Tel;
        public String Weixin;
    }
}
