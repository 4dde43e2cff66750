/*
 * Shows one tab of the user's orders as a paged, searchable list, with buttons on each row that
 * pay, confirm receipt, review, cancel, open after-sales or re-send an inquiry. The tab position
 * passed to newInstance picks the order-status and pay-status filters in initData, and every list
 * request sends those filters. Pull-to-refresh, load-more, the delayed search box, EventBus
 * messages and finished row actions all lead back to getList, which pages in blocks of 10 through
 * the shared page counter. For positions 1 and 3, each list request is also followed by a count
 * request whose result goes to the parent OrderFragment.
 */
package com.weltevik.pinbobo.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.weltevik.pinbobo.entity.NumEntity;
import com.weltevik.pinbobo.entity.PayOrderEntity;
import com.weltevik.pinbobo.entity.StatusGroupsRq;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.mine.AddCommentActivity;
import com.weltevik.pinbobo.utils.GlideUtil;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.TimeUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.interfaces.AfterTextWatch;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseRefreshFragment<ActivityRefreshSearchRecycleviewBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Row adapter for the order list, built in initData. getList replaces its data on the first
     * block and appends to it on later blocks.
     */
    CommonAdapter adapter;
    /**
     * Index of the next block of 10 orders to request. Refresh, search and event handlers reset it
     * to 0, and each successful getList response adds 1.
     */
    int page = 0;
    /**
     * Tab position read from the arguments. It selects the filters in initData and decides whether
     * getList also asks for order counts.
     */
    int which = 0;
    /**
     * Holds the most recently shown confirmation dialog. Each confirm action builds a new one.
     */
    CommonDialog commonDialog;
    /**
     * Status filter values sent with every list request. initData fills it from the tab position,
     * and a row button is relabelled when it holds "209".
     */
    ArrayList orderStatus = new ArrayList();
    /**
     * Pay-status filter values sent with every list request and with the count request.
     */
    ArrayList orderPayStatus = new ArrayList();
    /**
     * Debounce handler for the search box, created lazily by getHandler and cleared in
     * onDestroyView.
     */
    Handler handler = null;

    /**
     * The tab position goes into the arguments rather than a field, so initData reads it back as
     * which.
     */
    public static OrderListFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        OrderListFragment orderFragment = new OrderListFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * autoRefresh drives the refresh layout into its refreshing state, which calls onRefresh and
     * so loads the first block. Nothing is requested while logged out.
     */
    @Override
    public void onLazyLoad() {
        if (AppApplication.isLogin) {
            //先刷新
            binding.refreshLayout.autoRefresh();
        }
    }

    //初始化控件
    @Override
    public void initData() {
        // Registration here is paired with the unregister call in onDestroyView, so onMessageEvent
        // only receives messages between those two points.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            which = getArguments().getInt("position");
            // Each known position clears both filter lists and then fills one or both of them. A
            // position not listed here, such as 0, leaves both lists empty, so requests go out
            // with empty filters.
            switch (which) {
                case 1:
                    orderStatus.clear();
                    orderPayStatus.clear();
                    orderStatus.addAll(Arrays.asList("1", "11"));
                    orderPayStatus.addAll(Arrays.asList("10", "40", "70", "90", "110"));
                    break;
                case 2:
                    orderStatus.clear();
                    orderPayStatus.clear();
                    orderPayStatus.addAll(Arrays.asList("20", "40"));
                    break;
                case 3:
                    orderStatus.clear();
                    orderPayStatus.clear();
                    orderStatus.addAll(Arrays.asList("201", "209"));
                    break;
                case 4:
                    orderStatus.clear();
                    orderPayStatus.clear();
                    orderStatus.addAll(Arrays.asList("211", "219"));
                    break;
                // Unlike the other cases, this one adds integer values instead of string literals,
                // and it clears only orderStatus; orderPayStatus is still empty here because
                // nothing has filled it yet.
                case 5:
                    orderStatus.clear();
                    orderStatus.add(501);
                    orderStatus.add(502);
                    orderStatus.add(511);
                    orderStatus.add(512);
                    break;
            }
        }
        // This fragment is both the refresh listener and the load-more listener, so pulling down
        // calls onRefresh and scrolling past the end calls onLoadMore.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        adapter = new CommonAdapter<PayOrderEntity.ItemsBean>(R.layout.item_order) {
            @Override
            protected void onBindView(@NonNull BaseViewHolder holder, PayOrderEntity.ItemsBean bean) {
                TextView tvFactoryName = holder.getView(R.id.tv_factory_name);
                tvFactoryName.setVisibility(View.VISIBLE);
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
                // Rows without a factory id show a fixed label in place of the factory name.
                if (!TextUtils.isEmpty(bean.factoryId))
                    tvFactoryName.setText(bean.factoryName);
                else tvFactoryName.setText("自营工厂");
                // Every bind builds a fresh image adapter and grid for the row, so rows reused by
                // the RecyclerView never keep the previous order's images.
                CommonAdapter commonAdapter = new CommonAdapter<PayOrderEntity.ItemsBean.OrderDetailsBean.OrderItemFilesBean>(R.layout.item_img) {
                    @Override
                    protected void onBindView(@NonNull BaseViewHolder holder, PayOrderEntity.ItemsBean.OrderDetailsBean.OrderItemFilesBean bean) {
                        GlideUtil.loadPicture(bean.fileUrl, (ImageView) holder.getView(R.id.iv));
                    }
                };
                RecyclerView rv = holder.getView(R.id.rv);
                rv.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
                rv.setAdapter(commonAdapter);
                //拿到所有图片
                if (bean.orderDetails != null && bean.orderDetails.size() > 0) {
                    // Collects the files of every detail line into one list. For example, 3
                    // details with 4 files each give 12 images, which the next check cuts to the
                    // first 9 so they fit the 3-column grid as 3 rows.
                    List<PayOrderEntity.ItemsBean.OrderDetailsBean.OrderItemFilesBean> beans = new ArrayList();
                    for (PayOrderEntity.ItemsBean.OrderDetailsBean item : bean.orderDetails) {
                        beans.addAll(item.orderItemFiles);
                    }
                    if (beans.size() > 9) beans = new ArrayList<>(beans.subList(0, 9));
                    commonAdapter.setList(beans);
                }
                holder.setText(R.id.tv_no, "订单编号：" + bean.orderNo);
                holder.setText(R.id.tv_time, "提交时间：" + bean.creationTimeStr);
                // The first price field always shows a fixed placeholder text. It is never filled
                // from the order.
                holder.setText(R.id.tv_price_1, "?天");
                holder.setText(R.id.tv_price_2, "￥" + bean.orderAmount);
                // payStatus 为 40 时显示尾款信息，否则显示首付信息
                if (bean.payStatus != 20 && bean.downpaymentRatio > 0 && bean.downpaymentRatio != 100) {
                    if (bean.payStatus == 40) {
                        holder.setText(R.id.tv_ra_0, "尾款比例：");
                        holder.setText(R.id.tv_ra_1, 100 - bean.downpaymentRatio + "%");
                        holder.setText(R.id.tv_dp_0, "尾款金额：");
                        holder.setText(R.id.tv_dp, bean.needPaymentAmount + "");
                    } else {
                        holder.setText(R.id.tv_ra_0, "首付比例：");
                        holder.setText(R.id.tv_ra_1, bean.downpaymentRatio + "%");
                        holder.setText(R.id.tv_dp_0, "首付金额：");
                        if (bean.downpaymentRatio == 0) {
                            holder.setText(R.id.tv_dp, "0");
                        } else
                            holder.setText(R.id.tv_dp, bean.needPaymentAmount + "");
                    }
                } else {
                    holder.setText(R.id.tv_ra_0, "首付比例：");
                    holder.setText(R.id.tv_ra_1, bean.downpaymentRatio + "%");
                    holder.setText(R.id.tv_dp_0, "首付金额：");
                    if (bean.downpaymentRatio == 0) {
                        holder.setText(R.id.tv_dp, "0");
                    } else
                        holder.setText(R.id.tv_dp, bean.needPaymentAmount + "");
                }
                holder.setText(R.id.tv_state, bean.orderStatusStr);
                // A countdown shows only when expireTimeSpan is longer than 5 characters. Its
                // length in seconds is hours*3600 + minutes*60 + seconds; for example, 1 h 2 min 3
                // s gives 3723. The text is worked out once per bind and does not tick by itself.
                if (!TextUtils.isEmpty(bean.expireTimeSpan) && bean.expireTimeSpan.length() > 5) {
                    holder.setGone(R.id.tvEndTime, false);
                    holder.setText(R.id.tvEndTime, "剩余" + TimeUtils.getCountTimeByLong(
                            (bean.expireHours * 60 * 60 + bean.expireMinutes * 60 + bean.expireSeconds)));
                } else {
                    holder.setGone(R.id.tvEndTime, true);
                }
                //先全部隐藏
                holder.setVisible(R.id.tv_one, false);
                // Hiding both buttons first makes sure a recycled row never keeps buttons from an
                // order that had more actions.
                holder.setVisible(R.id.tv_two, false);
                //第一个动作显示在 tv_two，第二个动作显示在 tv_one
                if (bean.orderLimitedActions != null && bean.orderLimitedActions.size() > 0) {
                    // Button labels come from the server's action names, and the click listener
                    // later dispatches on those same texts. Renaming an action on the server
                    // therefore changes which branch a tap takes.
                    holder.setVisible(R.id.tv_two, true);
                    holder.setText(R.id.tv_two, bean.orderLimitedActions.get(0).name);
                    if (bean.orderLimitedActions.size() > 1) {
                        holder.setText(R.id.tv_one, bean.orderLimitedActions.get(1).name);
                        holder.setVisible(R.id.tv_one, true);
                    }
                } else {
                    holder.setVisible(R.id.tv_one, false);
                    holder.setVisible(R.id.tv_two, false);
                }
                // orderStatus holds "209" only for position 3. On that tab the second button is
                // always shown as a receipt confirmation, replacing whatever action name was
                // there.
                if (orderStatus.contains("209")) {
                    holder.setVisible(R.id.tv_two, true);
                    holder.setText(R.id.tv_two, "确认收货");
                }
                //子内容
                CommonAdapter subAdapter = new CommonAdapter<PayOrderEntity.ItemsBean.OrderDetailsBean>(R.layout.item_cart_product_info) {
                    @Override
                    protected void onBindView(@NonNull BaseViewHolder holder, PayOrderEntity.ItemsBean.OrderDetailsBean bean) {
                        if (bean.orderBom != null && bean.orderBom.bomSkuEx != null) {
                            holder.setText(R.id.tv_info, (holder.getAdapterPosition() + 1) + ":" +
                                    bean.orderBom.bomSkuEx.productSkuName + " " +
                                    bean.orderBom.bomSkuEx.productSkuCategoryName + " " +
                                    bean.orderBom.maxWidth + "*" +
                                    bean.orderBom.maxLength + "=" +
                                    bean.orderBom.quantity);
                        } else holder.setText(R.id.tv_info, "-");
                    }
                };
                RecyclerView rv2 = holder.getView(R.id.rv2);
                rv2.setLayoutManager(new LinearLayoutManager(requireActivity()));
                rv2.setAdapter(subAdapter);
                subAdapter.setList(bean.orderDetails);
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter);
        // Only these three child ids are registered, so the listener below is reached just for the
        // two buttons and the row body.
        adapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.cl_root);
        // The row's order object is taken from the adapter by position. Button taps are then
        // routed by comparing the button's current text, not by action id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            PayOrderEntity.ItemsBean itemsBean = (PayOrderEntity.ItemsBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.cl_root:
                    //订单详情
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", itemsBean);
                    startActivity(OrderDetailActivity.class, bundle);
                    break;
                case R.id.tv_one:
                    TextView tvOne = (TextView) view;
                    // "去评价" must match exactly after trimming, while the cancel branch matches any
                    // text containing "取消". A label that fits both takes the review branch,
                    // because it is tested first.
                    if (TextUtils.equals(tvOne.getText().toString().trim(), "去评价")) {
                        //去评价
                        //携带对象
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("data", itemsBean);
                        startActivity(AddCommentActivity.class, bundle1);
                    } else if (tvOne.getText().toString().contains("取消")) {
                        //删除订单执行动作
                        commonDialog = new CommonDialog(requireActivity());
                        commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                            @Override
                            public void onClick(View view) {
                                showLoading();
                                // The cancel action is looked up at index 1 of orderLimitedActions
                                // because tv_one always shows the second action name. The server
                                // then runs that action by its id.
                                executeOrderAction(itemsBean.id, itemsBean.orderLimitedActions.get(1).id);
                            }
                        });
                        commonDialog.setContent("删除此订单?");
                        commonDialog.show();
                    } else if (TextUtils.equals(tvOne.getText().toString().trim(), "确认收货")) {
                        //确认收货
                        commonDialog = new CommonDialog(requireActivity());
                        commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                            @Override
                            public void onClick(View view) {
                                showLoading();
                                // Receipt is confirmed for the first detail line's item id only.
                                customerReceive(itemsBean.orderDetails.get(0).orderItemId);
                            }
                        });
                        commonDialog.setContent("确认收货?");
                        commonDialog.show();
                    } else if (tvOne.getText().toString().trim().contains("支付") && itemsBean.payStatus == 40) {
                        //立即支付尾款
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("outTradeNo", itemsBean.orderNo);
                        if (itemsBean.orderDetails != null && itemsBean.orderDetails.size() > 0 && itemsBean.orderDetails.get(0).orderBom != null && itemsBean.orderDetails.get(0).orderBom.bomSkuEx != null) {
                            // Body and subject both use the first detail's category name. Without
                            // it, a fixed label is sent.
                            bundle1.putString("body", itemsBean.orderDetails.get(0).orderBom.bomSkuEx.productSkuCategoryName);
                            bundle1.putString("subject", itemsBean.orderDetails.get(0).orderBom.bomSkuEx.productSkuCategoryName);
                        } else {
                            bundle1.putString("body", "钢化玻璃");
                            bundle1.putString("subject", "钢化玻璃");
                        }
                        // Multiplying by 1.00 gives a floating value for putDouble. PayActivity
                        // receives the same order number under both outTradeNo and orderNo.
                        bundle1.putDouble("totalFee", itemsBean.needPaymentAmount * 1.00);
                        bundle1.putString("orderNo", itemsBean.orderNo);
                        startActivity(PayActivity.class, bundle1);
                    } else if (TextUtils.equals(tvOne.getText().toString().trim(), "重新询盘")) {
                        //重新执行询盘动作
                        showLoading();
                        // The loading indicator is shown before the request, and doReNewInquiry
                        // hides it on both success and error.
                        doReNewInquiry(itemsBean.orderDetails.get(0).inquiryId);
                    }
                    break;
                case R.id.tv_two:
                    TextView tvTwo = (TextView) view;
                    // On tv_two, the full-payment label "立即付款" is tested before the balance
                    // branch. An exact match therefore never reaches the payStatus 40 check below.
                    if (TextUtils.equals(tvTwo.getText().toString().trim(), "立即付款")) {
                        //立即支付
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("outTradeNo", itemsBean.orderNo);
                        if (itemsBean.orderDetails != null && itemsBean.orderDetails.size() > 0 && itemsBean.orderDetails.get(0).orderBom != null && itemsBean.orderDetails.get(0).orderBom.bomSkuEx != null) {
                            bundle1.putString("body", itemsBean.orderDetails.get(0).orderBom.bomSkuEx.productSkuCategoryName);
                            bundle1.putString("subject", itemsBean.orderDetails.get(0).orderBom.bomSkuEx.productSkuCategoryName);
                        } else {
                            bundle1.putString("body", "钢化玻璃");
                            bundle1.putString("subject", "钢化玻璃");
                        }
                        bundle1.putDouble("totalFee", itemsBean.needPaymentAmount * 1.00);
                        bundle1.putString("orderNo", itemsBean.orderNo);
                        startActivity(PayActivity.class, bundle1);
                    } else if (TextUtils.equals(tvTwo.getText().toString().trim(), "确认收货")) {
                        //确认收货
                        commonDialog = new CommonDialog(requireActivity());
                        commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                            @Override
                            public void onClick(View view) {
                                showLoading();
                                customerReceive(itemsBean.orderDetails.get(0).orderItemId);
                            }
                        });
                        commonDialog.setContent("确认收货?");
                        commonDialog.show();
                    } else if (TextUtils.equals(tvTwo.getText().toString().trim(), "申请售后")) {
                        //申请售后
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("data", itemsBean);
                        startActivity(CreateSaleServiceActivity.class, bundle1);
                    } else if (TextUtils.equals(tvTwo.getText().toString().trim(), "重新询盘")) {
                        //重新执行询盘动作
                        showLoading();
                        doReNewInquiry(itemsBean.orderDetails.get(0).inquiryId);
                    } else if (tvTwo.getText().toString().trim().contains("支付") && itemsBean.payStatus == 40) {
                        //立即支付尾款
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("outTradeNo", itemsBean.orderNo);
                        if (itemsBean.orderDetails != null && itemsBean.orderDetails.size() > 0 && itemsBean.orderDetails.get(0).orderBom != null && itemsBean.orderDetails.get(0).orderBom.bomSkuEx != null) {
                            bundle1.putString("body", itemsBean.orderDetails.get(0).orderBom.bomSkuEx.productSkuCategoryName);
                            bundle1.putString("subject", itemsBean.orderDetails.get(0).orderBom.bomSkuEx.productSkuCategoryName);
                        } else {
                            bundle1.putString("body", "钢化玻璃");
                            bundle1.putString("subject", "钢化玻璃");
                        }
                        bundle1.putDouble("totalFee", itemsBean.needPaymentAmount * 1.00);
                        bundle1.putString("orderNo", itemsBean.orderNo);
                        startActivity(PayActivity.class, bundle1);
                    }
                    break;
                default:
                    // Any child view id other than the three handled above shows a placeholder
                    // tip.
                    Tip.show("正在开发中...");
                    break;
            }
        });
        // 实现条件搜索 先延迟处理
        binding.etSearch.addTextChangedListener((AfterTextWatch) s -> {
            // Each text change cancels any search still waiting, so only the last change within
            // 500 ms sends a request. For example, typing "A12" quickly sends one request for
            // "A12". Clearing the box requests the full list after the same delay.
            getHandler().removeCallbacksAndMessages(null);
            if (!TextUtils.isEmpty(s)) {
                getHandler().postDelayed(() -> {
                    // page is reset inside the delayed task, so a search always starts from the
                    // first block and replaces the list.
                    page = 0;
                    getList(s.toString());
                }, 500);
            } else {
                getHandler().postDelayed(() -> {
                    page = 0;
                    getList("");
                }, 500);
            }
        });
    }

    public Handler getHandler() {
        if (null == handler) {
            // The handler binds to the looper of the thread that first calls this method. It is
            // first called from the text watcher, which runs on the main thread.
            handler = new Handler(Looper.myLooper());
        }
        return handler;
    }

    /**
     * Requests one block of 10 orders for this tab's filters and also the tab's count where the
     * tab has one. An empty orderNo means no number filter.
     */
    public void getList(String orderNo) {
        //请求数据
        RxHttpJsonParam param = RxHttp.postJson("https://app.shop.example/api/Order/publicOrder/getOrders?includingDetails=true")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("orderStatus", orderStatus)
                .add("orderPayStatus", orderPayStatus);
        param.add("needUserInfo", true);
        // The third argument makes the order number part of the body only when it is non-empty, so
        // an empty search sends no number filter.
        param.add("orderNo", orderNo, !TextUtils.isEmpty(orderNo));
        // SkipCount is page * 10. For example, page 2 skips the first 20 orders and asks for the
        // next 10.
        param.add("SkipCount", page * 10);
        param.add("MaxResultCount", 10);

        param.add("includingDetails", true);
        param.asClass(PayOrderEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // Both refresh and load-more animations are stopped on every response, because
                    // the same method serves both gestures.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // Block 0 replaces the list, clearing it when the response has no items. Later
                    // blocks are appended only when they hold items.
                    if (page == 0) {
                        if (entity.items != null && entity.items.size() > 0) {
                            adapter.setList(entity.items);
                        } else {
                            adapter.setList(new ArrayList());
                        }
                    } else {
                        if (entity.items != null && entity.items.size() > 0) {
                            adapter.addData(entity.items);
                        }
                    }
                    // page goes up after each successful response, even an empty one. A failed
                    // response leaves it unchanged, so the next load-more asks for the same block
                    // again.
                    page++;
                    // The empty-state view is set only after the first successful response, so no
                    // empty placeholder shows before data has arrived.
                    adapter.setEmptyView(R.layout.view_empty);
                }, (OnError) onError -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    onError.show("发送失败,请稍后再试!");
                });
        // The count request runs each time the list is requested, beside it rather than after it,
        // and only on the two tabs that show a count in the parent.
        if (which == 1 || which == 3)
            getOrderStatistics();
    }

    //orderStatus 数量
    public void getOrderStatistics() {

        // Builds one status group keyed "num". Its status values repeat those set in initData for
        // position 1 or 3, and its pay-status list is this tab's own.
        StatusGroupsRq rq = new StatusGroupsRq();
        rq.key = "num";
        if (which == 1) {
            rq.orderPayStatus = orderPayStatus;
            rq.orderStatus = Arrays.asList("1", "11");
        } else if (which == 3) {
            rq.orderPayStatus = orderPayStatus;
            rq.orderStatus = Arrays.asList("201", "209");
        }
        //请求数据
        RxHttp.postJson("https://app.shop.example/api/Order/publicOrder/getOrderStatistics")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("statusGroups", Arrays.asList(rq))
                .asClass(NumEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // getParentFragment is cast to OrderFragment, so this fragment must sit inside
                    // one. Position 1 updates the pay count and position 3 updates the goods
                    // count. A failed request is ignored, and the last shown count stays.
                    if (which == 1)
                        ((OrderFragment) getParentFragment()).setPayNum(entity.num);
                    else if (which == 3) {
                        ((OrderFragment) getParentFragment()).setGoodNum(entity.num);
                    }
                }, (OnError) onError -> {

                });

    }

    /**
     * Sends a JSON array that holds only the given item id. On success, autoRefresh runs
     * onRefresh, which reloads the tab from its first block.
     */
    public void customerReceive(Integer id) {
        //请求数据
        RxHttp.postJsonArray("https://app.shop.example/api/Order/publicOrder/customerReceive")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add(id)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    dismissLoading();
                    Tip.show("收货成功");
                    binding.refreshLayout.autoRefresh();
                }, (OnError) onError -> {
                    dismissLoading();
                    onError.show("发送失败,请稍后再试!");
                });
    }

    //执行订单操作
    public void executeOrderAction(Integer id, String actionGuid) {
        //请求数据
        RxHttp.postJson("https://app.shop.example/api/Order/publicOrder/executeOrderAction")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("orderId", id)
                .add("actionGuid", actionGuid)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    dismissLoading();
                    Tip.show("操作成功");
                    binding.refreshLayout.autoRefresh();
                }, (OnError) onError -> {
                    dismissLoading();
                    onError.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Asks the server to renew an inquiry. On success, a notice dialog opens MainActivity with a
     * goActivity value of "inquiryActivity" when it is clicked. On failure, an error tip is shown.
     */
    public void doReNewInquiry(String inquiryId) {
        //请求数据
        RxHttp.postJson("https://app.shop.example/api/order/publicInquiry/reNewInquiry")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("inquiryId", inquiryId)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    dismissLoading();
                    //跳转至询盘列表
                    CustomDialog dialog = new CustomDialog(requireActivity());
                    dialog.setOnclickListener(view -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("goActivity", "inquiryActivity");
                        startActivity(MainActivity.class, bundle);
                    });
                    dialog.setContent("您已提交询盘信息，\n客服人员会尽快回复，\n请及时留意询盘状态，谢谢！");
                    dialog.show();
                }, (OnError) onError -> {
                    dismissLoading();
                    onError.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Loads the block after those already shown.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is not reset here, so the next block after the loaded ones is requested, with the
        // search text, so that a search's next block holds only matching orders.
        getList(binding.etSearch.getText().toString());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always drops the search filter: page goes back to 0, the box is cleared, and the
        // unfiltered first block is requested at once.
        page = 0;
        binding.etSearch.setText("");
        getList("");
    }

    /**
     * Handles string messages posted on EventBus. "refreshOrderList" reloads every registered
     * instance. "refreshCurrOrderList" reloads only an instance whose isVisible() is true. Any
     * other message object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
        if (TextUtils.equals(o.toString(), "refreshOrderList")) {
            page = 0;
            binding.etSearch.setText("");
            getList("");
        } else if (TextUtils.equals(o.toString(), "refreshCurrOrderList")) {
            //刷新当前页面
            if (isVisible()) {
                page = 0;
                binding.etSearch.setText("");
                getList("");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here ends the EventBus registration made in initData. Removing pending
        // callbacks stops a delayed search from calling getList after the view is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout supplies the refresh layout, search box and RecyclerView that the binding
        // uses throughout.
        return R.layout.activity_refresh_search_recycleview;
    }
}
