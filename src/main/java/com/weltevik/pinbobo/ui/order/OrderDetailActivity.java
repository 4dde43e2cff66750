/*
 * Shows one glass order. The screen starts from either a serialized order item under the extra
 * "data" or an order number under "orderNo", and requests the full order from the server using the
 * stored token. The response fills the shipment and amount text views and two lists: rv holds one
 * card per order line, and rv2 holds a price table whose first row is a header. The accepted
 * response is kept in orderDetailEntities, which onClick reads to build the payment bundle. Both
 * adapters are created in initData before any request starts, because the request callbacks call
 * setList on them.
 */
package com.weltevik.pinbobo.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityOrderDetailBinding;
import com.weltevik.pinbobo.entity.CartEntity;
import com.weltevik.pinbobo.entity.OrderDetailEntity;
import com.weltevik.pinbobo.entity.PayOrderEntity;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.ui.home.adapter.ShowImgAdapter;
import com.weltevik.pinbobo.utils.ConvertUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Screen for a single order. The type parameter supplies the `binding` field, and the activity is
 * its own click listener through binding.setClick(this).
 */
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> implements View.OnClickListener {
    /**
     * Adapter for the product cards in rv. It holds plain Objects, and the request callbacks fill
     * it with the order's detail lines.
     */
    CommonAdapter adapter;
    /**
     * Adapter for the price table in rv2. Its list always begins with a placeholder bean that is
     * drawn as the header row.
     */
    CommonAdapter priceAdapter;

    /**
     * Set only on the "data" route in initData. onClick reads its order number from
     * orderDetailEntities instead.
     */
    String outTradeNo;
    /**
     * type decides which cast priceAdapter uses. While it is null, TextUtils.equals(type, "Cart")
     * is false and every data row is treated as an OrderDetailEntity.OrderDetailsBean.
     */
    String body, subject,type;
    List<CartEntity> selList;
    UserAddressEntity.ItemsBean itemsBean;
    /**
     * Last response that passed the shipment check. It stays null until then, and onClick refuses
     * to continue while it is null.
     */
    OrderDetailEntity orderDetailEntities;
    /**
     * Order item passed in under "data". Its id is the key getDetail sends.
     */
    PayOrderEntity.ItemsBean orderBean;


    /**
     * Sets the title, back button and click handling, builds both lists, and then picks the
     * loading route from the intent extras.
     */
    @Override
    public void initData() {
        setTitle("订单详情");
        enableDefaultBack();
        binding.setClick(this);

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Binds each item by its runtime type: a PayOrderEntity detail, an OrderDetailEntity
        // detail, or else a CartEntity cast. The request callbacks only add
        // OrderDetailEntity.OrderDetailsBean items.
        binding.rv.setAdapter(adapter = new CommonAdapter<Object>(R.layout.item_order_product) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object bean) {
                // The heading uses the 1-based position turned into Chinese numerals, so position
                // 0 gives the numeral for 1.
                holder.setText(R.id.tv_title, "品类" + ConvertUtils.arabicNumToChineseNum(holder.getAdapterPosition() + 1) + "产品信息");
                // Collects the customizations as "category/name" followed by three spaces each.
                // For example, entries A/x and B/y give "A/x   B/y   ".
                String message = "";
                if (bean instanceof PayOrderEntity.ItemsBean.OrderDetailsBean) {
                    PayOrderEntity.ItemsBean.OrderDetailsBean orderDetailsBean = (PayOrderEntity.ItemsBean.OrderDetailsBean) bean;


                    holder.setText(R.id.et_interlayer_name, orderDetailsBean.orderItemName);
                    holder.setText(R.id.et_interlayer_types, orderDetailsBean.orderBom.
                            glassInterlayerTypeStr);
                    holder.setText(R.id.et_categories, orderDetailsBean.orderBom
                            .bomSkuEx.productSkuCategoryName);
                    holder.setText(R.id.et_model, orderDetailsBean.orderBom
                            .bomSkuEx.productSkuName);

                    // All file URLs go into one ShowImgEntity, so the nested image list always has
                    // exactly one element.
                    if (orderDetailsBean.orderItemFiles != null && orderDetailsBean.orderItemFiles.size() > 0) {
                        ShowImgEntity showImgEntity = new ShowImgEntity();
                        showImgEntity.urls = new ArrayList<>();
                        for (PayOrderEntity.ItemsBean.OrderDetailsBean.OrderItemFilesBean orderItemFilesBean : orderDetailsBean.orderItemFiles) {
                            showImgEntity.urls.add(orderItemFilesBean.fileUrl);
                        }
                        // Picks itemTyp from the file count: one file gives 0, two give 1, three
                        // or more give 2. For example, five files give 2 while all five URLs stay
                        // in urls.
                        if (orderDetailsBean.orderItemFiles.size() >= 3) {
                            showImgEntity.itemTyp = 2;//3个
                        } else if (orderDetailsBean.orderItemFiles.size() == 2) {
                            showImgEntity.itemTyp = 1;//2个
                        } else {
                            showImgEntity.itemTyp = 0;//1个
                        }

                        // A new layout manager and ShowImgAdapter are attached on every bind,
                        // replacing whatever the recycled holder had.
                        RecyclerView rv = holder.getView(R.id.rvPic);
                        rv.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                        ShowImgAdapter adapter = new ShowImgAdapter();
                        rv.setAdapter(adapter);
                        adapter.setList(Arrays.asList(showImgEntity));
                    }

                    // Appending "" turns the numeric fields into text for setText.
                    holder.setText(R.id.tvll2, orderDetailsBean.orderBom.maxWidth + "");
                    holder.setText(R.id.tvll3, orderDetailsBean.orderBom.maxLength + "");
                    holder.setText(R.id.tvll4, orderDetailsBean.orderBom.quantity + "");
                    holder.setText(R.id.tvll5, orderDetailsBean.orderBom.area + "");
                    holder.setText(R.id.tvll6, orderDetailsBean.orderBom.quotePrice + "");
                    // bomCustomize must be non-null for this loop. An empty list leaves message as
                    // "".
                    for (PayOrderEntity.ItemsBean.OrderDetailsBean.OrderBomBean.BomCustomizeBean bomCustomize : orderDetailsBean.orderBom.bomCustomize) {
                        message = message + bomCustomize.customizeCategoryName + "/"
                                + bomCustomize.customizeName + "   ";
                    }
                    holder.setText(R.id.tv2, message);
                    holder.setText(R.id.tvMark, orderDetailsBean.orderItemNotes);
                } else if (bean instanceof OrderDetailEntity.OrderDetailsBean) {
                    OrderDetailEntity.OrderDetailsBean orderDetailsBean = (OrderDetailEntity.OrderDetailsBean) bean;

                    holder.setText(R.id.tvll2, orderDetailsBean.orderBom.maxWidth + "");
                    holder.setText(R.id.tvll3, orderDetailsBean.orderBom.maxLength + "");
                    holder.setText(R.id.tvll4, orderDetailsBean.orderBom.quantity + "");
                    holder.setText(R.id.tvll5, orderDetailsBean.orderBom.area + "");
                    holder.setText(R.id.tvll6, orderDetailsBean.orderBom.quotePrice + "");
                    for (OrderDetailEntity.OrderDetailsBean.OrderBomBean.BomCustomizeBean bomCustomize : orderDetailsBean.orderBom.bomCustomize) {
                        message = message + bomCustomize.customizeCategoryName + "/"
                                + bomCustomize.customizeName + "   ";
                    }
                    holder.setText(R.id.tv2, message);
                    holder.setText(R.id.tvMark, orderDetailsBean.orderItemNotes);
                    if (orderDetailsBean.orderItemFiles != null && orderDetailsBean.orderItemFiles.size() > 0) {
                        ShowImgEntity showImgEntity = new ShowImgEntity();
                        showImgEntity.urls = new ArrayList<>();
                        for (OrderDetailEntity.OrderDetailsBean.OrderItemFilesBean orderItemFilesBean : orderDetailsBean.orderItemFiles) {
                            showImgEntity.urls.add(orderItemFilesBean.fileUrl);
                        }
                        if (orderDetailsBean.orderItemFiles.size() >= 3) {
                            showImgEntity.itemTyp = 2;//3个
                        } else if (orderDetailsBean.orderItemFiles.size() == 2) {
                            showImgEntity.itemTyp = 1;//2个
                        } else {
                            showImgEntity.itemTyp = 0;//1个
                        }

                        RecyclerView rv = holder.getView(R.id.rvPic);
                        rv.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                        ShowImgAdapter adapter = new ShowImgAdapter();
                        rv.setAdapter(adapter);
                        adapter.setList(Arrays.asList(showImgEntity));
                    }

                    holder.setText(R.id.et_interlayer_name, orderDetailsBean.orderItemName);
                    holder.setText(R.id.et_interlayer_types, orderDetailsBean.orderBom.
                            glassInterlayerTypeStr);
                    holder.setText(R.id.et_categories, orderDetailsBean.orderBom
                            .bomSkuEx.productSkuCategoryName);
                    holder.setText(R.id.et_model, orderDetailsBean.orderBom
                            .bomSkuEx.productSkuName);

                    // rv_custom shows each customization on its own row, in addition to the joined
                    // text in tv2.
                    RecyclerView rv = holder.getView(R.id.rv_custom);
                    rv.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                    CommonAdapter<OrderDetailEntity.OrderDetailsBean.OrderBomBean.BomCustomizeBean> adapter = new CommonAdapter<OrderDetailEntity.OrderDetailsBean.OrderBomBean.BomCustomizeBean>(R.layout.item_textview) {
                        @Override
                        protected void onBindView(BaseViewHolder holder, OrderDetailEntity.OrderDetailsBean.OrderBomBean.BomCustomizeBean beanSub) {
                            holder.setText(R.id.tv, beanSub.customizeCategoryName + "/" + beanSub.customizeName);
                        }
                    };
                    rv.setAdapter(adapter);
                    adapter.setList(orderDetailsBean.orderBom.bomCustomize);

                    RecyclerView rv2 = holder.getView(R.id.rv_product);
                    rv2.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                    // Two-row table built from the same orderBom: row 0 shows column labels, row 1
                    // shows the values.
                    CommonAdapter adapter2 = new CommonAdapter<OrderDetailEntity.OrderDetailsBean.OrderBomBean>(R.layout.item_product_details) {
                        @Override
                        protected void onBindView(BaseViewHolder holder, OrderDetailEntity.OrderDetailsBean.OrderBomBean beanSub) {
                            // Background is set explicitly on both paths because holders are
                            // reused, and a data row could otherwise keep the header tint.
                            if (holder.getAdapterPosition() > 0) {
                                holder.setBackgroundColor(R.id.root, Color.WHITE);
                                holder.setText(R.id.tv1, beanSub.maxWidth + "");
                                holder.setText(R.id.tv2, beanSub.maxLength + "");
                                holder.setText(R.id.tv3, beanSub.quantity + "");
                                // Area comes from areaStr, a ready-made string, not from the
                                // numeric area field used on the card.
                                holder.setText(R.id.tv4, beanSub.areaStr);
                                holder.setText(R.id.tv5, "￥" + beanSub.bomTotalPrice);
                            } else {
                                holder.setText(R.id.tv1, "宽（mm）");
                                holder.setText(R.id.tv2, "高（mm）");
                                holder.setText(R.id.tv3, "数量");
                                holder.setText(R.id.tv4, "结算面积（㎡）");
                                holder.setText(R.id.tv5, "单价");
                                // parseColor accepts #AARRGGBB, so the first byte of this value is
                                // the alpha of the header tint.
                                holder.setBackgroundColor(R.id.root, Color.parseColor("#1A448EF6"));

                            }
                        }
                    };
                    rv2.setAdapter(adapter2);

                    // the first row is the header row of the product table
                    adapter2.setList(Arrays.asList(orderDetailsBean.orderBom, orderDetailsBean.orderBom));
                } else {
                    // Any item that matches neither detail type must be a CartEntity, or this cast
                    // throws ClassCastException.
                    CartEntity cartEntity = (CartEntity) bean;
                }
            }
        });
        binding.rv2.setLayoutManager(new LinearLayoutManager(this));
        // Price table. Position 0 is always the header, and the other rows alternate background by
        // position.
        binding.rv2.setAdapter(priceAdapter = new CommonAdapter<Object>(R.layout.item_cart_product_chat) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object bean) {

                // The header is chosen by position, not by the bean, so the first list entry only
                // reserves the slot.
                if (holder.getAdapterPosition() == 0) {
                    holder.setBackgroundColor(R.id.root, Color.parseColor("#ECF3FE"));
                    holder.setText(R.id.tv1, "序号");
                    holder.setText(R.id.tv2, "宽");
                    holder.setText(R.id.tv3, "高");
                    holder.setText(R.id.tv4, "数量");
                    holder.setText(R.id.tv5, "单价");
                    holder.setText(R.id.tv6, "总价");
                } else {

                    // Even positions get the tint and odd ones white. For example, row 1 is white
                    // and row 2 is tinted.
                    if (holder.getAdapterPosition() % 2 == 0) {
                        holder.setBackgroundColor(R.id.root, Color.parseColor("#F5F9FF"));
                    } else {
                        holder.setBackgroundColor(R.id.root, Color.parseColor("#ffffff"));
                    }

                    if (TextUtils.equals(type,"Cart")) {
                        CartEntity item = (CartEntity) bean;
                        // The row number equals the adapter position, which counts from 1 because
                        // the header takes position 0.
                        holder.setText(R.id.tv1, holder.getAdapterPosition() + "");
                        holder.setText(R.id.tv2, item.maxWidth + "");
                        holder.setText(R.id.tv3, item.maxLength + "");
                        holder.setText(R.id.tv4, item.quantity + "");
                        holder.setText(R.id.tv5, "￥" + item.quotePrice);
                        // Total equals quantity times quotePrice. For example, quantity 3 at 120
                        // shows 360 after the currency sign.
                        holder.setText(R.id.tv6, "￥" + item.quantity * item.quotePrice);
                    } else {
                        OrderDetailEntity.OrderDetailsBean item = (OrderDetailEntity.OrderDetailsBean) bean;
                        // This sets the tinted background again, so in this branch every data row
                        // ends tinted whatever the parity above chose.
                        holder.setBackgroundColor(R.id.root, Color.parseColor("#F5F9FF"));

                        holder.setText(R.id.tv1, holder.getAdapterPosition() + "");
                        holder.setText(R.id.tv2, item.orderBom.maxWidth + "");
                        holder.setText(R.id.tv3, item.orderBom.maxLength + "");
                        holder.setText(R.id.tv4, item.orderBom.quantity + "");
                        holder.setText(R.id.tv5, "￥" + item.orderBom.quotePrice);
                        // Same total as the cart branch, but read from the line's orderBom.
                        holder.setText(R.id.tv6, "￥" + item.orderBom.quantity * item.orderBom.quotePrice);
                    }

                }
            }
        });

        // Two entry routes: a serialized item under "data" loads by id, and otherwise a string
        // "orderNo" loads by number. If neither is present, no request is made and the screen
        // stays unfilled.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            orderBean = (PayOrderEntity.ItemsBean) getIntent().getExtras().getSerializable("data");
            // orderBean must be assigned before this call because getDetail reads its id. The
            // fields below are set right away, while the response arrives later.
            getDetail();

            outTradeNo = orderBean.orderNo;
            body = "钢化玻璃";
            subject = "钢化玻璃";
        } else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("orderNo") != null) {
            getDetailByOrderNo(getIntent().getExtras().getString("orderNo"));
        }

    }

    /**
     * Fetches the order by id with includeDetail true. The Authorization header joins the stored
     * token_type and access_token with a space. RxLife.toMain delivers the parsed
     * OrderDetailEntity on the main thread, bound to this activity's lifecycle.
     */
    public void getDetail() {


        String url = "https://app.shop.example/api/Order/publicOrder/get";
        RxHttp.get(url)
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("orderId", orderBean.id)
                .add("includeDetail", true)
                .asClass(OrderDetailEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(orderDetailEntities -> {
                    // A response without a shipment address is rejected with a toast before
                    // anything is stored, so an earlier accepted order, or null, stays in place.
                    if (orderDetailEntities == null || orderDetailEntities.shipment == null || orderDetailEntities.shipment.addressDetail == null) {
                        ToastUtils.showShort("该订单数据有误！");
                        return;
                    }
                    // Stored for onClick, which takes the order number and payable amount from
                    // here.
                    this.orderDetailEntities = orderDetailEntities;
                    binding.tvName.setText(orderDetailEntities.shipment.consignee);
                    binding.tvPhone.setText(orderDetailEntities.shipment.cellPhoneNo);
                    binding.tvAddress.setText(orderDetailEntities.shipment.addressDetail);
                    // The label shows needPaymentAmount, the same value onClick sends as totalFee.
                    binding.tvAddCart.setText("首付金额：" + "¥" + orderDetailEntities.needPaymentAmount);
                    // Sums orderBom.quantity over all lines. For example, lines with 3 and 4
                    // pieces show 7. Each line's orderBom must be non-null.
                    int num = 0;
                    if (orderDetailEntities.orderDetails != null) {
                        for (OrderDetailEntity.OrderDetailsBean orderDetailsBean : orderDetailEntities.orderDetails) {
                            num = num + orderDetailsBean.orderBom.quantity;
                        }
                    }
                    binding.tvNum.setText("玻璃总数：" + num);

                    binding.tvCountContent.setText("¥" + orderDetailEntities.productAmount);
                    binding.tvShippingFeeContent.setText("¥" + orderDetailEntities.shippingFee);
                    binding.tvOtherFeeContent.setText("¥" + orderDetailEntities.totalOtherFee);
                    binding.tvFeeContent.setText("¥" + orderDetailEntities.orderAmount);
                    // downpaymentRatio is shown as a percentage, e.g. 30 gives the down-payment
                    // prefix followed by "30%".
                    binding.tvPaymentModeContent.setText("首付" + orderDetailEntities.downpaymentRatio + "%");

                    if (orderDetailEntities.orderLimitedActions != null && orderDetailEntities.orderLimitedActions.size() > 0) {

                        // If any action has the matching name or currentPayStatus 10, the buy
                        // button gets the exact text onClick compares against. Otherwise the
                        // button keeps whatever text it already has.
                        for (OrderDetailEntity.OrderLimitedActionsBean orderLimitedAction : orderDetailEntities.orderLimitedActions) {
                            if (TextUtils.equals(orderLimitedAction.name, "立即付款") || orderLimitedAction.currentPayStatus == 10) {
                                binding.tvBuy.setText("立即购买");
                            }
                        }
                    }

                    // Both lists are filled from the same detail list. The price list gets a
                    // leading placeholder, so n lines produce n + 1 rows.
                    if (orderDetailEntities.orderDetails != null && orderDetailEntities.orderDetails.size() > 0) {
                        adapter.setList(orderDetailEntities.orderDetails);
                        List<OrderDetailEntity.OrderDetailsBean> list = new ArrayList<>();
                        // placeholder for the header row of the price table
                        list.add(new OrderDetailEntity.OrderDetailsBean());
                        list.addAll(orderDetailEntities.orderDetails);
                        priceAdapter.setList(list);
                    } else {
                        // An order with no detail lines still has its header fields and stored
                        // entity set above; only the lists stay unchanged.
                        ToastUtils.showShort("该订单数据有误！");
                    }


                }, (OnError) (err) -> {
                    // The error callback shows this message through the OnError helper.
                    err.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Same handling as getDetail, but keyed by order number on a different endpoint. The success
     * bodies are duplicated, so a change to one must be mirrored in the other.
     */
    public void getDetailByOrderNo(String orderNo) {
        String url = "https://app.shop.example/api/Order/publicOrder/getOrderInfoByOrderNo";
        RxHttp.get(url)
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("orderNo", orderNo)
                .add("includeDetail", true)
                .asClass(OrderDetailEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(orderDetailEntities -> {
                    // Same shipment-address check as in getDetail. A rejected response leaves the
                    // stored order unchanged.
                    if (orderDetailEntities == null || orderDetailEntities.shipment == null || orderDetailEntities.shipment.addressDetail == null) {
                        ToastUtils.showShort("该订单数据有误！");
                        return;
                    }
                    this.orderDetailEntities = orderDetailEntities;
                    binding.tvName.setText(orderDetailEntities.shipment.consignee);
                    binding.tvPhone.setText(orderDetailEntities.shipment.cellPhoneNo);
                    binding.tvAddress.setText(orderDetailEntities.shipment.addressDetail);
                    binding.tvAddCart.setText("首付金额：" + "¥" + orderDetailEntities.needPaymentAmount);
                    int num = 0;
                    if (orderDetailEntities.orderDetails != null) {
                        for (OrderDetailEntity.OrderDetailsBean orderDetailsBean : orderDetailEntities.orderDetails) {
                            num = num + orderDetailsBean.orderBom.quantity;
                        }
                    }
                    binding.tvNum.setText("玻璃总数：" + num);

                    binding.tvCountContent.setText("¥" + orderDetailEntities.productAmount);
                    binding.tvShippingFeeContent.setText("¥" + orderDetailEntities.shippingFee);
                    binding.tvOtherFeeContent.setText("¥" + orderDetailEntities.totalOtherFee);
                    binding.tvFeeContent.setText("¥" + orderDetailEntities.orderAmount);
                    binding.tvPaymentModeContent.setText("首付" + orderDetailEntities.downpaymentRatio + "%");

                    if (orderDetailEntities.orderLimitedActions != null && orderDetailEntities.orderLimitedActions.size() > 0) {

                        for (OrderDetailEntity.OrderLimitedActionsBean orderLimitedAction : orderDetailEntities.orderLimitedActions) {
                            if (TextUtils.equals(orderLimitedAction.name, "立即付款") || orderLimitedAction.currentPayStatus == 10) {
                                binding.tvBuy.setText("立即购买");
                            }
                        }
                    }

                    // The price list again starts with one placeholder for the header row.
                    if (orderDetailEntities.orderDetails != null && orderDetailEntities.orderDetails.size() > 0) {
                        adapter.setList(orderDetailEntities.orderDetails);
                        List<OrderDetailEntity.OrderDetailsBean> list = new ArrayList<>();
                        // placeholder for the header row of the price table
                        list.add(new OrderDetailEntity.OrderDetailsBean());
                        list.addAll(orderDetailEntities.orderDetails);
                        priceAdapter.setList(list);
                    } else {
                        ToastUtils.showShort("该订单数据有误！");
                    }


                }, (OnError) (err) -> {
                    // Same failure message as getDetail.
                    err.show("发送失败,请稍后再试!");
                });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout resource whose generated binding class is ActivityOrderDetailBinding.
        return R.layout.activity_order_detail;
    }

    /**
     * Only tv_buy reacts. It needs a loaded order, and the button text must equal the label set by
     * the request callbacks, otherwise the click does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_buy) {
            TextView tvBuy = (TextView) v;
            if (orderDetailEntities == null) {
                ToastUtils.showShort("该订单数据有误！");
                return;
            }
            if (TextUtils.equals(tvBuy.getText().toString().trim(), "立即购买")) {
                // Builds the extras for PayActivity: outTradeNo, body, subject, totalFee and
                // orderNo.
                Bundle bundle = new Bundle(); //outTradeNo,body,totalFee,subject
                bundle.putString("outTradeNo", orderDetailEntities.orderNo);
                if (orderDetailEntities.orderDetails != null && orderDetailEntities.orderDetails.size() > 0) {
                    // body and subject take the first line's SKU category name, and an order
                    // without lines falls back to the fixed product text.
                    bundle.putString("body", orderDetailEntities.orderDetails.get(0).orderBom.bomSkuEx.productSkuCategoryName);
                    bundle.putString("subject", orderDetailEntities.orderDetails.get(0).orderBom.bomSkuEx.productSkuCategoryName);
                } else {
                    bundle.putString("body", "钢化玻璃");
                    bundle.putString("subject", "钢化玻璃");
                }
                // Multiplying by (double) 1 passes needPaymentAmount as a double, so a payable
                // amount of 500 arrives as 500.0. It is the down-payment amount, not orderAmount.
                bundle.putDouble("totalFee", orderDetailEntities.needPaymentAmount * (double) 1);
                bundle.putString("orderNo", orderDetailEntities.orderNo);
                startActivity(PayActivity.class, bundle);
            }
        }
    }
}
