/*
 * Shows the signed-in user's saved invoice entries in a paged pull-to-refresh list, with edit and
 * delete actions on each row. initData wires the refresh layout, list and row click handlers, then
 * starts a refresh. onRefresh resets the page and onLoadMore keeps it, and both go through
 * getList, which either replaces or appends rows depending on the page. A successful delete, or an
 * EventBus event whose text is "refreshInvoice", starts a new refresh. Both requests send an
 * Authorization header built from the stored token type and access token.
 */
package com.weltevik.pinbobo.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentReceiptsBinding;
import com.weltevik.pinbobo.entity.UserInvoicAskForEntity;
import com.weltevik.pinbobo.ui.mine.AddInvoiceActivity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class ReceiptsFragment extends BaseFragment<FragmentReceiptsBinding> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    CommonAdapter adapter;
    /**
     * Zero-based index of the next page to fetch; with 10 rows per page the request skips page *
     * 10, so after the first load page is 1 and the next load skips 10.
     */
    int page = 0;
    CommonDialog commonDialog;


    public static ReceiptsFragment newInstance() {
        Bundle args = new Bundle();
        ReceiptsFragment fragment = new ReceiptsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_receipts;
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroyView, so events only reach this fragment while
        // its view exists.
        EventBus.getDefault().register(this);
        binding.setClick(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter = new CommonAdapter(R.layout.item_receipts) {
            @Override
            protected void onBindView(BaseViewHolder helper, Object item) {
                UserInvoicAskForEntity.ItemsBean itemsBean = (UserInvoicAskForEntity.ItemsBean) item;
                // Falls back to organizationName when invoiceTitle is null or empty.
                helper.setText(R.id.tv_name, TextUtils.isEmpty(itemsBean.invoiceTitle) ? itemsBean.organizationName : itemsBean.invoiceTitle);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_del:
                    // The tapped row is captured here so the dialog callback deletes the entry
                    // that was tapped, even though it runs later.
                    UserInvoicAskForEntity.ItemsBean itemsBean = (UserInvoicAskForEntity.ItemsBean) adapter.getData().get(position);
                    commonDialog = new CommonDialog(requireActivity());
                    commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                        @Override
                        public void onClick(View view) {
                            // The delete request is only sent once the dialog's listener fires,
                            // not when the row button is tapped.
                            del(itemsBean.id);
                        }
                    });
                    commonDialog.setContent("确认删除该数据吗?");
                    commonDialog.show();
                    break;
                case R.id.tv_edi:
                    UserInvoicAskForEntity.ItemsBean editBean = (UserInvoicAskForEntity.ItemsBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // The whole entity is passed as a Serializable, together with isEdit set to
                    // true.
                    bundle.putSerializable("data", editBean);
                    bundle.putBoolean("isEdit", true);
                    startActivity(AddInvoiceActivity.class, bundle);
                    break;
            }
        });
        // Child clicks are only dispatched for the view ids registered here, so the switch above
        // only ever sees these two ids.
        adapter.addChildClickViewIds(R.id.tv_edi, R.id.tv_del);
        // Triggers onRefresh, which loads the first page.
        binding.refreshLayout.autoRefresh();
    }

    public void del(Integer id) {
        // Sends the entry id as a form field. On success the list is reloaded from page 0 rather
        // than edited in place. On failure an error message is shown.
        RxHttp.deleteForm("https://app.invoice-service.example/api/Order/publicInvoice/delete")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("id", id)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                    binding.refreshLayout.autoRefresh();
                }, (OnError) error -> {
                    error.show("发送失败,请稍后再试!");
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ask_for:
                startActivity(AddInvoiceActivity.class);
                break;
        }
    }

    public void getList() {
        RxHttp.get("https://app.invoice-service.example/api/Order/publicInvoice/getUserInvoiceList")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("SkipCount", page * 10)
                .add("MaxResultCount", 10)
                .asClass(UserInvoicAskForEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                    // The same request serves both refresh and load-more, so both indicators are
                    // finished whichever one started it.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // Page 0 replaces the whole list. An empty or null result clears the rows, so
                    // entries that were deleted do not linger.
                    if (page == 0) {
                        if (r.items != null && r.items.size() > 0) {
                            adapter.setList(r.items);
                        } else {
                            adapter.setList(new ArrayList<>());
                        }
                    } else {
                        // Later pages only append when items came back, so an empty page leaves
                        // the rows unchanged.
                        if (r.items != null && r.items.size() > 0) {
                            adapter.addData(r.items);
                        }
                    }
                    // Advances after every successful response, including an empty one.
                    page++;
                    // Set after the first response so the empty layout only appears once data has
                    // been loaded.
                    adapter.setEmptyView(R.layout.view_empty);
                }, (OnError) error -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    error.show("发送失败,请稍后再试!");
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before getList sends the request into the replace branch.
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object eventBean) {
        // Matches on the event's toString text, so any event object is accepted and all others are
        // ignored.
        if (TextUtils.equals(eventBean.toString(), "refreshInvoice")) {
            binding.refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
