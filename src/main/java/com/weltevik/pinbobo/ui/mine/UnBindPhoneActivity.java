/*
 * Shows the logged-in user's phone number in a read-only field, taken from the "user" profile
 * cache or, when the cache is empty, fetched from the profile endpoint and then cached. The button
 * only opens a notice dialog, and confirming it closes the screen. Nothing is filled in when
 * AppApplication.isLogin is false.
 */
package com.weltevik.pinbobo.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityUnbindPhoneBinding;
import com.weltevik.pinbobo.entity.UserInfo;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.StatusBarUtil;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import rxhttp.wrapper.param.RxHttp;

public class UnBindPhoneActivity extends BaseActivity<ActivityUnbindPhoneBinding> implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so it applies to the window the base class has already set
        // up.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void initData() {

        binding.setClick(this);
        if (AppApplication.isLogin){
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("user"))){
                getUserInfo();
            }else {
                UserInfo userInfo = JSON.parseObject(SPUtils.getInstance().getString("user"),UserInfo.class);
                binding.etPhone.setText(userInfo.phoneNumber);
                binding.etPhone.setEnabled(false);
            }
        }

    }

    public void getUserInfo(){
        RxHttp.get("https://app.shop.example/api/identity/my-profile")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .asClass(UserInfo.class)
                .to(RxLife.toMain(this))
                .subscribe(user->{
                    // Writes the same "user" key the cache branch of initData reads, so the next
                    // visit skips this request.
                    SPUtils.getInstance().put("user", JSON.toJSONString(user));
                    binding.etPhone.setText(user.phoneNumber);
                    binding.etPhone.setEnabled(false);
                }, (OnError) error1 -> {

                    error1.show();
                });
    }

    @Override
    public void onClick(View v) {
         if (v.getId() == R.id.btn_login){
             CommonDialog dialog = new CommonDialog(this);
             dialog.setOnclickListener(new CommonDialog.OnclickListener() {
                 @Override
                 public void onClick(View view) {
                     // The dialog's confirm closes this screen; no unbinding request is made from
                     // this click.
                     dismissLoading();
                     finish();
                 }
             });
             dialog.setContent("正在开发，敬请期待");
             dialog.show();

         }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_unbind_phone;
    }
}
