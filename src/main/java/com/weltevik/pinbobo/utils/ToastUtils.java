/*
 * Shows a short toast with the application context, so no activity is needed; a call from any
 * other thread is posted to the main looper instead of showing directly.
 */
package com.weltevik.pinbobo.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.weltevik.pinbobo.app.base.BaseApplication;

/**
 * Short toasts from any thread (shown on the main thread).
 */
public class ToastUtils {

    public static void showShort(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            // The text is final so the posted Runnable can still read it after this method has
            // returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
