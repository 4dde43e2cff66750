/*
 * Application subclass that, once BaseApplication's setup has run, starts the app's libraries in a
 * fixed order: the HTTP manager, the JVerification and JPush SDKs with debug output on, the Glide
 * helper, then the Meiqia SDK. It also keeps process-wide state: a static login flag, and an order
 * number on the application instance.
 */
package com.weltevik.pinbobo.app;

import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.weltevik.pinbobo.app.base.BaseApplication;
import com.weltevik.pinbobo.data.source.http.RxHttpManager;
import com.weltevik.pinbobo.utils.GlideUtil;

public class AppApplication extends BaseApplication {
    /**
     * Static and not saved here, so it starts false in every new process.
     */
    public static boolean isLogin = false;
    /**
     * Empty string until setOrderNo replaces it.
     */
    public String orderNo = "";

    @Override
    public void onCreate() {
        super.onCreate();
        RxHttpManager.init(this);
        JVerificationInterface.setDebugMode(true);
        JVerificationInterface.init(this, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                // The init result code and message are only logged under the MyApp tag.
                Log.d("MyApp", "[init] code = " + code + " result = " + result);
            }
        });
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        GlideUtil.init(this);
        initMeiqiaSDK();
    }

    private void initMeiqiaSDK() {
        MQManager.setDebugMode(true);
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String str) {
            }

            @Override
            public void onFailure(int i, String str) {
            }
        });
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return this.orderNo;
    }
}
