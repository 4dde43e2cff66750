/*
 * Shows the details of one inquiry passed in through the "data" intent extra. It fills a list of
 * product cards, a price table with a header row, image strips, and the fee totals. The "from"
 * extra decides what the commit button does. With "tbc2" it creates an order directly. With "tbc"
 * it asks for confirmation in a dialog, confirms the quote, and then creates the order. Creating
 * an order returns item ids, which are posted to the confirm-order endpoint, and that result opens
 * ConfirmOrderActivity. Every request sends an Authorization header built from the stored token
 * type and access token, and is bound to this activity through RxLife.toMain.
 */
package com.weltevik.pinbobo.ui.Inquiry;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityBomDetailsBinding;
import com.weltevik.pinbobo.entity.ConfirmOrderEntity;
import com.weltevik.pinbobo.entity.InquiryListEntity;
import com.weltevik.pinbobo.entity.OrderItems;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.ui.home.adapter.ShowImgAdapter;
import com.weltevik.pinbobo.ui.order.ConfirmOrderActivity;
import com.weltevik.pinbobo.utils.ConvertUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements View.OnClickListener so the layout binding, given this object in initData, sends its
 * clicks to onClick.
 */
public class BomDetailsActivity extends BaseActivity<ActivityBomDetailsBinding> implements View.OnClickListener {

    /**
     * Adapter for the product cards, one per inquiry item; the local variables named adapter in
     * initData shadow it.
     */
    CommonAdapter adapter;
    /**
     * Inquiry read from the "data" extra; it stays null when that extra is missing.
     */
    InquiryListEntity.ItemsBean bean;
    /**
     * Price table adapter whose position 0 is a header row backed by an empty placeholder item.
     */
    CommonAdapter priceAdapter;
    /**
     * A new dialog is created on each commit click in "tbc" mode.
     */
    CommonDialog commonDialog;
    /**
     * Mode from the "from" extra; it is only assigned once the "data" extra has been found.
     */
    String from;
    @Override
    public void initData() {
        setTitle("询盘详情");
        enableDefaultBack();
        binding.setClick(this);

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter = new CommonAdapter<InquiryListEntity.ItemsBean.StoreInquiryItemsBean>(R.layout.item_order_product) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, InquiryListEntity.ItemsBean.StoreInquiryItemsBean itemsBean) {

                // Passes position + 1, so the first card's title uses the numeral for 1.
                baseViewHolder.setText(R.id.tv_title, "品类"+ ConvertUtils.arabicNumToChineseNum(baseViewHolder.getAdapterPosition()+1)+"产品信息");
                baseViewHolder.setText(R.id.et_interlayer_name, itemsBean.bom.orderItemName );
                baseViewHolder.setText(R.id.et_interlayer_types, itemsBean.bom.glassInterlayerTypeStr );
                baseViewHolder.setText(R.id.et_categories, itemsBean.bom.bomSkuEx.productSkuCategoryName );
                baseViewHolder.setText(R.id.et_model, itemsBean.bom.bomSkuEx.productSkuName );

                // Each card holds its own nested RecyclerView for the item's attachment images.
                RecyclerView recyclerView = baseViewHolder.getView(R.id.rvPic);
                recyclerView.setLayoutManager(new LinearLayoutManager(BomDetailsActivity.this));

                ShowImgAdapter adapter = new ShowImgAdapter();
                recyclerView.setAdapter(adapter);

                // All file URLs go into a single entity, and itemTyp is picked from the count.
                // Three or more files give 2, exactly two give 1, and zero or one give 0; for
                // example, four files give 2.
                ShowImgEntity showImgEntity = new ShowImgEntity();
                showImgEntity.urls = new ArrayList<>();
                for (InquiryListEntity.ItemsBean.StoreInquiryItemsBean.BomBean.FilesBean file : itemsBean.bom.files) {
                    showImgEntity.urls.add(file.fileUrl);
                }

                if (itemsBean.bom.files.size() >= 3) {
                    showImgEntity.itemTyp = 2;
                } else if (itemsBean.bom.files.size() == 2) {
                    showImgEntity.itemTyp = 1;
                } else {
                    showImgEntity.itemTyp = 0;
                }

                // The image adapter receives a one-element list whose single row carries every
                // URL.
                adapter.setList(Arrays.asList(showImgEntity));

                // Concatenating with an empty string turns each number into text before it is
                // shown.
                baseViewHolder.setText(R.id.tvll2, ""+itemsBean.bom.maxWidth);
                baseViewHolder.setText(R.id.tvll3, ""+itemsBean.bom.maxLength);
                baseViewHolder.setText(R.id.tvll4, ""+itemsBean.bom.quantity);
                baseViewHolder.setText(R.id.tvll5, ""+itemsBean.bom.area);
                baseViewHolder.setText(R.id.tvll6, ""+itemsBean.bom.quotePrice);
                // Joins every customization into one string, with only trailing spaces between
                // entries. When both the value and the unit price are positive, the price, unit
                // and quantity are inserted after the name. For example, value 2 and price 5 give
                // category / name, then 5, the unit and 数量:2, then 5 and the unit again.
                String customData ="";
                for (InquiryListEntity.ItemsBean.StoreInquiryItemsBean.BomBean.BomCustomizeBean bomCustomizeBean : itemsBean.bom.bomCustomize) {
                    String msg = "";
                    if(bomCustomizeBean.customizeValue > 0 && bomCustomizeBean.customizeUnitPrice > 0){
                        msg = bomCustomizeBean.customizeUnitPrice+ bomCustomizeBean.pricingUnitStr + "  /  数量:"+bomCustomizeBean.customizeValue;
                    }
                    customData += bomCustomizeBean.customizeCategoryName+ "  /  "+ bomCustomizeBean.customizeName+ msg + "   "+ bomCustomizeBean.customizeUnitPrice + bomCustomizeBean.pricingUnitStr;
                }
                baseViewHolder.setText(R.id.tv2, customData);
                baseViewHolder.setText(R.id.tvMark, itemsBean.bom.note);

                // Both branches set visibility explicitly because recycled holders keep the state
                // of the item they showed before. tv4 appears only when there is a fee and a
                // non-empty remark.
                if (itemsBean.bom.otherFee > 0) {
                    baseViewHolder.setGone(R.id.tv3,false);
                    baseViewHolder.setText(R.id.tv3,  "其他费用:  "+ itemsBean.bom.otherFee);
                    if(!TextUtils.isEmpty(itemsBean.bom.otherFeeRemark)){
                        baseViewHolder.setGone(R.id.tv4,false);
                        baseViewHolder.setText(R.id.tv4, "费用备注:  "+ itemsBean.bom.otherFeeRemark);
                    }else {
                        baseViewHolder.setGone(R.id.tv4,true);
                    }
                }else {
                    baseViewHolder.setGone(R.id.tv3,true);
                    baseViewHolder.setGone(R.id.tv4,true);
                }

            }
        });

        binding.rv2.setLayoutManager(new LinearLayoutManager(this));
        binding.rv2.setAdapter(priceAdapter = new CommonAdapter(R.layout.item_cart_product_chat) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object o) {
                // The adapter is raw, so each item arrives as Object and is cast back to an
                // inquiry item.
                InquiryListEntity.ItemsBean.StoreInquiryItemsBean bean = (InquiryListEntity.ItemsBean.StoreInquiryItemsBean) o;
                // Alternates row backgrounds by parity: even positions, including the header at 0,
                // get the tint and odd positions get white.
                if (holder.getAdapterPosition()%2 == 0) {
                    holder.setBackgroundColor(R.id.root, Color.parseColor("#F5F9FF"));
                } else {
                    holder.setBackgroundColor(R.id.root, Color.parseColor("#ffffff"));
                }

                // Row 0 shows column labels: index, width, height, quantity, unit price and total.
                // Its placeholder item is never read.
                if (holder.getAdapterPosition() == 0) {
                    holder.setText(R.id.tv1, "序号");
                    holder.setText(R.id.tv2, "宽");
                    holder.setText(R.id.tv3, "高");
                    holder.setText(R.id.tv4, "数量");
                    holder.setText(R.id.tv5, "单价");
                    holder.setText(R.id.tv6, "总价");

                } else {
                    // Because the header takes position 0, the adapter position doubles as a
                    // 1-based row number.
                    holder.setText(R.id.tv1, holder.getAdapterPosition() + "");
                    holder.setText(R.id.tv2, bean.bom.maxWidth+"");
                    holder.setText(R.id.tv3, bean.bom.maxLength+"");
                    holder.setText(R.id.tv4, bean.bom.quantity+"");
                    holder.setText(R.id.tv5, "￥"+bean.bom.quotePrice);
                    // The line total is the unit price times the quantity; for example, 12 and 4
                    // show 48.
                    holder.setText(R.id.tv6, "￥"+bean.bom.quotePrice * bean.bom.quantity );
                }
            }
        });

        // Without a serializable "data" extra the screen keeps empty lists. from stays null as
        // well, so onClick does nothing.
        if(getIntent() == null ||  getIntent().getExtras() == null ||  getIntent().getExtras().getSerializable("data") == null ){
            return;
        }

        bean = (InquiryListEntity.ItemsBean) getIntent().getExtras().getSerializable("data");

        // The remaining time is written once here; nothing in this class refreshes it.
        binding.tvCountDown.setText("剩余"+bean.expireHours+"小时"+bean.expireMinutes+"分钟");

        binding.rvInquiry.setLayoutManager(new LinearLayoutManager(this));

        // Inquiry-level attachments use the same itemTyp rule by file count as the product cards.
        ShowImgAdapter adapter = new ShowImgAdapter();
        binding.rvInquiry.setAdapter(adapter);

        ShowImgEntity showImgEntity = new ShowImgEntity();
        showImgEntity.urls = new ArrayList<>();
        for (InquiryListEntity.ItemsBean.StoreInquiryFilesBean file : bean.storeInquiryFiles) {
            showImgEntity.urls.add(file.fileUrl);
        }

        if (bean.storeInquiryFiles.size() >= 3) {
            showImgEntity.itemTyp = 2;
        } else if (bean.storeInquiryFiles.size() == 2) {
            showImgEntity.itemTyp = 1;
        } else {
            showImgEntity.itemTyp = 0;
        }

        adapter.setList(Arrays.asList(showImgEntity));

        binding.tvNo.setText("询盘编号："+bean.inquiryNo);
        binding.tvTime.setText("提交时间："+bean.inquiryTimeStr);
        // A null or empty remark is shown as "-".
        binding.tvNote.setText(TextUtils.isEmpty(bean.remark)?"-":""+bean.remark);

        // The product list gets the items as they are, while the price table gets a copy with the
        // placeholder in front. Price row n therefore shows item n - 1.
        this.adapter.setList(bean.storeInquiryItems);

        // The first entry is a placeholder for the header row
        List<InquiryListEntity.ItemsBean.StoreInquiryItemsBean> list = new ArrayList<>();
        list.add(new InquiryListEntity.ItemsBean.StoreInquiryItemsBean());
        list.addAll(bean.storeInquiryItems);
        priceAdapter.setList(list);

        int totalPrice = 0;
        int totalPrice2 = 0;
        int totalNum = 0;
        for (InquiryListEntity.ItemsBean.StoreInquiryItemsBean storeInquiryItemsBean : bean.storeInquiryItems) {
            totalPrice += storeInquiryItemsBean.bom.quotePrice;
            totalPrice2 += storeInquiryItemsBean.bom.bomTotalPrice;
            totalNum += storeInquiryItemsBean.bom.quantity;
        }

        // The summary amounts come straight from the inquiry's own fields.
        binding.tvPrice.setText("￥"+bean.productAmount);
        binding.tvFreight.setText("￥"+bean.shippingFee);
        binding.tvOtherFee.setText("￥"+bean.totalOtherFee);
        binding.tvOrderFee.setText("￥"+bean.totalAmount);
        binding.tvPaymentMode.setText(bean.downPaymentRatioDisplay);

        binding.tvNum.setText("玻璃总数："+bean.totalQuantity);
        // The button's label, and its action in onClick, both depend on this value. Other values
        // leave the button untouched.
        from = getIntent().getExtras().getString("from");
        if(TextUtils.equals(from,"tbc2")){
            binding.btnCommit.setVisibility(View.VISIBLE);
            binding.btnCommit.setText("确定生成订单");
        }else if(TextUtils.equals(from,"tbc")){
            binding.btnCommit.setVisibility(View.VISIBLE);
            binding.btnCommit.setText("确定信息");
        }
    }



    @Override
    public void onClick(View view) {
        // Only the commit button is handled, and only in the two recognised modes.
        if (view.getId() == R.id.btnCommit) {
            if(TextUtils.equals(from,"tbc2")){
                //确认订单
                createOrder(bean.id);
            }else if(TextUtils.equals(from,"tbc")){
                // The dialog's confirm action shows loading before the request. confirmQuote's
                // callbacks dismiss it.
                commonDialog = new CommonDialog(this);
                commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        confirmQuote(bean.id);
                    }
                });
                commonDialog.setContent("确认信息即表示认可本次询盘的费用及工期，确认后请尽快在待支付订单中进行支付。");
                commonDialog.show();
            }
        }
    }

    /***
     * 创建订单
     * @param inquiryId
     */
    public void createOrder(String inquiryId){
        // Shows loading, then posts the inquiry id as a form field. On success it continues to
        // confirmOrder only when the response and its item ids are non-null; otherwise it stops
        // after the tip.
        showLoading();
        RxHttp.postForm("https://app.example/api/order/publicInquiry/createOrder")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("inquiryId",inquiryId)
                .asClass(OrderItems.class)
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                    // Loading is dismissed before confirmOrder runs, and confirmOrder shows none
                    // itself.
                    dismissLoading();
                    Tip.show("操作成功");
                    if (r != null&& r.items != null){
                        confirmOrder(r.items,inquiryId);
                    }
                }, (OnError) error -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });
    }

    public void confirmOrder(List<Integer> list,String inquiryId){
        // Posts a JSON body with the returned item ids and the inquiry id. On success it opens the
        // confirmation screen; on failure it only shows a message.
        RxHttp.postJson("https://app.example/api/Order/publicOrder/ConfirmOrder")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("itemIds",list)
                .add("inquryId",inquiryId)
                .asClass(ConfirmOrderEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                    // The bundle carries the mode "TBCOrder", the inquiry id and the server
                    // response for ConfirmOrderActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("type","TBCOrder");
                    bundle.putString("inquryId",inquiryId);
                    bundle.putSerializable("confirmOrder",r);

                    startActivity(ConfirmOrderActivity.class,bundle);
                }, (OnError) error -> {
                    error.show("发送失败,请稍后再试!");
                });
    }

    /***
     * 确认报价
     * @param id
     */
    public void confirmQuote(String id){
        // The response body is read as a string and otherwise ignored; success alone moves on to
        // createOrder.
        RxHttp.postForm("https://app.example/api/order/publicInquiry/confirmQuote")
                .addHeader("Authorization",SPUtils.getInstance().getString("token_type")+" "+ SPUtils.getInstance().getString("access_token"))
                .add("id", id)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                    dismissLoading();
                    Tip.show("确认成功");
                    // Chains to order creation with the same id, so "tbc" mode runs confirm quote,
                    // then create order, then confirm order, then the next screen.
                    createOrder(id);
                }, (OnError) error -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // BaseActivity inflates this layout into binding before initData runs.
        return R.layout.activity_bom_details;
    }
}
