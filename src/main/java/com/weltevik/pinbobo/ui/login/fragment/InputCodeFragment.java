/*
 * Runs the second step of SMS login. It shows the number the code went to, runs a resend
 * countdown, and posts the phone, entered code and message id to the token endpoint once every
 * digit is filled in. On success the token fields and the whole login reply are stored through
 * SPUtils, and the profile is then fetched with that token to pick the next screen. The msgid
 * field is shared state: it is set from the arguments, replaced by each resend and read on every
 * submit, so a code always goes out with the id of the latest send.
 */
package com.weltevik.pinbobo.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentInputCodeBinding;
import com.weltevik.pinbobo.entity.LoginCodeEntity;
import com.weltevik.pinbobo.entity.LoginEntity;
import com.weltevik.pinbobo.entity.UserInfo;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.VerificationCodeInput;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.param.RxHttp;

/**
 * Holds the phone and message id for one login attempt; initData reads both from the arguments
 * before any network call uses them.
 */
public class InputCodeFragment extends BaseFragment<FragmentInputCodeBinding> {
    String msgid;
    String phone;

    /**
     * Stores the phone under "phone" and the message id under "msg"; initData reads the same keys,
     * so the two must change together.
     */
    public static InputCodeFragment newInstance(String phone,String msgid){
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("msg",msgid);
        InputCodeFragment fragment = new InputCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        phone = getArguments().getString("phone");
        msgid = getArguments().getString("msg");
        binding.tvTip.setText("短信已发送至+86" + phone);
        // Tapping the countdown view stops it and requests a new code; getCode restarts the
        // countdown only after a send succeeds.
        binding.tvCode.setOnClickListener(v -> {
            binding.tvCode.stop();
            getCode();
        });
        // The countdown starts at once because the previous screen has just sent a code.
        binding.tvCode.start();
        binding.input.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                showLoading();
                Map<String, String> params = new HashMap<>();
                //添加params参数
                params.put("client_id", "YOUR_CLIENT_ID");
                params.put("client_secret", "YOUR_CLIENT_SECRET");
                params.put("grant_type", "sms");
                params.put("phone", phone);
                params.put("code", content);
                params.put("msgid", msgid);
                RxHttp.postForm("https://login.example/connect/token")
                        .addAll(params)
                        .asClass(LoginEntity.class)
                        .to(RxLife.toMain(InputCodeFragment.this))
                        .subscribe(entity -> {
                            //这里返回的已经是对象了，是Parser解析完返回的对象
                            dismissLoading();
                            // Login state is set before the profile call, so a failed profile
                            // fetch still leaves the user marked logged in with a stored token.
                            AppApplication.isLogin = true;
                            // getUserInfo builds its Authorization header from these two stored
                            // values, so they must be written before it is called.
                            SPUtils.getInstance().put("access_token", entity.access_token);
                            SPUtils.getInstance().put("token_type", entity.token_type);
                            SPUtils.getInstance().put("loginJson", JSON.toJSONString(entity));
                            getUserInfo();
                        }, (OnError) error -> {
                            //异常回调，当发生异常时，会回调此处
                            dismissLoading();
                            // The server's invalid_sms_code error gets a specific tip; any other
                            // error uses its own display.
                            if (TextUtils.equals(error.getErrorMsg(), "invalid_sms_code")) {
                                Tip.show("请输入正确的验证码!");
                            } else {
                                error.show();
                            }
                            // Enables the code input again so another code can be entered after a
                            // failure.
                            binding.input.setEnabled(true);
                        });

            }
        });
        binding.ivBack.setOnClickListener(v -> {
            // Back returns to the phone entry screen, filled in with the same number.
            go2LoginByCodeFragment(getArguments().getString("phone"));
        });
    }
    public void go2LoginByCodeFragment(String phone){
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, LoginByCodeFragment.newInstance(phone));
        fragmentTransaction.commit();
    }

    /**
     * Joins token_type and access_token with a space as the Authorization header, e.g. type Bearer
     * and token abc give "Bearer abc".
     */
    public void getUserInfo() {
        RxHttp.get("https://app.example/api/identity/my-profile")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(UserInfo.class)
                .to(RxLife.toMain(InputCodeFragment.this))
                .subscribe(user -> {
                    // The profile is cached as JSON before routing, whichever screen follows.
                    SPUtils.getInstance().put("user", JSON.toJSONString(user));
                    // a profile without an avatar still has to be completed
                    if (user != null && user.extraProperties != null && TextUtils.isEmpty(user.extraProperties.Avatar)) {
                        // A null user or null extraProperties skips this branch and goes straight
                        // to MainActivity; otherwise an empty avatar keeps the user in this
                        // activity for the fill-in screen.
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fragmentContainer, new FillInfoFragment());
                        fragmentTransaction.commit();
                        return;
                    }
                    // Opens the main screen and finishes the login activity, so back does not
                    // return to it.
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                    requireActivity().finish();
                }, (OnError) error -> {
                    // A failed profile fetch only shows the error and leaves this screen in place.
                    error.show();
                });
    }

    /**
     * Resends a code to the current phone; on success the new messageId replaces msgid, so the
     * next submit is paired with this send.
     */
    public void getCode() {
        showLoading();
        RxHttp.get("https://app.example/api/identity/account/sendLoginCode/" + phone)
                .asClass(LoginCodeEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    //这里返回的已经是对象了，是Parser解析完返回的对象
                    dismissLoading();
                    Tip.show("发送成功");
                    msgid = entity.messageId;
                    binding.tvCode.start();
                }, e -> {
                    dismissLoading();
                    // Only HTTP status errors with a non-empty body show a tip, using the parsed
                    // server message when ErrorInfo yields one; other failures only hide the
                    // loading view.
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

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_input_code;
    }
}
