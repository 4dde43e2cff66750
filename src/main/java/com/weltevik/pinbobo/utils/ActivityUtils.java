package com.weltevik.pinbobo.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity with the given intent flags (0 for none), finishing the current one when
 * isFinish is true.
 */
public class ActivityUtils {

    public static void gotoActivity(Activity activity, Class<?> cls, int flags, boolean isFinish) {
        startActivity(activity, new Intent(activity, cls), flags, isFinish);
    }

    public static void startActivity(Activity activity, Intent intent, int flags, boolean isFinish) {
        intent.addFlags(flags);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }
}
