/*
 * Runs the first login screen: it takes a phone number, checks the agreement box and the number's
 * format, requests an SMS code, then swaps in the code entry screen with the returned message id.
 * It also starts WeChat authorization through the WeChat SDK, opens the user agreement page and
 * offers a back button to another login screen. Each step replaces the previous one in the same
 * fragmentContainer, and none of these transactions is added to the back stack.
 */
package com.weltevik.pinbobo.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.databinding.FragmentLoginByCodeBinding;
import com.weltevik.pinbobo.entity.LoginCodeEntity;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.ToastUtils;
import com.weltevik.pinbobo.utils.ValidatorUtils;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.param.RxHttp;

/**
 * phone is set on each login tap and later handed to the code screen; api is created anew on each
 * WeChat tap.
 */
public class LoginByCodeFragment extends BaseFragment<FragmentLoginByCodeBinding> {
    String phone;
    private IWXAPI api;

    /**
     * The phone may be null or empty, in which case initData leaves the input blank.
     */
    public static LoginByCodeFragment newInstance(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        LoginByCodeFragment fragment = new LoginByCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_login_by_code;
    }

    @Override
    public void initData() {
        String phoneStr = getArguments().getString("phone");
        if (!TextUtils.isEmpty(phoneStr)) {
            binding.etPhone.setText(phoneStr);
        }
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox gates both SMS and WeChat login; while it is unchecked
                // only a toast is shown and nothing is sent.
                if (!binding.cb.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意用户协议与隐私政协议");
                    return;
                }
                // The number is trimmed before validation, so surrounding spaces never reach the
                // request URL.
                phone = binding.etPhone.getText().toString().trim();
                //验证
                String msg = "";
                if (TextUtils.isEmpty(phone)) {
                    msg = "请输入手机号！";
                } else if (!ValidatorUtils.isMobile(phone)) {
                    msg = "请输入正确手机号！";
                }

                if (!TextUtils.isEmpty(msg)) {
                    Tip.show(msg);
                    return;
                }
                showLoading();
                // The phone becomes the last path segment of the send-code URL.
                RxHttp.get("https://app.example/api/identity/account/sendLoginCode/" + phone)
                        .asClass(LoginCodeEntity.class)
                        .to(RxLife.toMain(LoginByCodeFragment.this))
                        .subscribe(entity -> {
                            //这里返回的已经是对象了，是Parser解析完返回的对象
                            dismissLoading();
                            Tip.show("发送成功");
                            // The messageId from the reply identifies this send and must travel
                            // with the code to the token request.
                            go2InputCodeFragment(entity.messageId);
                        }, e -> {
                            dismissLoading();
                            // Handled the same way as a resend on the code screen: only HTTP
                            // status errors with a body show a tip, with the server message when
                            // one is parsed.
                            if (e instanceof HttpStatusCodeException) {
                                final HttpStatusCodeException e1 = (HttpStatusCodeException) e;
                                if (!TextUtils.isEmpty(e1.getResult())) {
                                    String message = new ErrorInfo(e).getErrorMsg();
                                    if (TextUtils.isEmpty(message)) {
                                        Tip.show("发送失败");
                                    } else {
                                        Tip.show("发送失败," + message + ",请稍后重试");
                                    }
                                }
                            }
                        });
            }
        });
        binding.ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.cb.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意用户协议与隐私政协议");
                    return;
                }
                // getToken reads api, which stays null until regToWx has run, so the order of
                // these two calls matters.
                regToWx();
                getToken();
            }
        });
        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a title and a page key to WebViewActivity as extras.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "UserAgreement");
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(requireActivity(), intent, 0, false);
            }
        });
        binding.ivBack.setOnClickListener(v -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Back replaces this screen with the other login screen, because no back stack entry
            // exists to pop.
            fragmentTransaction.replace(R.id.fragmentContainer, LoginByJpFragment.newInstance());
            fragmentTransaction.commit();
        });
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void getToken() {
        // Without the WeChat app installed only a toast is shown; otherwise an auth request with
        // the listed scopes is sent through the SDK.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(requireActivity(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
            req.state = "none";
            api.sendReq(req);
        }
    }

    /**
     * Uses the phone field set by the last login tap, so it must run only after that tap has
     * passed validation.
     */
    public void go2InputCodeFragment(String msg) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, InputCodeFragment.newInstance(phone, msg));
        fragmentTransaction.commit();
    }
}
