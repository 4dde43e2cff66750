// Stand-in for the carrier one-click sign-in SDK (not available here): the service reports that it
// is not available, so the app offers SMS login. Only the members the app calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.util.Log;

public class JVerificationInterface {
    /** Result code of every call: carrier verification is not available. */
    public static final int CODE_UNAVAILABLE = -1;
    private static final String MESSAGE = "carrier verification is not available";
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        log("init");
        callback.onResult(CODE_UNAVAILABLE, MESSAGE);
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        log("preLogin");
        listener.onResult(CODE_UNAVAILABLE, MESSAGE);
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        log("loginAuth");
        listener.onResult(CODE_UNAVAILABLE, MESSAGE, "");
    }

    private static void log(String call) {
        if (debug) {
            Log.d("JVerification", call + ": " + MESSAGE);
        }
    }
}
