// Stand-in for the push SDK (not available here): init and debug mode do nothing, and the device
// never gets a registration id. Only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
