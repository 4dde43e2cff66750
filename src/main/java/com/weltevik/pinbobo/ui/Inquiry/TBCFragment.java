/*
 * Shows a paged list of inquiries awaiting confirmation, 10 per request, inside a pull-to-refresh
 * list. Each row shows up to three attached images, its line items, its fees and a countdown to
 * expiry. Confirming a row runs three requests in order: confirmQuote, then createOrder, then
 * confirmOrder, which opens the order confirmation screen. Stopping an inquiry posts a stop
 * request and then reloads from the first page. Refreshes come from the refresh layout, from lazy
 * loading, or from an EventBus message. Row timers are kept in a position-keyed map so they can be
 * cancelled when the view is destroyed.
 */
package com.weltevik.pinbobo.ui.Inquiry;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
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
import com.weltevik.pinbobo.entity.ConfirmOrderEntity;
import com.weltevik.pinbobo.entity.InquiryListEntity;
import com.weltevik.pinbobo.entity.OrderItems;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.ui.Inquiry.adapter.MyViewHolder;
import com.weltevik.pinbobo.ui.home.adapter.ShowImgAdapter;
import com.weltevik.pinbobo.ui.order.ConfirmOrderActivity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.TimeUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class TBCFragment extends BaseRefreshFragment<ActivityRefreshRecycleviewBinding> implements OnRefreshListener, OnLoadMoreListener {
    BaseQuickAdapter adapter;
    /**
     * Index of the next page to request, starting at 0; getList skips page * 10 records and
     * increments it after each successful load.
     */
    int page = 0;
    CommonDialog commonDialog;
    /**
     * Timers keyed by adapter position; each key holds at most one timer, because
     * addCountDownTimer cancels the previous timer at that position before storing a new one.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public static TBCFragment newInstance() {

        // The fragment takes no parameters, so the arguments bundle stays empty.
        Bundle args = new Bundle();

        TBCFragment fragment = new TBCFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.activity_refresh_recycleview;
    }

    @Override
    public void onLazyLoad() {
        // Loading happens only for a logged-in user; autoRefresh triggers onRefresh, which resets
        // the page and calls getList.
        if (AppApplication.isLogin) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData() {
        // Registration here is paired with the unregister call in onDestroyView, so these two
        // calls must stay together.
        EventBus.getDefault().register(this);
        countDownMap = new SparseArray<>();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Each bind creates fresh layout managers and adapters for the two nested lists, so a
        // recycled holder never shows another row's images or items.
        adapter = new BaseQuickAdapter<InquiryListEntity.ItemsBean, MyViewHolder>(R.layout.item_inquiry_tbc) {
            @Override
            protected void convert(MyViewHolder helper, InquiryListEntity.ItemsBean item) {
                RecyclerView rv = helper.getView(R.id.rv);
                rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                ShowImgAdapter adapter = new ShowImgAdapter();
                rv.setAdapter(adapter);

                ShowImgEntity showImgEntity = new ShowImgEntity();
                showImgEntity.urls = new ArrayList<>();

                // storeInquiryFiles must not be null here, because the loop and the size checks
                // below dereference it.
                for (InquiryListEntity.ItemsBean.StoreInquiryFilesBean urlsBean : item.storeInquiryFiles) {
                    // The size is checked before adding, so at most three URLs are kept, whatever
                    // the file count.
                    if (showImgEntity.urls.size() < 3) {
                        showImgEntity.urls.add(urlsBean.fileUrl);
                    }
                }

                // The layout type follows the file count, not the number of URLs kept: 5 files
                // keep 3 URLs with type 2, 2 files give type 1, and 0 or 1 file gives type 0.
                if (item.storeInquiryFiles.size() >= 3) {
                    showImgEntity.itemTyp = 2;
                } else if (item.storeInquiryFiles.size() == 2) {
                    showImgEntity.itemTyp = 1;
                } else {
                    showImgEntity.itemTyp = 0;
                }
                // The image adapter receives a single entity that carries all of the row's URLs,
                // not one entity per image.
                adapter.setList(Arrays.asList(showImgEntity));
                helper.setText(R.id.tv_no, "询盘编号：" + item.inquiryNo);
                helper.setText(R.id.tv_time, "提交时间：" + item.inquiryTimeStr);

                RecyclerView rv2 = helper.getView(R.id.rv2);
                rv2.setLayoutManager(new LinearLayoutManager(requireActivity()));
                CommonAdapter adapter1 = new CommonAdapter(R.layout.item_cart_product_info) {
                    @Override
                    protected void onBindView(BaseViewHolder helper, Object item) {
                        InquiryListEntity.ItemsBean.StoreInquiryItemsBean bean = (InquiryListEntity.ItemsBean.StoreInquiryItemsBean) item;
                        // Numbering starts at 1 from the holder position, so the first item reads
                        // like "1:name category 1200*800=5", with the width, length and quantity
                        // taken from the bom.
                        helper.setText(R.id.tv_info, helper.getAdapterPosition() + 1 + ":" + bean.bom.bomSkuEx.productSkuName + " " + bean.bom.bomSkuEx.productSkuCategoryName + " " + bean.bom.maxWidth + "*" + bean.bom.maxLength + "=" + bean.bom.quantity);
                    }
                };
                rv2.setAdapter(adapter1);
                adapter1.setList(item.storeInquiryItems);
                helper.setText(R.id.tvNum, item.totalQuantity + "片");
                helper.setText(R.id.tvPrice, "￥" + item.productAmount);
                helper.setText(R.id.tvFreight, "￥" + item.shippingFee);
                helper.setText(R.id.tvOtherFee, "￥" + item.totalOtherFee);
                helper.setText(R.id.tvOrderFee, "￥" + item.totalAmount);
                helper.setText(R.id.tvPaymentMode, item.downPaymentRatioDisplay);
                helper.setVisible(R.id.tv_one, true);
                // Binding the row also restarts its countdown, so scrolling a row back into view
                // recomputes the time left from the item's loadedAt.
                setCountDown(helper, item);

            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter);
        // Clicks on these three child views are routed to the listener below; any other view id
        // falls through the switch and does nothing.
        adapter.addChildClickViewIds(R.id.tv_confirm, R.id.tv_detail, R.id.tv_one);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        commonDialog = new CommonDialog(requireActivity());
                        commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loading indicator shown here is dismissed by confirmQuote's
                                // success or error callback.
                                showLoading();
                                // The item is read by position when the dialog button is pressed,
                                // not when the dialog opens.
                                InquiryListEntity.ItemsBean itemsBean = (InquiryListEntity.ItemsBean) adapter.getData().get(position);
                                confirmQuote(itemsBean.id);
                            }
                        });
                        commonDialog.setContent("确认信息即表示认可本次询盘的费用及工期，确认后请尽快在待支付订单中进行支付。");
                        commonDialog.show();
                        break;
                    case R.id.tv_detail:
                        InquiryListEntity.ItemsBean itemsBean = (InquiryListEntity.ItemsBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", itemsBean);
                        bundle.putString("from", "tbc");
                        // The "from" value tells the details screen which list opened it.
                        startActivity(BomDetailsActivity.class, bundle);
                        break;
                    case R.id.tv_one:
                        CommonDialog commonDialog1 = new CommonDialog(requireActivity());
                        commonDialog1.setOnclickListener(new CommonDialog.OnclickListener() {
                            @Override
                            public void onClick(View v) {
                                InquiryListEntity.ItemsBean bean = (InquiryListEntity.ItemsBean) adapter.getData().get(position);
                                // After del succeeds it triggers autoRefresh, so the stopped
                                // inquiry disappears once the list reloads.
                                del(bean.id);
                            }
                        });
                        commonDialog1.setContent("停止询盘后本条记录将消失，是否确认取消?");
                        commonDialog1.show();
                        break;
                }

            }
        });
    }

    /**
     * 待确认询盘列表
     */
    public void getList() {
        // Sends fixed status filters and paging values; for example, page 2 sends SkipCount 20
        // with MaxResultCount 10.
        RxHttp.get("https://app.store.example/api/order/publicInquiry/GetDetailDataListAsync")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("InquiryStatusEnum", 1)
                .add("QuoteStatusEnum", 2)
                .add("SkipCount", page * 10)
                .add("MaxResultCount", 10)
                .asClass(InquiryListEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    ((InquiryFragment) getParentFragment()).setPayNum(s.totalCount);
                    // The first page replaces the list, and an empty result clears it. Later pages
                    // only append, and an empty later page adds nothing.
                    if (page == 0) {
                        if (s.items != null && s.items.size() > 0) {
                            adapter.setList(s.items);
                        } else {

                            adapter.setList(new ArrayList());
                        }
                    } else {
                        if (s.items != null && s.items.size() > 0) {
                            adapter.addData(s.items);
                        }
                    }
                    // The page advances even when a later page returns no items.
                    page++;
                    adapter.setEmptyView(R.layout.view_empty);
                }, (OnError) error -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * 停止询盘
     */
    public void del(String id) {
        showLoading();

        RxHttp.postForm("https://app.store.example/api/order/publicInquiry/stopInquiry?id=" + id)
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    Tip.show("操作成功");
                    // autoRefresh calls onRefresh, which resets the page to 0 before reloading.
                    binding.refreshLayout.autoRefresh();
                }, (OnError) error -> {
                    dismissLoading();
                    error.show();
                });
    }

    /* 下拉刷新  */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 0 makes getList replace the list instead of appending to it.
        page = 0;
        getList();
    }

    /* 上拉加载  */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more reuses the current page value, which the last successful getList already moved
        // forward.
        getList();
    }

    /**
     * 确认报价
     */
    public void confirmQuote(String id) {
        RxHttp.postForm("https://app.store.example/api/order/publicInquiry/confirmQuote")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("id", id)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    Tip.show("确认成功");
                    // Order creation starts only after the quote is confirmed, and its own
                    // callbacks handle the loading indicator and any errors.
                    createOrder(id);

                }, (OnError) error -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * 创建订单 inquiryId,价格查询id
     */
    public void createOrder(String inquiryId) {
        // Loading is shown again here because confirmQuote dismissed it before calling this
        // method.
        showLoading();
        RxHttp.postForm("https://app.store.example/api/order/publicInquiry/createOrder")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("inquiryId", inquiryId)
                .asClass(OrderItems.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    Tip.show("操作成功");
                    // The flow stops quietly when the response or its item IDs are null; no order
                    // is confirmed and no screen opens.
                    if (s != null && s.items != null) {
                        confirmOrder(s.items, inquiryId);
                    }
                }, (OnError) error -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * 确认订单，成功后进入确认订单页
     */
    public void confirmOrder(List<Integer> items, String inquryId) {
        // Unlike the other requests, this one sends a JSON body, because it must carry a list of
        // item IDs.
        RxHttp.postJson("https://app.store.example/api/Order/publicOrder/ConfirmOrder")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("itemIds", items)
                .add("inquryId", inquryId)
                .asClass(ConfirmOrderEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    Bundle bundle = new Bundle();
                    // The type and inquiry id go with the confirmed order so the confirmation
                    // screen can tell that the order came from an inquiry.
                    bundle.putString("type", "TBCOrder");
                    bundle.putString("inquryId", inquryId);
                    bundle.putSerializable("confirmOrder", s);
                    startActivity(ConfirmOrderActivity.class, bundle);

                }, (OnError) error -> error.show("发送失败,请稍后再试!"));
    }


    /**
     * 设置倒计时
     */
    public void setCountDown(MyViewHolder helper, InquiryListEntity.ItemsBean item) {
        // Total remaining time in milliseconds. For example, 1 hour, 30 minutes and 0 seconds
        // gives (3600 + 1800 + 0) * 1000 = 5,400,000 ms, less the time passed since the item was
        // loaded.
        long time = (item.expireHours * 60 * 60 + item.expireMinutes * 60 + item.expireSeconds) * 1000 - (SystemClock.elapsedRealtime() - item.loadedAt);
        Log.e("veb", "setCountDown:" + time);
        // View holders are recycled, so any timer still running for the holder's previous item is
        // cancelled before a new one starts.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        // When no time is left, no timer is created and the label shows zero straight away.
        if (time > 0) {
            // With a 10000 ms interval the label updates every 10 seconds; for example, 5,400,000
            // ms left gives about 540 updates before onFinish.
            helper.countDownTimer = new CountDownTimer(time, 10000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    helper.setText(R.id.tvEndTime, "剩余" + TimeUtils.getCountTimeByLong(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    helper.setText(R.id.tvEndTime, "剩余0小时0分钟");
                }
            }.start();
            // The timer is also stored by position, so cancelAllTimers can stop it even after the
            // holder has been recycled.
            addCountDownTimer(helper.getAdapterPosition(), helper.countDownTimer);
        } else {
            if (helper.countDownTimer != null) {
                helper.countDownTimer.cancel();
            }
            helper.setText(R.id.tvEndTime, "剩余0小时0分钟");
        }
    }

    /**
     * @param position 要添加进去的CountDownTimer对应的position
     * @param timer    就是我们的countDownTimer啦
     */
    public void addCountDownTimer(int position, CountDownTimer timer) {
        // Replacing the timer at a position cancels the old one first, so two timers never run for
        // the same position.
        if (countDownMap.get(position) != null) {
            countDownMap.get(position).cancel();
        }
        countDownMap.put(position, timer);
    }

    /**
     * 取消某个position的 CountDownTimer
     */
    public void cancelCountDownTimer(int position) {
        // The timer is cancelled but stays in the map.
        if (countDownMap.get(position) != null) {
            countDownMap.get(position).cancel();
        }
    }

    /**
     * 取消所有的countDownTime，一般在activity或Fragment的onDestroy中调用
     */
    public void cancelAllTimers() {
        // The map is null if initData has not run, so there is nothing to cancel.
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());
        int size = countDownMap.size();
        // SparseArray is walked by index with keyAt, because its keys are sparse positions rather
        // than 0..size-1.
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Timers are cancelled before the view goes away, so no tick writes to a destroyed view.
        cancelAllTimers();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Does the same as onRefresh, but without the refresh layout's animation.
     */
    public void refresh() {
        page = 0;
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        // Any posted object matches when its toString equals this text, and only a visible
        // fragment reloads, so hidden tabs ignore the event.
        if (TextUtils.equals(object.toString(), "refreshCurrInquiry")) {
            if (isVisible()) {
                refresh();
            }
        }
    }
}
