package com.weltevik.pinbobo.utils;

import java.util.regex.Pattern;

/**
 * Pattern checks on strings.
 */
public class RegexUtils {
    private static final Pattern URL = Pattern.compile(
            "^([a-zA-Z][a-zA-Z0-9+.-]*://)?([\\w-]+\\.)+[a-zA-Z]{2,}(:\\d+)?(/\\S*)?$");

    /**
     * A web address, with or without a scheme (e.g. "www.example.com/a"); a bare word such as
     * "UserAgreement" is not one.
     */
    public static boolean isURL(String input) {
        return input != null && URL.matcher(input).matches();
    }
}
