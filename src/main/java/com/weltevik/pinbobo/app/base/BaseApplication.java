/*
 * Keeps a static handle to the running application and mirrors each activity's lifetime into
 * AppManager's stack, pushing it on create and removing it on destroy.
 */
package com.weltevik.pinbobo.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Holds the application for the utils that need a context, and keeps AppManager's activity stack
 * up to date as activities are created and destroyed.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so getInstance returns this object for code that
        // runs after onCreate; before that it returns null.
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Added at creation rather than at start, so an activity counts as live even
                // before it is shown.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destroy stops finished activities from staying referenced by the
                // static stack.
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }
}
