/*
 * Shows the signed-in user's inquiries, filtered by InquiryStatusEnum 1 and QuoteStatusEnum 1, as
 * a paged list of ten rows at a time. Pull-to-refresh and the refresh paths reset the shared page
 * counter to 0 before calling getList, while load-more calls getList with the counter left as it
 * is. Each row shows up to three file thumbnails through a nested adapter. Tapping a row opens
 * PicDetailsActivity, and tapping its stop button asks for confirmation, calls del, then reloads
 * from the first page. String events on EventBus also trigger reloads.
 */
package com.weltevik.pinbobo.ui.Inquiry;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseRefreshFragment;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityRefreshRecycleviewBinding;
import com.weltevik.pinbobo.entity.InquiryListEntity;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.ui.home.adapter.ShowImgAdapter;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class CommitInFragment extends BaseRefreshFragment<ActivityRefreshRecycleviewBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Index of the next page to request: SkipCount is page * 10, so page 2 skips 20 records. Only
     * a successful response advances it, so a failed load-more requests the same page again.
     */
    int page = 0;
    /**
     * Raw-typed field holding the anonymous CommonAdapter below; its rows are
     * InquiryListEntity.ItemsBean, which the click listener relies on when it casts.
     */
    CommonAdapter adapter;

    public static CommitInFragment newInstance() {
        Bundle args = new Bundle();
        CommitInFragment fragment = new CommitInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // Nothing loads until the user is logged in; autoRefresh goes through onRefresh, which
        // resets page and calls getList.
        if (AppApplication.isLogin) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroyView, so events reach this fragment only between
        // initData and the destruction of its view.
        EventBus.getDefault().register(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        adapter = new CommonAdapter<InquiryListEntity.ItemsBean>(R.layout.item_inquiry) {
            @Override
            protected void onBindView(BaseViewHolder viewHolder, InquiryListEntity.ItemsBean item) {
                RecyclerView rv = viewHolder.getView(R.id.rv);
                // Every bind builds a new layout manager and ShowImgAdapter for the row's inner
                // list, so recycled rows don't carry images from a previous item.
                rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                ShowImgAdapter adapter1 = new ShowImgAdapter();
                rv.setAdapter(adapter1);
                ShowImgEntity entity = new ShowImgEntity();
                entity.urls = new ArrayList<>();
                // Requires storeInquiryFiles to be non-null. Only the first three URLs are kept;
                // the loop still visits later files but adds nothing.
                for (InquiryListEntity.ItemsBean.StoreInquiryFilesBean fileBean : item.storeInquiryFiles) {
                    if (entity.urls.size() < 3) {
                        entity.urls.add(fileBean.fileUrl);
                    }
                }
                // 按图片数量选择展示样式
                if (item.storeInquiryFiles.size() >= 3) {
                    entity.itemTyp = 2;
                } else if (item.storeInquiryFiles.size() == 2) {
                    entity.itemTyp = 1;
                } else {
                    entity.itemTyp = 0;
                }

                // The inner list always holds exactly one entity, which carries all of the row's
                // thumbnails.
                adapter1.setList(Arrays.asList(entity));
                viewHolder.setText(com.weltevik.pinbobo.R.id.tv_no, "询盘编号：" + item.inquiryNo);
                viewHolder.setText(com.weltevik.pinbobo.R.id.tv_time, "提交时间：" + item.inquiryTimeStr);
                viewHolder.setText(com.weltevik.pinbobo.R.id.tv_mark, item.remark);
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter);
        // Both ids must be registered here, or onItemChildClick never fires for taps on them.
        adapter.addChildClickViewIds(com.weltevik.pinbobo.R.id.ly_root, com.weltevik.pinbobo.R.id.tv_one);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter baseQuickAdapter, @androidx.annotation.NonNull View view, int position) {
                if (view.getId() == com.weltevik.pinbobo.R.id.ly_root) {
                    InquiryListEntity.ItemsBean item = (InquiryListEntity.ItemsBean) baseQuickAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // The whole item is passed; PicDetailsActivity reads it back under the same
                    // "data" key.
                    bundle.putSerializable("data", item);
                    startActivity(PicDetailsActivity.class, bundle);
                } else if (view.getId() == com.weltevik.pinbobo.R.id.tv_one) {
                    CommonDialog dialog = new CommonDialog(requireActivity());
                    dialog.setOnclickListener(new CommonDialog.OnclickListener() {
                        @Override
                        public void onClick(View view) {
                            // The item is looked up when the user confirms, using the position
                            // captured when the button was tapped.
                            InquiryListEntity.ItemsBean item = (InquiryListEntity.ItemsBean) baseQuickAdapter.getData().get(position);
                            del(item.id);
                        }
                    });
                    dialog.setContent("停止询盘后本条记录将消失，是否确认取消?");
                    dialog.show();
                }
            }
        });
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.weltevik.pinbobo.R.layout.activity_refresh_recycleview;
    }

    /**
     * Sends page and page size as query parameters, and the token type and access token from
     * SPUtils as the Authorization header.
     */
    public void getList() {
        RxHttp.get("https://app.shop.example/api/order/publicInquiry/getList")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))

                .add("InquiryStatusEnum", 1)
                .add("QuoteStatusEnum", 1)
                .add("SkipCount", page * 10)
                .add("MaxResultCount", 10)
                .asClass(InquiryListEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    // Both spinners are stopped because the response may be for either a refresh
                    // or a load-more.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // The first page replaces the list, and an empty or null result clears the old
                    // rows. Later pages only append, and only when they bring items.
                    if (page == 0) {
                        if (info.items != null && info.items.size() > 0) {
                            adapter.setList(info.items);
                        } else {
                            adapter.setList(new ArrayList<>());
                        }
                    } else {
                        if (info.items != null && info.items.size() > 0) {
                            adapter.addData(info.items);
                        }
                    }
                    // Advances even when a later page returns no items, so repeated load-more
                    // keeps moving the skip offset forward.
                    page++;
                    // With the placeholder set, an empty list after any successful load shows
                    // view_empty instead of a blank screen.
                    adapter.setEmptyView(com.weltevik.pinbobo.R.layout.view_empty);
                }, (OnError) error -> {
                    // On failure, page is unchanged and both spinners are stopped so the layout
                    // can be pulled again.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    error.show("发送失败,请稍后再试!");
                });
    }


    /**
     * Sends the id as a query parameter on a form POST. On success, autoRefresh reloads from page
     * 0 so the stopped inquiry leaves the list.
     */
    public void del(String id) {
        showLoading();
        RxHttp.postForm("https://app.shop.example/api/order/publicInquiry/stopInquiry?id=" + id)
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    dismissLoading();
                    Tip.show("操作成功");
                    binding.refreshLayout.autoRefresh();
                }, (OnError) error -> {
                    dismissLoading();
                    error.show();
                });
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Resets the counter so getList replaces the list rather than appending to it.
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Requests the page after the last successful one, using the current counter.
        getList();
    }


    /**
     * Same reload as onRefresh but without the layout's pull animation; used by the event handler.
     */
    public void refresh() {
        page = 0;
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object msg) {
        // "refreshCommitIn" always reloads; "refreshCurrInquiry" reloads only while this fragment
        // is visible. InquiryFragment posts both.
        if (TextUtils.equals(msg.toString(), "refreshCommitIn")) {
            refresh();
        } else if (TextUtils.equals(msg.toString(), "refreshCurrInquiry")) {
            if (isVisible()) {
                refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
