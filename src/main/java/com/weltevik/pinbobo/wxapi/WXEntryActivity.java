/*
 * Receives the WeChat OpenSDK callback and turns a granted login into an app session. onCreate and
 * onNewIntent pass the launching intent to the SDK, which calls back onReq or onResp on this
 * activity. onResp shows a toast for the result code. For a successful auth response it posts the
 * returned code to the token endpoint. On success it stores the login data, sets
 * AppApplication.isLogin and opens MainActivity. On failure it opens BindPhoneActivity if the
 * server asks for a phone number, and otherwise shows the error. The activity finishes in every
 * branch of onResp.
 */
package com.weltevik.pinbobo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.entity.LoginEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.login.BindPhoneActivity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.widget.dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.param.RxHttp;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Log tag that MyHandler uses when the case 1 JSON fails to parse.
     */
    private static String TAG = "MicroMsg.WXEntryActivity";
    private IWXAPI api;
    private MyHandler handler;
    /**
     * These four fields are assigned only by MyHandler, from the "result" JSON of a message.
     */
    String openId;
    String refreshToken;
    String scope;
    String accessToken;
    /**
     * Created on first use by showLoadingDialog; dismissLoading does nothing while it is still
     * null.
     */
    protected LoadingDialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument of createWXAPI is the SDK's signature-check flag, turned off here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handler = new MyHandler(this);
        try {
            Intent intent = getIntent();
            // Any exception from the SDK here is printed and not rethrown, so onCreate still
            // completes.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs only when an existing instance is reused, so the callback intent must
        // be dispatched here as well as in onCreate; setIntent keeps getIntent in step with it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp)

    {
        // The result holds a string resource id chosen from errCode, for example ERR_USER_CANCEL
        // gives errcode_cancel; any code not listed falls to errcode_unknown.
        int result = 0;

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        // The toast is shown for every response, whatever its type, before the auth check below.
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        // Type COMMAND_SENDAUTH is treated as an auth response, and the SendAuth.Resp cast depends
        // on it. Only an authorized one carries a code.
        if (baseResp.getType()==ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            Log.e("veb","onResp");
            // These go out as form fields, with the auth code sent under grant_type "weixinopen".
            Map<String,String> map=new HashMap<>();
            map.put("client_id","app-client");
            map.put("client_secret","YOUR_CLIENT_SECRET");
            map.put("grant_type","weixinopen");
            map.put("code",code);

            // The JSON body of a successful reply is parsed into LoginEntity and passed to the
            // first callback; an HTTP error status reaches the second.
            RxHttp.postForm("https://login.example/connect/token")
                    .addAll(map)
                    .asClass(LoginEntity.class)
                    .subscribe(o -> {
                                dismissLoading();
                                AppApplication.isLogin = true;
                                // The stored token, its type and the whole entity as "loginJson"
                                // form the saved login state for later requests.
                                SPUtils.getInstance().put("access_token", o.access_token);
                                SPUtils.getInstance().put("token_type", o.token_type);
                                SPUtils.getInstance().put("loginJson", JSON.toJSONString(o));
                                // MainActivity is started before finish, so the user lands there
                                // and this callback screen leaves the back stack.
                                startActivity(new Intent(this, MainActivity.class));
                                finish();


                            }, throwable -> {
                                // Only HTTP status errors carry an errorCode. An error body that is
                                // not JSON has none.
                                String errorCode = "";
                                if (throwable instanceof HttpStatusCodeException) {
                                    HttpStatusCodeException exception = (HttpStatusCodeException) throwable;
                                    try {
                                        // optString returns "" when the key is absent, so a JSON
                                        // body without errorCode falls to the general error
                                        // branch. For example, {"errorCode":"requiredTelephone"}
                                        // leads to phone binding.
                                        errorCode = new JSONObject(exception.getResult()).optString("errorCode");
                                    } catch (JSONException notJson) {
                                        // an error page, not the server's JSON answer
                                    }
                                    Log.e("veb", "URL_SEND_LOGIN:" + exception.getResult());
                                }
                                // The server wants a phone number first. The same auth code
                                // goes to BindPhoneActivity under the extra "code". Any other
                                // failure is shown, and this screen closes either way.
                                if (TextUtils.equals(errorCode, "requiredTelephone")) {
                                    Intent intent = new Intent(this, BindPhoneActivity.class);
                                    intent.putExtra("code", code);
                                    startActivity(intent);
                                } else {
                                    new ErrorInfo(throwable).show();
                                }
                                finish();
                            }

                    );

        } else {
            // Non-auth responses, and auth responses that were cancelled or denied, need no
            // further work here.
            finish();
        }
    }

    // Returns the first charset in which the text survives an encode/decode round trip.
    private static String getCharset(String txt) {
        String code = "";
        // Charsets are tried in this order and the first that round-trips wins. ASCII-only text
        // such as "abc" already survives GB2312, so it returns "GB2312". An unsupported charset,
        // or a null txt, throws inside the try and is skipped. If nothing matches, "" is returned.
        String[] charsets = new String[]{"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        for (int i = 0; i < charsets.length; i++) {
            try {
                if (((txt.equals((new String(txt.getBytes(charsets[i]), charsets[i]))) == true))) {
                    code = charsets[i];
                    return code;
                }
            } catch (Exception ex) {

            }
        } return code;
    }
    /**
     * Handles message codes 1 and 3 by parsing a token JSON into the outer activity's fields;
     * other codes are ignored. It holds the activity only through a WeakReference.
     */
    private class MyHandler extends Handler {

        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity activity) {
            wxEntryActivityWeakReference =new WeakReference<WXEntryActivity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

                case 1:
                    Bundle data = msg.getData();
                    Log.e("veb","GET_TOKEN");
                    try {
                        // All four keys are required. getString throws on the first missing one,
                        // which leaves the fields before it already assigned and the dialog not
                        // shown.
                        JSONObject json = new JSONObject(data.getString("result"));
                        openId=json.getString("openid");
                        accessToken=json.getString("access_token");
                        refreshToken=json.getString("refresh_token");
                        scope=json.getString("scope");
                        showLoadingDialog();

                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }

                    break;
                // Same parsing as case 1; only the log tag differs on failure.
                case 3:
                    try {
                        Bundle data3 = msg.getData();
                        JSONObject json1 = new JSONObject(data3.getString("result"));
                        openId=json1.getString("openid");
                        accessToken=json1.getString("access_token");
                        refreshToken=json1.getString("refresh_token");
                        scope=json1.getString("scope");
                        showLoadingDialog();

                    } catch (JSONException e) {
                        Log.e("VEB", e.getMessage());
                    }
                    break;


            }


        }
    }
    /**
     * One dialog instance is reused, and the isShowing check stops a second show call on a dialog
     * already visible.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, false, false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
