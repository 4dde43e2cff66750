/*
 * Shows a paged list of entries with status value 4 from the server. Each row shows up to three
 * image URLs, its item lines, its fees and a countdown to expiry. Pull-to-refresh sets page to 0,
 * load-more fetches the current page, and each successful fetch adds one to page, so page times 10
 * is the skip offset. The confirm button runs createOrder, whose returned item ids go to
 * confirmOrder, which opens the order confirmation screen. Countdown timers are kept on each view
 * holder and also in a SparseArray keyed by position, so all of them can be cancelled when the
 * view is destroyed.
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

public class TBC2Fragment extends BaseRefreshFragment<ActivityRefreshRecycleviewBinding> implements OnRefreshListener, OnLoadMoreListener {
    BaseQuickAdapter adapter;
    /**
     * Zero-based index of the next page to fetch. After a first successful refresh it is 1, so the
     * next load-more sends SkipCount 10.
     */
    int page =0;
    CommonDialog commonDialog;
    public static TBC2Fragment newInstance() {
        Bundle bundle = new Bundle();
        TBC2Fragment fragment = new TBC2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return R.layout.activity_refresh_recycleview;
    }

    @Override
    public void onLazyLoad() {
        // autoRefresh calls onRefresh through the listener set in initData, so nothing loads
        // unless the user is logged in.
        if (AppApplication.isLogin){
            binding.refreshLayout.autoRefresh();
        }
    }


    /**
     * Keyed by the adapter position at bind time; storing a new timer for a position cancels the
     * timer already there.
     */
    private SparseArray<CountDownTimer> countDownMap;
    @Override
    public void initData() {
        // Matched by the unregister in onDestroyView, so each view creation registers once and is
        // unregistered before the next.
        EventBus.getDefault().register(this);
        countDownMap = new SparseArray<>();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        // convert runs on every bind, including for recycled holders, so both nested adapters and
        // the countdown are rebuilt each time a row appears.
        adapter = new BaseQuickAdapter<InquiryListEntity.ItemsBean, MyViewHolder>(R.layout.item_inquiry_tbc) {
            @Override
            protected void convert(MyViewHolder helper, InquiryListEntity.ItemsBean items) {
                helper.setText(R.id.tv_confirm, "确认生成订单");

                RecyclerView rv = helper.getView(R.id.rv);
                rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                ShowImgAdapter imgAdapter = new ShowImgAdapter();
                rv.setAdapter(imgAdapter);
                ShowImgEntity entity = new ShowImgEntity();
                entity.urls = new ArrayList<>();
                for (InquiryListEntity.ItemsBean.StoreInquiryFilesBean m : items.storeInquiryFiles) {
                    // The check runs before each add, while the size is 0 to 2, so at most three
                    // URLs are kept.
                    if (entity.urls.size()<3){
                        entity.urls.add(m.fileUrl);
                    }
                }
                // The type comes from the full file count, not the trimmed URL list: 5 files keep
                // 3 URLs and give type 2, 2 files give type 1, and 0 or 1 give type 0.
                if (items.storeInquiryFiles.size() >= 3) {
                    entity.itemTyp = 2;
                } else if (items.storeInquiryFiles.size() == 2) {
                    entity.itemTyp = 1;
                } else {
                    entity.itemTyp = 0;
                }
                // All URLs go in one entity, so the inner image list always has exactly one row.
                imgAdapter.setList(Arrays.asList(entity));

                helper.setText(R.id.tv_no, "询盘编号：" + items.inquiryNo);
                helper.setText(R.id.tv_time, "提交时间：" + items.inquiryTimeStr);

                RecyclerView rv2 = helper.getView(R.id.rv2);
                rv2.setLayoutManager(new LinearLayoutManager(requireActivity()));
                // This local adapter hides the field of the same name inside this block.
                CommonAdapter adapter = new CommonAdapter(R.layout.item_cart_product_info) {
                    @Override
                    protected void onBindView(BaseViewHolder helper, Object item) {
                        InquiryListEntity.ItemsBean.StoreInquiryItemsBean bean = (InquiryListEntity.ItemsBean.StoreInquiryItemsBean) item;
                        // Numbers each line from its position plus one, so the first reads like
                        // "1:name category 600*400=2", width times length then quantity.
                        helper.setText(R.id.tv_info, helper.getAdapterPosition() + 1 + ":" + bean.bom.bomSkuEx.productSkuName + " " + bean.bom.bomSkuEx.productSkuCategoryName + " " + bean.bom.maxWidth+"*"+bean.bom.maxLength+"="+bean.bom.quantity);
                    }
                };
                rv2.setAdapter(adapter);
                adapter.setList(items.storeInquiryItems);
                helper.setText(R.id.tvNum, items.totalQuantity + "片");
                helper.setText(R.id.tvPrice, "￥" + items.productAmount);
                helper.setText(R.id.tvFreight, "￥" + items.shippingFee);
                helper.setText(R.id.tvOtherFee, "￥" + items.totalOtherFee);
                helper.setText(R.id.tvOrderFee, "￥" + items.totalAmount);
                helper.setText(R.id.tvPaymentMode, items.downPaymentRatioDisplay);
                helper.setGone(R.id.tv_one, true);
                // Runs last so it can cancel any timer left on a recycled holder before starting a
                // new one.
                setCountDown(helper, items);
            }
        };

        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter);
        // Only these two child views deliver clicks to the listener below.
        adapter.addChildClickViewIds(R.id.tv_confirm, R.id.tv_detail);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_confirm:
                    InquiryListEntity.ItemsBean itemsBean = (InquiryListEntity.ItemsBean) adapter.getData().get(position);
                    createOrder(itemsBean.id);
                    break;
                case R.id.tv_detail:
                    InquiryListEntity.ItemsBean items = (InquiryListEntity.ItemsBean) adapter.getData().get(position);
                    Bundle bundle=new Bundle();
                    // The "from" value tells the detail screen which list opened it.
                    bundle.putSerializable("data",items);
                    bundle.putString("from","tbc2");
                    startActivity(BomDetailsActivity.class,bundle);
                    break;

            }
        });
    }

    /**
     * Sends the stored token type and access token, joined by a space, as the Authorization
     * header, and asks for 10 rows starting at page*10.
     */
    public void getList() {
        RxHttp.get("https://app.example/api/order/publicInquiry/GetDetailDataListAsync")
                .addHeader("Authorization",SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .add("InquiryStatusEnum",4)
                .add("SkipCount",page*10)
                .add("MaxResultCount",10)
                .asClass(InquiryListEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    // One method serves both refresh and load-more, so both indicators are stopped
                    // whichever one started the request.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    ((InquiryFragment)getParentFragment()).setGoodNum(data.totalCount);
                    // The first page replaces the list, and an empty or null result clears old
                    // rows; later pages only append when they hold items.
                    if (page==0){
                        if (data.items!=null&&data.items.size()>0){
                            adapter.setList(data.items);
                        }else{
                            adapter.setList(new ArrayList());
                        }
                    }else{
                        if (data.items!=null&&data.items.size()>0){
                            adapter.addData(data.items);
                        }
                    }
                    page++;
                    // Set after a response arrives, so the empty placeholder shows only once a
                    // fetch has finished.
                    adapter.setEmptyView(R.layout.view_empty);
                }, (OnError) error -> {
                    // page is left unchanged on failure, so the next load-more asks for the same
                    // offset again.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    error.show("发送失败,请稍后再试!");
                });
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=0;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses page as left by the last successful fetch.
        getList();
    }
    /**
     * On success it closes the loading dialog and goes straight on to createOrder, which shows its
     * own.
     */
    public void confirmQuote(String inquiry) {
        RxHttp.postForm("https://app.example/api/order/publicInquiry/confirmQuote")
                .addHeader("Authorization",SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .add("id",inquiry)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    dismissLoading();
                    Tip.show("确认成功");
                    createOrder(inquiry);
                }, (OnError) error -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");

                });
    }


    public void createOrder(String inquiry) {
        // Shown before the request and closed in both the success and error branches.
        showLoading();
        RxHttp.postForm("https://app.example/api/order/publicInquiry/createOrder")
                .addHeader("Authorization",SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .add("inquiryId",inquiry)
                .asClass(OrderItems.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    dismissLoading();
                    Tip.show("操作成功!");
                    // confirmOrder runs only when the response carries an item id list.
                    if (data!=null&&data.items!=null){
                        confirmOrder(data.items,inquiry);
                    }

                }, (OnError) error -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");

                });
    }

    /**
     * Posts the item ids and the inquiry id as JSON and passes the serialized result, with type
     * "TBCOrder", to ConfirmOrderActivity.
     */
    public void confirmOrder(List<Integer> idList,String inquiry) {
        RxHttp.postJson("https://app.example/api/Order/publicOrder/ConfirmOrder")
                .addHeader("Authorization",SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .add("itemIds",idList)
                .add("inquryId",inquiry)
                .asClass(ConfirmOrderEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    Bundle bundle=new Bundle();
                    bundle.putString("type","TBCOrder");
                    bundle.putString("inquryId",inquiry);
                    bundle.putSerializable("confirmOrder",data);
                    startActivity(ConfirmOrderActivity.class,bundle);

                }, (OnError) error -> {
                    error.show("发送失败,请稍后再试!");

                });
    }

    public void setCountDown(MyViewHolder helper, InquiryListEntity.ItemsBean itemsBean) {
        // Total time left in seconds from the server's hours, minutes and seconds. For example, 1
        // h 30 min 5 s gives 3600 + 1800 + 5 = 5405 s, which is 5,405,000 ms, less the time passed
        // since the item was loaded.
        long secondsLeft = itemsBean.expireHours * 60 * 60 + itemsBean.expireMinutes * 60 + itemsBean.expireSeconds;
        // Removes time passed since the row was loaded, on the elapsedRealtime clock, which
        // wall-clock changes do not move. With 5,405,000 ms and a load 65 s ago this gives
        // 5,340,000 ms.
        long timeLong = secondsLeft*1000 - (SystemClock.elapsedRealtime() - itemsBean.loadedAt);
        Log.e("veb","setCountDown:"+timeLong);
        // A recycled holder may still run the timer of its previous row; cancelling it stops two
        // timers writing to the same label.
        if (helper.countDownTimer!=null){
            helper.countDownTimer.cancel();
        }
        if (timeLong > 0) {
            // Ticks every 10 s, and onTick receives whole seconds, so the label lags the true time
            // by up to 10 s.
            helper.countDownTimer=new CountDownTimer(timeLong, 10000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    helper.setText(R.id.tvEndTime, "剩余" + TimeUtils.getCountTimeByLong(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    helper.setText(R.id.tvEndTime, "剩余0小时0分钟");
                }
            };
            helper.countDownTimer.start();
            addCountDownTimer(helper.getAdapterPosition(),helper.countDownTimer);
        } else {
            if (helper.countDownTimer!=null){
                helper.countDownTimer.cancel();
            }
            // Expired or zero remaining time shows a fixed zero label and starts no timer.
            helper.setText(R.id.tvEndTime, "剩余0小时0分钟");
        }

    }


    public void addCountDownTimer(int pos, CountDownTimer countDownTimer) {
        if (countDownMap.get(pos) != null) {
            countDownMap.get(pos).cancel();
        }
        countDownMap.put(pos, countDownTimer);
    }

    /**
     * Cancels the timer but leaves it in the map, where cancelAllTimers will cancel it again
     * harmlessly.
     */
    public void cancelCountDownTimer(int pos) {
        if (countDownMap.get(pos) != null) {
            countDownMap.get(pos).cancel();
        }
    }

    public void cancelAllTimers() {
        // The map is made in initData, so this returns early if that never ran.
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());
        int size = countDownMap.size();
        // Walks by index with keyAt, since SparseArray keys are sparse positions rather than 0 to
        // size-1.
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownCounters = countDownMap.get(countDownMap.keyAt(i));
            if (countDownCounters != null) {
                countDownCounters.cancel();
            }
        }
    }
    @Override
    public void onDestroyView() {
        // Timers are stopped before the view goes, since their ticks write into row views.
        cancelAllTimers();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object messageEvent) {
        // Any posted object arrives here because the parameter is Object; only one whose text
        // equals "refreshCurrInquiry" reloads, and only while visible.
        if (TextUtils.equals(messageEvent.toString(), "refreshCurrInquiry")&&isVisible()){
            refresh();
        }
    }
    /**
     * Same reset as onRefresh, but without the refresh layout's pull animation.
     */
    public void refresh(){
        page=0;
        getList();
    }
}
