/*
 * Loads cart entries from the server, lets the user tick rows, totals the ticked rows' prices, and
 * either sends their ids to order confirmation or deletes them. Selection is held in two places,
 * the isSelect flag on each entity and the selList list, and the row click handler updates both
 * together. Each successful reload or delete clears selList, so the total only counts rows that
 * can still be ticked. The toolbar's right button switches the bottom button's text between the
 * checkout and delete labels, and onClick chooses the action by comparing that text.
 */
package com.weltevik.pinbobo.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityCartBinding;
import com.weltevik.pinbobo.entity.CartEntity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class CartActivity extends BaseActivity<ActivityCartBinding> implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    List<CartEntity> productInfo = new ArrayList<>();
    CommonAdapter adapter;
    /**
     * Ticked entries in the order they were ticked; countPrice and both bottom-button actions read
     * only this list.
     */
    List<CartEntity> selList;

    int count = 0;

    @Override
    public void initData() {
        setTitle("购物车");
        enableDefaultBack();
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
        tvRight.setOnClickListener(this);
        binding.setClick(this);
        selList = new ArrayList<>();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter = new CommonAdapter<CartEntity>(R.layout.item_cart) {
            @Override
            protected void onBindView(BaseViewHolder holder, CartEntity item) {
                // Both branches set the box explicitly because recycled row views keep the
                // previous row's checked state.
                CheckBox cb = holder.getView(R.id.rb);
                if (item.isSelect)
                    cb.setChecked(true);
                else cb.setChecked(false);
                holder.setText(R.id.tv_price, "￥" + item.totalPrice);
                holder.setText(R.id.et_interlayer_name, item.orderItemName);
                // Codes 20 and 30 each get their own label; any other value, including an unknown
                // code, shows the single-layer label.
                if (item.glassInterlayerType == 20) {
                    holder.setText(R.id.et_interlayer_types, "双层夹胶");
                } else if (item.glassInterlayerType == 30) {
                    holder.setText(R.id.et_interlayer_types, "双层中空");
                } else {
                    holder.setText(R.id.et_interlayer_types, "单层");
                }
                holder.setText(R.id.et_categories, item.productSkuCategoryName);
                holder.setText(R.id.et_model, item.productSkuName);
                RecyclerView rvCustom = holder.getView(R.id.rv_custom);
                rvCustom.setLayoutManager(new LinearLayoutManager(CartActivity.this));
                // Each bind builds a fresh nested adapter that lists the row's customisations as
                // "category/name".
                CommonAdapter<CartEntity.BomCustomizeQuotesBean> adapter = new CommonAdapter<CartEntity.BomCustomizeQuotesBean>(R.layout.item_textview5) {
                    @Override
                    protected void onBindView(BaseViewHolder holder, CartEntity.BomCustomizeQuotesBean item1) {
                        holder.setText(R.id.tv, item1.customizeCategoryName + "/" + item1.customizeName);
                    }
                };
                rvCustom.setAdapter(adapter);
                adapter.setList(item.bomCustomizeQuotes);
                holder.setText(R.id.tv1, item.maxWidth + "");
                holder.setText(R.id.tv2, item.maxLength + "");
                holder.setText(R.id.tv3, item.quantity + "");
                holder.setText(R.id.tv4, item.areaStr);
                holder.setText(R.id.tv5, "￥" + item.quotePrice);
            }
        });
        // Registering rlCb makes the whole checkbox area, not just the box, trigger the child
        // click listener below.
        adapter.addChildClickViewIds(R.id.rlCb);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rlCb) {
                CartEntity item = (CartEntity) adapter.getData().get(position);
                RelativeLayout rlCb = (RelativeLayout) view;
                CheckBox cb = rlCb.findViewById(R.id.rb);
                // Flips the flag, the list and the box together; for example, ticking rows priced
                // 100 and 50 totals 150, then unticking the first leaves 50.
                if (item.isSelect) {
                    item.isSelect = false;
                    selList.remove(item);
                    cb.setChecked(false);
                } else {
                    item.isSelect = true;
                    selList.add(item);
                    cb.setChecked(true);
                }
                countPrice();
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which calls getList, so the first load starts here.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    public void getList() {
        // The Authorization header is the stored token type and access token joined by one space.
        RxHttp.get("https://app.shop.example/api/Order/cart/list")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asList(CartEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(cartItems -> {
                    binding.refreshLayout.finishRefresh();
                    // The list is shown in the reverse of the server's order, so a response of A,
                    // B, C displays as C, B, A.
                    Collections.reverse(cartItems);
                    adapter.setList(cartItems);
                    // the new rows come unticked, so the old selection goes with the old rows
                    selList.clear();
                    countPrice();
                }, (OnError) error -> {
                    error.show("发送失败,请稍后再试!");
                    // On failure the spinner stops and the current rows and selection stay as they
                    // were.
                    binding.refreshLayout.finishRefresh();
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cart;
    }

    public void countPrice() {
        // An empty selection gives 0; otherwise this is the plain sum of each ticked entry's
        // totalPrice.
        int totalPrice = 0;
        for (int i = 0; i < selList.size(); i++) {
            totalPrice += selList.get(i).totalPrice;
        }
        binding.tvAddCart.setText("合计商品费用：￥" + totalPrice);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The right button only swaps the label; the bottom button's label is what later
                // decides between checkout and delete.
                if (TextUtils.equals(binding.tvAddOrder.getText().toString().trim(), "去结算")) {
                    binding.tvAddOrder.setText("删除");
                } else {
                    binding.tvAddOrder.setText("去结算");
                }
                break;
            case R.id.tv_add_order:
                if (TextUtils.equals(binding.tvAddOrder.getText().toString().trim(), "去结算")) {
                    if (selList.size() > 0) {
                        // Checkout collects each entry's orderItemId, while delete below collects
                        // bomId, so the two actions send different ids.
                        ArrayList<Integer> ids = new ArrayList<>();
                        for (int i = 0; i < selList.size(); i++) {
                            ids.add(selList.get(i).orderItemId);
                        }
                        confirmOrder(ids);
                    } else {
                        Tip.show("请选择产品！");
                    }
                } else {
                    if (selList.size() > 0) {
                        showLoading();
                        // Loading is shown before the request and dismissed in both callbacks of
                        // del.
                        List bomIds = new ArrayList<>();
                        for (int i = 0; i < selList.size(); i++) {
                            bomIds.add(selList.get(i).bomId);
                        }
                        del(bomIds);
                    } else {
                        Tip.show("请选择产品！");
                    }
                }
                break;
        }
    }

    /**
     * Passes type "bom" and the ids to ConfirmOrderActivity, then finishes so Back does not return
     * to this cart.
     */
    public void confirmOrder(ArrayList<Integer> ids) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "bom");
        bundle.putIntegerArrayList("ids", ids);
        startActivity(ConfirmOrderActivity.class, bundle);
        finish();
    }

    /**
     * Sends the ids as a JSON array in a DELETE request; an empty list is never sent because
     * onClick checks selList first.
     */
    public void del(List ids) {
        RxHttp.deleteJsonArray("https://app.shop.example/api/Order/bom/public/deletemany")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addAll(ids)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    dismissLoading();
                    Tip.show("删除成功");
                    // deleted items must not stay selected
                    selList.clear();
                    binding.refreshLayout.autoRefresh();
                    // The total is reset here at once, because the autoRefresh reload finishes
                    // later and only then recomputes it.
                    binding.tvAddCart.setText("合计商品费用：￥0");
                    // The "refreshCartCount" event lets EventBus subscribers elsewhere update
                    // their cart count after a delete.
                    EventBus.getDefault().post("refreshCartCount");
                }, (OnError) error -> {
                    // On failure only the loading state is cleared; the selection stays so the
                    // user can retry.
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });
    }
}
