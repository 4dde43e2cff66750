/*
 * Lists the user's invoice titles in pages of 10 with pull-to-refresh and load-more, and returns
 * the tapped entry to the caller. A caller that passes type "selectInv" also passes invoiceType,
 * which filters the request. onRefresh resets page to 0 and onLoadMore keeps it. Both call
 * getList, which replaces or appends rows and then advances page.
 */
package com.weltevik.pinbobo.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityRefreshRecycleview2Binding;
import com.weltevik.pinbobo.entity.UserInvoicAskForEntity;
import com.weltevik.pinbobo.utils.SPUtils;

import rxhttp.wrapper.param.RxHttp;

/**
 * 选择发票
 */
public class SelectInvoiceActivity extends BaseActivity<ActivityRefreshRecycleview2Binding> implements  OnRefreshListener, OnLoadMoreListener {

    CommonAdapter adapter;
    /**
     * Zero-based page index; getList skips page*10 items, so page 2 asks for items 20 to 29.
     */
    int page=0;

    boolean isSelect=false; //是否是选择发票

    /**
     * Keeps its default of 0 when the activity is not opened in "selectInv" mode, and getInt also
     * yields 0 when the extra is absent.
     */
    int invoiceType;

    @Override
    public void initData() {
        setTitle("发票抬头");
        enableDefaultBack();
        if (getIntent() != null && getIntent().getExtras() != null && TextUtils.equals(getIntent().getExtras().getString("type"),"selectInv")){
            isSelect = true;
            invoiceType = getIntent().getExtras().getInt("invoiceType");
        }

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter = new CommonAdapter(R.layout.item_receipts) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object o) {
                UserInvoicAskForEntity.ItemsBean bean = (UserInvoicAskForEntity.ItemsBean) o;
                // Falls back to organizationName when invoiceTitle is empty.
                holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.invoiceTitle)?bean.organizationName:bean.invoiceTitle);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cl_root){
                    //选中发票回单传回去
                    UserInvoicAskForEntity.ItemsBean bean = (UserInvoicAskForEntity.ItemsBean) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("data", bean);
                    // The caller receives result code 200, not RESULT_OK, with the entry under
                    // "data".
                    setResult(200,intent);
                    finish();
                }
            }
        });
        // Without this registration the child-click listener above never fires for cl_root.
        adapter.addChildClickViewIds(R.id.cl_root);

        // Triggers onRefresh, which performs the first load with page 0.
        binding.refreshLayout.autoRefresh();
    }

    //获取发票列表
    public void getList(){
        RxHttp.get("https://app.shop.example/api/Order/publicInvoice/getUserInvoiceList")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .add("SkipCount", page*10)
                .add("invoiceType",invoiceType)
                .add("MaxResultCount", 10)
                .asClass(UserInvoicAskForEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(u->{

                    // Both indicators are stopped because the same method serves refresh and
                    // load-more.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if(page == 0){
                        // An empty first page leaves the previous rows in place instead of
                        // clearing them.
                        if (u.items != null && u.items.size() >0){
                            adapter.setList(u.items);
                        }
                    }else {
                        if (u.items!= null && u.items.size() > 0){
                            adapter.addData(u.items);
                        }
                    }
                    // Advances even when no items came back. On error page is unchanged, so the
                    // next load retries the same page.
                    page++;
                }, (OnError) e->{

                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    e.show("发送失败,请稍后再试!");
                });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_refresh_recycleview_2;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }
}
