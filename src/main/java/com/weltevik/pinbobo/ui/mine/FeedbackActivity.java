/*
 * Collects a phone number, free-text content and a feedback category, then posts them as JSON with
 * the saved token as the Authorization header. The radio group listener maps the checked button to
 * a numeric code stored in feedbackType, which uploadData reads when the button is tapped.
 * Validation checks phone, then content, then type, and stops at the first missing value with a
 * prompt. A loading indicator covers the request; success shows a tip and closes the screen, while
 * failure goes to onUploadError.
 */
package com.weltevik.pinbobo.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityFeedbackBinding;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;

import rxhttp.wrapper.param.RxHttp;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    /**
     * -1 means no category has been chosen, and uploadData refuses to send while the value is
     * negative. Picking any of the four buttons overwrites it, and nothing here sets it back to
     * -1.
     */
    int feedbackType = -1;

    @Override
    public void initData() {
        setTitle("意见反馈");
        enableDefaultBack();
        binding.rbg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than the four listed leaves the previous code in place.
                switch (checkedId){
                    case R.id.rb_1:
                        feedbackType = 1;
                        break;
                    case R.id.rb_2:
                        feedbackType = 5;
                        break;
                    case R.id.rb_3:
                        feedbackType = 10;
                        break;
                    case R.id.rb_4:
                        feedbackType = 15;
                        break;
                }
            }
        });
        binding.btn.setOnClickListener(v -> uploadData());
    }

    public void uploadData() {
        String phone = binding.etPhone.getText().toString().trim();
        String data = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            Tip.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(data)){
            Tip.show("请输入反馈内容");
            return;
        }
        if (feedbackType<0){
            Tip.show("请选择反馈类型");
            return;
        }
        // Shown only after every check passes, so an early return never leaves the indicator on
        // screen.
        showLoading();
        // The header value is the stored token type and access token joined by a space. The source
        // field is the fixed value 4 on every request.
        RxHttp.postJson("https://app.shop.example/api/ContentManager/public/feedback/create")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("phoneNo",phone)
                .add("feedBackType",feedbackType)
                .add("content",data)
                .add("source",4)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    // RxLife.toMain delivers this on the main thread, so views and finish can be
                    // used directly. The response string itself is not read.
                    dismissLoading();
                    Tip.show("提交成功");
                    finish();
                }, (OnError) this::onUploadError);
    }

    /**
     * Clears the indicator before showing the error; the screen stays open with its input, so the
     * user can submit again.
     */
    public void onUploadError(ErrorInfo info) throws Exception {
        dismissLoading();
        info.show();
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }
}
