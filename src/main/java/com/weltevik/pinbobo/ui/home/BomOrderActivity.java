/*
 * Builds a size-based glass ordering screen. The glass type, category and SKU chosen for the page
 * are copied onto editable rows of width, length and quantity, and each row may carry customize
 * extras and up to nine pictures. Every edit restamps the rows with refreshBomData and asks the
 * quote endpoint through once, whose per-row price feeds the totals in showCountPrice. Rows can be
 * parked in orders to start a fresh batch, and getAllBom joins both lists. Submitting checks every
 * row, uploads pictures through handlePic and uploadImg, and only after the last upload posts the
 * rows in addBom.
 */
package com.weltevik.pinbobo.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityBomOrderBinding;
import com.weltevik.pinbobo.entity.AddBomEntity;
import com.weltevik.pinbobo.entity.CalculateBomQuoteBean;
import com.weltevik.pinbobo.entity.OnceEntity;
import com.weltevik.pinbobo.entity.QuoteAllEntity;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.ui.home.adapter.ListGridImageAdapter;
import com.weltevik.pinbobo.ui.order.ConfirmOrderActivity;
import com.weltevik.pinbobo.ui.other.LocalPicActivity;
import com.weltevik.pinbobo.utils.ConvertUtils;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.ToastUtils;
import com.weltevik.pinbobo.utils.interfaces.AfterTextWatch;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;
import com.weltevik.pinbobo.widget.dialog.ListDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * The rows being edited live in nList and are shown by mainAdapter in rvHold. Parked rows live in
 * orders and are shown read-only by moreOrderAdapter. Dialog picks reach the right row through
 * currentOperaBom, currentOperaPosition and currentOperaCustomizeCatePosition, which the click
 * handlers set just before setListDialog opens.
 */
public class BomOrderActivity extends BaseActivity<ActivityBomOrderBinding> implements View.OnClickListener {

    /**
     * tv_more_order replaces this with a new instance, and every method here reads it through the
     * field each time rather than holding an old reference.
     */
    CommonAdapter mainAdapter;
    CommonAdapter moreOrderAdapter;

    ListDialog listDialog;

    /**
     * Catalogue loaded by getData; it stays null until that request succeeds. Until then tv_hold,
     * the three picker fields, tv_add and the submit buttons return early.
     */
    QuoteAllEntity mQuoteAllEntity;

    /**
     * Page-level selection chain: a glass type, one of its categories and one of that category's
     * SKUs. Picking a higher level resets the lower ones to their first entries, and
     * refreshBomData copies the SKU fields onto rows only when all three are set.
     */
    QuoteAllEntity.GlassInterlayTypesBean mSelectGlassTypesBean;
    QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean mSelectVarieties;
    QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean.SkusBean mSelectModel;

    AddBomEntity cAddBomEntity;
    /**
     * Context for an open customize dialog. currentOperaBom is the row,
     * currentOperaCustomizeCatePosition is the index of the entry in that row's customizeQuotes,
     * and currentOperaPosition is the row index later passed to once, where -1 means every row.
     */
    AddBomEntity currentOperaBom;
    CommonDialog commonDialog;

    int currentOperaPosition = -1;
    int currentOperaCustomizeCatePosition = -1;
    int technologies = -1;


    /**
     * Rows already parked by tv_more_order. They keep their last quote but are no longer stamped
     * by refreshBomData or requoted by once, which only walk mainAdapter's data. getAllBom puts
     * them first.
     */
    List<AddBomEntity> orders = new ArrayList<>();
    /**
     * Rows of the current batch, indexed by adapter position in every text watcher. It holds at
     * least one row, because initData, reSetAllView and tv_more_order each seed an empty one and
     * ll_right refuses to remove the last.
     */
    List<AddBomEntity> nList = new ArrayList<>();

    int onceTime = 0;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bom_order;
    }


    QuoteAllEntity.CustomizeCategoriesBean mSelectCustomizeCategoriesBean;


    @Override
    public void initData() {
        setTitle("尺寸下单");
        enableDefaultBack();
        binding.setClick(this);


        binding.rvMoreOrder.setLayoutManager(new LinearLayoutManager(this));
        // Read-only summary of parked rows. The line reads "01:" followed by
        // width*length=quantity, for example 1200*800=2. A glass type of 20 or 30 picks a
        // laminated or hollow double-layer label, and anything else is labelled single layer. The
        // price is shown as last quoted.
        binding.rvMoreOrder.setAdapter(moreOrderAdapter = new CommonAdapter<AddBomEntity>(R.layout.item_bom_order_more_order) {
            @Override
            protected void onBindView(BaseViewHolder holder, AddBomEntity item) {
                holder.setText(R.id.tv, "01:" + item.width + "*" + item.length + "=" + item.quantity);
                if (item.glassInterlayerTypeEnum == 20) {
                    holder.setText(R.id.tv_g1, "双层夹胶");
                } else if (item.glassInterlayerTypeEnum == 30) {
                    holder.setText(R.id.tv_g1, "双层中空");
                } else {
                    holder.setText(R.id.tv_g1, "单层");
                }
                holder.setText(R.id.tv_g2, item.productSkuName);
                holder.setText(R.id.tv_g3, item.productSkuCategoryName);
                holder.setText(R.id.tv_price, "" + item.price);


                // Each summary row gets its own two-column grid that lists its customize entries
                // as type/name.
                CommonAdapter<AddBomEntity.CustomizeQuotesBean> adapter = new CommonAdapter<AddBomEntity.CustomizeQuotesBean>(R.layout.item_textview4) {
                    @Override
                    protected void onBindView(BaseViewHolder holder, AddBomEntity.CustomizeQuotesBean item) {
                        holder.setText(R.id.tv_g3, item.showType + "/" + item.showName);
                    }
                };
                RecyclerView rvG5 = holder.getView(R.id.rv_g5);
                rvG5.setLayoutManager(new GridLayoutManager(BomOrderActivity.this, 2));
                rvG5.setAdapter(adapter);

                adapter.setList(item.customizeQuotes);

            }
        });

        binding.rvHold.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();


        // The first empty row. Its lists start empty rather than null because the bind code calls
        // size on customizeQuotes and localFiles.
        AddBomEntity addBomEntity = new AddBomEntity();

        addBomEntity.files = new ArrayList<>();
        addBomEntity.localFiles = new ArrayList<>();
        addBomEntity.customizeQuotes = new ArrayList<>();
        nList.add(addBomEntity);
        mainAdapter.setList(nList);


        // The loading indicator is dismissed by either the success or the error callback in
        // getData.
        showLoading();
        getData();
        // Default item name. refreshBomData copies this box onto every row as orderItemName
        // whenever it is not empty.
        binding.etInterlayerName.setText("glass-1");
        binding.etInterlayerName.clearFocus();

    }

    /**
     * Creates a fresh mainAdapter and attaches it to rvHold. Its bind code writes each row's
     * fields straight into nList by adapter position, so typing updates the model at once.
     * tv_more_order calls this again to start a clean batch.
     */
    public void initAdapter() {
        mainAdapter = new CommonAdapter<AddBomEntity>(R.layout.item_bom_order_add) {
            @Override
            protected void onBindView(BaseViewHolder holder, AddBomEntity model) {
                // Row numbers shown to the user start at 1.
                holder.setText(R.id.tv_no, "" + (holder.getAdapterPosition() + 1));
                holder.setText(R.id.et_width, model.width > 0 ? model.width + "" : "");
                holder.setText(R.id.et_length, model.length > 0 ? model.length + "" : "");
                holder.setText(R.id.et_quantity, model.quantity > 0 ? model.quantity + "" : "");


                // Billing area in square metres is width*length*quantity/1,000,000, rounded
                // half-up to two places and never below 0.3. For 1200*800*2 that is 1.92. For
                // 500*400*1 it is 0.20, raised to 0.3. An empty row also shows 0.3.
                double bigDecimalValue = model.width * model.length * model.quantity * 1.0 / 1000000;
                bigDecimalValue = new BigDecimal(bigDecimalValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (bigDecimalValue < 0.3) {
                    bigDecimalValue = 0.3;
                }
                holder.setText(R.id.tvArea, "结算面积: " + bigDecimalValue + " " + "m²");


                ((EditText) holder.getView(R.id.et_quantity)).addTextChangedListener((AfterTextWatch) (editable -> {
                    // When the box is emptied, 0 is stored and no quote is sent. When the number
                    // changes, it is stored and refreshBomData stamps the page selection first, so
                    // the row can pass once's readiness test. Then only this row is quoted, and
                    // the area is redrawn when all three sizes are positive.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        int num = Integer.parseInt(editable.toString().trim());
                        // Comparing with the stored value means that rebinding, or text that did
                        // not really change, sends no second quote.
                        if (num != nList.get(holder.getAdapterPosition()).quantity) {
                            nList.get(holder.getAdapterPosition()).quantity = num;
                            refreshBomData();

                            once(holder.getAdapterPosition());

                            if (model.width > 0 && model.length > 0 && num > 0) {
                                double bigDecimalValue2 = model.width * model.length * num * 1.0 / 1000000;
                                bigDecimalValue2 = new BigDecimal(bigDecimalValue2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                if (bigDecimalValue2 < 0.3) {
                                    bigDecimalValue2 = 0.3;
                                }
                                holder.setText(R.id.tvArea, "结算面积: " + bigDecimalValue2 + " " + "m²");
                            }
                        }
                    } else {
                        nList.get(holder.getAdapterPosition()).quantity = 0;
                    }
                }));

                EditText etWidth = holder.getView(R.id.et_width);

                etWidth.addTextChangedListener((AfterTextWatch) (editable -> {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        int width = Integer.parseInt(editable.toString().trim());
                        // Sizes above 3660 are cut to 3660 and written back. That setText runs
                        // this watcher again with 3660, which stores and quotes it, so this outer
                        // run then finds the value equal and stops.
                        if (width > 3660) {
                            width = 3660;
                            etWidth.setText("3660");
                        }


                        if (width != nList.get(holder.getAdapterPosition()).width) {
                            nList.get(holder.getAdapterPosition()).width = width;
                            refreshBomData();
                            once(holder.getAdapterPosition());
                            // The area uses the new width with the row's stored length and
                            // quantity. For example, 3660*1000*1 shows 3.66.
                            if (model.quantity > 0 && model.length > 0 && width > 0) {
                                double bigDecimalValue3 = width * model.length * model.quantity * 1.0 / 1000000;
                                bigDecimalValue3 = new BigDecimal(bigDecimalValue3).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                if (bigDecimalValue3 < 0.3) {
                                    bigDecimalValue3 = 0.3;
                                }
                                holder.setText(R.id.tvArea, "结算面积: " + bigDecimalValue3 + " " + "m²");
                            }

                        }
                    } else {
                        nList.get(holder.getAdapterPosition()).width = 0;
                    }
                }));
                EditText etLength = holder.getView(R.id.et_length);

                etLength.addTextChangedListener((AfterTextWatch) (editable -> {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        int length = Integer.parseInt(editable.toString().trim());
                        // Same clamp and flow as the width watcher, applied to length.
                        if (length > 3660) {
                            length = 3660;
                            etLength.setText("3660");
                        }
                        if (length != nList.get(holder.getAdapterPosition()).length) {
                            nList.get(holder.getAdapterPosition()).length = length;
                            refreshBomData();
                            once(holder.getAdapterPosition());
                            if (model.quantity > 0 && length > 0 && model.width > 0) {
                                double bigDecimalValue4 = model.width * length * model.quantity * 1.0 / 1000000;
                                bigDecimalValue4 = new BigDecimal(bigDecimalValue4).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                if (bigDecimalValue4 < 0.3) {
                                    bigDecimalValue4 = 0.3;
                                }
                                holder.setText(R.id.tvArea, "结算面积: " + bigDecimalValue4 + " " + "m²");
                            }
                        }
                    } else {
                        nList.get(holder.getAdapterPosition()).length = 0;
                    }
                }));

                ((EditText) holder.getView(R.id.etPartNote)).addTextChangedListener((AfterTextWatch) (editable -> {
                    // Notes only restamp the rows. They do not affect the price, so no quote is
                    // sent. Clearing the box stores an empty string.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        String note = editable.toString().trim();
                        if (!TextUtils.equals(note, nList.get(holder.getAdapterPosition()).note)) {
                            nList.get(holder.getAdapterPosition()).note = editable.toString().trim();
                            refreshBomData();
                        }
                    } else {
                        nList.get(holder.getAdapterPosition()).note = "";
                    }
                }));


                // Inner list of the row's customize entries, each showing its price text, type and
                // name. It binds the same objects held in model.customizeQuotes, so edits made
                // here reach the row.
                CommonAdapter adapter = new CommonAdapter<AddBomEntity.CustomizeQuotesBean>(R.layout.item_bom_order_customize_categories) {
                    @Override
                    protected void onBindView(BaseViewHolder holder1, AddBomEntity.CustomizeQuotesBean item) {
                        holder1.setText(R.id.tvPrice, item.showPrice);
                        holder1.setText(R.id.tvCustom1, item.showType);
                        holder1.setText(R.id.tvCustom2, item.showName);

                        // The number box shows only when showNum is set and positive. Entries
                        // whose quote has no user-settable default keep it hidden.
                        if (item.showNum != null && item.showNum > 0) {
                            holder1.setGone(R.id.rlNum, false);
                            holder1.setText(R.id.tv_1_num, item.showNum + "");
                        } else {
                            holder1.setGone(R.id.rlNum, true);
                        }

                        // outer holder gives the bom row, holder1 the customize item inside it
                        ((EditText) holder1.getView(R.id.tv_1_num)).addTextChangedListener((AfterTextWatch) (editable -> {
                            // A typed count is written to both showNum and customizecount, and
                            // customizecount is what once sends. Clearing the box falls back to
                            // defShowNum, the default taken from the chosen quote.
                            if (!TextUtils.isEmpty(editable.toString())) {
                                int num = Integer.parseInt(editable.toString().trim());
                                if (num != nList.get(holder.getAdapterPosition()).customizeQuotes.get(holder1.getAdapterPosition()).showNum) {
                                    nList.get(holder.getAdapterPosition()).customizeQuotes.get(holder1.getAdapterPosition()).showNum = num;
                                    nList.get(holder.getAdapterPosition()).customizeQuotes.get(holder1.getAdapterPosition()).customizecount = num;
                                }
                            } else {
                                nList.get(holder.getAdapterPosition()).customizeQuotes.get(holder1.getAdapterPosition()).showNum = nList.get(holder.getAdapterPosition()).customizeQuotes.get(holder1.getAdapterPosition()).defShowNum;
                                nList.get(holder.getAdapterPosition()).customizeQuotes.get(holder1.getAdapterPosition()).customizecount = nList.get(holder.getAdapterPosition()).customizeQuotes.get(holder1.getAdapterPosition()).showNum;
                            }
                        }));
                    }
                };
                RecyclerView rvCustomizeCategories = holder.getView(R.id.rvCustomizeCategories);
                rvCustomizeCategories.setLayoutManager(new LinearLayoutManager(BomOrderActivity.this));
                rvCustomizeCategories.setAdapter(adapter);
                adapter.setList(model.customizeQuotes);

                // tv_hold adds the first entry and tvCustomMore adds later ones, so only one of
                // them shows: tv_hold while the list is empty, tvCustomMore otherwise.
                if (model.customizeQuotes.size() > 0) {
                    holder.setGone(R.id.tv_hold, true);
                    holder.setGone(R.id.tvCustomMore, false);
                } else {
                    holder.setGone(R.id.tv_hold, false);
                    holder.setGone(R.id.tvCustomMore, true);
                }

                // ll1 picks a customize category, ll2 picks a quote within the entry's chosen
                // category, and ivDel removes the entry. ll1 and ll2 record the row and the entry
                // before opening the dialog, and setListDialog writes the choice back through
                // them.
                adapter.addChildClickViewIds(R.id.ll1, R.id.ll2, R.id.ivDel);
                adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.ll1:
                            currentOperaBom = model;
                            currentOperaCustomizeCatePosition = position;
                            currentOperaPosition = holder.getAdapterPosition();
                            setListDialog(mQuoteAllEntity.customizeCategories);
                            break;

                        case R.id.ll2:
                            currentOperaBom = model;
                            currentOperaCustomizeCatePosition = position;
                            currentOperaPosition = holder.getAdapterPosition();
                            // selectTypePosition, stored when a category is picked, indexes
                            // customizeCategories so that only that category's quotes are listed.
                            setListDialog(mQuoteAllEntity.customizeCategories.get(model.customizeQuotes.get(position).selectTypePosition).customizeQuotes);
                            break;

                        case R.id.ivDel:
                            currentOperaPosition = holder.getAdapterPosition();
                            AddBomEntity.CustomizeQuotesBean addBomEntity1 = (AddBomEntity.CustomizeQuotesBean) baseQuickAdapter.getData().get(position);
                            // Once the entry is gone, the row is redrawn and requoted because the
                            // extras list sent to the server has changed.
                            model.customizeQuotes.remove(addBomEntity1);
                            if (model.customizeQuotes.size() == 0) {
                                holder.setVisible(R.id.tv_hold, true);
                                holder.setGone(R.id.tvCustomMore, true);
                            }
                            mainAdapter.notifyDataSetChanged();
                            once(currentOperaPosition);
                            break;
                    }
                });


                // Each row has a three-column picture grid. Adding a picture opens the picker
                // bound to this row's model. The grid is rebuilt from localFiles on every bind, so
                // the pictures survive rebinding.
                ListGridImageAdapter gridImageAdapter = new ListGridImageAdapter(BomOrderActivity.this);
                gridImageAdapter.setmOnAddPicClickListener(new ListGridImageAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        pickPictures(gridImageAdapter, model);
                    }

                    @Override
                    public void onDelPicClick(int position) {

                    }
                });
                // At most 9 pictures per row, the same limit as maxSelectNum in pickPictures.
                gridImageAdapter.setSelectMax(9);
                RecyclerView rv = holder.getView(R.id.rv);

                rv.setLayoutManager(new GridLayoutManager(BomOrderActivity.this, 3));
                rv.setAdapter(gridImageAdapter);
                if (model.localFiles.size() > 0) {
                    gridImageAdapter.setList(model.localFiles);
                } else {
                    gridImageAdapter.setList(new ArrayList());
                }

            }
        };
        binding.rvHold.setAdapter(mainAdapter);

        mainAdapter.addChildClickViewIds(R.id.tv_hold, R.id.ll_right, R.id.tvCustomMore);
        mainAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Add buttons raise the shown number by one when it is zero or more. The reduce
                // buttons below lower it by one but never below zero. Both parse the box's text as
                // an integer.
                case R.id.iv_1_add:
                    EditText et1 = (EditText) adapter.getViewByPosition(position, R.id.tv_1_num);
                    int s1 = Integer.parseInt(et1.getText().toString().trim());
                    et1.setText((s1 >= 0 ? s1 + 1 : s1) + "");
                    break;
                case R.id.iv_2_add:
                    EditText et2 = (EditText) adapter.getViewByPosition(position, R.id.tv_2_num);
                    int s2 = Integer.parseInt(et2.getText().toString().trim());
                    et2.setText((s2 >= 0 ? s2 + 1 : s2) + "");
                    break;
                case R.id.iv_3_add:
                    EditText et3 = (EditText) adapter.getViewByPosition(position, R.id.tv_3_num);
                    int s3 = Integer.parseInt(et3.getText().toString().trim());
                    et3.setText((s3 >= 0 ? s3 + 1 : s3) + "");
                    break;

                case R.id.iv_1_red:
                    EditText et4 = (EditText) adapter.getViewByPosition(position, R.id.tv_1_num);
                    int s4 = Integer.parseInt(et4.getText().toString().trim());
                    et4.setText((s4 > 0 ? s4 - 1 : s4) + "");
                    break;

                case R.id.iv_2_red:
                    EditText et5 = (EditText) adapter.getViewByPosition(position, R.id.tv_2_num);
                    int s5 = Integer.parseInt(et5.getText().toString().trim());
                    et5.setText((s5 > 0 ? s5 - 1 : s5) + "");
                    break;

                case R.id.iv_3_red:
                    EditText et6 = (EditText) adapter.getViewByPosition(position, R.id.tv_3_num);
                    int s6 = Integer.parseInt(et6.getText().toString().trim());
                    et6.setText((s6 > 0 ? s6 - 1 : s6) + "");
                    break;

                // Adds the row's first customize entry from the first quote of the first customize
                // category. Until the catalogue is loaded the tap does nothing; it must hold at
                // least one category with at least one quote.
                case R.id.tv_hold:
                    if (mQuoteAllEntity == null) {
                        return;
                    }
                    // The row index is kept so that once quotes this row after the entry is added.
                    currentOperaPosition = position;

                    Log.e("veb", "mainAdapter-tv_hold" + position);
                    mainAdapter.getViewByPosition(position, R.id.tv_hold).setVisibility(View.GONE);
                    mainAdapter.getViewByPosition(position, R.id.tvCustomMore).setVisibility(View.VISIBLE);

                    Log.e("veb", "mainAdapter-nList" + JSON.toJSONString(nList));
                    AddBomEntity addBomEntity = nList.get(position);
                    Log.e("veb", "mainAdapter-addBomEntity" + JSON.toJSONString(addBomEntity));
                    AddBomEntity.CustomizeQuotesBean addBomEntity2 = new AddBomEntity.CustomizeQuotesBean();
                    // showPrice joins unitPrice and pricingUnitStr as display text. showNum,
                    // defShowNum and customizecount all take the quote's defaultValue, or null
                    // when it has none, and once later sends a null count as 0.
                    addBomEntity2.showPrice = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).unitPrice + mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).pricingUnitStr;
                    addBomEntity2.showType = mQuoteAllEntity.customizeCategories.get(0).name;
                    addBomEntity2.showName = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).name;
                    addBomEntity2.showNum = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null ? mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue : null;
                    addBomEntity2.defShowNum = addBomEntity2.showNum;
                    addBomEntity2.customizeQuoteId = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).id;
                    if (mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null) {
                        addBomEntity2.customizecount = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue;
                    }
                    addBomEntity2.customizecount = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null ? mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue : null;
                    addBomEntity.customizeQuotes.add(addBomEntity2);
                    Log.e("veb", "mainAdapter-nList------------" + JSON.toJSONString(nList));
                    // setList rebinds the rows so the new entry appears. refreshBomData and once
                    // then requote this row with the added extra.
                    mainAdapter.setList(nList);
                    refreshBomData();
                    once(currentOperaPosition);

                    break;

                // Deleting a row asks for confirmation first. The last remaining row cannot be
                // removed.
                case R.id.ll_right:
                    commonDialog = new CommonDialog(this);
                    commonDialog.setOnclickListener(view1 -> {
                        if (adapter.getData().size() > 1) {
                            adapter.removeAt(position);
                            // nList is pointed at the adapter's own data list, so the watchers'
                            // lookups by adapter position match the rows that remain after
                            // removal.
                            nList = (List<AddBomEntity>) adapter.getData();
                            refreshBomData();
                            once(currentOperaPosition);
                        } else {
                            ToastUtils.showShort("数据不能为空！");
                        }
                    });
                    commonDialog.setContent("确认删除该数据吗?");
                    commonDialog.show();
                    break;
                // The catalogue is loaded by the time this button shows, because it appears only
                // after tv_hold, which checks for it, has added an entry. The new entry is built
                // the same way, from the first quote of the first category, and this row is
                // requoted.
                case R.id.tvCustomMore:
                    currentOperaPosition = position;
                    adapter.getViewByPosition(position, R.id.tv_hold).setVisibility(View.GONE);
                    AddBomEntity addBomEntity3 = (AddBomEntity) adapter.getData().get(position);
                    AddBomEntity.CustomizeQuotesBean addBomEntity4 = new AddBomEntity.CustomizeQuotesBean();
                    addBomEntity4.showPrice = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).unitPrice + mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).pricingUnitStr;
                    addBomEntity4.showType = mQuoteAllEntity.customizeCategories.get(0).name;
                    addBomEntity4.showName = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).name;
                    addBomEntity4.showNum = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null ? mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue : null;
                    addBomEntity4.defShowNum = addBomEntity4.showNum;
                    addBomEntity4.customizeQuoteId = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).id;
                    if (mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null) {
                        addBomEntity4.customizecount = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue;
                    }
                    addBomEntity4.customizecount = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null ? mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue : null;
                    addBomEntity3.customizeQuotes.add(addBomEntity4);
                    adapter.getViewByPosition(position, R.id.tvCustomMore).setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    refreshBomData();
                    once(currentOperaPosition);
                    break;

            }
        });
    }

    /**
     * Opens the gallery for images only, at most nine, with the camera offered, compression at
     * quality 80 and no cropping. selectionData passes the grid's current pictures so they start
     * selected, which makes the result the whole new set; MyResultCallback stores it on the given
     * row.
     */
    public void pickPictures(ListGridImageAdapter adapter, AddBomEntity addBomEntity) {
        PictureSelector.create(BomOrderActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .isPreviewImage(false)
                .isCompress(true)
                .isUseCustomCamera(true)
                .isCamera(true)
                .compressQuality(80)
                .minimumCompressSize(100)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)//是否裁剪
                .selectionData(adapter.getData())
                .forResult(new MyResultCallback(adapter, addBomEntity));
    }

    /**
     * 自定义回调
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Weak, so a pending picker result does not keep the grid adapter alive. The row's
         * localFiles are updated even if the grid is gone, and the row is drawn from them on its
         * next bind.
         */
        private WeakReference<ListGridImageAdapter> mAdapterWeakReference;
        private AddBomEntity addBomEntity;

        public MyResultCallback(ListGridImageAdapter adapter, AddBomEntity addBomEntity) {
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.addBomEntity = addBomEntity;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            //选择图片的回调
            addBomEntity.localFiles.clear();
            // Together with the clear above, this makes the row's list exactly the picker result,
            // matching the preselection passed in pickPictures.
            addBomEntity.localFiles.addAll(result);

            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i("TAG", "PictureSelector Cancel");
        }
    }

    /**
     * Fetches the whole catalogue of glass types, categories, SKUs and customize categories. The
     * Authorization header joins the stored token_type and access_token with a space. RxLife ties
     * the result to this activity's lifecycle and delivers it on the main thread.
     */
    public void getData() {
        RxHttp.get("https://app.glass-order.example/api/Order/customize/public/all")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(QuoteAllEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(quoteAllEntity -> {
                    dismissLoading();
                    mQuoteAllEntity = quoteAllEntity;

                }, (OnError) error -> {
                    error.show();
                    dismissLoading();
                });
    }


    /**
     * Asks the server for a unit quote. A negative position quotes every row of the current batch;
     * otherwise only that row is quoted, and an out-of-range index does nothing. A row is sent
     * only when it passes the same test as check. The request carries the sizes, the SKU id, and
     * each customize entry's id with its count, where a null count is sent as 0.
     */
    public void once(int position) {
        Log.e("veb", "开始询价 once" + position);
        if (position < 0) {
            for (int i = 0; i < mainAdapter.getData().size(); i++) {
                AddBomEntity addBomEntity = (AddBomEntity) mainAdapter.getData().get(i);
                if (addBomEntity.glassInterlayerTypeEnum > 0 && !TextUtils.isEmpty(addBomEntity.productSkuTenantExId) && addBomEntity.length > 0 && addBomEntity.width > 0 && addBomEntity.quantity > 0) {
                    CalculateBomQuoteBean calculateBomQuoteBean = new CalculateBomQuoteBean();
                    calculateBomQuoteBean.maxWidth = addBomEntity.width;
                    calculateBomQuoteBean.maxLength = addBomEntity.length;
                    calculateBomQuoteBean.productSkuTenantExId = addBomEntity.productSkuTenantExId;
                    List<CalculateBomQuoteBean.CustomizeListBean> customizeListBeans = new ArrayList<>();

                    if (addBomEntity.customizeQuotes != null && addBomEntity.customizeQuotes.size() > 0) {
                        for (AddBomEntity.CustomizeQuotesBean customizeQuotesBean : addBomEntity.customizeQuotes) {
                            CalculateBomQuoteBean.CustomizeListBean customizeListBean = new CalculateBomQuoteBean.CustomizeListBean();
                            customizeListBean.customizeQuoteId = customizeQuotesBean.customizeQuoteId;
                            if (customizeQuotesBean.customizecount != null) {
                                customizeListBean.customizeValue = customizeQuotesBean.customizecount;
                            } else {
                                customizeListBean.customizeValue = 0;
                            }
                            customizeListBeans.add(customizeListBean);
                        }
                    }

                    calculateBomQuoteBean.customizeList = customizeListBeans;
                    RxHttp.postJson("https://app.glass-order.example/api/Order/bom/public/calculateBomQuote")
                            .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                            .addAll(JSON.toJSONString(calculateBomQuoteBean))
                            .asClass(OnceEntity.class)
                            .to(RxLife.toMain(this))
                            .subscribe(onceEntity -> {
                                // The response is written to the captured row object, so that row
                                // is priced even if its position has changed meanwhile. The price
                                // is quantity times quotePrice, so 3 pieces at 45.5 give 136.5. A
                                // failed request leaves the old price in place.
                                addBomEntity.price = addBomEntity.quantity * onceEntity.quotePrice * 1.0;
                                showCountPrice();
                            }, (OnError) error -> {
                                error.show("发送失败,请稍后再试!");
                            });
                }
            }
        } else {
            if (position < mainAdapter.getData().size()) {
                AddBomEntity addBomEntity = (AddBomEntity) mainAdapter.getData().get(position);
                // The row fields are read when once is called, so a change made after the request
                // leaves is not reflected in this quote.
                if (addBomEntity.glassInterlayerTypeEnum > 0 && !TextUtils.isEmpty(addBomEntity.productSkuTenantExId) && addBomEntity.length > 0 && addBomEntity.width > 0 && addBomEntity.quantity > 0) {
                    CalculateBomQuoteBean calculateBomQuoteBean = new CalculateBomQuoteBean();
                    calculateBomQuoteBean.maxWidth = addBomEntity.width;
                    calculateBomQuoteBean.maxLength = addBomEntity.length;
                    calculateBomQuoteBean.productSkuTenantExId = addBomEntity.productSkuTenantExId;
                    List<CalculateBomQuoteBean.CustomizeListBean> customizeListBeans = new ArrayList<>();
                    if (addBomEntity.customizeQuotes != null && addBomEntity.customizeQuotes.size() > 0) {
                        for (AddBomEntity.CustomizeQuotesBean customizeQuotesBean : addBomEntity.customizeQuotes) {
                            CalculateBomQuoteBean.CustomizeListBean customizeListBean = new CalculateBomQuoteBean.CustomizeListBean();
                            customizeListBean.customizeQuoteId = customizeQuotesBean.customizeQuoteId;
                            if (customizeQuotesBean.customizecount != null) {
                                customizeListBean.customizeValue = customizeQuotesBean.customizecount;
                            } else {
                                customizeListBean.customizeValue = 0;
                            }

                            customizeListBeans.add(customizeListBean);
                        }
                    }

                    calculateBomQuoteBean.customizeList = customizeListBeans;
                    RxHttp.postJson("https://app.glass-order.example/api/Order/bom/public/calculateBomQuote")
                            .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                            .addAll(JSON.toJSONString(calculateBomQuoteBean))
                            .asClass(OnceEntity.class)
                            .to(RxLife.toMain(this))
                            .subscribe(onceEntity -> {
                                addBomEntity.price = addBomEntity.quantity * onceEntity.quotePrice * 1.0;
                                showCountPrice();

                            }, (OnError) error -> {
                                error.show("发送失败,请稍后再试!");
                            });
                }

            }


        }
    }


    /**
     * Returns a new list on each call, but the row objects in it are shared. Changes made through
     * it, such as files and localFiles in handlePic and addBom, reach the rows themselves.
     */
    public List<AddBomEntity> getAllBom() {
        List<AddBomEntity> addBomEntities = new ArrayList<>();

        if (orders.size() > 0) {
            addBomEntities.addAll(orders);
        }
        addBomEntities.addAll(mainAdapter.getData());
        Log.e("veb", "getAllBom:" + JSON.toJSONString(addBomEntities));
        return addBomEntities;
    }

    /**
     * Set to false by tv_add_cart and to true by tv_add_order before handlePic. addBom reads it
     * when the create request succeeds to choose between the confirm screen and the cart path.
     */
    boolean isConfirmOrder = false;

    /**
     * Posts the rows that have a price, that is, rows quoted at least once, as a JSON array, and
     * receives a list of integer ids back.
     */
    public void addBom() {
        showLoading();

        List<AddBomEntity> addBomEntities = new ArrayList<>();
        List<List<LocalMedia>> pickedFiles = new ArrayList<>();
        for (AddBomEntity bom : getAllBom()) {
            if (bom.price != null) {
                // localFiles is cleared on the row objects themselves before posting. Pictures
                // travel only as the uploaded entries in files; a failed create gives the rows
                // their pictures back.
                pickedFiles.add(bom.localFiles);
                bom.localFiles = null;
                addBomEntities.add(bom);
            }
        }

        RxHttp.postJsonArray("https://app.glass-order.example/api/Order/bom/public/create")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addAll(addBomEntities)
                .asList(Integer.class)
                .to(RxLife.toMain(this))
                .subscribe(integers -> {
                    // The ids are copied into an ArrayList because Bundle.putIntegerArrayList
                    // takes that type. The confirm screen receives them with the type "bom".
                    if (isConfirmOrder) {
                        dismissLoading();
                        ArrayList<Integer> ids = new ArrayList<>();
                        for (int i = 0; i < integers.size(); i++) {
                            ids.add(integers.get(i));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "bom");
                        bundle.putIntegerArrayList("ids", ids);
                        startActivity(ConfirmOrderActivity.class, bundle);
                        finish();
                    } else {
                        dismissLoading();
                        // Cart path: shows a tip, posts the string "refreshCartCount" on the
                        // default EventBus for its subscribers, and closes the screen.
                        Tip.show("添加成功");
                        EventBus.getDefault().post("refreshCartCount");
                        finish();
                    }
                }, (OnError) error -> {
                    dismissLoading();
                    // pickedFiles was filled in the same order as addBomEntities, so index i
                    // restores each row's own pictures.
                    for (int i = 0; i < addBomEntities.size(); i++) {
                        addBomEntities.get(i).localFiles = pickedFiles.get(i);
                    }
                    error.show("发送失败,请稍后再试!");
                });
    }


    /**
     * Shows a bottom-sheet list and dispatches the tap by the element's class, so one dialog
     * serves the glass type, category, SKU, customize category and customize quote lists. The
     * glass branches fill the text fields and requote all rows. The customize branches edit the
     * entry chosen through currentOperaBom and currentOperaCustomizeCatePosition.
     */
    public void setListDialog(List list) {
        listDialog = new ListDialog(this, true);
        listDialog.setList(list);
        listDialog.setAdapterListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (adapter.getData().get(position) instanceof QuoteAllEntity.GlassInterlayTypesBean) {
                    // A new glass type resets the chain to its first category and that category's
                    // first SKU, so both lists must be non-empty. The price box shows the SKU
                    // price followed by the unit 元/m².
                    mSelectGlassTypesBean = (QuoteAllEntity.GlassInterlayTypesBean) adapter.getData().get(position);
                    binding.etInterlayerTypes.setText(mSelectGlassTypesBean.name);
                    mSelectVarieties = mSelectGlassTypesBean.categories.get(0);
                    binding.etVarieties.setText(mSelectVarieties.name);
                    mSelectModel = mSelectVarieties.skus.get(0);
                    binding.etModel.setText(mSelectModel.name);
                    binding.etPrice.setText(mSelectModel.price + " 元/m²");
                    // -1 makes once requote every row, since the new selection applies to all of
                    // them.
                    currentOperaPosition = -1;
                    refreshBomData();
                    once(currentOperaPosition);
                    listDialog.dismiss();
                } else if (adapter.getData().get(position) instanceof QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean) {
                    mSelectVarieties = (QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean) adapter.getData().get(position);
                    binding.etVarieties.setText(mSelectVarieties.name);
                    mSelectModel = mSelectVarieties.skus.get(0);
                    binding.etModel.setText(mSelectModel.name);
                    binding.etPrice.setText(mSelectModel.price + " 元/m²");
                    currentOperaPosition = -1;
                    refreshBomData();
                    once(currentOperaPosition);
                    listDialog.dismiss();
                } else if (adapter.getData().get(position) instanceof QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean.SkusBean) {
                    mSelectModel = (QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean.SkusBean) adapter.getData().get(position);
                    binding.etModel.setText(mSelectModel.name);
                    binding.etPrice.setText(mSelectModel.price + " 元/m²");
                    currentOperaPosition = -1;
                    refreshBomData();
                    once(currentOperaPosition);
                    listDialog.dismiss();
                } else if (adapter.getData().get(position) instanceof QuoteAllEntity.CustomizeCategoriesBean) {
                    // selectTypePosition keeps the category's index for ll2. The entry switches to
                    // that category's first quote, so selectNamePosition is reset to 0.
                    mSelectCustomizeCategoriesBean = (QuoteAllEntity.CustomizeCategoriesBean) adapter.getData().get(position);
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showType = mSelectCustomizeCategoriesBean.name;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).selectTypePosition = position;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizeQuoteId = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).id;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showName = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).name;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).selectNamePosition = 0;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showPrice = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).unitPrice + mSelectCustomizeCategoriesBean.customizeQuotes.get(0).pricingUnitStr;
                    // A count is kept only when the quote has a default and accepts a user-set
                    // value. Otherwise all three counts become null, which hides the number box
                    // and makes once send 0.
                    if (mSelectCustomizeCategoriesBean.customizeQuotes.get(0).defaultValue != null && mSelectCustomizeCategoriesBean.customizeQuotes.get(0).acceptUserSet) {
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).defaultValue;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).defShowNum = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).defaultValue;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizecount = currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum;
                    } else {
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum = null;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).defShowNum = null;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizecount = null;
                    }
                    mainAdapter.notifyDataSetChanged();
                    once(currentOperaPosition);
                    refreshBomData();
                    listDialog.dismiss();
                } else if (adapter.getData().get(position) instanceof QuoteAllEntity.CustomizeCategoriesBean.CustomizeQuotesBean) {
                    QuoteAllEntity.CustomizeCategoriesBean.CustomizeQuotesBean mSelectCustomizeQuotesBean = (QuoteAllEntity.CustomizeCategoriesBean.CustomizeQuotesBean) adapter.getData().get(position);
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizeQuoteId = mSelectCustomizeQuotesBean.id;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showName = mSelectCustomizeQuotesBean.name;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showPrice = mSelectCustomizeQuotesBean.unitPrice + mSelectCustomizeQuotesBean.pricingUnitStr;
                    if (mSelectCustomizeQuotesBean.defaultValue != null && mSelectCustomizeQuotesBean.acceptUserSet) {
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum = mSelectCustomizeQuotesBean.defaultValue;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).defShowNum = mSelectCustomizeQuotesBean.defaultValue;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizecount = currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum;
                    } else {
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum = null;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).defShowNum = null;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizecount = null;
                    }
                    // selectNamePosition records the index within the category's quote list that
                    // was just shown.
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).selectNamePosition = position;
                    mainAdapter.notifyDataSetChanged();
                    once(currentOperaPosition);
                    refreshBomData();
                    listDialog.dismiss();

                }
            }
        });
        // The dialog is laid out full width at the bottom with the menu animation; the window
        // settings are applied before show.
        Window window = listDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        listDialog.show();
    }


    /**
     * Stamps the page-level choices onto every row of the current batch: the glass type id, the
     * item name when the box is not empty, and the SKU id with the category and SKU names when the
     * whole chain is picked. Fields are only set, never cleared, so a row keeps its last values
     * while a selection is null.
     */
    public void refreshBomData() {
        for (int i = 0; i < mainAdapter.getData().size(); i++) {
            AddBomEntity addBomEntity = (AddBomEntity) mainAdapter.getData().get(i);
            if (mSelectGlassTypesBean != null) {
                addBomEntity.glassInterlayerTypeEnum = mSelectGlassTypesBean.id;
            }

            if (!TextUtils.isEmpty(binding.etInterlayerName.getText().toString())) {
                addBomEntity.orderItemName = binding.etInterlayerName.getText().toString();
            }

            if (mSelectGlassTypesBean != null && mSelectVarieties != null && mSelectModel != null) {
                addBomEntity.productSkuTenantExId = mSelectModel.id;
                addBomEntity.productSkuCategoryName = mSelectVarieties.name;
                addBomEntity.productSkuName = mSelectModel.name;
            }
        }
    }


    /**
     * Returns the form to a single empty row with no selection and a dash for price and count.
     * Parked rows in orders are kept.
     */
    public void reSetAllView() {
        nList.clear();

        AddBomEntity addBomEntity = new AddBomEntity();

        addBomEntity.files = new ArrayList<>();
        addBomEntity.localFiles = new ArrayList<>();
        addBomEntity.customizeQuotes = new ArrayList<>();
        nList.add(addBomEntity);
        mainAdapter.setList(nList);
        binding.etInterlayerName.setText("");
        mSelectGlassTypesBean = null;
        mSelectVarieties = null;
        mSelectModel = null;
        binding.etInterlayerTypes.setText("");
        binding.etVarieties.setText("");
        binding.etModel.setText("");
        binding.etPrice.setText("");
        binding.tvPrice.setText("-");
        binding.tvCount.setText("-");


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three picker fields each open the next level of the chain, and a lower level
            // needs the level above it to be chosen first.
            case R.id.et_interlayer_types:
                if (mQuoteAllEntity == null) {
                    return;
                }
                setListDialog(mQuoteAllEntity.glassInterlayTypes);
                break;
            case R.id.et_varieties:
                if (mQuoteAllEntity == null) {
                    return;
                }
                if (mSelectGlassTypesBean == null) {
                    Tip.show("请先选择玻璃类型");
                    return;
                }

                setListDialog(mSelectGlassTypesBean.categories);
                break;
            case R.id.et_model:
                if (mQuoteAllEntity == null) {
                    return;
                }
                if (mSelectVarieties == null) {
                    Tip.show("请先选择玻璃类型");
                    return;
                }

                setListDialog(mSelectVarieties.skus);
                break;

            // Appends an empty row, stamps it with the current selection, and scrolls to just
            // below llBase and llKong.
            case R.id.tv_add:
                if (mQuoteAllEntity == null) {
                    Tip.show("请先选择玻璃参数");
                    return;
                }

                AddBomEntity addBomEntity = new AddBomEntity();

                addBomEntity.files = new ArrayList<>();
                addBomEntity.localFiles = new ArrayList<>();
                addBomEntity.customizeQuotes = new ArrayList<>();
                nList.add(addBomEntity);
                mainAdapter.setList(nList);
                refreshBomData();
                binding.scRoot.smoothScrollTo(0, binding.llBase.getMeasuredHeight() + binding.llKong.getMeasuredHeight());
                break;


            // Every row, parked or current, must pass check before anything is submitted. If one
            // row fails, the toast is shown and nothing is sent.
            case R.id.tv_add_cart:
                if (mQuoteAllEntity == null) {
                    return;
                }

                List<AddBomEntity> addBomEntities = getAllBom();
                if (addBomEntities.size() <= 0) {
                    return;
                }
                boolean isReady = true;

                for (int i = 0; i < addBomEntities.size(); i++) {
                    // isReady can only go from true to false, so the first failing row decides the
                    // result even though the loop keeps scanning.
                    if (!check(addBomEntities.get(i)) || !isReady) {
                        isReady = false;
                    }
                }
                if (isReady) {
                    isConfirmOrder = false;
                    handlePic();
                } else {
                    ToastUtils.showShort("请选择完整数据才能添加哦！");
                }
                break;

            // Parks the current batch. Only the nList rows are checked; they are appended to
            // orders and shown in rvMoreOrder, and a new adapter with one empty row takes over
            // rvHold. reSetAllView then clears the page selection, so the next batch starts from
            // scratch.
            case R.id.tv_more_order:
                if (mQuoteAllEntity == null) {
                    return;
                }

                if (nList.size() <= 0) {
                    return;
                }
                boolean isCan = true;

                for (int i = 0; i < nList.size(); i++) {
                    if (!check(nList.get(i)) || !isCan) {
                        isCan = false;
                    }
                }
                if (isCan) {
                    onceTime = 0;
                    binding.rvMoreOrder.setVisibility(View.VISIBLE);
                    orders.addAll(nList);
                    Log.e("veb", "orders:" + JSON.toJSONString(orders));

                    AddBomEntity nAddBomEntity = new AddBomEntity();
                    nAddBomEntity.files = new ArrayList<>();
                    nAddBomEntity.localFiles = new ArrayList<>();
                    nAddBomEntity.customizeQuotes = new ArrayList<>();
                    nList.clear();
                    nList.add(nAddBomEntity);

                    mainAdapter = null;
                    initAdapter();
                    mainAdapter.setList(nList);


                    Log.e("veb", "111orders:" + JSON.toJSONString(orders));
                    moreOrderAdapter.setList(orders);
                    reSetAllView();
                    binding.scRoot.smoothScrollTo(0, 0);

                } else {
                    ToastUtils.showShort("请选择完整数据才能添加哦！");
                    return;
                }
                break;

            case R.id.tv_add_order:
                if (mQuoteAllEntity == null) {
                    return;
                }
                List<AddBomEntity> addBomEntitiesOrder = getAllBom();
                if (addBomEntitiesOrder.size() <= 0) {
                    return;
                }
                boolean isOrder = true;

                for (int i = 0; i < addBomEntitiesOrder.size(); i++) {
                    if (!check(addBomEntitiesOrder.get(i)) || !isOrder) {
                        isOrder = false;
                    }
                }
                if (isOrder) {
                    isConfirmOrder = true;
                    handlePic();
                } else {
                    ToastUtils.showShort("请选择完整数据才能添加哦！");
                }
                break;

            case R.id.tv_demo:
                startActivity(LocalPicActivity.class);
                break;


        }
    }

    private List<String> picPaths = new ArrayList<>();
    private List<AddBomEntity.FilesBean> uploadedPics = new ArrayList<>();

    /**
     * Collects each row's picture paths and starts one upload per picture without waiting for the
     * others. The path is the compressed file when there is one; otherwise it is the original path
     * if that starts with http, and the real path if not. With no pictures at all it goes straight
     * to addBom; otherwise the last finished upload calls it.
     */
    public void handlePic() {
        showLoading();
        // Each attempt counts only its own uploads, and a row sent again gets only them as files.
        picPaths.clear();
        uploadedPics.clear();
        List<AddBomEntity> addBomEntities = getAllBom();
        for (int i = 0; i < addBomEntities.size(); i++) {
            AddBomEntity addBomEntity = addBomEntities.get(i);
            // Only rows that have pictures get their files list replaced. Rows without pictures
            // keep whatever files they already hold.
            if (addBomEntity.localFiles != null && addBomEntity.localFiles.size() > 0) {
                addBomEntity.files = new ArrayList<>();
                for (int j = 0; j < addBomEntity.localFiles.size(); j++) {
                    String path;
                    if (!TextUtils.isEmpty(addBomEntity.localFiles.get(j).getCompressPath())) {
                        path = addBomEntity.localFiles.get(j).getCompressPath();
                    } else {
                        if (addBomEntity.localFiles.get(j).getPath().startsWith("http")) {
                            path = addBomEntity.localFiles.get(j).getPath();
                        } else {
                            path = addBomEntity.localFiles.get(j).getRealPath();
                        }
                    }

                    picPaths.add(path);
                    // i indexes addBomEntities, and uploadImg uses the same list to attach the
                    // uploaded record to this row.
                    uploadImg(i, path, addBomEntities);
                }
            }
        }
        // Upload results are delivered on the main thread that is running this method, so no
        // callback can compare counts before picPaths is complete.
        if (picPaths.size() <= 0) {
            addBom();
        }
        Log.e("veb", "handlePic:" + picPaths.size());
    }


    /**
     * Uploads one file as the multipart field named file and turns the response into a file
     * record. The index points into the list handlePic passed, so the record is appended to that
     * row's files, and uploadedPics counts every success.
     */
    public void uploadImg(int addBomEntityPosition, String path, List<AddBomEntity> addBomEntities) {
        RxHttp.postForm("https://app.glass-order.example/api/Common/sitefile/upload").addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addFile("file", new File(path))
                .asClass(UploadEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(uploadEntity -> {
                    AddBomEntity.FilesBean filesBean = new AddBomEntity.FilesBean();
                    filesBean.fileGuid = uploadEntity.id;
                    filesBean.fileName = uploadEntity.name;
                    filesBean.fileSize = String.valueOf(uploadEntity.size);
                    filesBean.fileUrl = uploadEntity.url;


                    if (addBomEntityPosition >= 0 && addBomEntityPosition < addBomEntities.size()) {
                        AddBomEntity addBomEntity = addBomEntities.get(addBomEntityPosition);
                        List<AddBomEntity.FilesBean> filesBeans;
                        if (addBomEntity.files != null && addBomEntity.files.size() > 0) {
                            filesBeans = addBomEntity.files;
                        } else {
                            filesBeans = new ArrayList<>();
                        }
                        AddBomEntity.FilesBean filesBean1 = new AddBomEntity.FilesBean();
                        filesBean1.fileGuid = uploadEntity.id;
                        filesBean1.fileName = uploadEntity.name;
                        filesBean1.fileSize = String.valueOf(uploadEntity.size);
                        filesBean1.fileUrl = uploadEntity.url;
                        filesBeans.add(filesBean1);
                        addBomEntity.files = filesBeans;
                    }
                    uploadedPics.add(filesBean);
                    // When the successes equal the paths queued in handlePic, the rows are
                    // complete. For example, three pictures spread over two rows trigger the
                    // create request after the third response. A failed upload dismisses loading
                    // and shows the error, so that count is never reached and nothing is posted
                    // for this attempt.
                    if (picPaths.size() == uploadedPics.size()) {
                        dismissLoading();
                        addBom();
                        Log.e("veb", "upload finsh:" + JSON.toJSONString(getAllBom()));
                    }
                }, (OnError) error -> {
                    dismissLoading();
                    error.show();
                });
    }

    /**
     * Inflates item_textview2 without a parent and sets the given text on its tv view.
     */
    public View createTextView(String text) {
        View view = LayoutInflater.from(BomOrderActivity.this).inflate(R.layout.item_textview2, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(text);
        return view;
    }


    /**
     * Applies the same readiness rule that once uses before asking for a quote: a positive glass
     * type id, a non-empty SKU id, and positive length, width and quantity.
     */
    public boolean check(AddBomEntity addBomEntity) {
        if (addBomEntity.glassInterlayerTypeEnum > 0 && !TextUtils.isEmpty(addBomEntity.productSkuTenantExId) && addBomEntity.length > 0 && addBomEntity.width > 0 && addBomEntity.quantity > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sums over both parked and current rows. tvPrice gets the total quantity and tvCount the yen
     * total. Rows with a null or zero price are left out of the money sum, but their quantities
     * still count, so quantities of 2 and 3 show 5 even if only one row is priced.
     */
    public void showCountPrice() {
        int count = 0;
        double price = 0;
        for (AddBomEntity bom : getAllBom()) {
            if (bom.price != null && bom.price > 0) {
                // Each row's fraction is kept and the sum is shown rounded half-up to two places,
                // so rows of 12.5 and 7.8 add up to 20.3.
                price += bom.price;
            }
            if (bom.quantity > 0) {
                count += bom.quantity;
            }
        }
        binding.tvPrice.setText(String.valueOf(count));
        binding.tvCount.setText("￥" + new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }


    /**
     * Joins eight randomHexString(4) pieces with dashes, grouping them as two, one, one, one and
     * three pieces.
     */
    public String getBomStr() {
        String id_1 = ConvertUtils.randomHexString(4);
        String id_2 = ConvertUtils.randomHexString(4);
        String id_3 = ConvertUtils.randomHexString(4);
        String id_4 = ConvertUtils.randomHexString(4);
        String id_5 = ConvertUtils.randomHexString(4);
        String id_6 = ConvertUtils.randomHexString(4);
        String id_7 = ConvertUtils.randomHexString(4);
        String id_8 = ConvertUtils.randomHexString(4);
        return id_1 + id_2 + "-" + id_3 + "-" + id_4 + "-" + id_5 + "-" + id_6 + id_7 + id_8;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };

}
