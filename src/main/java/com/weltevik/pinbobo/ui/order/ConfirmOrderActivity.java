/*
 * Shows an order-confirmation screen for glass products: it lists each product, builds a price
 * table, keeps a shipping address and finally submits the order. The confirmed order comes one of
 * two ways. On the "bom" path, queryId fetches the order items by id, and confirmOrder then
 * fetches the confirmed order. On the "TBCOrder" path, the confirmed order arrives as an intent
 * extra. Both paths end in refreshData, which fills the fee labels, the price table and the
 * address. The buy button needs both the address (itemsBean) and the confirmed order
 * (confirmOrderEntity) before createOrder posts them. Success leads to the main screen or to
 * PayActivity.
 */
package com.weltevik.pinbobo.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityConfirmOrderBinding;
import com.weltevik.pinbobo.entity.CartEntity;
import com.weltevik.pinbobo.entity.ConfirmOrderEntity;
import com.weltevik.pinbobo.entity.OrderItemEntity;
import com.weltevik.pinbobo.entity.ShipmentEntity;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.home.AddressManagerActivity;
import com.weltevik.pinbobo.ui.home.adapter.ShowImgAdapter;
import com.weltevik.pinbobo.utils.ConvertUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Also serves as the click listener for its layout, since initData hands it to the data binding
 * through setClick.
 */
public class ConfirmOrderActivity extends BaseActivity<ActivityConfirmOrderBinding> implements View.OnClickListener {

    /**
     * Product cards, one per line item. On the bom path the rows are OrderItemEntity.ItemsBean and
     * on the TBCOrder path they are ConfirmOrderEntity.ProductsBean, so onBindView checks each
     * row's runtime type.
     */
    CommonAdapter adapter;
    /**
     * Price table whose position 0 is always a header row. The item at that position is an empty
     * placeholder that the binder never reads, so real rows start at position 1.
     */
    CommonAdapter priceAdapter;
    /**
     * Holds the order that createOrder submits. It is set from the "confirmOrder" extra or from
     * the ConfirmOrder response, and it must be non-null before buying.
     */
    ConfirmOrderEntity confirmOrderEntity;
    /**
     * Shipping address used to build the shipment in createOrder. It is filled by refreshData,
     * getDefaultAddress or the address picker result, and while it is null the buy button only
     * shows a prompt.
     */
    UserAddressEntity.ItemsBean itemsBean;
    /**
     * Copied from the order number and handed to PayActivity when a down payment is due.
     */
    String outTradeNo;
    String body;
    String subject;
    int totalFee = 1;
    /**
     * This class only ever sets this to "Bom". The price table compares it with "Cart" to decide
     * how to cast rows that are not ProductsBean.
     */
    String type;

    /**
     * Set only on the TBCOrder path. createOrder sends it as "inquiryId" only when it is
     * non-empty.
     */
    String inquryId;  //询价单id

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_confirm_order;
    }

    /**
     * Setup order matters here: both adapters are created before the type dispatch at the end,
     * because each dispatch branch calls setList on them.
     */
    @Override
    public void initData() {
        setTitle("立即下单");
        enableDefaultBack();
        binding.setClick(this);
        // Any intent carrying a "confirmOrder" extra gets its payment strings and total label set
        // here, whatever its type. The lists are filled later by the type branch.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable("confirmOrder") != null) {
            confirmOrderEntity = (ConfirmOrderEntity) getIntent().getExtras().getSerializable("confirmOrder");
            Log.e("veb", "ConfirmOrderActivity:" + confirmOrderEntity.orderItemIdArray);
            outTradeNo = confirmOrderEntity.orderNo;
            body = "钢化玻璃";
            subject = "钢化玻璃";
            if (confirmOrderEntity.downpaymentRatio == 0) {
                binding.tvAddCart.setText("合计金额：" + "¥" + confirmOrderEntity.orderAmount);
            } else {
                binding.tvAddCart.setText("合计金额：" + "¥" + confirmOrderEntity.orderAmount);
            }
        }
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is raw, so items arrive as Object and each bind picks a branch by
        // instanceof. A row of any other type binds only its title.
        binding.rv.setAdapter(adapter = new CommonAdapter(R.layout.item_order_product) {
            @Override
            protected void onBindView(BaseViewHolder helper, Object item) {
                // The heading number comes from the adapter position plus one, converted by
                // ConvertUtils. For example, position 0 becomes the first category.
                helper.setText(R.id.tv_title, "品类" + ConvertUtils.arabicNumToChineseNum(helper.getAdapterPosition() + 1) + "产品信息");
                if (item instanceof OrderItemEntity.ItemsBean) {
                    OrderItemEntity.ItemsBean entity = (OrderItemEntity.ItemsBean) item;
                    // Numbers are concatenated with "" so the String overload of setText is
                    // chosen, rather than the int overload that takes a string resource id.
                    helper.setText(R.id.tvll2, entity.orderBom.maxWidth + "");
                    helper.setText(R.id.tvll3, entity.orderBom.maxLength + "");
                    helper.setText(R.id.tvll4, entity.orderBom.quantity + "");
                    helper.setText(R.id.tvll5, entity.orderBom.area + "");
                    helper.setText(R.id.tvll6, entity.orderBom.quotePrice + "");

                    // Joins every customization as "category/name" followed by three spaces. An
                    // empty list leaves the text empty, but bomCustomize itself must be non-null
                    // for the loop.
                    String customizeText = "";
                    for (OrderItemEntity.ItemsBean.OrderBomBean.BomCustomizeBean p : entity.orderBom.bomCustomize
                    ) {
                        customizeText += (p.customizeCategoryName + "/" + p.customizeName + "   ");
                    }
                    helper.setText(R.id.tv2, customizeText);
                    helper.setText(R.id.tvMark, entity.orderItemNotes);
                    // The picture strip is set up only when the item has files. All the URLs go
                    // into one ShowImgEntity, which becomes the strip's single row.
                    if (entity.orderItemFiles != null && entity.orderItemFiles.size() > 0) {
                        ShowImgEntity showImgEntity = new ShowImgEntity();
                        showImgEntity.urls = new ArrayList<>();
                        for (OrderItemEntity.ItemsBean.OrderItemFilesBean p : entity.orderItemFiles
                        ) {
                            showImgEntity.urls.add(p.fileUrl);
                        }

                        // The layout kind follows the file count: three or more gives 2, exactly
                        // two gives 1, and one file gives 0.
                        if (entity.orderItemFiles.size() >= 3) {
                            showImgEntity.itemTyp = 2;
                        } else if (entity.orderItemFiles.size() == 2) {
                            showImgEntity.itemTyp = 1;
                        } else {
                            showImgEntity.itemTyp = 0;
                        }
                        // A fresh layout manager and adapter are attached on every bind of this
                        // card.
                        RecyclerView recyclerView = helper.getView(R.id.rvPic);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                        ShowImgAdapter showImgAdapter = new ShowImgAdapter();
                        recyclerView.setAdapter(showImgAdapter);
                        showImgAdapter.setList(Arrays.asList(showImgEntity));
                    }
                    helper.setText(R.id.et_interlayer_name, entity.orderItemName);
                    helper.setText(R.id.et_interlayer_types, entity.orderBom.glassInterlayerTypeStr);
                    helper.setText(R.id.et_categories, entity.orderBom.bomSkuEx.productSkuCategoryName);
                    helper.setText(R.id.et_model, entity.orderBom.bomSkuEx.productSkuName);
                    // Besides the joined text in tv2, each customization also gets its own line in
                    // this nested list.
                    RecyclerView recyclerView = helper.getView(R.id.rv_custom);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                    CommonAdapter<OrderItemEntity.ItemsBean.OrderBomBean.BomCustomizeBean> productCustAdapter = new CommonAdapter<OrderItemEntity.ItemsBean.OrderBomBean.BomCustomizeBean>(R.layout.item_textview) {
                        @Override
                        protected void onBindView(BaseViewHolder helper, OrderItemEntity.ItemsBean.OrderBomBean.BomCustomizeBean item) {
                            helper.setText(R.id.tv, item.customizeCategoryName + "/" + item.customizeName);
                        }
                    };
                    recyclerView.setAdapter(productCustAdapter);
                    productCustAdapter.setList(entity.orderBom.bomCustomize);
                    RecyclerView recyclerView2 = helper.getView(R.id.rv_product);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                    CommonAdapter productAdapter = new CommonAdapter<OrderItemEntity.ItemsBean.OrderBomBean>(R.layout.item_product_details) {
                        @Override
                        protected void onBindView(BaseViewHolder helper, OrderItemEntity.ItemsBean.OrderBomBean item) {
                            // Position 0 of the detail table is the header, which has fixed column
                            // titles and a tinted background. Any later position shows the bom
                            // values on white.
                            if (helper.getAdapterPosition() > 0) {
                                helper.setBackgroundColor(R.id.root, Color.WHITE);
                                helper.setText(R.id.tv1, item.maxWidth + "");
                                helper.setText(R.id.tv2, item.maxLength + "");
                                helper.setText(R.id.tv3, item.quantity + "");
                                helper.setText(R.id.tv4, item.areaStr);
                                helper.setText(R.id.tv5, "￥" + (item.bomTotalPrice));

                            } else {
                                helper.setText(R.id.tv1, "宽（mm）");
                                helper.setText(R.id.tv2, "高（mm）");
                                helper.setText(R.id.tv3, "数量");
                                helper.setText(R.id.tv4, "结算面积（㎡）");
                                helper.setText(R.id.tv5, "单价");
                                helper.setBackgroundColor(R.id.root, Color.parseColor("#1A448EF6"));
                            }
                        }
                    };
                    recyclerView2.setAdapter(productAdapter);
                    // The same bom is passed twice so that row 0 can act as the header, which
                    // ignores its item, and row 1 shows the data.
                    productAdapter.setList(Arrays.asList(entity.orderBom, entity.orderBom));
                } else if (item instanceof ConfirmOrderEntity.ProductsBean) {
                    ConfirmOrderEntity.ProductsBean entity = (ConfirmOrderEntity.ProductsBean) item;
                    helper.setText(R.id.tvll2, entity.orderBom.maxWidth + "");
                    helper.setText(R.id.tvll3, entity.orderBom.maxLength + "");
                    helper.setText(R.id.tvll4, entity.orderBom.quantity + "");
                    helper.setText(R.id.tvll5, entity.orderBom.area + "");
                    helper.setText(R.id.tvll6, entity.orderBom.quotePrice + "");

                    String customizeText = "";
                    for (ConfirmOrderEntity.ProductsBean.OrderBomBean.BomCustomizeBean p : entity.orderBom.bomCustomize
                    ) {
                        customizeText += (p.customizeCategoryName + "/" + p.customizeName + "   ");
                    }
                    helper.setText(R.id.tv2, customizeText);
                    helper.setText(R.id.tvMark, entity.orderItemNotes);
                    if (entity.orderItemFiles != null && entity.orderItemFiles.size() > 0) {
                        ShowImgEntity showImgEntity = new ShowImgEntity();
                        showImgEntity.urls = new ArrayList<>();
                        for (ConfirmOrderEntity.ProductsBean.OrderItemFilesBean p : entity.orderItemFiles
                        ) {
                            showImgEntity.urls.add(p.fileUrl);
                        }

                        if (entity.orderItemFiles.size() >= 3) {
                            showImgEntity.itemTyp = 2;
                        } else if (entity.orderItemFiles.size() == 2) {
                            showImgEntity.itemTyp = 1;
                        } else {
                            showImgEntity.itemTyp = 0;
                        }
                        RecyclerView recyclerView = helper.getView(R.id.rvPic);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                        ShowImgAdapter showImgAdapter = new ShowImgAdapter();
                        recyclerView.setAdapter(showImgAdapter);
                        showImgAdapter.setList(Arrays.asList(showImgEntity));
                    }
                    helper.setText(R.id.et_interlayer_name, entity.orderItemName);
                    helper.setText(R.id.et_interlayer_types, entity.orderBom.glassInterlayerTypeStr);
                    helper.setText(R.id.et_categories, entity.orderBom.bomSkuEx.productSkuCategoryName);
                    helper.setText(R.id.et_model, entity.orderBom.bomSkuEx.productSkuName);
                    RecyclerView recyclerView = helper.getView(R.id.rv_custom);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                    CommonAdapter<ConfirmOrderEntity.ProductsBean.OrderBomBean.BomCustomizeBean> productCustAdapter = new CommonAdapter<ConfirmOrderEntity.ProductsBean.OrderBomBean.BomCustomizeBean>(R.layout.item_textview) {
                        @Override
                        protected void onBindView(BaseViewHolder helper, ConfirmOrderEntity.ProductsBean.OrderBomBean.BomCustomizeBean item) {
                            helper.setText(R.id.tv, item.customizeCategoryName + "/" + item.customizeName);
                        }
                    };
                    recyclerView.setAdapter(productCustAdapter);
                    productCustAdapter.setList(entity.orderBom.bomCustomize);
                    RecyclerView recyclerView2 = helper.getView(R.id.rv_product);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                    CommonAdapter productAdapter = new CommonAdapter<ConfirmOrderEntity.ProductsBean.OrderBomBean>(R.layout.item_product_details) {
                        @Override
                        protected void onBindView(BaseViewHolder helper, ConfirmOrderEntity.ProductsBean.OrderBomBean item) {
                            if (helper.getAdapterPosition() > 0) {
                                helper.setBackgroundColor(R.id.root, Color.WHITE);
                                helper.setText(R.id.tv1, item.maxWidth + "");
                                helper.setText(R.id.tv2, item.maxLength + "");
                                helper.setText(R.id.tv3, item.quantity + "");
                                helper.setText(R.id.tv4, item.areaStr);
                                helper.setText(R.id.tv5, "￥" + (item.bomTotalPrice));

                            } else {
                                helper.setText(R.id.tv1, "宽（mm）");
                                helper.setText(R.id.tv2, "高（mm）");
                                helper.setText(R.id.tv3, "数量");
                                helper.setText(R.id.tv4, "结算面积（㎡）");
                                helper.setText(R.id.tv5, "单价");
                                helper.setBackgroundColor(R.id.root, Color.parseColor("#1A448EF6"));
                            }
                        }
                    };
                    recyclerView2.setAdapter(productAdapter);
                    // The same bom appears twice here as well: row 0 is the header and row 1 the
                    // values.
                    productAdapter.setList(Arrays.asList(entity.orderBom, entity.orderBom));
                }
            }
        });

        binding.rv2.setLayoutManager(new LinearLayoutManager(this));
        binding.rv2.setAdapter(priceAdapter = new CommonAdapter(R.layout.item_cart_product_chat) {
            @Override
            protected void onBindView(BaseViewHolder helper, Object item) {
                // The header row ignores its item, which is the empty placeholder that queryId or
                // refreshData put at index 0.
                if (helper.getAdapterPosition() == 0) {
                    helper.setBackgroundColor(R.id.root, Color.parseColor("#ECF3FE"));
                    helper.setText(R.id.tv1, "序号");
                    helper.setText(R.id.tv2, "宽");
                    helper.setText(R.id.tv3, "高");
                    helper.setText(R.id.tv4, "数量");
                    helper.setText(R.id.tv5, "单价");
                    helper.setText(R.id.tv6, "总价");
                } else {
                    // Even positions get the tinted background and odd ones white. ProductsBean
                    // and ItemsBean rows then set the tint again, so the alternation shows only on
                    // Cart rows.
                    if (helper.getAdapterPosition() % 2 == 0) {
                        helper.setBackgroundColor(R.id.root, Color.parseColor("#F5F9FF"));
                    } else {
                        helper.setBackgroundColor(R.id.root, Color.parseColor("#ffffff"));
                    }
                    if (item instanceof ConfirmOrderEntity.ProductsBean) {
                        ConfirmOrderEntity.ProductsBean productsBean = (ConfirmOrderEntity.ProductsBean) item;
                        helper.setBackgroundColor(R.id.root, Color.parseColor("#F5F9FF"));
                        // The row number is the adapter position, so the first data row reads 1
                        // because the header occupies position 0.
                        helper.setText(R.id.tv1, helper.getAdapterPosition() + "");
                        helper.setText(R.id.tv2, productsBean.orderBom.maxWidth + "");
                        helper.setText(R.id.tv3, productsBean.orderBom.maxLength + "");
                        helper.setText(R.id.tv4, productsBean.orderBom.quantity + "");
                        helper.setText(R.id.tv5, "￥" + productsBean.orderBom.quotePrice);
                        // The row total is computed here rather than taken from the server. For
                        // example, quantity 3 at a quote price of 120 shows a total of 360.
                        helper.setText(R.id.tv6, "￥" + productsBean.orderBom.quantity * productsBean.orderBom.quotePrice);
                    } else {
                        // Since type is only set to "Bom" in this class, rows reaching this branch
                        // take the OrderItemEntity cast below.
                        if (TextUtils.equals(type, "Cart")) {
                            CartEntity cartEntity = (CartEntity) item;
                            helper.setText(R.id.tv1, helper.getAdapterPosition() + "");
                            helper.setText(R.id.tv2, cartEntity.maxWidth + "");
                            helper.setText(R.id.tv3, cartEntity.maxLength + "");
                            helper.setText(R.id.tv4, cartEntity.quantity + "");
                            helper.setText(R.id.tv5, "￥" + cartEntity.quotePrice);
                            helper.setText(R.id.tv6, "￥" + cartEntity.quantity * cartEntity.quotePrice);
                        } else {
                            // These rows come from the list that queryId builds out of the query
                            // response items.
                            OrderItemEntity.ItemsBean itemsBean = (OrderItemEntity.ItemsBean) item;
                            helper.setBackgroundColor(R.id.root, Color.parseColor("#F5F9FF"));
                            helper.setText(R.id.tv1, helper.getAdapterPosition() + "");
                            helper.setText(R.id.tv2, itemsBean.orderBom.maxWidth + "");
                            helper.setText(R.id.tv3, itemsBean.orderBom.maxLength + "");
                            helper.setText(R.id.tv4, itemsBean.orderBom.quantity + "");
                            helper.setText(R.id.tv5, "￥" + itemsBean.orderBom.quotePrice);
                            helper.setText(R.id.tv6, "￥" + itemsBean.orderBom.quantity * itemsBean.orderBom.quotePrice);
                        }
                    }
                }
            }
        });
        // On the bom path the loading indicator stays up until queryId's callbacks dismiss it. The
        // "ids" extra supplies the order item ids to look up.
        if (getIntent() != null && getIntent().getExtras() != null && TextUtils.equals(getIntent().getExtras().getString("type"), "bom")) {
            type = "Bom";
            showLoading();
            queryId(getIntent().getExtras().getIntegerArrayList("ids"));
        } else if (getIntent() != null && getIntent().getExtras() != null && TextUtils.equals(getIntent().getExtras().getString("type"), "TBCOrder")) {
            // This path expects the "confirmOrder" extra to be present, because it is dereferenced
            // immediately for the order number.
            confirmOrderEntity = (ConfirmOrderEntity) getIntent().getExtras().getSerializable("confirmOrder");
            inquryId = getIntent().getExtras().getString("inquryId");
            outTradeNo = confirmOrderEntity.orderNo;
            body = "钢化玻璃";
            subject = "钢化玻璃";
            if (confirmOrderEntity.downpaymentRatio == 0) {
                binding.tvAddCart.setText("合计金额：" + "¥" + confirmOrderEntity.orderAmount);
            } else {
                binding.tvAddCart.setText("合计金额：" + "¥" + confirmOrderEntity.orderAmount);
            }
            // The products go straight into the card list. refreshData then fills the price table,
            // the totals and the address if the order has one.
            adapter.setList(confirmOrderEntity.products);
            refreshData(confirmOrderEntity);
            // An order without a default address falls back to a separate request for the user's
            // default address.
            if (confirmOrderEntity.userDefaultAddress == null) {
                getDefaultAddress();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The checks run in order: a missing address is reported first, then a missing order.
            // Only when both are present does the loading indicator go up and the request go out.
            case R.id.tv_buy:
                if (itemsBean == null) {
                    Tip.show("请选择地址");
                    return;
                }
                // createOrder also reads the confirmed order, which the bom path only has once
                // its confirm request has answered.
                if (confirmOrderEntity == null) {
                    Tip.show("请稍后再试");
                    return;
                }
                // The loading indicator is dismissed by createOrder's success and error callbacks.
                showLoading();
                createOrder();
                break;
            case R.id.rl_address:
                Bundle bundle = new Bundle();
                bundle.putString("type", "selectAddr");
                // Request code 1 is what onActivityResult checks for. The "selectAddr" type is
                // passed in the extras to AddressManagerActivity.
                startActivityForResult(new Intent(ConfirmOrderActivity.this, AddressManagerActivity.class).putExtras(bundle), 1);
                break;
        }
    }

    /**
     * Sends the saved token type and access token, joined by one space, as the Authorization
     * header. It reads the body as a raw String and parses it with fastjson. An empty body leaves
     * itemsBean unchanged, so the buy button still asks for an address. RxLife.toMain delivers the
     * result on the main thread, tied to this activity's lifecycle.
     */
    public void getDefaultAddress() {
        RxHttp.get("https://app.glassshop.example/api/order/address/getUserDefaultAddress").addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(String.class)
                .to(RxLife.toMain(this))
                .subscribe(userAddressEntity -> {
                    if (!TextUtils.isEmpty(userAddressEntity)) {
                        itemsBean = JSON.parseObject(userAddressEntity, UserAddressEntity.ItemsBean.class);
                        binding.tvName.setText(itemsBean.consignee);
                        binding.tvPhone.setText(itemsBean.cellPhoneNo);
                        // Unlike the other address paths, this one shows fullAddressForShow as the
                        // address and the server's addressDetail as the detail.
                        binding.tvAddress.setText(itemsBean.fullAddressForShow);
                        binding.tvAddressDetail.setText(itemsBean.addressDetail);
                    }
                }, (OnError) errorInfo -> errorInfo.show());

    }

    /**
     * Posts the ids as a JSON array and then chains into confirmOrder with the ids from the
     * response. A response without items only dismisses the loading indicator, so no order is
     * confirmed and buying keeps reporting that the order is missing.
     */
    public void queryId(List<Integer> itemIds) {
        RxHttp.postJsonArray("https://app.glassshop.example/api/Order/publicOrder/queryOrderItem").addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addAll(itemIds)
                .asClass(OrderItemEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(orderItemEntity -> {
                    dismissLoading();
                    if (orderItemEntity != null && orderItemEntity.items != null) {
                        adapter.setList(orderItemEntity.items);
                        // An empty ItemsBean is put first to fill the header position of the price
                        // table.
                        List list = new ArrayList();
                        list.add(new OrderItemEntity.ItemsBean());
                        list.addAll(orderItemEntity.items);
                        priceAdapter.setList(list);
                        // The ids are taken from the returned items in their returned order, not
                        // from the ids that were sent.
                        List<Integer> ids = new ArrayList<>();
                        for (int i = 0; i < orderItemEntity.items.size(); i++) {
                            ids.add(orderItemEntity.items.get(i).orderItemId);
                        }
                        confirmOrder(ids);
                    }
                }, (OnError) errorInfo -> {
                    dismissLoading();
                    errorInfo.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Posts the ids under "itemIds". The lambda parameter shadows the field, hence the explicit
     * this. refreshData then replaces the price table that queryId filled with the order's
     * ProductsBean rows. The loading indicator is already down by the time either callback runs.
     */
    public void confirmOrder(List<Integer> itemIds) {
        RxHttp.postJson("https://app.glassshop.example/api/Order/publicOrder/ConfirmOrder").addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("itemIds", itemIds)
                .asClass(ConfirmOrderEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(confirmOrderEntity -> {
                    this.confirmOrderEntity = confirmOrderEntity;
                    refreshData(confirmOrderEntity);
                }, (OnError) errorInfo -> errorInfo.show("发送失败,请稍后再试!"));
    }

    /**
     * Requires both itemsBean and confirmOrderEntity to be non-null, which onClick checks before
     * calling. The shipment is built from the chosen address and the order amounts are sent
     * exactly as the server confirmed them.
     */
    public void createOrder() {
        ShipmentEntity shipmentEntity = new ShipmentEntity();
        shipmentEntity.addressId = itemsBean.id;
        shipmentEntity.provinceId = itemsBean.provinceId;
        shipmentEntity.cityId = itemsBean.cityId;
        shipmentEntity.areaId = itemsBean.areaId;
        shipmentEntity.consignee = itemsBean.consignee;
        shipmentEntity.cellPhoneNo = itemsBean.cellPhoneNo;
        shipmentEntity.addressDetail = itemsBean.addressDetail;
        RxHttp.postJson("https://app.glassshop.example/api/Order/publicOrder/create").addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("creatorId", confirmOrderEntity.creatorId)
                .add("creatorName", confirmOrderEntity.creatorName)
                .add("productAmount", confirmOrderEntity.productAmount)
                .add("orderAmount", confirmOrderEntity.orderAmount)
                .add("shippingFee", confirmOrderEntity.shippingFee)
                .add("downPaymentModeEnum", confirmOrderEntity.downPaymentModeEnum)
                .add("downpaymentRatio", confirmOrderEntity.downpaymentRatio)
                .add("shipment", shipmentEntity)
                .add("bomIdList", confirmOrderEntity.bomIdArray)
                .add("itemIdList", confirmOrderEntity.orderItemIdArray)
                .add("orderNo", confirmOrderEntity.orderNo)
                .add("inquiryId", inquryId, !TextUtils.isEmpty(inquryId))
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(o -> {
                    dismissLoading();
                    // With no down payment the order is finished here. The main screen opens on
                    // its order section and this activity closes.
                    if (confirmOrderEntity.downpaymentRatio == 0) {
                        Intent i = new Intent(ConfirmOrderActivity.this, MainActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("goActivity", "order");
                        i.putExtras(mBundle);
                        startActivity(i);
                        dismissLoading();
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("outTradeNo", outTradeNo);
                        bundle.putString("body", body);
                        // The amount due is orderAmount times downpaymentRatio percent. For
                        // example, 1000 at a ratio of 30 gives 1000 × 0.30 = 300.
                        bundle.putDouble("totalFee", confirmOrderEntity.orderAmount * (confirmOrderEntity.downpaymentRatio * 0.01));
                        bundle.putString("subject", subject);
                        bundle.putString("orderNo", confirmOrderEntity.orderNo);
                        // Here the activity stays open, so leaving the payment screen returns to
                        // this confirmation.
                        startActivity(PayActivity.class, bundle);
                    }
                }, (OnError) errorInfo -> {
                    dismissLoading();
                    errorInfo.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Expects a non-null order with a non-null products list, because orderNo is read and products
     * iterated without checks. It also replaces the price table contents and, when the order has a
     * default address, the selected address.
     */
    public void refreshData(ConfirmOrderEntity data) {
        outTradeNo = data.orderNo;
        body = "钢化玻璃";
        subject = "钢化玻璃";
        if (data != null && data.userDefaultAddress != null) {
            // A new address object is built from the order's default address. The full detailed
            // address doubles as addressDetail, which createOrder sends in the shipment.
            itemsBean = new UserAddressEntity.ItemsBean();
            itemsBean.id = data.userDefaultAddress.id;
            itemsBean.consignee = data.userDefaultAddress.consignee;
            itemsBean.cellPhoneNo = data.userDefaultAddress.cellPhoneNo;
            itemsBean.fullAddressForShow = data.userDefaultAddress.fullAddressForShow;
            itemsBean.addressDetail = data.userDefaultAddress.fullDetailsAddressForShow;
            itemsBean.fullDetailsAddressForShow = data.userDefaultAddress.fullDetailsAddressForShow;
            itemsBean.provinceId = data.userDefaultAddress.provinceId;
            itemsBean.cityId = data.userDefaultAddress.cityId;
            itemsBean.areaId = data.userDefaultAddress.areaId;

            // Both callers have already stored data in the field, so for them this assignment
            // leaves it unchanged.
            confirmOrderEntity = data;
            binding.tvName.setText(data.userDefaultAddress.consignee);
            binding.tvPhone.setText(data.userDefaultAddress.cellPhoneNo);
            binding.tvAddress.setText(data.userDefaultAddress.fullDetailsAddressForShow);
            binding.tvAddressDetail.setText(data.userDefaultAddress.fullDetailsAddressForShow);
        }
        // Sums the quantities of all products for the glass count. For example, quantities 2 and 5
        // give a total of 7.
        int i = 0;
        for (ConfirmOrderEntity.ProductsBean p : data.products
        ) {
            i += p.orderBom.quantity;
        }
        binding.tvNum.setText("玻璃总数：" + i);
        if (data.downpaymentRatio == 0) {
            binding.tvAddCart.setText("合计金额：" + "¥" + data.orderAmount);
        } else {
            binding.tvAddCart.setText("合计金额：" + "¥" + data.orderAmount);
        }
        binding.tvCountContent.setText("¥" + data.productAmount);
        binding.tvShippingFeeContent.setText("¥" + data.shippingFee);
        binding.tvOtherFeeContent.setText("¥" + data.totalOtherFee);
        binding.tvFeeContent.setText("¥" + data.orderAmount);
        // The payment mode shows the ratio as a percentage. For example, a ratio of 30 appears as
        // 30% after the prefix.
        binding.tvPaymentModeContent.setText("首付" + data.downpaymentRatio + "%");
        List list = new ArrayList();
        // An empty ProductsBean fills the header position, so the products start at position 1 and
        // their row numbers start at 1.
        list.add(new ConfirmOrderEntity.ProductsBean());
        list.addAll(data.products);
        priceAdapter.setList(list);
    }

    /**
     * Only results for request code 1 that come back with result code 200 are used. The returned
     * "data" extra replaces the selected address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 200) {
            itemsBean = (UserAddressEntity.ItemsBean) data.getSerializableExtra("data");
            // addressDetail is overwritten with the full detailed address, so the shipment that
            // createOrder sends carries the same text that the screen shows.
            itemsBean.addressDetail = itemsBean.fullDetailsAddressForShow;
            binding.tvName.setText(itemsBean.consignee);
            binding.tvPhone.setText(itemsBean.cellPhoneNo);
            binding.tvAddress.setText(itemsBean.fullDetailsAddressForShow);
            binding.tvAddressDetail.setText(itemsBean.fullDetailsAddressForShow);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
