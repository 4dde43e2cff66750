/*
 * Shows a paged list of after-sale service records fetched from the order API, with
 * pull-to-refresh and load-more driving the requests. The page field is shared state. Refresh and
 * search reset it to 0 so getList replaces the adapter contents, and every successful response
 * advances it so the next load-more appends the following page. A hidden search box, once it has
 * text, waits for typing to pause through a lazily created Handler and then searches by order
 * number. The first load starts only when the fragment lazily loads and the app is marked logged
 * in.
 */
package com.weltevik.pinbobo.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.weltevik.pinbobo.databinding.ActivityRefreshSearchRecycleviewBinding;
import com.weltevik.pinbobo.entity.SaleServiceListEntity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.interfaces.AfterTextWatch;

import rxhttp.wrapper.param.RxHttp;

/**
 * 售后列表
 */
public class SaleSerListFragment extends BaseRefreshFragment<ActivityRefreshSearchRecycleviewBinding> implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Index of the next page to request. getList turns it into SkipCount, and 0 means the response
     * replaces the list instead of appending to it.
     */
    int page = 0;
    Handler handler = null;
    CommonAdapter adapter;


    public static SaleSerListFragment newInstance() {
        Bundle bundle = new Bundle();
        SaleSerListFragment fragment = new SaleSerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onLazyLoad() {
        // autoRefresh shows the refresh header and calls onRefresh, which resets paging and loads
        // page 0.
        if (AppApplication.isLogin)
            binding.refreshLayout.autoRefresh();

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.activity_refresh_search_recycleview;
    }


    @Override
    public void initData() {
        binding.rlSearch.setVisibility(View.GONE);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        adapter = new CommonAdapter(R.layout.item_sale_ser_order) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object item) {

                SaleServiceListEntity.ItemsBean entity = (SaleServiceListEntity.ItemsBean) item;
                holder.setText(R.id.tv_no, "订单编号："+entity.orderNo);
                holder.setText(R.id.tv_time, "提交时间："+entity.creationTime);
                holder.setText(R.id.tv, "备注信息："+entity.refundDescription);
                holder.setText(R.id.tv_state, entity.saleServiceStatusStr);
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter);
        // Each change cancels any pending search, so a request goes out only for text left
        // unchanged for 500 ms. Clearing the box just cancels.
        binding.etSearch.addTextChangedListener((AfterTextWatch) editable -> {
            getHandler().removeCallbacksAndMessages(null);
            if (!TextUtils.isEmpty(editable)) {
                getHandler().postDelayed(() -> {
                    page = 0;
                    getList(editable.toString());
                }, 500L);
            }
        });


    }

    /**
     * Created on first use with the calling thread's looper. Text changes arrive on the main
     * thread, so posted searches run there and may touch the views.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.myLooper());
        }
        return handler;
    }

    public void getList(String name) {

        // Pages hold 10 records, so page 2 sends SkipCount 20 and MaxResultCount 10. orderNo is
        // added only for a non-empty name. RxLife.toMain delivers results on the main thread and
        // ties the request to the fragment's lifecycle.
        RxHttp.postJson("https://app.shop.example/api/Order/publicSaleService/saleServiceList")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("SkipCount", page * 10)
                .add("MaxResultCount", 10)
                .add("orderNo", name, !TextUtils.isEmpty(name))
                .asClass(SaleServiceListEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // Both are finished because either a refresh or a load-more may have started
                    // this request.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (page == 0) {
                        if (entity.items != null && entity.items.size() > 0) {
                            adapter.setList(entity.items);
                        }

                    } else {
                        if (entity.items != null && entity.items.size() > 0) {
                            adapter.addData(entity.items);
                        }
                    }
                    // Advances even when the page came back empty or null.
                    page++;
                    // The adapter shows this layout whenever its list has no items.
                    adapter.setEmptyView(R.layout.view_empty);
                }, (OnError) error -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    error.show("发送失败,请稍后再试!");
                });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList("");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the text fires the watcher, which drops any pending delayed search and posts
        // none because the text is now empty.
        page = 0;
        binding.etSearch.setText("");
        getList("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending search so it cannot run against a destroyed view binding. getHandler
        // builds a new Handler if the view is recreated.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


}
