/*
 * Shows a paged list of delivery rows inside a pull-to-refresh layout. Refresh resets page to 0
 * and loads; load more requests the current page, and each successful response advances page by
 * one. Page 0 replaces the adapter's contents, while later pages are appended only when they hold
 * items. Each row binds its position, category and SKU names, then rebuilds its generated cells.
 * Opening the screen triggers the first refresh.
 */
package com.weltevik.pinbobo.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.weltevik.pinbobo.databinding.ActivityHorizontalChartBinding;
import com.weltevik.pinbobo.entity.HorDeleveryEntity;
import com.weltevik.pinbobo.utils.SPUtils;

import rxhttp.wrapper.param.RxHttp;

public class HorizontalChartActivity extends BaseActivity<ActivityHorizontalChartBinding> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds the loaded rows; getList replaces or appends to it.
     */
    CommonAdapter adapter;
    /**
     * Zero-based index of the next page to request; it moves only after a successful response, so
     * a failed load retries the same page.
     */
    int page=0;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_horizontal_chart;
    }

    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.btnLeft.setOnClickListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter = new CommonAdapter(R.layout.item_horizontal_chart) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object o) {
                HorDeleveryEntity.ItemsBean item = (HorDeleveryEntity.ItemsBean) o;
                // Row number is the 1-based adapter position, so the third row shows "3".
                holder.setText(R.id.tv1, "" + (holder.getAdapterPosition() + 1));
                holder.setText(R.id.tv2, item.productCategoryName);
                holder.setText(R.id.tv3, item.productSkuName);
                LinearLayout linearLayout = holder.getView(R.id.ll_root);
                // Each bind appends 18 generated cells with fixed text to ll_root, after tv1 to tv3,
                // once a recycled row has dropped the cells of its last bind.
                linearLayout.removeViews(3, linearLayout.getChildCount() - 3);
                for (int i = 0; i < 18; i++) {
                    linearLayout.addView(createTextView());
                }
            }
        });

        // This starts onRefresh, which loads the first page.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Builds one wrap-content cell with 10 px horizontal padding and fixed text; each call makes a
     * new view, so every bind inflates 18 fresh cells.
     */
    public View createTextView(){
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(this);
        textView.setPadding(10,0,10,0);
        textView.setLayoutParams(layoutParams);
        textView.setText("普通百破");
        return textView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
    public void getList() {
        // Requests the current page, 15 rows per page, with the stored auth header.
        RxHttp.get("https://app.example/api/order/app/deliveryinfo/pagelist")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("PageIndex", page)
                .add("PageSize", 15)
                .asClass(HorDeleveryEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // Both finish calls run whichever gesture started the load, so the active
                    // spinner always stops.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // Page 0 replaces the list even when items is null or empty; later pages
                    // append only non-empty results, yet page still advances. Trace: refresh sets
                    // 0, the success shows page 0 and page becomes 1, and the next load more
                    // requests page 1.
                    if(page==0){
                        adapter.setList(entity.items);
                    }else{
                        if(entity.items!=null&&entity.items.size()>0){
                            adapter.addData(entity.items);
                        }
                    }
                    page++;
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // Error leaves page unchanged and shows a fixed message.
                        error.show("发送失败,请稍后再试!");
                    }
                });
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request, so its response replaces the list instead of appending.
        page=0;
        getList();
    }


}
