/*
 * Shows the user's invoice requests as a pull-to-refresh list loaded ten at a time from the
 * server, and deletes one after a long press and a confirmation dialog. initData wires the
 * listeners and adapter, then triggers an automatic refresh. A refresh resets page to 0 so getList
 * replaces the list, while load-more calls getList with the current page to append. A successful
 * delete, or a matching event bus message, reloads from the first page, so the page counter is
 * state shared by all these paths.
 */
package com.weltevik.pinbobo.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentInvoiceBinding;
import com.weltevik.pinbobo.entity.InvoiceAskForEntity;
import com.weltevik.pinbobo.ui.mine.AddInvoiceAskForActivity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.TimeUtils;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class InvoiceFragment extends BaseFragment<FragmentInvoiceBinding> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    CommonAdapter adapter;
    /**
     * Index of the next page to request; 0 means the next response replaces the list instead of
     * appending to it.
     */
    int page = 0;
    public static InvoiceFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_invoice;
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; it lets other screens request a reload through
        // onMessageEvent.
        EventBus.getDefault().register(this);
        binding.setClick(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Each row is bound from an InvoiceAskForEntity.ItemsBean; the cast relies on getList
        // being the only source of adapter data.
        adapter = new CommonAdapter(R.layout.item_invoice) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, Object o) {
                InvoiceAskForEntity.ItemsBean bean  =  (InvoiceAskForEntity.ItemsBean) o;
                baseViewHolder.setText(R.id.tv_type,bean.invoiceTypeStr);
                baseViewHolder.setText(R.id.tv_state,bean.statusStr);
                baseViewHolder.setText(R.id.tv_time,TimeUtils.coverYMDHM(bean.creationTime));
                baseViewHolder.setText(R.id.tv_no,bean.selfNumber);
                baseViewHolder.setText(R.id.tv_money,"金额：￥"+bean.invoiceTotalMoney);

            }
        };
        binding.rv.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is captured so the dialog's confirm callback can delete it by its guid;
                // returning true consumes the long press.
                InvoiceAskForEntity.ItemsBean bean = (InvoiceAskForEntity.ItemsBean) adapter.getData().get(position);
                commonDialog = new CommonDialog(requireActivity());
                commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                    @Override
                    public void onClick(View view) {
                        del(bean.guid);
                    }
                });
                commonDialog.setContent("确认删除该数据吗?");
                commonDialog.show();
                return true;
            }
        });
        // Fires onRefresh, which performs the first load with page reset to 0.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_invoice) {
            startActivity(AddInvoiceAskForActivity.class);
        }
    }

    /**
     * Requests one page of ten records: SkipCount is page times 10, so with page 2 it skips 20
     * records and asks for items 21 to 30. Both the refresh and load-more indicators are finished
     * on success and on failure, because this method serves both gestures.
     */
    public void getList() {
        RxHttp.postJson("https://app.shop.example/api/Order/publicInvoiceAskFor/clientList")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("SkipCount", page * 10)
                .add("MaxResultCount", 10)
                .asClass(InvoiceAskForEntity.class)
                .to(RxLife.toMain(InvoiceFragment.this))
                .subscribe(entity -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // The first page replaces the adapter contents, using an empty list when no
                    // items arrive so old rows are cleared. Later pages only append non-empty
                    // results.
                    if (page == 0) {
                        if (entity.items != null && entity.items.size() > 0) {
                            adapter.setList(entity.items);
                        } else {
                            adapter.setList(new ArrayList<>());
                        }
                    } else {
                        if (entity.items != null && entity.items.size() > 0) {
                            adapter.addData(entity.items);
                        }
                    }
                    // Advances after each successful response, whether or not items came back. A
                    // failure leaves it unchanged, so the same page is requested again.
                    page++;
                    adapter.setEmptyView(R.layout.view_empty);
                }, (OnError) errorInfo -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    errorInfo.show("发送失败,请稍后再试!");
                });
    }

    public void del(String id) {
        RxHttp.deleteForm("https://app.shop.example/api/Order/publicInvoiceAskFor/delete")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("input", id)
                .asString()
                .to(RxLife.toMain(InvoiceFragment.this))
                .subscribe(s -> {
                    // Reloading through the refresh layout resets page to 0, so the list is
                    // rebuilt from the first page and reflects the deletion on the server.
                    binding.refreshLayout.autoRefresh();
                }, (OnError) error -> {
                    error.show("发送失败,请稍后再试!");
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses page as left by the last successful load, so it fetches the next ten records.
        getList();
    }

    CommonDialog commonDialog;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Matched on the event's string form, so any posted object whose toString equals this
        // value reloads from page 0; other events are ignored.
        if (TextUtils.equals(event.toString(), "refresh_invoice_list")) {
            page = 0;
            getList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
