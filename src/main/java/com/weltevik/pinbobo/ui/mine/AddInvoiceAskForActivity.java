/*
 * Collects the user's choices for one invoice request and submits them. getList loads the orders
 * that can be invoiced into a table whose first row is a header. Row taps keep selectedOrders and
 * the running total in step. The address and invoice header come back from two picker screens
 * through onActivityResult. On commit, the fields are checked in a fixed order. Then either
 * uploadImg runs and chains into uploadData, or uploadData runs directly, and a success posts a
 * refresh event and closes the screen.
 */
package com.weltevik.pinbobo.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityAddInvoiceBinding;
import com.weltevik.pinbobo.entity.InvoiceOrderEntity;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UploadImgEntity;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.entity.UserInvoicAskForEntity;
import com.weltevik.pinbobo.ui.home.AddressManagerActivity;
import com.weltevik.pinbobo.utils.ConvertUtils;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.TimeUtils;
import com.weltevik.pinbobo.utils.Tip;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * Lets the user pick finished orders, a delivery address, an invoice title and at most one image,
 * then submits one invoice request. Selection state lives in selectedOrders and cPrice, not in the
 * adapter data.
 */
public class AddInvoiceAskForActivity extends BaseActivity<ActivityAddInvoiceBinding> implements View.OnClickListener {


    /**
     * Row 0 of its data is always a blank ItemsBean added by getList, so each order sits one
     * position below its index in the server's list.
     */
    CommonAdapter adapter;

    /**
     * Null until the address picker returns a result; the commit branch refuses to submit while it
     * is null, so uploadData can read its fields freely.
     */
    UserAddressEntity.ItemsBean address;
    /**
     * Set only by the invoice picker result (request code 2). Like address, commit checks it for
     * null before uploadData dereferences it.
     */
    UserInvoicAskForEntity.ItemsBean invoice;
    //发票类型
    int invoiceType = 30;

    /**
     * Wires the table, the row toggles and both radio groups before getList fills the table, so
     * all listeners are in place when data arrives.
     */
    @Override
    public void initData() {
        setTitle("申请开票");
        enableDefaultBack();
        binding.setClick(this);

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter = new CommonAdapter(R.layout.item_invoice_order_chat) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object obj) {
                // Position 0 is the header row: its checkbox is hidden and the column titles are
                // written in place of order fields.
                if (holder.getAdapterPosition() == 0) {
                    holder.setVisible(R.id.box, false);
                    holder.setBackgroundColor(R.id.root, Color.parseColor("#ECF3FE"));
                    holder.setText(R.id.tv1, "序号");
                    holder.setText(R.id.tv2, "订单编号");
                    holder.setText(R.id.tv3, "数量");
                    holder.setText(R.id.tv4, "实际支付金额");
                    holder.setText(R.id.tv5, "完成时间");
                } else {
                    holder.setVisible(R.id.box, true);
                    // Data rows alternate colours by position, so row 1 is white, row 2 is
                    // #F5F9FF, row 3 is white again.
                    if (holder.getAdapterPosition() % 2 == 0) {
                        holder.setBackgroundColor(R.id.root, Color.parseColor("#F5F9FF"));
                    } else {
                        holder.setBackgroundColor(R.id.root, Color.parseColor("#ffffff"));
                    }
                    InvoiceOrderEntity.ItemsBean itemsBean = (InvoiceOrderEntity.ItemsBean) obj;
                    // A recycled row view keeps the box of the row it showed before.
                    ((CheckBox) holder.getView(R.id.box)).setChecked(selectedOrders.contains(itemsBean));
                    // The serial number is the adapter position, which starts at 1 for the first
                    // order because the header takes 0.
                    holder.setText(R.id.tv1, holder.getAdapterPosition() + "");
                    holder.setText(R.id.tv2, itemsBean.orderNumber + "");
                    holder.setText(R.id.tv3, itemsBean.totalPartsAmount + "");
                    holder.setText(R.id.tv4, "￥" + itemsBean.orderRealAmount);
                    holder.setText(R.id.tv5, TimeUtils.coverYMDHM(itemsBean.doneTime));
                }
            }
        });
        // Toggles one order per tap, updating the checkbox, selectedOrders and cPrice together so
        // the three never drift apart.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 第一行是表头，不可选
                if (position == 0) {
                    return;
                }
                InvoiceOrderEntity.ItemsBean itemsBean = (InvoiceOrderEntity.ItemsBean) adapter.getData().get(position);
                CheckBox checkBox = (CheckBox) adapter.getViewByPosition(position, R.id.box);
                // Building from Double.toString keeps the decimal as printed: 12.3 becomes exactly
                // 12.3, whereas new BigDecimal(12.3) would carry the double's long binary
                // expansion into the displayed total.
                final BigDecimal money = new BigDecimal(Double.toString(itemsBean.orderRealAmount));
                // The current checkbox state decides the direction. For example, with 20.00
                // selected, tapping an unchecked 5.50 order gives 25.50, and tapping it again
                // returns to 20.00.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    selectedOrders.remove(itemsBean);
                    cPrice = cPrice.subtract(money);
                    binding.tvPrice.setText("￥" + cPrice);
                } else {
                    checkBox.setChecked(true);
                    selectedOrders.add(itemsBean);
                    cPrice = cPrice.add(money);
                    binding.tvPrice.setText("￥" + cPrice);
                }
            }
        });
        // The first radio button selects type 30 and shows the email and phone fields that commit
        // then requires. Any other choice selects type 2 and hides them.
        binding.rbg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {


                if (i == R.id.rb1) {
                    binding.llMailPhone.setVisibility(View.VISIBLE);
                    invoiceType = 30;
                } else {
                    binding.llMailPhone.setVisibility(View.GONE);
                    invoiceType = 2;
                }
            }
        });
        // The chosen option is kept as the literal string "true" or "false", which uploadData
        // sends unchanged as includeDetails.
        binding.rbgNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_num1) {
                    includeDetails = "true";
                } else {
                    includeDetails = "false";
                }
            }
        });
        getList();
    }

    //true包含明细
    String includeDetails = "true";
    /**
     * The source of truth for submission: uploadData derives both the linked order ids and the
     * invoice total from this list, not from cPrice.
     */
    List<InvoiceOrderEntity.ItemsBean> selectedOrders = new ArrayList<>();
    /**
     * Used only for the on-screen selected total; it starts at zero and changes by exact decimal
     * steps on each toggle.
     */
    BigDecimal cPrice = new BigDecimal(0);
    /**
     * Total of all invoiceable orders, reset at the start of each getList call so repeated loads
     * do not add onto each other.
     */
    double countP = 0;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Request code 1 is matched by onActivityResult to read the chosen address.
            case R.id.tv_add:
                Bundle addrBundle = new Bundle();
                addrBundle.putString("type", "selectAddr");
                Intent addressIntent = new Intent(this, AddressManagerActivity.class);
                addressIntent.putExtras(addrBundle);
                startActivityForResult(addressIntent, 1);
                break;
            case R.id.tv_ask_for:
                Bundle bundle = new Bundle();
                // The current invoiceType goes to the header picker, so it follows whichever radio
                // button is checked at tap time.
                bundle.putString("type", "selectInv");
                bundle.putInt("invoiceType", invoiceType);
                Intent invoiceIntent = new Intent(this, SelectInvoiceActivity.class);
                invoiceIntent.putExtras(bundle);
                startActivityForResult(invoiceIntent, 2);
                break;
            case R.id.tv_file:
                // At most one image. Passing selectList as selectionData pre-marks the previous pick
                // when the gallery opens again.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .isPreviewImage(false)
                        .isCompress(true)
                        .isUseCustomCamera(true)
                        .isCamera(true)
                        .compressQuality(80)
                        .minimumCompressSize(100)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isEnableCrop(false)
                        .selectionData(selectList)
                        .forResult(new MyResultCallback());
                break;
            // The checks run in order (address, orders, header, then email and phone for type 30
            // only), and the first failure shows its tip and stops.
            case R.id.btn_commit:
                if (address == null) {
                    Tip.show("请选择地址");
                    return;
                }
                if (selectedOrders.size() <= 0) {
                    Tip.show("请选择订单");
                    return;
                }
                if (invoice == null) {
                    Tip.show("请选择抬头");
                    return;
                }
                if (invoiceType == 30) {
                    if (TextUtils.isEmpty(binding.tvMail.getText().toString())) {
                        Tip.show("请输入收票人邮箱");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.tvPhone.getText().toString())) {
                        Tip.show("请输入收票人手机");
                        return;
                    }
                }
                // The loading indicator stays up across the whole chain. It is dismissed by
                // uploadData's callbacks, or by uploadImg's error callback if the upload fails.
                showLoading();
                // The compressed path is preferred. Without one, a path starting with "http" is
                // passed as is, and otherwise the real local path is used.
                if (selectList.size() > 0) {
                    if (!TextUtils.isEmpty(selectList.get(0).getCompressPath())) {//是否压缩
                        uploadImg(selectList.get(0).getCompressPath());
                    } else {
                        if (selectList.get(0).getPath().startsWith("http")) {
                            uploadImg(selectList.get(0).getPath());
                        } else {
                            uploadImg(selectList.get(0).getRealPath());
                        }
                    }
                } else {
                    uploadData();
                }
                break;
        }
    }

    /**
     * Prepends a blank header item to the orders, shows them, and sums their paid amounts into
     * countP.
     */
    public void getList() {
        countP = 0;
        showLoading();
        RxHttp.postForm("https://app.marketplace.example/api/Order/publicOrder/getOrderListForInvoiceAskFor")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(InvoiceOrderEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    dismissLoading();
                    // A null or empty result leaves the table as it was and shows a total of 0.0.
                    if (entity.items != null && entity.items.size() > 0) {
                        List<InvoiceOrderEntity.ItemsBean> cdata = new ArrayList<>();
                        cdata.add(new InvoiceOrderEntity.ItemsBean());
                        cdata.addAll(entity.items);
                        adapter.setList(cdata);
                        for (InvoiceOrderEntity.ItemsBean item : entity.items) {
                            // A plain double sum, so two orders of 12.5 and 7.5 produce the label
                            // "（可开发票金额:￥20.0）".
                            countP += item.orderRealAmount;
                        }
                    }
                    binding.tvCount.setText("（可开发票金额:￥" + countP + "）");
                }, (OnError) (ErrorInfo error) -> {
                    dismissLoading();
                    error.show();
                });
    }


    /**
     * Holds the file id of this submit's upload, the one entry that uploadData sends.
     */
    List<String> upPics = new ArrayList<>();

    /**
     * Uploads one file and, on success, hands straight on to uploadData. A failed upload therefore
     * ends the submit without sending the request.
     */
    public void uploadImg(String path) {
        RxHttp.postForm("https://app.marketplace.example/api/Common/sitefile/upload")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addFile("file", new File(path))
                .asClass(UploadEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    UploadImgEntity uploadImgEntity = new UploadImgEntity();
                    uploadImgEntity.fileGuid = entity.id;
                    uploadImgEntity.fileName = entity.name;
                    uploadImgEntity.fileSize = entity.size + "";
                    uploadImgEntity.fileUrl = entity.url;
                    // Clearing first means a second submit replaces the earlier id, so upPics
                    // holds at most one entry.
                    upPics.clear();
                    upPics.add(uploadImgEntity.fileGuid);
                    uploadData();
                }, (OnError) (ErrorInfo error) -> {
                    dismissLoading();
                    error.show();
                });
    }


    /**
     * Builds and posts the invoice request from the current selection. The loading indicator is
     * expected to be showing already, because both callbacks dismiss it.
     */
    public void uploadData() {
        List<Object> ids = new ArrayList<>();
        double totalM = 0;
        // Both the id list and totalM come from selectedOrders, so the total sent is a double sum
        // that can differ in its last digits from the cPrice shown on screen.
        for (InvoiceOrderEntity.ItemsBean bean : selectedOrders) {
            ids.add(bean.orderId);
            totalM += bean.orderRealAmount;
        }
        // An empty email or phone is sent as "000". guidStr joins random hex pieces with hyphens
        // in groups of two, one, one, one and three calls. shippingFee is always "8".
        RxHttp.postJson("https://app.marketplace.example/api/Order/publicInvoiceAskFor/createOrUpdate")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("AddressDetail", address.fullInfoForShow)
                .add("CellPhoneNo", address.cellPhoneNo)
                .add("Consignee", address.consignee)
                .add("LinkedOrderIds", ids)
                .add("cache_InvoiceId", invoice.id + "")
                .add("cashe_AddressId", address.id + "")
                .add("eIEmailAddress", TextUtils.isEmpty(binding.tvMail.getText().toString().trim()) ? "000" : binding.tvMail.getText().toString().trim())
                .add("eIPhoneNumber", !TextUtils.isEmpty(binding.tvPhone.getText().toString().trim()) ? binding.tvPhone.getText().toString().trim() : "000")
                .add("guidStr", ConvertUtils.randomHexString(4) + ConvertUtils.randomHexString(4) + "-" + ConvertUtils.randomHexString(4) + "-" + ConvertUtils.randomHexString(4) + "-" + ConvertUtils.randomHexString(4) + "-" + ConvertUtils.randomHexString(4) + ConvertUtils.randomHexString(4) + ConvertUtils.randomHexString(4))
                .add("includeDetails", includeDetails)
                .add("invoiceFileGuid", upPics.size() > 0 ? upPics.get(0) : "")
                .add("invoiceTotalMoney", totalM)
                .add("invoiceType", invoiceType + "")
                .add("note", binding.etContent.getText().toString().trim())
                .add("shippingFee", "8")
                .asString()
                .to(RxLife.toMain(this))
                .subscribe((s) -> {
                    dismissLoading();
                    // Subscribers listening for this string can reload their invoice lists before
                    // this screen closes.
                    EventBus.getDefault().post("refresh_invoice_list");
                    Tip.show("提交成功");
                    finish();
                }, (OnError) (ErrorInfo error) -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Results count only with the custom code 200, and then data is read without a null check.
     * Request code 1 carries an address and request code 2 carries an invoice header.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1 && resultCode == 200) {
            address = (UserAddressEntity.ItemsBean) data.getSerializableExtra("data");
            binding.tvAdd.setText(address.consignee + address.cellPhoneNo + "\n" + address.fullAddressForShow + "\n" + address.addressDetail);
        } else if (requestCode == 2 && resultCode == 200) {
            invoice = (UserInvoicAskForEntity.ItemsBean) data.getSerializableExtra("data");
            // When the header has no invoice title, the organization name is shown instead.
            binding.tvAskFor.setText(TextUtils.isEmpty(invoice.invoiceTitle) ? invoice.organizationName : invoice.invoiceTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_invoice;
    }

    /**
     * Holds the latest gallery pick. It is replaced whole on each result and passed back as
     * selectionData when the gallery reopens.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();

    /**
     * onResult replaces the kept selection and updates the file count label; onCancel leaves the
     * previous selection untouched.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            Log.e("veb", "PictureSelector" + JSON.toJSONString(result));
            selectList.clear();
            selectList.addAll(result);
            binding.tvFile.setText("已选" + selectList.size() + "文件");
        }

        @Override
        public void onCancel() {
            Log.i("TAG", "PictureSelector Cancel");
        }
    }
}
