/*
 * Offers several ways off the login screen: one-tap carrier-number login through the JVerification
 * SDK, a switch to the code login fragment, a WeChat authorization request, and entering the main
 * screen as a guest. The one-tap button, the WeChat icon and the guest entry first require the
 * agreement checkbox to be ticked. The one-tap path runs jpLogin, then loginAuth, which trades the
 * SDK token for an access token in a form POST and stores it in SPUtils. getUserInfo then reads
 * that stored token back to fetch the profile, and the profile decides whether the fill-info
 * fragment or the main activity comes next.
 */
package com.weltevik.pinbobo.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentLoginByJpBinding;
import com.weltevik.pinbobo.entity.LoginEntity;
import com.weltevik.pinbobo.entity.UserInfo;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LoginByJpFragment extends BaseFragment<FragmentLoginByJpBinding> {


    /**
     * Creates the fragment with an empty arguments bundle, so no state is passed in.
     */
    public static LoginByJpFragment newInstance() {
        Bundle args = new Bundle();
        LoginByJpFragment fragment = new LoginByJpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_login_by_jp;
    }

    @Override
    public void initData() {
        // Replaces this fragment in the host activity's fragmentContainer with the code login
        // fragment, passing an empty string to its factory; no agreement check applies here.
        binding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.replace(R.id.fragmentContainer, LoginByCodeFragment.newInstance(""));
                beginTransaction.commit();
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the agreement box is unchecked, only a short notice is shown and nothing
                // else runs; the WeChat icon and the guest entry use the same check.
                if (!binding.cb.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意用户协议与隐私政协议");
                    return;
                }
                jpLogin();
            }
        });
        binding.ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.cb.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意用户协议与隐私政协议");
                    return;
                }
                // regToWx must run before getToken, because getToken dereferences the api field
                // that regToWx assigns; each click creates and registers a fresh IWXAPI.
                regToWx();
                getToken();
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.cb.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意用户协议与隐私政协议");
                    return;
                }
                // Guest entry clears the global login flag before opening MainActivity, and
                // finishes the host activity so that Back does not return to login.
                AppApplication.isLogin = false;
                startActivity(MainActivity.class);
                requireActivity().finish();
            }
        });
        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebViewActivity with title and url extras through ActivityUtils; the url
                // extra carries UserAgreement as it stands.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "UserAgreement");
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(requireActivity(), intent, 0, false);
            }
        });
    }


    /**
     * Runs the network check first; when it passes, loading is shown and the pre-login call gets a
     * 5000 ms timeout. loginAuth runs from the callback whatever its code, so the loading
     * indicator stays up until loginAuth or its token request dismisses it.
     */
    public void jpLogin() {
        if (JVerificationInterface.checkVerifyEnable(requireActivity())) {
            showLoading();
            JVerificationInterface.preLogin(requireActivity(), 5000, new PreLoginListener() {
                @Override
                public void onResult(int code, String content) {
                    // Proceeds to the auth page whatever the pre-login result is
                    Log.e("veb", "code:" + code + "," + content);
                    loginAuth();
                }
            });
        } else {
            Toast.makeText(requireActivity(), "当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
        }
    }

    private void loginAuth() {
        // Checked again because this runs later, from the pre-login callback; when the check
        // fails, the loading indicator shown by jpLogin is dismissed here.
        if (JVerificationInterface.checkVerifyEnable(requireActivity())) {

            // The SDK shows its auth page and reports the result to the VerifyListener; the
            // AuthPageEventListener passed after it only logs page events.
            JVerificationInterface.loginAuth(requireActivity(), true, new VerifyListener() {
                @Override
                public void onResult(final int code, final String content, final String operator) {
                    Log.e("veb", "[" + code + "]" + "operator=" + operator);
                    // 6000 is the SDK's success code; with any other code (the auth page cancelled,
                    // verification failed) content is the reason, not a token.
                    if (code != 6000) {
                        dismissLoading();
                        return;
                    }
                    // Builds a form that exchanges the one-tap token, taken from content, for an
                    // access token using grant_type jiguang.
                    Map<String, Object> params = new HashMap<>();
                    params.put("client_id", "app-client");
                    params.put("client_secret", "YOUR_CLIENT_SECRET");
                    params.put("grant_type", "jiguang");
                    params.put("loginToken", content);
                    RxHttp.postForm("https://login.shop.example/connect/token")
                            .addAll(params)
                            .asClass(LoginEntity.class)
                            .to(RxLife.toMain(LoginByJpFragment.this))
                            .subscribe(loginEntity -> {
                                Log.e("veb", "loginAuth111:" + JPushInterface.getRegistrationID(requireActivity()));
                                dismissLoading();
                                // token_type and access_token are stored separately, and
                                // getUserInfo joins them with a space into the Authorization
                                // header; for example, Bearer and abc become "Bearer abc". The
                                // whole entity is also kept as JSON under loginJson.
                                AppApplication.isLogin = true;
                                SPUtils.getInstance().put("access_token", loginEntity.access_token);
                                SPUtils.getInstance().put("token_type", loginEntity.token_type);
                                String loginJson = JSON.toJSONString(loginEntity);
                                SPUtils.getInstance().put("loginJson", loginJson);
                                // This must follow the puts above, because getUserInfo reads the
                                // token back from SPUtils.
                                getUserInfo();
                            }, (OnError) info -> {
                                // A failed token request only dismisses loading and shows the
                                // error, and the login flag stays unchanged.
                                dismissLoading();
                                info.show();
                            });
                }
            }, new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    Log.e("veb", "[onEvent]. [" + cmd + "]message=" + msg);
                }
            });
        } else {
            dismissLoading();
            Toast.makeText(requireActivity(), "当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the profile with the stored token and saves it as JSON under user, then routes on
     * it. A profile whose extraProperties exists but has an empty Avatar gets FillInfoFragment in
     * place of this fragment. Anything else, including null extraProperties, opens MainActivity
     * and finishes the host.
     */
    public void getUserInfo() {
        RxHttp.get("https://app.shop.example/api/identity/my-profile")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(UserInfo.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    SPUtils.getInstance().put("user", JSON.toJSONString(s));
                    if (s != null && s.extraProperties != null && TextUtils.isEmpty(s.extraProperties.Avatar)) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                        beginTransaction.replace(R.id.fragmentContainer, new FillInfoFragment());
                        beginTransaction.commit();
                    } else {
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                        requireActivity().finish();
                    }
                }, (OnError) info -> {
                    info.show();
                });
    }


    /**
     * Assigned by regToWx on each WeChat click, and null until the first one.
     */
    private IWXAPI api;

    private void regToWx() {
        String wxAppId = "YOUR_WX_APP_ID";
        api = WXAPIFactory.createWXAPI(requireActivity(), wxAppId, false);
        api.registerApp(wxAppId);
    }

    private void getToken() {
        // When WeChat is not installed, only a short notice is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(requireActivity(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            // Asks for these scopes; WeChat returns the state value in its response.
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
            req.state = "none";
            api.sendReq(req);
        }
    }

}
