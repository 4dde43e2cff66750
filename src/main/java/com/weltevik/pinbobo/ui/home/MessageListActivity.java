/*
 * Lists the user's notifications in pages of 10 with pull-to-refresh and load-more, opens a detail
 * screen when an item is tapped, and offers a chat button. A refresh resets page to 0 before
 * getList. Each successful load replaces the list (page 0) or appends to it, then increments page.
 * The first successful load also asks the server to mark all notifications read, once per activity
 * instance. Read-count changes are announced to other screens with the EventBus string event
 * "refreshMsgNum".
 */
package com.weltevik.pinbobo.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityRefreshRecycleview2Binding;
import com.weltevik.pinbobo.entity.NotificationEntity;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class MessageListActivity extends BaseActivity<ActivityRefreshRecycleview2Binding> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    CommonAdapter adapter;

    /**
     * Index of the next page to fetch, where 0 means the next load replaces the list. It advances
     * only on success, so a failed load-more retries the same page.
     */
    int page = 0;
    /**
     * Set before setAllRead runs, so later loads never repeat that request, even if it fails.
     */
    boolean isSetAllRead = false;

    @Override
    public void initData() {
        setTitle("消息中心");
        enableDefaultBack();
        ImageView btn_right = findViewById(R.id.btn_right);
        btn_right.setOnClickListener(this);
        btn_right.setImageResource(R.mipmap.icon_kf_);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        adapter = new CommonAdapter(R.layout.item_message) {

            // Binds one notification. tvState is hidden when state is true, so state is the read
            // flag shown to the user.
            @Override
            protected void onBindView(BaseViewHolder holder, Object o) {

                NotificationEntity.ItemsBean adapterData = (NotificationEntity.ItemsBean) o;
                holder.setText(R.id.tv_content, adapterData.content);
                holder.setText(R.id.tv, adapterData.title);
                holder.setText(R.id.tvTime, TimeUtils.coverYMDHM(adapterData.creationTime));

                holder.setGone(R.id.tvState,adapterData.state);
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);


        // Marks the tapped item read locally and redraws only that row, so the list shows the
        // change without a reload. The item goes into the intent as a Serializable under "data",
        // which is the key MessageDetailActivity reads; "id" is passed as well.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            NotificationEntity.ItemsBean adapterData= (NotificationEntity.ItemsBean) adapter.getData().get(position);
            adapterData.state=true;
            adapter.notifyItemChanged(position);

            EventBus.getDefault().post("refreshMsgNum");
            Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
            intent.putExtra("id", adapterData.id);
            intent.putExtra("data", adapterData);
            ActivityUtils.startActivity(MessageListActivity.this, intent, 0, false);
        });

        // Starts the refresh gesture, whose onRefresh callback performs the first load.
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_refresh_recycleview_2;
    }

    @Override
    public void onClick(View v) {
        // Only btn_right is handled; taps with any other id do nothing.
        switch (v.getId()) {
            case R.id.btn_right:
                conversationWrapper();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current value of page, which success has already advanced past the last loaded
        // page.
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        getList();
    }

    public void getList() {
        // SkipCount is page*10, e.g. page 2 skips 20 items and fetches items 21 to 30. State is
        // sent empty.
        RxHttp.get("https://service.example/api/Common/publicNotification")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("State", "")
                .add("SkipCount", page * 10)
                .add("MaxResultCount", 10)
                .asClass(NotificationEntity.class)
                .to(RxLife.toMain(this))
                .subscribe((entity) -> {
                    // Both finish calls run on every outcome, because either gesture may have
                    // started this request.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (page==0){
                        // An empty or null first page empties the list.
                        adapter.setList(entity.items);
                    }else{
                        // An empty later page leaves the list as it is, but page still advances
                        // below.
                        if (entity.items!=null && entity.items.size()>0){
                            adapter.addData(entity.items);
                        }
                    }

                    page++;
                    if (!isSetAllRead){
                        isSetAllRead=true;
                        setAllRead();
                    }
                }, (OnError) (info) -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    info.show("发送失败,请稍后再试!");
                });
    }

    public void setAllRead(){
        RxHttp.putForm("https://service.example/api/Common/publicNotification/SetAllAsRead")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // Lets other screens reload their unread count after the server has marked
                    // everything read.
                    EventBus.getDefault().post("refreshMsgNum");
                }, (OnError) (info) -> {
                    info.show("发送失败,请稍后再试!");
                });
    }



    //打开美洽会话
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    /**
     * Requests write-storage permission if it is not yet granted. The chat opens only once
     * permission is held, either immediately or after onRequestPermissionsResult.
     */
    private void conversationWrapper() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            conversation();
        }
    }

    private void conversation() {
        Intent intent = new MQIntentBuilder(this).build();
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a grant it calls conversationWrapper again, which now finds the permission and opens
        // the chat. On a denial, or an empty result array from an interrupted request, it shows a
        // notice.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                conversationWrapper();
            } else {
                MQUtils.show(this, R.string.mq_sdcard_no_permission);
            }
        }
    }
}
