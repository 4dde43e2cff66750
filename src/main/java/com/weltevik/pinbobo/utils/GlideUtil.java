package com.weltevik.pinbobo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide with the application context given to init.
 */
public class GlideUtil {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void loadPicture(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * defaultImage shows while loading and when the picture can't be had.
     */
    public static void loadPicture(String url, ImageView imageView, int defaultImage) {
        Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage).into(imageView);
    }
}
