/*
 * Builds a list of glass rows to be quoted: the header picks a glass type, a category and a SKU
 * from catalogue data that getData() fetches, and each row holds width, length, quantity, a note,
 * customisation lines and picked pictures. Most field edits first call refreshBomData(), which
 * copies the header choices onto every row, and then once(), which posts the row to the quote
 * service and stores quantity times the returned unit price so that showCountPrice() can total it.
 * Submitting goes through handlePic(), which uploads every picked picture. When the last upload
 * succeeds, or when there are no pictures, it calls addBom(), which posts the rows and opens the
 * confirmation screen, or uploadData(), which saves a notebook entry. The rows in nList and the
 * current-operation fields are shared state: a click must set the row and line indexes before
 * setListDialog() applies a choice to them. With the detail type the screen shows a saved entry's
 * rows and can lock its header fields.
 */
package com.weltevik.pinbobo.ui.notepad;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentBomNoteBinding;
import com.weltevik.pinbobo.entity.AddBomEntity;
import com.weltevik.pinbobo.entity.CalculateBomQuoteBean;
import com.weltevik.pinbobo.entity.NoteListEntity;
import com.weltevik.pinbobo.entity.OnceEntity;
import com.weltevik.pinbobo.entity.OrderItems;
import com.weltevik.pinbobo.entity.QuoteAllEntity;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.ui.home.adapter.ListGridImageAdapter;
import com.weltevik.pinbobo.ui.order.ConfirmOrderActivity;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.StringUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.ToastUtils;
import com.weltevik.pinbobo.utils.interfaces.AfterTextWatch;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;
import com.weltevik.pinbobo.widget.dialog.ListDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class BomNoteFragment extends BaseFragment<FragmentBomNoteBinding> implements View.OnClickListener {
    /**
     * Rebuilt on every setListDialog() call, so it always refers to the dialog most recently
     * shown; its item listener dismisses it after applying a choice.
     */
    ListDialog listDialog;
    /**
     * Adapter over the editable rows. It is created by initAdapter() and replaced by a new
     * instance in reSetAllView(), so hold no other reference to it across a reset.
     */
    CommonAdapter mainAdapter;
    CommonAdapter moreOrderAdapter;
    CommonDialog commonDialog;
    /**
     * Stays null until getData() succeeds. Adding rows, adding customisation lines and opening the
     * selection dialogs all check it first, because they index into its lists.
     */
    QuoteAllEntity mQuoteAllEntity;//后台数据
    /**
     * The three selections form a chain. Picking a glass type resets the category and SKU to their
     * first entries, and picking a category resets the SKU. reSetAllView() clears all three
     * together.
     */
    QuoteAllEntity.GlassInterlayTypesBean mSelectGlassTypesBean;//选中的玻璃类型
    QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean mSelectVarieties;//选中的规格
    QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean.SkusBean mSelectModel;//选中的型号
    /**
     * Last customisation category picked in the dialog; only the branch of setListDialog() that
     * assigns it reads it.
     */
    QuoteAllEntity.CustomizeCategoriesBean mSelectCustomizeCategoriesBean;
    /**
     * 当前准备进行操作的bom数据源
     */
    AddBomEntity currentOperaBom;//当前进行操作的bom
    /**
     * Row index handed to once(). The value -1 makes once() quote every row, which is what a
     * change of header selection needs.
     */
    int currentOperaPosition = -1;//当前操作的bom索引
    /**
     * Index into currentOperaBom.customizeQuotes of the line whose category or quote is being
     * chosen; the ll1 and ll2 clicks set it before the dialog opens.
     */
    int currentOperaCustomizeCatePosition = -1;//当准备操作的定制类型的索引
    int technologies = -1;//工艺hole 边 ...
    /**
     * Extra row groups that getAllBom() places ahead of the adapter's rows when totalling and
     * submitting.
     */
    List<List<AddBomEntity>> orders = new ArrayList<>();
    /**
     * Backing list for mainAdapter. The text watchers look up rows here by adapter position, so it
     * must stay in step with the adapter's data.
     */
    List<AddBomEntity> nList = new ArrayList<>();
    /**
     * uploadData() acts only when this is 1; the save button sets it.
     */
    private int type = 0;//0 1=保存到记事本
    int onceTime = 0;

    public String acType;
    NoteListEntity.ItemsBean dataBean;//如果是记事本详情则会有数据传递过来
    String contact;//联系人
    String phoneCall;
    String address;//联系人地址
    String remark = "";//备注
    boolean isEdit;//是否可编辑，如果是详情页带此参数
    /**
     * Chooses what follows a finished picture upload: true calls addBom() for the order path,
     * false calls uploadData() for the notebook path.
     */
    boolean isConfirmOrder = false;//是否跳转订单确认页

    /**
     * Packs the arguments under the keys "type", "data" and "isEdit", which initData() reads back;
     * dataBean must be Serializable to go into the Bundle.
     */
    public static BomNoteFragment newInstance(String acType, boolean isEdit, NoteListEntity.ItemsBean dataBean) {
        Bundle args = new Bundle();
        args.putString("type", acType);
        args.putSerializable("data", dataBean);
        args.putBoolean("isEdit", isEdit);
        BomNoteFragment fragment = new BomNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Sets up both lists and one blank row, then starts the catalogue request, and finally
        // fills the screen from the arguments according to the screen type.
        binding.setClick(this);
        binding.rvMoreOrder.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Each item of this list is treated as a List; binding only empties its rl_hole container,
        // so no stale child views stay when a holder is reused.
        binding.rvMoreOrder.setAdapter(moreOrderAdapter = new CommonAdapter(R.layout.item_bom_order_more_order) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object item) {
                List list = (List) item;
                LinearLayout view = holder.getView(R.id.rl_hole);
                view.removeAllViews();
            }
        });
        binding.rvHold.setLayoutManager(new LinearLayoutManager(requireActivity()));
        initAdapter();
        // A blank row with empty picture and customisation lists is added, so the list is never
        // empty and binding can call size() on those lists without a null check.
        AddBomEntity e1 = new AddBomEntity();

        e1.files = new ArrayList<>();
        e1.localFiles = new ArrayList<>();
        e1.customizeQuotes = new ArrayList<>();
        nList.add(e1);
        mainAdapter.setList(nList);
        // The catalogue arrives asynchronously; until then mQuoteAllEntity is null and the guarded
        // actions below refuse to run.
        showLoading();
        getData();
        if (getArguments() != null) {
            acType = getArguments().getString("type");
            isEdit = getArguments().getBoolean("isEdit");
            //详情进来
            if (TextUtils.equals(acType, "bom_detail")) {
                binding.llPicBom.setVisibility(View.GONE);
                binding.tvSave.setVisibility(View.GONE);
                dataBean = (NoteListEntity.ItemsBean) getArguments().getSerializable("data");
                // An empty saved value is shown as "-" rather than a blank field.
                binding.etName.setText(TextUtils.isEmpty(dataBean.contact) ? "-" : dataBean.contact);
                binding.etPhone.setText(TextUtils.isEmpty(dataBean.phoneCall) ? "-" : dataBean.phoneCall);
                binding.etAddress.setText(TextUtils.isEmpty(dataBean.address) ? "-" : dataBean.address);
                binding.etInterlayerTypes.setText(StringUtils.int2glassType(dataBean.noteBookType));
                int size = 0;
                if (dataBean.noteBookItems != null) {
                    size = dataBean.noteBookItems.size();
                }
                // Copies of the saved rows replace the empty one, with the picture and customisation
                // lists that binding needs; the arguments keep no picked pictures.
                if (size > 0) {
                    nList.clear();
                    for (AddBomEntity row : JSON.parseArray(JSON.toJSONString(dataBean.noteBookItems), AddBomEntity.class)) {
                        row.localFiles = new ArrayList<>();
                        if (row.customizeQuotes == null) {
                            row.customizeQuotes = new ArrayList<>();
                        }
                        nList.add(row);
                    }
                    mainAdapter.setList(nList);
                }

                // With isEdit false the header fields are disabled and the add button is hidden.
                if (!isEdit) {
                    cannotEdit();
                }
            } else if (TextUtils.equals(acType, "bom_edit")) {
                binding.etName.setText(TextUtils.isEmpty(getArguments().getString("contact")) ? "" : getArguments().getString("contact"));
                binding.etPhone.setText(TextUtils.isEmpty(getArguments().getString("phoneCall")) ? "" : getArguments().getString("phoneCall"));
                binding.etAddress.setText(TextUtils.isEmpty(getArguments().getString("address")) ? "" : getArguments().getString("address"));
            }
        }
    }

    /**
     * Creates the row adapter, attaches it to rvHold and registers its child-click handling.
     * reSetAllView() calls it again to get a fresh adapter with fresh listeners.
     */
    public void initAdapter() {
        mainAdapter = new CommonAdapter<AddBomEntity>(R.layout.item_bom_order_add) {
            @Override
            protected void onBindView(BaseViewHolder helper, AddBomEntity item) {
                //初始化view信息
                helper.setText(R.id.tv_no, (helper.getAdapterPosition() + 1) + "");
                // Zero counts as not entered and is shown as an empty field rather than "0"; the
                // same holds for length and quantity.
                helper.setText(R.id.et_width, item.width > 0 ? item.width + "" : "");
                helper.setText(R.id.et_length, item.length > 0 ? item.length + "" : "");
                helper.setText(R.id.et_quantity, item.quantity > 0 ? item.quantity + "" : "");
                helper.setText(R.id.etPartNote, !TextUtils.isEmpty(item.note) ? item.note : "");
                // The millimetre product is turned into square metres: 1200 × 800 × 2 = 1,920,000,
                // and 1,920,000 / 1,000,000 = 1.92 m², rounded half-up to two places.
                double sj = item.width * item.length * item.quantity * 1.0 / 1000000d;
                BigDecimal decimal = new BigDecimal(sj);
                double valueSj = decimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                // The shown area never goes below 0.3. A 500 × 400 × 1 row works out to 0.2 m² and
                // is shown as 0.3.
                helper.setText(R.id.tvArea, "结算面积: " + (valueSj < 0.3 ? 0.3 : valueSj) + " m\u00B2");
                ((EditText) helper.getView(R.id.et_quantity)).addTextChangedListener((AfterTextWatch) s -> {
                    if (!TextUtils.isEmpty(s.toString())) {
                        int v = Integer.parseInt(s.toString().trim());
                        // The comparison skips the refresh and the quote when the value has not
                        // changed, for example when binding sets the same text again.
                        if (v != nList.get(helper.getAdapterPosition()).quantity) {//获取用数量
                            nList.get(helper.getAdapterPosition()).quantity = v;
                            refreshBomData();
                            once(helper.getAdapterPosition());
                            //计算结算面积
                            if (item.width > 0 && item.length > 0 && v > 0) {
                                double s1 = item.width * item.length * v * 1.0 / 1000000d;
                                BigDecimal bigDecimal = new BigDecimal(s1);
                                double value = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                                helper.setText(R.id.tvArea, "结算面积: " + (value < 0.3 ? 0.3 : value) + " m\u00B2");
                            }
                        }
                    } else {
                        // Clearing the field stores 0 without a quote, because once() skips any
                        // row whose quantity is not positive.
                        nList.get(helper.getAdapterPosition()).quantity = 0;
                    }
                });
                EditText etWidth = helper.getView(R.id.et_width);
                etWidth.addTextChangedListener((AfterTextWatch) s -> {
                    if (!TextUtils.isEmpty(s.toString())) {
                        int v = Integer.parseInt(s.toString().trim());
                        // Values above 3660 are capped. Typing 4000 sets the text to "3660"; that
                        // setText re-enters this watcher, which stores 3660 and quotes the row.
                        // When the outer call continues with v = 3660, it finds the value already
                        // stored and does nothing more.
                        if (v > 3660) {
                            etWidth.setText("3660");
                            v = 3660;
                        }
                        if (v != nList.get(helper.getAdapterPosition()).width) {//获取用数量
                            nList.get(helper.getAdapterPosition()).width = v;
                            refreshBomData();
                            once(helper.getAdapterPosition());
                            // The new width is combined with the row's stored length and quantity;
                            // the area is recomputed only when all three are positive.
                            if (item.quantity > 0 && item.length > 0 && v > 0) {
                                double s1 = v * item.length * item.quantity * 1.0 / 1000000d;
                                BigDecimal bigDecimal = new BigDecimal(s1);
                                double value = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();

                                helper.setText(R.id.tvArea, "结算面积: " + (value < 0.3 ? 0.3 : value) + " m\u00B2");
                            }
                        }
                    } else {
                        nList.get(helper.getAdapterPosition()).width = 0;
                    }
                });
                EditText etLength = helper.getView(R.id.et_length);
                etLength.addTextChangedListener((AfterTextWatch) s -> {
                    if (!TextUtils.isEmpty(s.toString())) {
                        int v = Integer.parseInt(s.toString().trim());
                        // Length is capped at 3660 in the same way as width, so both sides stay
                        // within the same limit.
                        if (v > 3660) {
                            etLength.setText("3660");
                            v = 3660;
                        }
                        if (v != nList.get(helper.getAdapterPosition()).length) {//获取用数量
                            nList.get(helper.getAdapterPosition()).length = v;
                            refreshBomData();
                            once(helper.getAdapterPosition());
                            if (item.quantity > 0 && v > 0 && item.width > 0) {
                                double s1 = item.width * v * item.quantity * 1.0 / 1000000d;
                                BigDecimal bigDecimal = new BigDecimal(s1);
                                double value = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();

                                helper.setText(R.id.tvArea, "结算面积: " + (value < 0.3 ? 0.3 : value) + " m\u00B2");
                            }
                        }
                    } else {
                        nList.get(helper.getAdapterPosition()).length = 0;
                    }
                });
                ((EditText) helper.getView(R.id.etPartNote)).addTextChangedListener((AfterTextWatch) s -> {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (!TextUtils.equals(s.toString().trim(), nList.get(helper.getAdapterPosition()).note)) {
                            nList.get(helper.getAdapterPosition()).note = s.toString().trim();
                            refreshBomData();
                        }
                    } else {
                        nList.get(helper.getAdapterPosition()).note = "";
                    }
                });
                BaseViewHolder rowHelper = helper; // the row's holder, hidden below by the customisation line's own helper
                // A nested adapter for each row lists that row's customisation lines; it binds
                // item.customizeQuotes, the same list that once() reads.
                CommonAdapter customizeQuotesAdapter = new CommonAdapter<AddBomEntity.CustomizeQuotesBean>(R.layout.item_bom_order_customize_categories) {
                    @Override
                    protected void onBindView(BaseViewHolder helper, AddBomEntity.CustomizeQuotesBean item) {
                        helper.setText(R.id.tvPrice, item.showPrice);
                        helper.setText(R.id.tvCustom1, item.showType);
                        helper.setText(R.id.tvCustom2, item.showName);
                        // The number box is shown only for a positive number; a null or zero
                        // showNum hides rlNum.
                        if (item.showNum != null && item.showNum > 0) {
                            helper.setGone(R.id.rlNum, false);
                            helper.setText(R.id.tv_1_num, item.showNum + "");
                        } else {
                            helper.setGone(R.id.rlNum, true);
                        }
                        ((EditText) helper.getView(R.id.tv_1_num)).addTextChangedListener(new AfterTextWatch() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                // A typed number goes into both showNum, which is displayed, and
                                // customizecount, which once() sends as the customisation value.
                                // No new quote is requested here.
                                if (!TextUtils.isEmpty(s.toString())) {
                                    int v = Integer.parseInt(s.toString().trim());
                                    if (v != nList.get(rowHelper.getAdapterPosition()).customizeQuotes.get(helper.getAdapterPosition()).showNum) {//获取用数量
                                        nList.get(rowHelper.getAdapterPosition()).customizeQuotes.get(helper.getAdapterPosition()).showNum = v;
                                        nList.get(rowHelper.getAdapterPosition()).customizeQuotes.get(helper.getAdapterPosition()).customizecount = v;
                                    }
                                } else {
                                    // Emptying the box restores the line's default from
                                    // defShowNum, and the count follows it. A null default leaves
                                    // both null, so once() would send 0.
                                    nList.get(rowHelper.getAdapterPosition()).customizeQuotes.get(helper.getAdapterPosition()).showNum = nList.get(rowHelper.getAdapterPosition()).customizeQuotes.get(helper.getAdapterPosition()).defShowNum;
                                    nList.get(rowHelper.getAdapterPosition()).customizeQuotes.get(helper.getAdapterPosition()).customizecount = nList.get(rowHelper.getAdapterPosition()).customizeQuotes.get(helper.getAdapterPosition()).showNum;
                                }
                            }
                        });
                    }
                };
                // Each row gets its own vertical list for its customisation lines, bound to the
                // row's current customizeQuotes.
                RecyclerView rv = helper.getView(R.id.rvCustomizeCategories);
                rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                rv.setAdapter(customizeQuotesAdapter);
                customizeQuotesAdapter.setList(item.customizeQuotes);
                // With at least one line, tv_hold is hidden and the "add more" control is shown;
                // with none it is the other way round.
                if (item.customizeQuotes.size() > 0) {
                    helper.setGone(R.id.tv_hold, true);
                    helper.setGone(R.id.tvCustomMore, false);
                } else {
                    helper.setGone(R.id.tv_hold, false);
                    helper.setGone(R.id.tvCustomMore, true);
                }
                customizeQuotesAdapter.addChildClickViewIds(R.id.ll1, R.id.ll2, R.id.ivDel);
                // ll1 opens the category list and ll2 opens the quotes of the line's chosen
                // category. Both first record the row, the row index and the line index, which
                // setListDialog() needs.
                customizeQuotesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.ll1:
                            currentOperaBom = item;
                            currentOperaCustomizeCatePosition = position;
                            currentOperaPosition = helper.getAdapterPosition();
                            setListDialog(mQuoteAllEntity.customizeCategories);
                            break;
                        case R.id.ll2:
                            currentOperaBom = item;
                            currentOperaCustomizeCatePosition = position;
                            currentOperaPosition = helper.getAdapterPosition();
                            // selectTypePosition holds the index of the category picked for this
                            // line, which selects whose quote list the dialog shows.
                            setListDialog(mQuoteAllEntity.customizeCategories.get(item.customizeQuotes.get(position).selectTypePosition).customizeQuotes);
                            break;
                        // Deleting a line removes it from the row and redraws. When the last line
                        // goes, the empty-state view comes back and the "add more" control is
                        // hidden.
                        case R.id.ivDel:
                            currentOperaPosition = helper.getAdapterPosition();
                            AddBomEntity.CustomizeQuotesBean quotesBean = (AddBomEntity.CustomizeQuotesBean) adapter.getData().get(position);
                            item.customizeQuotes.remove(quotesBean);
                            if (item.customizeQuotes.size() == 0) {
                                helper.setVisible(R.id.tv_hold, true);
                                helper.setGone(R.id.tvCustomMore, true);
                            }
                            mainAdapter.notifyDataSetChanged();
                            // The row that lost the line is quoted again.
                            once(currentOperaPosition);
                            break;
                    }
                });
                // A picture grid for each row; its add button opens the picker with this grid and
                // this row, so the result lands on the row that was tapped.
                ListGridImageAdapter gridImageAdapter = new ListGridImageAdapter(requireActivity());
                gridImageAdapter.setmOnAddPicClickListener(new ListGridImageAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        pickPictures(gridImageAdapter, item);
                    }

                    @Override
                    public void onDelPicClick(int position) {

                    }
                });
                // Nine matches maxSelectNum in pickPictures(), so the grid and the picker share one limit.
                gridImageAdapter.setSelectMax(9);
                // The grid shows three pictures per line.
                RecyclerView recyclerView = helper.getView(R.id.rv);
                recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
                recyclerView.setAdapter(gridImageAdapter);
                // The grid shows the row's picked pictures; with none it gets a fresh empty list.
                if (item.localFiles.size() > 0) {
                    gridImageAdapter.setList(item.localFiles);
                } else {
                    gridImageAdapter.setList(new ArrayList());
                }
            }
        };
        binding.rvHold.setAdapter(mainAdapter);
        // Only these three child ids are registered, so only their taps reach the listener below.
        mainAdapter.addChildClickViewIds(R.id.tv_hold, R.id.ll_right, R.id.tvCustomMore);
        mainAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_1_add:
                        EditText editText = (EditText) adapter.getViewByPosition(position, R.id.tv_1_num);
                        int num = Integer.parseInt(editText.getText().toString().trim());
                        if (num >= 0) {
                            num++;
                        }
                        editText.setText(num + "");
                        break;
                    case R.id.iv_1_red:
                        EditText editText1 = (EditText) adapter.getViewByPosition(position, R.id.tv_1_num);
                        int num1 = Integer.parseInt(editText1.getText().toString().trim());
                        if (num1 > 0) {
                            num1--;
                        }
                        editText1.setText(num1 + "");
                        break;
                    case R.id.iv_2_add:
                        EditText editText2 = (EditText) adapter.getViewByPosition(position, R.id.tv_2_num);
                        int num2 = Integer.parseInt(editText2.getText().toString().trim());
                        if (num2 >= 0) {
                            num2++;
                        }
                        editText2.setText(num2 + "");
                        break;
                    case R.id.iv_2_red:
                        EditText editText3 = (EditText) adapter.getViewByPosition(position, R.id.tv_2_num);
                        int num3 = Integer.parseInt(editText3.getText().toString().trim());
                        if (num3 > 0) {
                            num3--;
                        }
                        editText3.setText(num3 + "");
                        break;
                    case R.id.iv_3_add:
                        EditText editText4 = (EditText) adapter.getViewByPosition(position, R.id.tv_3_num);
                        int num4 = Integer.parseInt(editText4.getText().toString().trim());
                        if (num4 >= 0) {
                            num4++;
                        }
                        editText4.setText(num4 + "");
                        break;
                    case R.id.iv_3_red:
                        EditText editText5 = (EditText) adapter.getViewByPosition(position, R.id.tv_3_num);
                        int num5 = Integer.parseInt(editText5.getText().toString().trim());
                        if (num5 > 0) {
                            num5--;
                        }
                        editText5.setText(num5 + "");
                        break;
                    // Deleting a row asks for confirmation first; the row is removed only when the
                    // user confirms.
                    case R.id.ll_right:
                        commonDialog = new CommonDialog(requireActivity());
                        commonDialog.setOnclickListener(view1 -> {
                            // A row can be deleted only while more than one exists, so at least
                            // one row remains and an error is shown instead.
                            if (adapter.getData().size() > 1) {
                                adapter.removeAt(position);
                                nList = adapter.getData();
                                refreshBomData();
                                once(currentOperaPosition);
                            } else {
                                ToastUtils.showShort("数据不能为空！");
                            }
                        });
                        commonDialog.setContent("确认删除该数据吗?");
                        commonDialog.show();
                        break;
                    // Appends a customisation line to this row, filled with the first quote of the
                    // first catalogue category, then refreshes and quotes the row.
                    case R.id.tvCustomMore: {

                        currentOperaPosition = position;
                        adapter.getViewByPosition(position, R.id.tv_hold).setVisibility(View.GONE);
                        AddBomEntity entity = (AddBomEntity) adapter.getData().get(position);
                        AddBomEntity.CustomizeQuotesBean customizeQuotesBean = new AddBomEntity.CustomizeQuotesBean();
                        // The shown price is the unit price followed by the pricing unit text,
                        // concatenated as strings; a unit price of 5 gives "5" followed by that
                        // unit text.
                        customizeQuotesBean.showPrice = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).unitPrice + mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).pricingUnitStr;
                        customizeQuotesBean.showType = mQuoteAllEntity.customizeCategories.get(0).name;
                        customizeQuotesBean.showName = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).name;
                        // A quote without a default gives a null showNum, which hides the number
                        // box when bound; customizecount is then null, and once() sends 0 for it.
                        customizeQuotesBean.showNum = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null ? mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue : null;
                        customizeQuotesBean.defShowNum = customizeQuotesBean.showNum;
                        customizeQuotesBean.customizeQuoteId = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).id;
                        if (mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null) {
                            customizeQuotesBean.customizecount = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue;
                        }

                        customizeQuotesBean.customizecount = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null ? mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue : null;
                        entity.customizeQuotes.add(customizeQuotesBean);
                        adapter.getViewByPosition(position, R.id.tvCustomMore).setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        refreshBomData();
                        once(currentOperaPosition);
                    }
                    break;
                    // Adds the first customisation line to a row that has none, using the same
                    // defaults as the "add more" path.
                    case R.id.tv_hold: {
                        // The catalogue is required because the defaults come from its first
                        // category; without it only a tip is shown.
                        if (mQuoteAllEntity == null) {
                            Tip.show("请先选择玻璃类型");
                            return;
                        }
                        currentOperaPosition = position;
                        mainAdapter.getViewByPosition(position, R.id.tv_hold).setVisibility(View.GONE);
                        mainAdapter.getViewByPosition(position, R.id.tvCustomMore).setVisibility(View.VISIBLE);

                        AddBomEntity entity = nList.get(position);
                        AddBomEntity.CustomizeQuotesBean customizeQuotesBean = new AddBomEntity.CustomizeQuotesBean();
                        customizeQuotesBean.showPrice = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).unitPrice + mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).pricingUnitStr;
                        customizeQuotesBean.showType = mQuoteAllEntity.customizeCategories.get(0).name;
                        customizeQuotesBean.showName = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).name;
                        customizeQuotesBean.showNum = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null ? mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue : null;
                        customizeQuotesBean.defShowNum = customizeQuotesBean.showNum;
                        customizeQuotesBean.customizeQuoteId = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).id;
                        if (mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null) {
                            customizeQuotesBean.customizecount = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue;
                        }

                        customizeQuotesBean.customizecount = mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue != null ? mQuoteAllEntity.customizeCategories.get(0).customizeQuotes.get(0).defaultValue : null;

                        entity.customizeQuotes.add(customizeQuotesBean);
                        // setList redraws the rows, so the new line and the swapped controls
                        // appear after the tap.
                        mainAdapter.setList(nList);
                        refreshBomData();
                        once(currentOperaPosition);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Disables the header inputs and hides the add button; the rows themselves are not disabled
     * here.
     */
    public void cannotEdit() {
        binding.etName.setEnabled(false);
        binding.etPhone.setEnabled(false);
        binding.etAddress.setEnabled(false);
        binding.tvAdd.setVisibility(View.GONE);
        binding.etInterlayerTypes.setEnabled(false);
    }

    /**
     * 询价
     */
    public void once(int position) {
        // Requests a quote. A negative position quotes every row; any other value quotes that row
        // alone. Each reply stores a price on its row and redraws the totals.
        Log.e("veb", "开始询价 once");
        // Each complete row gets its own request. The replies can come back in any order, and each
        // one updates only its own row.
        if (position < 0) {//全部询价
            for (int s = 0; s < mainAdapter.getData().size(); s++) {
                AddBomEntity entity = (AddBomEntity) mainAdapter.getData().get(s);
                // A row is quoted only when it passes the same test as check(entity): glass type,
                // SKU, length, width and quantity all set. Other rows keep their last price.
                if (entity.glassInterlayerTypeEnum > 0 && !TextUtils.isEmpty(entity.productSkuTenantExId) && entity.length > 0 && entity.width > 0 && entity.quantity > 0) {
                    CalculateBomQuoteBean bomQuoteBean = new CalculateBomQuoteBean();
                    bomQuoteBean.maxWidth = entity.width;
                    bomQuoteBean.maxLength = entity.length;
                    bomQuoteBean.productSkuTenantExId = entity.productSkuTenantExId;
                    List<CalculateBomQuoteBean.CustomizeListBean> customizeListBeanList = new ArrayList<>();
                    if (entity.customizeQuotes != null && entity.customizeQuotes.size() > 0) {
                        for (AddBomEntity.CustomizeQuotesBean quotesBean : entity.customizeQuotes) {
                            CalculateBomQuoteBean.CustomizeListBean customizeListBean = new CalculateBomQuoteBean.CustomizeListBean();
                            customizeListBean.customizeQuoteId = quotesBean.customizeQuoteId;
                            // A line with no count is sent with the value 0.
                            if (quotesBean.customizecount != null) {
                                customizeListBean.customizeValue = quotesBean.customizecount;
                            } else {
                                customizeListBean.customizeValue = 0;
                            }
                            customizeListBeanList.add(customizeListBean);
                        }
                    }
                    bomQuoteBean.customizeList = customizeListBeanList;

                    // The request carries the stored token type and access token as the
                    // Authorization header, and the body is the fastjson form of the quote
                    // request.
                    RxHttp.postJson("https://app.glassnote.example/api/Order/bom/public/calculateBomQuote")
                            .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                            .addAll(JSON.toJSONString(bomQuoteBean))
                            .asClass(OnceEntity.class)
                            .to(RxLife.toMain(this))
                            .subscribe(r -> {
                                // The service's price is per piece, and the row stores the line
                                // total: quantity 3 at a quote price of 42.5 gives 127.5.
                                entity.price = entity.quantity * r.quotePrice * 1.0;
                                showCountPrice();
                            }, (OnError) e -> {
                                e.show("发送失败,请稍后再试!");
                            });
                }
            }
        } else {//单次询价
            // A position past the last row returns without a request; this can happen when rows
            // were removed.
            if (position >= mainAdapter.getData().size()) {
                return;
            }
            AddBomEntity entity = (AddBomEntity) mainAdapter.getData().get(position);
            if (entity.glassInterlayerTypeEnum > 0 && !TextUtils.isEmpty(entity.productSkuTenantExId) && entity.length > 0 && entity.width > 0 && entity.quantity > 0) {
                CalculateBomQuoteBean bomQuoteBean = new CalculateBomQuoteBean();
                bomQuoteBean.maxWidth = entity.width;
                bomQuoteBean.maxLength = entity.length;
                bomQuoteBean.productSkuTenantExId = entity.productSkuTenantExId;
                List<CalculateBomQuoteBean.CustomizeListBean> customizeListBeanList = new ArrayList<>();
                if (entity.customizeQuotes != null && entity.customizeQuotes.size() > 0) {
                    for (AddBomEntity.CustomizeQuotesBean quotesBean : entity.customizeQuotes) {
                        CalculateBomQuoteBean.CustomizeListBean customizeListBean = new CalculateBomQuoteBean.CustomizeListBean();
                        customizeListBean.customizeQuoteId = quotesBean.customizeQuoteId;
                        if (quotesBean.customizecount != null) {
                            customizeListBean.customizeValue = quotesBean.customizecount;
                        } else {
                            customizeListBean.customizeValue = 0;
                        }
                        customizeListBeanList.add(customizeListBean);
                    }
                }
                bomQuoteBean.customizeList = customizeListBeanList;

                RxHttp.postJson("https://app.glassnote.example/api/Order/bom/public/calculateBomQuote")
                        .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                        .addAll(JSON.toJSONString(bomQuoteBean))
                        .asClass(OnceEntity.class)
                        .to(RxLife.toMain(this))
                        .subscribe(r -> {
                            entity.price = entity.quantity * r.quotePrice * 1.0;
                            showCountPrice();
                        }, (OnError) e -> {
                            e.show("发送失败,请稍后再试!");
                        });
            }
        }
    }

    /**
     * Returns a new list with the rows of every group in orders first and then the adapter's rows,
     * so callers can filter it without touching the adapter.
     */
    public List<AddBomEntity> getAllBom() {
        List<AddBomEntity> list = new ArrayList<>();
        if (orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                list.addAll(orders.get(i));
            }
        }
        list.addAll(mainAdapter.getData());
        return list;
    }

    /**
     * Posts every quoted row as the order. The reply is a list of integer ids, which are passed on
     * to the confirmation screen.
     */
    public void addBom() {
        showLoading();
        List<AddBomEntity> addBomEntities = new ArrayList<>();
        for (AddBomEntity bom : getAllBom()) {
            // Rows that never received a price are left out, so a row that was never quoted is not
            // submitted.
            if (bom.price != null) {
                // localFiles is set to null before sending, so the picked media objects stay out
                // of the JSON; only the uploaded files list goes out.
                bom.localFiles = null;
                addBomEntities.add(bom);
            }
        }
        RxHttp.postJsonArray("https://app.glassnote.example/api/Order/bom/public/create")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addAll(addBomEntities)//添加的整个订单bean数组
                .asList(Integer.class)
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                    // On the order path the ids are copied into an ArrayList, because
                    // Bundle.putIntegerArrayList takes that type, and the screen is reset after
                    // the confirmation screen is opened.
                    if (isConfirmOrder) {
                        dismissLoading();
                        ArrayList<Integer> ids = new ArrayList<>();
                        for (int i = 0; i < r.size(); i++) {
                            ids.add(r.get(i));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "bom");
                        bundle.putIntegerArrayList("ids", ids);
                        startActivity(ConfirmOrderActivity.class, bundle);
                        reSetAllView();
                    } else {
                        dismissLoading();
                        // When the rows are not sent for confirmation, a "refreshCartCount" string
                        // event is posted, so EventBus subscribers for String can update their
                        // count.
                        EventBus.getDefault().post("refreshCartCount");
                        Tip.show("添加成功");
                    }
                }, (OnError) e -> {
                    dismissLoading();
                    // The rows stay on screen: binding needs a picture list again, and the pictures
                    // already uploaded stay in files.
                    for (AddBomEntity bom : addBomEntities) {
                        bom.localFiles = new ArrayList<>();
                    }
                    e.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Shows a bottom list of whatever objects it is given. The item's class decides which
     * selection is updated, so one dialog serves all five pickers.
     */
    public void setListDialog(List list) {
        listDialog = new ListDialog(requireActivity(), true);
        listDialog.setList(list);
        listDialog.setAdapterListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // A glass type choice also resets the category and SKU to their first entries and
                // shows the SKU's price per square metre.
                if (baseQuickAdapter.getData().get(position) instanceof QuoteAllEntity.GlassInterlayTypesBean) {
                    mSelectGlassTypesBean = (QuoteAllEntity.GlassInterlayTypesBean) baseQuickAdapter.getData().get(position);
                    binding.etInterlayerTypes.setText(mSelectGlassTypesBean.name);
                    mSelectVarieties = mSelectGlassTypesBean.categories.get(0);//默认选中第一个数据
                    binding.etVarieties.setText(mSelectVarieties.name);
                    mSelectModel = mSelectVarieties.skus.get(0);//默认选中第一个数据
                    binding.etModel.setText(mSelectModel.name);
                    binding.etPrice.setText(mSelectModel.price + " 元/m\u00B2");
                    // Any header choice quotes every row again, because it changes the SKU on each
                    // of them.
                    currentOperaPosition = -1;
                    refreshBomData();
                    once(currentOperaPosition);
                    listDialog.dismiss();
                } else if (baseQuickAdapter.getData().get(position) instanceof QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean) {
                    mSelectVarieties = (QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean) baseQuickAdapter.getData().get(position);
                    binding.etVarieties.setText(mSelectVarieties.name);
                    mSelectModel = mSelectVarieties.skus.get(0);//默认选中第一个数据
                    binding.etModel.setText(mSelectModel.name);
                    binding.etPrice.setText(mSelectModel.price + " 元/m\u00B2");
                    currentOperaPosition = -1;
                    refreshBomData();
                    once(currentOperaPosition);
                    listDialog.dismiss();
                } else if (baseQuickAdapter.getData().get(position) instanceof QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean.SkusBean) {
                    mSelectModel = (QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean.SkusBean) baseQuickAdapter.getData().get(position);
                    binding.etModel.setText(mSelectModel.name);
                    binding.etPrice.setText(mSelectModel.price + " 元/m\u00B2");
                    currentOperaPosition = -1;
                    refreshBomData();
                    once(currentOperaPosition);
                    listDialog.dismiss();
                } else if (baseQuickAdapter.getData().get(position) instanceof QuoteAllEntity.CustomizeCategoriesBean) {
                    // A category choice changes the line at currentOperaBom and
                    // currentOperaCustomizeCatePosition. Those are set only by the ll1 and ll2
                    // clicks, so this branch relies on one of them coming first.
                    mSelectCustomizeCategoriesBean = (QuoteAllEntity.CustomizeCategoriesBean) baseQuickAdapter.getData().get(position);
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showType = mSelectCustomizeCategoriesBean.name;
                    // The stored category index lets a later ll2 tap list the quotes of this
                    // category; the line switches to that category's first quote.
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).selectTypePosition = position;

                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizeQuoteId = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).id;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showName = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).name;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).selectNamePosition = 0;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showPrice = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).unitPrice + mSelectCustomizeCategoriesBean.customizeQuotes.get(0).pricingUnitStr;

                    // The default value becomes the shown number, the restore value and the count;
                    // a missing default clears all three, so once() sends 0 for the line.
                    if (mSelectCustomizeCategoriesBean.customizeQuotes.get(0).defaultValue != null) {
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).defaultValue;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).defShowNum = mSelectCustomizeCategoriesBean.customizeQuotes.get(0).defaultValue;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizecount = currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum;
                    } else {
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum = null;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).defShowNum = null;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizecount = null;//询价用的条件
                    }
                    mainAdapter.notifyDataSetChanged();
                    once(currentOperaPosition);
                    refreshBomData();
                    listDialog.dismiss();
                } else if (baseQuickAdapter.getData().get(position) instanceof QuoteAllEntity.CustomizeCategoriesBean.CustomizeQuotesBean) {
                    // A quote choice within the line's category replaces the quote id, name, price
                    // and default number, but keeps the chosen category.
                    QuoteAllEntity.CustomizeCategoriesBean.CustomizeQuotesBean quotesBean = (QuoteAllEntity.CustomizeCategoriesBean.CustomizeQuotesBean) baseQuickAdapter.getData().get(position);

                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizeQuoteId = quotesBean.id;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showName = quotesBean.name;
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showPrice = quotesBean.unitPrice + quotesBean.pricingUnitStr;
                    if (quotesBean.defaultValue != null) {
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum = quotesBean.defaultValue;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).defShowNum = quotesBean.defaultValue;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizecount = currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum;
                    } else {
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).showNum = null;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).defShowNum = null;
                        currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).customizecount = null;//询价用的条件
                    }

                    // Records which quote of the category the line uses.
                    currentOperaBom.customizeQuotes.get(currentOperaCustomizeCatePosition).selectNamePosition = position;
                    mainAdapter.notifyDataSetChanged();
                    once(currentOperaPosition);
                    refreshBomData();
                    listDialog.dismiss();
                }
            }
        });
        // The dialog is docked at the bottom, spans the full width and is only as tall as its
        // content.
        Window dialogWindow = listDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        listDialog.show();
    }


    /**
     * 图片
     */
    public void pickPictures(ListGridImageAdapter adapter, AddBomEntity entity) {
        // Opens the gallery for images, with camera capture and compression at quality 80 for
        // files above the minimum size. Up to nine can be chosen, and the grid's current pictures
        // are passed in as preselected. The result goes to MyResultCallback for this grid and row.
        PictureSelector.create(requireActivity())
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
                .isEnableCrop(false)
                .selectionData(adapter.getData())
                .forResult(new MyResultCallback(adapter, entity));
    }

    /**
     * Receives the picker result for one row. It holds the grid adapter through a WeakReference,
     * so a pending picker does not keep a discarded grid alive.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<ListGridImageAdapter> mAdapterWeakReference;
        private AddBomEntity glassHoleEntity;

        public MyResultCallback(ListGridImageAdapter adapter, AddBomEntity entity) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.glassHoleEntity = entity;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The selection replaces the row's pictures as a whole. Because the previous pictures
            // were preselected, a picture left unselected is dropped.
            glassHoleEntity.localFiles.clear();
            glassHoleEntity.localFiles.addAll(result);
            // If the grid adapter has been collected, only the row is updated; the grid shows the
            // pictures when it is next bound.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling leaves the row's pictures as they were.
            Log.i("TAG", "PictureSelector Cancel");
        }
    }

    /**
     * 更新bom数据
     */
    public void refreshBomData() {
        // Copies the header choices onto every row, so each row carries the glass type, the name
        // and the SKU fields that once() and the submit calls read.
        for (int i = 0; i < mainAdapter.getData().size(); i++) {
            AddBomEntity bomEntity = (AddBomEntity) mainAdapter.getData().get(i);
            if (mSelectGlassTypesBean != null) {
                bomEntity.glassInterlayerTypeEnum = mSelectGlassTypesBean.id;
            }

            // The name is copied only when the field is not empty, so clearing the field keeps the
            // name already stored on the rows.
            if (!TextUtils.isEmpty(binding.etInterlayerName.getText().toString())) {
                bomEntity.orderItemName = binding.etInterlayerName.getText().toString();
            }

            // SKU fields are written only once type, category and SKU are all chosen; until then
            // rows keep no SKU id and once() skips them.
            if (mSelectGlassTypesBean != null && mSelectVarieties != null && mSelectModel != null) {
                bomEntity.productSkuTenantExId = mSelectModel.id;
                bomEntity.productSkuCategoryName = mSelectVarieties.name;
                bomEntity.productSkuName = mSelectModel.name;
            }
        }
    }

    /**
     * 重置界面数据
     */
    public void reSetAllView() {
        // Returns the screen to one blank row and clears the contact fields, header selections and
        // totals. It runs after a successful notebook save and after opening the confirmation
        // screen.
        nList.clear();
        AddBomEntity e1 = new AddBomEntity();
        e1.files = new ArrayList<>();
        e1.localFiles = new ArrayList<>();
        e1.customizeQuotes = new ArrayList<>();
        nList.add(e1);
        // A new adapter is built by initAdapter(), which also attaches it to rvHold and registers
        // its listeners again.
        mainAdapter = null;//先把原来的销毁
        initAdapter();//重新初始化
        mainAdapter.setList(nList);

        contact = "";
        phoneCall = "";
        address = "";
        binding.etName.setText("");
        binding.etPhone.setText("");
        binding.etAddress.setText("");
        binding.etInterlayerName.setText("");
        mSelectGlassTypesBean = null;
        mSelectVarieties = null;
        mSelectModel = null;
        binding.etInterlayerTypes.setText("");
        binding.etVarieties.setText("");
        binding.etModel.setText("");
        binding.etPrice.setText("");
        // The totals go back to the "-" placeholder until showCountPrice() runs again.
        binding.tvPrice.setText("-");
        binding.tvCount.setText("-");
    }

    public void showCountPrice() {
        // Adds up the price and quantity of every row from getAllBom(); rows without a positive
        // price add nothing to the money total.
        double countPrice = 0;
        int count = 0;
        List<AddBomEntity> bomEntities = getAllBom();
        for (AddBomEntity b : bomEntities) {
            if (b.price != null && b.price > 0) {
                // Each row's fraction is kept and the sum is shown rounded half-up to two places,
                // so prices 12.6 and 7.9 add up to 20.5.
                countPrice += b.price;
            }
            // Quantities count even for rows that have no price yet, so the count can include rows
            // that have not been quoted.
            if (b.quantity > 0) {
                count += b.quantity;
            }
        }
        // tvPrice shows the total quantity and tvCount shows the money total.
        binding.tvPrice.setText(String.valueOf(count));//数量
        binding.tvCount.setText("￥" + new BigDecimal(countPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());//总价
    }

    /**
     * bom数据完整性校验
     */
    public boolean check(AddBomEntity entity) {
        // The same completeness test that once() uses; tv_order requires every row to pass it
        // before submitting.
        return entity.glassInterlayerTypeEnum > 0 && !TextUtils.isEmpty(entity.productSkuTenantExId) && entity.length > 0 && entity.width > 0 && entity.quantity > 0;
    }

    @Override
    public void onClick(View v) {
        // Header taps open the selection dialogs in their order. The picture entry switches
        // fragments, and the save and order buttons start the picture upload and submit path.
        switch (v.getId()) {
            case R.id.et_interlayer_types://玻璃类型
                // Without a catalogue the first tap only fetches it, and the user has to tap again
                // once it has arrived.
                if (mQuoteAllEntity == null) {
                    showLoading();
                    getData();
                    return;
                }
                setListDialog(mQuoteAllEntity.glassInterlayTypes);
                break;
            case R.id.et_varieties://规格大类
                if (mQuoteAllEntity == null) {
                    return;
                }
                // A category list needs a chosen glass type, because the categories come from it.
                if (mSelectGlassTypesBean == null) {
                    Tip.show("请先选择玻璃类型");
                    return;
                }
                setListDialog(mSelectGlassTypesBean.categories);
                break;
            case R.id.et_model://规格小类
                if (mQuoteAllEntity == null) {
                    return;
                }
                // A SKU list needs a chosen category, because the SKUs come from it.
                if (mSelectVarieties == null) {
                    Tip.show("请先选择玻璃类型");
                    return;
                }
                setListDialog(mSelectVarieties.skus);
                break;
            case R.id.ll_pic:
                // Swaps this screen for PicNoteFragment in fragmentContainer and hands over the
                // typed contact fields, so they carry across.
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                PicNoteFragment fragment = new PicNoteFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "pic_edit");
                bundle.putString("contact", binding.etName.getText().toString().trim());
                bundle.putString("phoneCall", binding.etPhone.getText().toString().trim());
                bundle.putString("address", binding.etAddress.getText().toString().trim());
                fragment.setArguments(bundle);
                // 动态更新Fragment的布局
                transaction.replace(R.id.fragmentContainer, fragment);
                transaction.commitAllowingStateLoss();
                break;
            case R.id.tv_save://保存到记事本
                // Saving to the notebook needs contact, phone and address, which check() also
                // stores for uploadData(); the rows themselves are not checked here.
                if (check()) {
                    type = 1;
                    isConfirmOrder = false;
                    handlePic();
                }
                break;
            case R.id.tv_add://添加
                if (mQuoteAllEntity == null) {
                    Tip.show("请先选择玻璃参数");
                    return;
                }
                // A new row starts with empty lists and gets the header choices at once through
                // refreshBomData().
                AddBomEntity e = new AddBomEntity();
                e.files = new ArrayList<>();
                e.localFiles = new ArrayList<>();
                e.customizeQuotes = new ArrayList<>();
                nList.add(e);
                mainAdapter.setList(nList);
                refreshBomData();
                // Scrolls to the combined height of the three header sections, which brings the
                // row list into view.
                binding.scRoot.smoothScrollTo(0, binding.llKh.getMeasuredHeight() + binding.llBase.getMeasuredHeight() + binding.llKong.getMeasuredHeight());
                break;
            case R.id.tv_order:
                if (mQuoteAllEntity == null) {
                    return;
                }
                // Ordering needs the catalogue and at least one row, and every row must pass
                // check(entity); the first incomplete row stops it with a toast.
                List<AddBomEntity> b = getAllBom();
                if (b.size() <= 0) {
                    return;
                }
                boolean isAll = true;
                for (AddBomEntity bom : b) {
                    if (!check(bom)) {
                        isAll = false;
                        break;
                    }
                }
                if (!isAll) {
                    ToastUtils.showShort("请选择完整数据才能添加哦！");
                    return;
                }
                isConfirmOrder = true;
                handlePic();
                break;
        }
    }

    /**
     * 获取规格
     */
    public void getData() {
        // Fetches the catalogue of glass types and customisation categories; on success or error
        // the loading view is dismissed.
        RxHttp.get("https://app.glassnote.example/api/Order/customize/public/all")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(QuoteAllEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                    dismissLoading();
                    // Storing the reply enables the guarded actions; rows entered earlier are not
                    // quoted until their next edit or header choice.
                    this.mQuoteAllEntity = r;
                }, (OnError) e -> {
                    e.show();
                    dismissLoading();
                });
    }

    /**
     * Reads and trims the contact fields into the fields that uploadData() sends, and stops at the
     * first empty one with a tip.
     */
    public boolean check() {
        contact = binding.etName.getText().toString().trim();
        phoneCall = binding.etPhone.getText().toString().trim();
        address = binding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            Tip.show("请输入联系人");
            return false;
        }
        if (TextUtils.isEmpty(phoneCall)) {
            Tip.show("请输入联系人手机号");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            Tip.show("请输入联系人地址");
            return false;
        }
        return true;
    }

    public void uploadData() {
        // Only type 1 submits anything; it is the notebook save set by the save button.
        switch (type) {
            case 1:
                showLoading();
                List<AddBomEntity> addBomEntities = new ArrayList<>();
                for (AddBomEntity bom : getAllBom()) {
                    // As in addBom(), only quoted rows are sent, and their local pictures are
                    // taken out before serialising and put back on failure.
                    if (bom.price != null) {
                        bom.localFiles = null;
                        addBomEntities.add(bom);
                    }
                }
                // The body holds the contact fields and the rows as noteBookItems. On success the
                // screen is reset and a "notepad_list" event is posted.
                RxHttp.postJson("https://app.glassnote.example/api/Order/notebook/create")
                        .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                        .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                        .add("contact", contact)
                        .add("phoneCall", phoneCall)
                        .add("address", address)
                        .add("noteBookItems", addBomEntities)
                        .asClass(OrderItems.class)
                        .to(RxLife.toMain(this))
                        .subscribe(r -> {
                            dismissLoading();
                            Tip.show("提交成功");
                            reSetAllView();
                            EventBus.getDefault().post("notepad_list");
                        }, (OnError) e -> {
                            dismissLoading();
                            for (AddBomEntity bom : addBomEntities) {
                                bom.localFiles = new ArrayList<>();
                            }
                            e.show("发送失败,请稍后再试!");
                        });
                break;
        }
    }


    /**
     * One path for each picture picked for upload in the current submission.
     */
    private List<String> picPaths = new ArrayList<>();
    private List<AddBomEntity.FilesBean> uploadedPics = new ArrayList<>();//上传后的图片后URL数据集合

    /**
     * Uploads every picked picture of every row and starts one request per picture. The submit
     * itself starts from the last successful upload, or here directly when there are no pictures.
     */
    public void handlePic() {
        showLoading();
        // 每次提交重新统计待上传与已上传的图片
        picPaths.clear();
        uploadedPics.clear();
        List<AddBomEntity> addBomEntities = getAllBom();
        // The index m refers to this snapshot of getAllBom(), and the same list goes to
        // uploadImg() so the result is attached to the right row.
        for (int m = 0; m < addBomEntities.size(); m++) {
            AddBomEntity e = addBomEntities.get(m);
            if (e.localFiles != null && e.localFiles.size() > 0) {
                for (int i = 0; i < e.localFiles.size(); i++) {
                    String path = "";
                    // The compressed file is preferred; a path that already starts with "http" is
                    // kept as it is, and otherwise the real file path is used.
                    if (!TextUtils.isEmpty(e.localFiles.get(i).getCompressPath())) {
                        path = e.localFiles.get(i).getCompressPath();
                    } else if (e.localFiles.get(i).getPath().startsWith("http")) {
                        path = e.localFiles.get(i).getPath();
                    } else {
                        path = e.localFiles.get(i).getRealPath();
                    }
                    picPaths.add(path);
                    uploadImg(m, path, addBomEntities);
                }
            }
        }

        // With no pictures the submit starts here, taking the same branch as after the last
        // upload.
        if (picPaths.size() <= 0) {
            if (isConfirmOrder) {
                addBom();
            } else {
                uploadData();
            }
        }
        Log.e("veb", "handlePic:" + picPaths.size());
    }

    /**
     * Uploads one file as the form field "file". On success the returned id, name, size and URL
     * are added to the files list of the row at bomOrderIndex.
     */
    public void uploadImg(int bomOrderIndex, String path, List<AddBomEntity> addBomEntities) {
        RxHttp.postForm("https://app.glassnote.example/api/Common/sitefile/upload")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addFile("file", new File(path))
                .asClass(UploadEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                    AddBomEntity.FilesBean bean = new AddBomEntity.FilesBean();
                    bean.fileGuid = r.id;
                    bean.fileName = r.name;
                    bean.fileSize = String.valueOf(r.size);
                    bean.fileUrl = r.url;

                    // An index outside the snapshot still counts the upload but attaches it to no
                    // row.
                    if (bomOrderIndex >= 0 && bomOrderIndex < addBomEntities.size()) {
                        AddBomEntity addBomEntity = addBomEntities.get(bomOrderIndex);
                        List<AddBomEntity.FilesBean> filesBeans;
                        // A row's existing files are kept and the new one is appended; a null or
                        // empty list is replaced by a new list.
                        if (addBomEntity.files != null && addBomEntity.files.size() > 0) {
                            filesBeans = addBomEntity.files;
                        } else {
                            filesBeans = new ArrayList<>();
                        }
                        AddBomEntity.FilesBean filesBean = new AddBomEntity.FilesBean();
                        filesBean.fileGuid = r.id;
                        filesBean.fileName = r.name;
                        filesBean.fileSize = String.valueOf(r.size);
                        filesBean.fileUrl = r.url;
                        filesBeans.add(filesBean);
                        addBomEntity.files = filesBeans;
                    }
                    // uploadedPics is only used to count finished uploads against picPaths.
                    uploadedPics.add(bean);
                    // Results come back on the main thread, so none can arrive while handlePic's
                    // loop is still running. picPaths therefore already holds every path when this
                    // count is compared. Only successful uploads are counted, so the order or
                    // notebook is submitted once per submission, after the last picture succeeds.
                    if (picPaths.size() == uploadedPics.size()) {
                        dismissLoading();
                        if (isConfirmOrder) {
                            addBom();
                        } else {
                            uploadData();
                        }
                    }
                }, (OnError) e -> {
                    // A failed upload dismisses the loading view and shows the error. It is not
                    // counted, so this submission never reaches its submit step.
                    dismissLoading();
                    e.show();
                });
    }

    /**
     * Inflates item_textview2 without a parent and sets its text view to the given string.
     */
    public View createTextView(String s) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_textview2, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(s);
        return view;
    }

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bom_note;
    }
}
