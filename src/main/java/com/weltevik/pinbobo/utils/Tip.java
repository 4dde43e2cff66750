package com.weltevik.pinbobo.utils;

/**
 * A short message to the user, shown as a toast.
 */
public class Tip {

    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
