/*
 * Lets a user who arrives with a "code" extra bind a phone number and log in, in two steps that
 * both post to the same token endpoint. getCode sends the code and phone. A success logs in at
 * once, while an HTTP error whose JSON asks for an SMS code stores its msgid and swaps the phone
 * panel for the code panel. The code input's completion then posts the same fields plus the typed
 * SMS code and msgid. Both success paths save the token data to SPUtils and open MainActivity, and
 * the which field lets back step from the code panel to the phone panel before closing.
 */
package com.weltevik.pinbobo.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentBindingPhoneBinding;
import com.weltevik.pinbobo.entity.LoginEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.StatusBarUtil;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.ToastUtils;
import com.weltevik.pinbobo.utils.ValidatorUtils;
import com.weltevik.pinbobo.widget.VerificationCodeInput;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.param.RxHttp;

/**
 * Handles only the login button through this interface; every other view gets its own listener in
 * initData.
 */
public class BindPhoneActivity extends BaseActivity<FragmentBindingPhoneBinding> implements View.OnClickListener {

    /**
     * phone is assigned when the login button is pressed, and code comes from the launching
     * intent; the SMS step reuses both as they were when getCode last ran.
     */
    String phone, code;
    /**
     * Replaced only when the server answers with verifySmsCode; the SMS request sends whatever
     * value is held at that moment.
     */
    String msgid = "";
    int which = 0;//输入手机号用0，输入验证码用1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_binding_phone;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        binding.llPhone.setVisibility(View.VISIBLE);
        binding.btnLogin.setOnClickListener(this);
        // Without the "code" extra, code stays null and is still put into both request maps.
        if (getIntent() != null) {
            code = getIntent().getStringExtra("code");
        }

        // Fires when the verification input reports a complete code, which is sent with msgid so
        // the server can match it to the SMS that getCode triggered.
        binding.input.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @SuppressLint("CheckResult")
            @Override
            public void onComplete(String content) {
                showLoading();
                Map<String, String> map = new HashMap<>();
                map.put("client_id", "YOUR_CLIENT_ID");
                map.put("client_secret", "YOUR_CLIENT_SECRET");
                map.put("grant_type", "weixinopen");
                map.put("phone", phone);
                map.put("code", code);
                map.put("smsCode", content);
                map.put("msgid", msgid);
                // Same endpoint, client fields and grant type as getCode; the added smsCode and
                // msgid are what make this the verification step.
                RxHttp.postForm("https://login.service-host.example/connect/token")
                        .addAll(map)
                        .asClass(LoginEntity.class)
                        .to(RxLife.toMain(BindPhoneActivity.this))
                        .subscribe(loginEntity -> {
                                    // Same storage as getCode's success; later requests join
                                    // token_type and access_token into the Authorization header,
                                    // e.g. "Bearer" and "abc" give "Bearer abc".
                                    dismissLoading();
                                    AppApplication.isLogin = true;
                                    SPUtils.getInstance().put("access_token", loginEntity.access_token);
                                    SPUtils.getInstance().put("token_type", loginEntity.token_type);
                                    SPUtils.getInstance().put("loginJson", JSON.toJSONString(loginEntity));
                                    startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                                    finish();
                                },
                                (OnError) error -> {
                                    dismissLoading();
                                    // Only the "invalid_sms_code" message gets the wrong-code tip;
                                    // every other error uses its own display.
                                    if (TextUtils.equals(error.getErrorMsg(), "invalid_sms_code")) {
                                        Tip.show("请输入正确的验证码!");
                                    } else {
                                        error.show();
                                    }
                                    // The input is enabled again on every failure so another code
                                    // can be entered.
                                    binding.input.setEnabled(true);
                                });
            }
        });
        // Resend: the running countdown is stopped first, then getCode repeats the request with
        // the same phone and code; another verifySmsCode answer replaces msgid and restarts the
        // countdown.
        binding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCode.stop();
                getCode();
            }
        });
        // Opens WebViewActivity with a title and the key "UserAgreement" passed as its url extra.
        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("title","用户协议");
                bundle.putString("url","UserAgreement");
                Intent intent = new Intent(BindPhoneActivity.this, WebViewActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(BindPhoneActivity.this, intent, 0,false);
            }
        });
        binding.ivBack.setOnClickListener(v -> {
            // In the code panel, back returns to the phone panel and stops the countdown instead
            // of closing; tvTip loses the number here, and getCode writes it again on the next SMS
            // request.
            if (which == 1) {
                which = 0;
                binding.tvCode.stop();
                binding.llCode.setVisibility(View.GONE);
                binding.llPhone.setVisibility(View.VISIBLE);
                binding.tvTip.setText("短信已发送至+86");

            } else {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The checks run in order (agreement checkbox, empty phone, ValidatorUtils.isMobile), and
        // the first one that fails shows a message and returns. phone is stored before validation,
        // but getCode runs only for a number that passed all three.
        if (v.getId() == R.id.btn_login) {
            if (!binding.cb.isChecked()) {
                ToastUtils.showShort("请先阅读并同意用户协议与隐私政协议");
                return;
            }

            phone = binding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Tip.show("请输入手机号！");
                return;
            }
            if (!ValidatorUtils.isMobile(phone)) {
                Tip.show("请输入正确手机号！");
                return;
            }
            getCode();

        }
    }

    @SuppressLint("CheckResult")
    public void getCode() {
        // This request carries no smsCode: the server either logs the user in directly or replies
        // with an error asking for one.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        map.put("grant_type", "weixinopen");
        map.put("code", code);
        map.put("phone", phone);
        RxHttp.postForm("https://login.service-host.example/connect/token")
                .addAll(map)
                .asClass(LoginEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(loginEntity -> {
                            // Direct login with no SMS step; stores the same three values as the
                            // SMS path.
                            dismissLoading();
                            AppApplication.isLogin = true;
                            SPUtils.getInstance().put("access_token", loginEntity.access_token);
                            SPUtils.getInstance().put("token_type", loginEntity.token_type);
                            SPUtils.getInstance().put("loginJson", JSON.toJSONString(loginEntity));
                            startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                            finish();
                        },
                        throwable -> {
                            // The server asks for an SMS code through an HTTP error whose body
                            // carries errorCode "verifySmsCode" and a msgid. Only that case
                            // switches the UI to the code panel; any other failure is shown.
                            dismissLoading();
                            // Starts empty, so a non-HTTP failure or a body that is not JSON reads
                            // as having no errorCode and falls through to the generic error
                            // display.
                            JSONObject jsonObject = new JSONObject();
                            if (throwable instanceof HttpStatusCodeException) {
                                HttpStatusCodeException e = (HttpStatusCodeException) throwable;
                                try {
                                    jsonObject = new JSONObject(e.getResult());
                                } catch (JSONException notJson) {
                                    // an error page, not the server's JSON answer
                                }
                                // Logs the raw error body whether or not it parsed as JSON.
                                Log.e("veb", "URL_SEND_LOGIN:" + e.getResult());
                            }
                            // E.g. a body of {"errorCode":"verifySmsCode","msgid":"m1"} stores
                            // "m1", shows the code panel with "+86" followed by the phone, starts
                            // the countdown and sets which to 1.
                            if (TextUtils.equals("verifySmsCode", jsonObject.optString("errorCode"))) {
                                msgid = jsonObject.optString("msgid");
                                binding.llPhone.setVisibility(View.GONE);
                                binding.llCode.setVisibility(View.VISIBLE);
                                binding.tvTip.setText("短信已发送至+86" + phone);
                                binding.tvCode.start();
                                which = 1;
                            } else {
                                new ErrorInfo(throwable).show();
                            }
                        });
    }
}
