/*
 * Shows the text of one notification passed in the launching intent under "data" and tells the
 * server that the notification has been read. initData reads the extra, fills the content view,
 * then calls setRead with the item's id. If the intent or the extra is missing, it stops after
 * setting the title and back button, so no request is sent.
 */
package com.weltevik.pinbobo.ui.home;

import android.os.Bundle;

import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityMessageDetailBinding;
import com.weltevik.pinbobo.entity.NotificationEntity;
import com.weltevik.pinbobo.utils.SPUtils;

import rxhttp.wrapper.param.RxHttp;

public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding> {

    @Override
    public void initData() {
        setTitle("消息");
        enableDefaultBack();
        if (getIntent()==null || getIntent().getSerializableExtra("data")==null)return;
        NotificationEntity.ItemsBean data=(NotificationEntity.ItemsBean) getIntent().getSerializableExtra("data");
        binding.tvContent.setText(data.content);
        setRead(data.id);

    }

    /**
     * Sends notificationId as a form field with an Authorization header made from the stored token
     * type and access token, e.g. "Bearer abc". The reply body is ignored, and only a failure
     * shows a message. RxLife.toMain delivers the callbacks on the main thread and ties them to
     * this activity's lifecycle.
     */
    public void setRead(int id){
        RxHttp.putForm("https://service.example/api/Common/publicNotification/SetReaded")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("notificationId",id)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                }, (OnError) (info) -> {
                    info.show("发送失败,请稍后再试!");
                });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message_detail;
    }
}
