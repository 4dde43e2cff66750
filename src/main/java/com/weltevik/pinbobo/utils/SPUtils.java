/*
 * Keeps one SPUtils per preferences file name in a static map, so repeated getInstance calls share
 * one SharedPreferences handle. Writes go through apply, and reads give a default when the key is
 * absent.
 */
package com.weltevik.pinbobo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltevik.pinbobo.app.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by file name; getInstance() is the default file that holds the login
 * (access_token, token_type, loginJson, user). A missing string reads as "".
 */
public class SPUtils {
    private static final String DEFAULT_NAME = "spUtils";
    private static final Map<String, SPUtils> instances = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        // Needs BaseApplication's instance to be set before the first getInstance for any name.
        sp = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    /**
     * Synchronized so two threads asking for a new name build only one instance.
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils spUtils = instances.get(name);
        if (spUtils == null) {
            spUtils = new SPUtils(name);
            instances.put(name, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
