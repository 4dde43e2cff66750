/*
 * Builds an after-sale request for one order that arrives in the intent extras under "data". The
 * screen shows the first order detail's files in a grid, lists the order's parts, and offers a
 * checkable list of parts, each with a quantity field. Picked photos go into a grid limited to
 * five, and each picker result rebuilds picPaths. On commit, onClick validates the form and starts
 * one parallel upload per picked path through uploadImg. When every upload has succeeded,
 * uploadData posts the selected parts, picture guids and service details as JSON and closes the
 * screen. selList, picPaths and upPics are shared by these callbacks, and the order of steps
 * depends on them.
 */
package com.weltevik.pinbobo.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityCreateSaleServiceBinding;
import com.weltevik.pinbobo.entity.ListSaleItemEntity;
import com.weltevik.pinbobo.entity.PayOrderEntity;
import com.weltevik.pinbobo.entity.RefundPictureEntity;
import com.weltevik.pinbobo.entity.SaleServiceEntity;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UploadImgEntity;
import com.weltevik.pinbobo.ui.home.adapter.GridImageAdapter;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.GlideUtil;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.ToastUtils;
import com.weltevik.pinbobo.widget.FullyGridLayoutManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class CreateSaleServiceActivity extends BaseActivity<ActivityCreateSaleServiceBinding> implements View.OnClickListener {
    /**
     * adapter shows the first order detail's files. selAdapter drives the checkable part list.
     */
    CommonAdapter adapter;
    CommonAdapter selAdapter;
    /**
     * Both lists are cleared and refilled on each uploadData call, so a second submit never
     * carries items from the first.
     */
    List<ListSaleItemEntity> saleItemEntityList = new ArrayList<>();
    List<RefundPictureEntity> refundPicture = new ArrayList<>();
    SaleServiceEntity saleServiceEntity = new SaleServiceEntity();
    /**
     * Holds the same detail objects that selAdapter shows, added and removed as boxes are ticked.
     * contains and remove therefore go through the bean's equals.
     */
    List<PayOrderEntity.ItemsBean.OrderDetailsBean> selList = new ArrayList<>();
    /**
     * Set from the intent extras in initData. uploadData reads its orderNo and id.
     */
    PayOrderEntity.ItemsBean bean;

    /**
     * picPaths holds the local or remote paths from the latest picker result, in result order.
     * upPics holds the metadata returned by the server for each finished upload.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    private List<UploadImgEntity> upPics = new ArrayList<>();

    private GridImageAdapter mAdapter;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The current grid contents are passed as selectionData, so the result holds the full
            // selection and the callback can rebuild picPaths from scratch. The limit of 5 matches
            // setSelectMax(5) on the grid.
            PictureSelector.create(CreateSaleServiceActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(5)
                    .isPreviewImage(false)
                    .isCompress(true)
                    .isUseCustomCamera(true)
                    .isCamera(true)
                    .compressQuality(80)
                    .minimumCompressSize(100)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isEnableCrop(false)
                    .selectionData(mAdapter.getData())
                    .forResult(new MyResultCallback(mAdapter,0));
        }

        @Override
        public void onDelPicClick(int i) {
            Log.e("veb", "onAddPicClickListener onDelPicClick" + i);
            // The bounds checks keep a delete index that lies beyond either list from throwing.
            // Only lists long enough to have that index lose an entry.
            if (upPics.size() > i) {
                upPics.remove(i);
            }
            if (picPaths.size() > i) {
                picPaths.remove(i);
            }
        }
    };

    @Override
    public void initData() {
        setTitle("售后");
        enableDefaultBack();
        // Sends the layout's click bindings to onClick, where only btn_commit is handled.
        binding.setClick(this);
        adapter = new CommonAdapter<PayOrderEntity.ItemsBean.OrderDetailsBean.OrderItemFilesBean>(R.layout.item_img) {
            @Override
            protected void onBindView(BaseViewHolder holder, PayOrderEntity.ItemsBean.OrderDetailsBean.OrderItemFilesBean bean) {
                GlideUtil.loadPicture(bean.fileUrl, (ImageView) holder.getView(R.id.iv));
            }
        };
        // Shows the file thumbnails three per row.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rv.setAdapter(adapter);


        // This local variable shadows the field. Below this point, an unqualified adapter means
        // the part list in rv2, while this.adapter is the file grid.
        CommonAdapter adapter = new CommonAdapter<PayOrderEntity.ItemsBean.OrderDetailsBean>(R.layout.item_cart_product_info) {
            @Override
            protected void onBindView(BaseViewHolder holder, PayOrderEntity.ItemsBean.OrderDetailsBean bean) {
                if (bean.orderBom != null && bean.orderBom.bomSkuEx != null) {
                    // The label is the 1-based position, category, name, width*length and
                    // quantity. For example, row 0 with category A, name B, 1200 by 800 and
                    // quantity 2 shows "1:A B 1200*800=2".
                    holder.setText(R.id.tv_info, holder.getAdapterPosition() + 1 + ":" + bean.orderBom.bomSkuEx.productSkuCategoryName + " " + bean.orderBom.bomSkuEx.productSkuName + " " + bean.orderBom.maxWidth + "*" + bean.orderBom.maxLength + "=" + bean.orderBom.quantity);
                } else {
                    holder.setText(R.id.tv_info, "-");
                }
            }
        };

        binding.rv2.setLayoutManager(new LinearLayoutManager(this));
        binding.rv2.setAdapter(adapter);

        (selAdapter = new CommonAdapter<PayOrderEntity.ItemsBean.OrderDetailsBean>(R.layout.item_cart_product_info_sale_service) {
            @Override
            protected void onBindView(BaseViewHolder holder, PayOrderEntity.ItemsBean.OrderDetailsBean entity) {
                if (entity.orderBom != null && entity.orderBom.bomSkuEx != null) {
                    holder.setText(R.id.tv_info, holder.getAdapterPosition() + 1 + ":" + entity.orderBom.bomSkuEx.productSkuCategoryName + " " + entity.orderBom.bomSkuEx.productSkuName + " " + entity.orderBom.maxWidth + "*" + entity.orderBom.maxLength + "=" + entity.orderBom.quantity);
                    holder.getView(R.id.tv_hole).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_info, "-");
                }
                // A recycled row shows this item's check and quantity, and only this bind's watcher
                // writes to it.
                ((AppCompatCheckBox) holder.getView(R.id.check)).setChecked(selList.contains(entity));
                EditText editText = (EditText) holder.getView(R.id.tv_1_num);
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                // The text is set while no watcher is attached, so loading a stored value does not
                // write back into the entity. An entity that was never edited shows 0.
                editText.setText(entity.customInt == null ? "0" : entity.customInt + "");
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the field stores 0, which the commit check later rejects.
                        if (TextUtils.isEmpty(s.toString().trim())) {
                            entity.customInt = 0;
                        } else {

                            // Looks up the row's current item and writes only when the parsed
                            // value differs. For example, typing 4 over a stored 3 parses 4, which
                            // is not 3, so customInt becomes 4.
                            PayOrderEntity.ItemsBean.OrderDetailsBean bean = (PayOrderEntity.ItemsBean.OrderDetailsBean) selAdapter.getData().get(holder.getAdapterPosition());

                            int customInt = Integer.parseInt(s.toString().trim());
                            if (bean.customInt == null || customInt != bean.customInt) {
                                entity.customInt = Integer.valueOf(s.toString().trim());
                            }
                        }
                    }
                };
                editText.addTextChangedListener(watcher);
                // The tag keeps this watcher so the next bind of this row can detach it.
                editText.setTag(watcher);
            }
        }).addChildClickViewIds(R.id.check, R.id.iv_1_red, R.id.iv_1_add);

        selAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A check box toggles itself before its click listener runs. isChecked therefore
                // reports the new state, and that state decides whether the part joins or leaves
                // selList.
                if (view.getId() == R.id.check) {
                    AppCompatCheckBox check = (AppCompatCheckBox) view;
                    PayOrderEntity.ItemsBean.OrderDetailsBean bean = (PayOrderEntity.ItemsBean.OrderDetailsBean) adapter.getData().get(position);
                    if (check.isChecked()) {
                        selList.add(bean);
                    } else {
                        selList.remove(bean);
                    }
                }


                // The decrement stops at 0: 2 becomes 1, and 0 stays 0. setText fires the row's
                // watcher, which copies the new number into customInt.
                if (view.getId() == R.id.iv_1_red) {
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.tv_1_num);
                    int num = TextUtils.isEmpty(editText.getText().toString().trim()) ? 0 : Integer.parseInt(editText.getText().toString().trim());
                    editText.setText("" + (num > 0 ? (num - 1) : num));
                }
                if (view.getId() == R.id.iv_1_add) {

                    PayOrderEntity.ItemsBean.OrderDetailsBean bean = (PayOrderEntity.ItemsBean.OrderDetailsBean) adapter.getData().get(position);
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.tv_1_num);
                    int num = TextUtils.isEmpty(editText.getText().toString().trim()) ? 0 : Integer.parseInt(editText.getText().toString().trim());
                    // Increment is capped at the part's ordered quantity. With a quantity of 3,
                    // pressing add at 3 leaves 3; a part without data has no quantity to add to.
                    editText.setText("" + (bean.orderBom != null && num < bean.orderBom.quantity ? (num + 1) : num));
                }

            }
        });

        // The checkable part list is the only source of selList.
        binding.rvSelectP.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSelectP.setAdapter(selAdapter);


        // The grid's limit of five matches maxSelectNum in the picker.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(5);
        binding.rvUp.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.rvUp.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        binding.rvUp.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a thumbnail opens a full-screen preview of the whole current selection,
                // starting at the tapped position.
                List<LocalMedia> selectList = mAdapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                    PictureSelector.create(CreateSaleServiceActivity.this)
                            .setPictureStyle(new PictureParameterStyle())
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);


                }
            }
        });


        // Only a present, serializable "data" extra fills the screen. Without it, all lists stay
        // empty and bean stays null.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            bean = (PayOrderEntity.ItemsBean) getIntent().getExtras().getSerializable("data");
            if (bean != null && bean.orderDetails != null) {
                // get(0) needs at least one detail. Only that first detail's files are shown.
                this.adapter.setList(bean.orderDetails.get(0).orderItemFiles);
            }
            binding.tvNo.setText("订单编号：" + bean.orderNo);
            binding.tvTime.setText("提交时间：" + bean.creationTimeStr);
            // rv2 and selAdapter get the same list, so both show the same detail instances and
            // their rows line up.
            adapter.setList(bean.orderDetails);
            selAdapter.setList(bean.orderDetails);

        }

    }

    @Override
    public void onClick(View v) {
        // The checks run in this order: description present, at least one part selected, then
        // every selected part with a quantity above 0. The first failure shows a toast and returns
        // before loading starts.
        if (v.getId() == R.id.btn_commit) {
            if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
                ToastUtils.showShort("请输入问题描述");
                return;
            }
            if (selList.size() <= 0) {
                ToastUtils.showShort("售后申请订单零件不能为空");
                return;
            }


            for (int i = 0; i < selList.size(); i++) {
                // A part that is ticked but never edited has a null customInt, so it is rejected
                // here along with a quantity of 0.
                if (selList.get(i).customInt == null || selList.get(i).customInt <= 0) {
                    ToastUtils.showShort("售后申请订单零件数量不能为0");
                    return;
                }

            }

            // Loading is dismissed only in the network callbacks, on a success of the final post
            // or on any error.
            showLoading();
            if (picPaths.size() > 0) {
                // Clearing upPics restarts the completion count, so a new attempt after a failed
                // round compares against an empty list.
                upPics.clear();
                for (int i = 0; i < picPaths.size(); i++) {
                    uploadImg(picPaths.get(i));
                }
            } else {
                // With no pictures there is nothing to wait for, and the request is posted at
                // once.
                uploadData();
            }
        }
    }

    /**
     * Sends one file as a multipart form field named "file". The Authorization header joins the
     * stored token_type and access_token with a space, and the response is parsed into
     * UploadEntity. RxLife.toMain delivers callbacks on the main thread and ties them to this
     * screen's lifecycle.
     */
    public void uploadImg(String path) {
        RxHttp.postForm("https://api.shop.example/api/Common/sitefile/upload")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addFile("file", new File(path))
                .asClass(UploadEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
            // Copies the server's id, name, size and url into the entry that later supplies the
            // picture guid.
            UploadImgEntity albumEntity = new UploadImgEntity();
            albumEntity.fileGuid = entity.id;
            albumEntity.fileName = entity.name;
            albumEntity.fileSize = entity.size + "";
            albumEntity.fileUrl = entity.url;
            upPics.add(albumEntity);
            // Uploads run in parallel and each success appends here, so submission starts once the
            // number of finished uploads equals the number of picked paths. upPics then holds
            // them in completion order, not pick order.
            if (picPaths.size() == upPics.size()) {
                uploadData();
            }
        }, (OnError) (ErrorInfo error) -> {
            // A failed upload is never added to upPics, so the count for that round stays short
            // and uploadData is not reached from it. The user can commit again.
            dismissLoading();
            error.show();
        });


    }

    public void uploadData() {
        // Both lists are rebuilt from the current selList and upPics, so the request reflects
        // state at the moment all uploads finished.
        saleItemEntityList.clear();

        refundPicture.clear();

        for (int i = 0; i < selList.size(); i++) {
            // One entry per selected part, with fixed values for description, type "20" and an
            // empty file list. For example, orderItemId 17 with customInt 2 becomes orderItemId
            // "17" and quantity "2".
            ListSaleItemEntity saleItemEntity = new ListSaleItemEntity();
            saleItemEntity.description = "";
            saleItemEntity.orderItemId = selList.get(i).orderItemId + "";
            saleItemEntity.quantity = selList.get(i).customInt + "";
            saleItemEntity.saleItemTypes = "20";
            saleItemEntity.saleSiteFiles = new ArrayList<>();
            saleItemEntityList.add(saleItemEntity);
        }

        // Picture guids follow upPics order.
        if (upPics.size() > 0) {
            for (int i = 0; i < upPics.size(); i++) {
                RefundPictureEntity refundPictureEntity = new RefundPictureEntity();
                refundPictureEntity.pictureGuid = upPics.get(i).fileGuid;
                refundPicture.add(refundPictureEntity);
            }
        }


        // The single saleServiceEntity field is overwritten on each call. unitQuantity counts the
        // selected parts, while partQuantity is fixed at 1 and saleServiceType at "0".
        saleServiceEntity.OrderNo = bean.orderNo;
        saleServiceEntity.customerServiceName = "";
        saleServiceEntity.orderId = bean.id + "";
        saleServiceEntity.partQuantity = 1;
        saleServiceEntity.receivePhone = "";
        saleServiceEntity.refundAmount = "";
        saleServiceEntity.refundDescription = binding.etContent.getText().toString().trim();
        saleServiceEntity.saleServiceType = "0";
        saleServiceEntity.unitQuantity = saleItemEntityList.size();


        // The JSON body has three top-level keys: the part list, the picture list and the service
        // object. The same Authorization header as the upload is sent.
        RxHttp.postJson("https://api.shop.example/api/Order/publicSaleService/createSaleService")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("listSaleItemDto", saleItemEntityList)
                .add("refundPicture", refundPicture)
                .add("saleServiceDto", saleServiceEntity)
                .asString()
                .to(RxLife.toMain(this))//感知生命周期，并在主线程回调
                .subscribe(s -> { //成功回调
                    // On success, the screen closes after a toast. No result is returned to the
                    // caller.
                    dismissLoading();
                    Tip.show("提交成功");
                    finish();
                }, (OnError) (ErrorInfo error) -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });

    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Holds the grid adapter weakly, so a pending picker result does not keep it reachable.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        public MyResultCallback(GridImageAdapter adapter,int num) {
            super();
            this.mAdapterWeakReference =new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The picker was given the current grid as its selection, so the result is the full
            // set, and rebuilding from empty keeps picPaths equal to it.
            picPaths.clear();
            for (int i = 0; i < result.size(); i++) {

                //优先使用压缩后的路径，其次是网络地址，最后是本地真实路径
                if (!TextUtils.isEmpty(result.get(i).getCompressPath())) {
                    picPaths.add(result.get(i).getCompressPath());
                } else {
                    // A path beginning with "http" is kept as is. Any other uncompressed item uses
                    // its real local path.
                    if (result.get(i).getPath().startsWith("http")) {
                        picPaths.add(result.get(i).getPath());
                    } else {
                        picPaths.add(result.get(i).getRealPath());
                    }
                }
            }

            // The grid updates only if its adapter is still reachable. picPaths is refreshed either
            // way.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling only logs, and the grid and picPaths keep their previous contents.
            Log.i("TAG", "PictureSelector Cancel");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Supplies the layout that the binding inflates for this screen.
        return R.layout.activity_create_sale_service;
    }

}
