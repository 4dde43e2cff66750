/*
 * Asks the server to close the user's account by posting a feedback record. initData parses the
 * stored "user" JSON, if any, into userInfo. A button tap requires that userInfo exists, and
 * uploadData then requires the agreement box to be checked. It posts the phone number with type 99
 * and source 4, and on success shows a dialog whose click closes the screen.
 */
package com.weltevik.pinbobo.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityCancelBinding;
import com.weltevik.pinbobo.entity.UserInfo;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.ToastUtils;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import rxhttp.wrapper.param.RxHttp;

public class CancelActivity extends BaseActivity<ActivityCancelBinding> implements View.OnClickListener {


    /**
     * Stays null when no "user" string is stored, which blocks submission in onClick.
     */
    UserInfo userInfo;
    @Override
    public void initData() {
        setTitle("账户注销");
        enableDefaultBack();
        binding.setClick(this);

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user")))
            userInfo = JSON.parseObject(SPUtils.getInstance().getString("user"), UserInfo.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The null check here lets uploadData read userInfo.phoneNumber without checking
                // again.
                if (userInfo == null) {
                    ToastUtils.showShort("数据有误，请重试!");
                    return;
                }
                uploadData();
                break;
        }
    }



    public void uploadData() {
        // The agreement check comes before showLoading, so a refusal never leaves the loading
        // indicator up.
        if (!binding.cb.isChecked()) {
            ToastUtils.showShort("请先阅读并同意协议");
            return;
        }
        showLoading();
        // The request carries an empty content field; only the phone number identifies the
        // account.
        RxHttp.postJson("https://app.marketplace.example/api/ContentManager/public/feedback/create")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("phoneNo", userInfo.phoneNumber)
                .add("feedBackType", 99)
                .add("content", "")
                .add("source", 4)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    CustomDialog dialog = new CustomDialog(this);
                    // The screen stays open until the dialog is clicked, so the confirmation text
                    // is seen before finish runs.
                    dialog.setOnclickListener(v -> finish());
                    dialog.setContent("您已提交注销账户申请，\n工作人员会尽快进行审核，\n请留意审核信息，谢谢！");
                    dialog.show();
                }, (OnError) (ErrorInfo error) -> {
                    dismissLoading();
                    error.show();
                });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cancel;
    }
}
