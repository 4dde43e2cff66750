/*
 * Lists the user's own reviews page by page and lets each one be deleted after confirmation. The
 * pull-to-refresh layout drives loading: onRefresh resets page to 0, onLoadMore keeps it, and both
 * call getList, which asks for ten items starting at page*10 and advances page after each success.
 * Each row shows the review text, reference number, time, three read-only star ratings and a
 * picture grid, with the name and avatar taken from the user saved in SPUtils. A successful delete
 * calls autoRefresh, which reloads from the first page.
 */
package com.weltevik.pinbobo.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityMyCommentBinding;
import com.weltevik.pinbobo.entity.MyCommentEntity;
import com.weltevik.pinbobo.entity.UserInfo;
import com.weltevik.pinbobo.utils.GlideUtil;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.TimeUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import rxhttp.wrapper.param.RxHttp;

public class MyCommentActivity extends BaseActivity<ActivityMyCommentBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Outer list adapter. It is assigned in initData and used by the child-click handler and by
     * getList.
     */
    CommonAdapter adapter;
    /**
     * Zero-based index of the next page to fetch. Only a successful response advances it, so a
     * failed load-more retries the same page.
     */
    int page = 0;
    /**
     * A new dialog replaces this on each delete tap, so it holds only the most recent one.
     */
    CommonDialog commonDialog;
    @Override
    public void initData() {
        setTitle("我的评价");
        enableDefaultBack();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter = new CommonAdapter(R.layout.item_comment) {
            @Override
            protected void onBindView(BaseViewHolder helper, Object item) {
                // The cast holds because getList fills the adapter only from MyCommentEntity
                // items.
                MyCommentEntity.ItemsBean bean = (MyCommentEntity.ItemsBean) item;
                helper
                        .setText(R.id.tv_content, bean.content)
                        .setText(R.id.tv_no, bean.referenceId + "")
                        .setText(R.id.tv_time, TimeUtils.coverYMDHM(bean.creationTime));
                RatingBar rab_time = helper.getView(R.id.rab_time);
                // Indicator mode makes the three bars display-only, so tapping a row cannot change
                // its stars.
                rab_time.setIsIndicator(true);
                RatingBar rab_quan = helper.getView(R.id.rab_quan);
                rab_quan.setIsIndicator(true);
                RatingBar rab_ser = helper.getView(R.id.rab_ser);
                rab_ser.setIsIndicator(true);
                // intValue drops any fraction, so a score of 4.5 shows as 4 stars.
                rab_time.setRating(bean.punctualityScore.intValue());
                rab_quan.setRating(bean.qualityScore.intValue());
                rab_ser.setRating(bean.deliveryScore.intValue());
                // The saved user JSON is parsed for every bound row, so every row shows the same
                // name and avatar. If no user is found, those views keep what the layout or a
                // recycled row left in them.
                UserInfo info = JSON.parseObject(SPUtils.getInstance().getString("user"), UserInfo.class);
                if (info != null) {
                    helper.setText(R.id.tv_name, info.userName);
                    if (info.extraProperties != null && info.extraProperties.Avatar != null) {
                        GlideUtil.loadPicture(info.extraProperties.Avatar.toString(), (ImageView) helper.getView(R.id.iv_ava));
                    }
                }
                // Each bind builds a new three-column picture adapter, and each entry's toString
                // is used as the image path.
                RecyclerView rv_pic = helper.getView(R.id.rv_pic);
                CommonAdapter picAdapter = new CommonAdapter(R.layout.item_img) {
                    @Override
                    protected void onBindView(BaseViewHolder helper1, Object item1) {
                        GlideUtil.loadPicture(item1.toString(), (ImageView) helper1.getView(R.id.iv));
                    }
                };
                rv_pic.setLayoutManager(new GridLayoutManager(MyCommentActivity.this, 3));
                rv_pic.setAdapter(picAdapter);
                picAdapter.setList(bean.files);
            }
        });
        // tv_del must be registered here, or the child-click listener below never receives its
        // taps.
        adapter.addChildClickViewIds(R.id.tv_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ada, View view, int position) {
                if (view.getId() == R.id.tv_del){
                    // The bean is read when the button is tapped and captured by the dialog
                    // callback, so confirming deletes the row that was tapped.
                    MyCommentEntity.ItemsBean bean = (MyCommentEntity.ItemsBean) ada.getData().get(position);
                    commonDialog = new CommonDialog(MyCommentActivity.this);
                    commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                        @Override
                        public void onClick(View view) {
                            del(bean.id);
                        }
                    });
                    commonDialog.setContent("确认删除该数据吗?");
                    commonDialog.show();
                }
            }
        });
        // autoRefresh runs onRefresh, so the first page is fetched when the screen opens.
        binding.refreshLayout.autoRefresh();
    }

    public void getList(){
        // Pages are ten items long: with page 2, SkipCount is 20 and the next 10 items are
        // requested.
        RxHttp.get("https://app.shop.example/api/order/myComments/list")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("SkipCount",page*10)
                .add("MaxResultCount",10)
                .asClass(MyCommentEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    // Both spinners are stopped, whichever gesture started this request.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // 第一页替换列表，之后的页追加
                    if (page == 0) {
                        adapter.setList(result.items);
                    } else if (result.items != null) {
                        adapter.addData(result.items);
                    }
                    // After a first-page load, page becomes 1, so the next load-more skips 10
                    // items.
                    page++;
                    // The empty view is set only after a response arrives, so it appears only when
                    // the list is actually empty.
                    adapter.setEmptyView(R.layout.view_empty);
                }, (OnError) this::onListError);
    }
    /**
     * Stops both spinners so the layout is not left loading. page stays unchanged.
     */
    public void onListError(ErrorInfo info) throws Exception {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        info.show("发送失败,请稍后再试!");
    }
    /**
     * Sends the review id as a form field on a DELETE request, with the same Authorization header
     * as the list call.
     */
    public void del(String id){
        showLoading();
        RxHttp.deleteForm("https://app.shop.example/api/order/myComments/delete")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("id",id)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    dismissLoading();
                    Tip.show("删除成功");
                    // Reloads from the first page instead of removing the row locally, so paging
                    // starts again at zero.
                    binding.refreshLayout.autoRefresh();
                }, (OnError) this::onDeleteError);
    }
    public void onDeleteError(ErrorInfo info) throws Exception {
        dismissLoading();
        info.show();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page is reset before fetching, so the response replaces the list instead of being
        // appended to it.
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_comment;
    }
}
