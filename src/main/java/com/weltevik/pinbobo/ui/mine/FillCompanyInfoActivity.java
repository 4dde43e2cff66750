/*
 * Lets a user fill in or revise a store setup form made of text fields, a region chosen in a
 * popup, and seven single-image slots. On start, getData loads any saved record, and fillData
 * copies it into the form. fillData also puts the server image URLs into the slot lists and sets
 * the buttons by verification status. Picking images goes through getPic and MyResultCallback,
 * which replace a slot's list; delete icons clear a slot and remember saved file ids in delIds.
 * Submitting runs check, which validates and then calls uploadImg for each slot. Each finished
 * slot adds one entry to upPics, and the entry that completes the count triggers uploadData, which
 * posts the form with the record id only in edit mode.
 */
package com.weltevik.pinbobo.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityFillCompanyInfoBinding;
import com.weltevik.pinbobo.entity.StoreSetUpEntitny;
import com.weltevik.pinbobo.entity.StoreUploadImgEntity;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.GlideUtil;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.ValidatorUtils;
import com.weltevik.pinbobo.widget.address.AddressBean;
import com.weltevik.pinbobo.widget.address.AddressPickerView;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class FillCompanyInfoActivity extends BaseActivity<ActivityFillCompanyInfoBinding> implements View.OnClickListener {
    /**
     * Set true by getData only when the server returns a record with a non-empty store name. It
     * makes uploadData send the record id and delIds, and lets fillData show the delete icons.
     */
    boolean isEdit = false;

    //待提交的图片及上传结果
    private ArrayList<LocalMedia> allPics = new ArrayList<>();
    /**
     * allPics is refilled from the seven slot lists on each submit and only its size is used, as
     * the target count. upPics gets one StoreUploadImgEntity per slot that finished, and
     * uploadData runs when the two sizes match.
     */
    private List<StoreUploadImgEntity> upPics = new ArrayList<>();

    /**
     * After a pick a slot holds exactly one image, because onResult clears it before adding the
     * first result item. fillData may append more than one to selectList4 to selectList7 if the
     * server returns several files of one type. Only index 0 of any slot is shown, deleted or
     * uploaded.
     */
    List<LocalMedia> selectList = new ArrayList<>(); //门店照片
    List<LocalMedia> selectList2 = new ArrayList<>();//门店照片
    List<LocalMedia> selectList3 = new ArrayList<>();//门店照片
    List<LocalMedia> selectList4 = new ArrayList<>();//营业执照
    List<LocalMedia> selectList5 = new ArrayList<>();//身份证正面
    List<LocalMedia> selectList6 = new ArrayList<>();//身份证照片
    List<LocalMedia> selectList7 = new ArrayList<>();//身份证照片

    /**
     * Server record ids of saved images removed with a delete icon. They are sent as
     * delStoreSetupFileId only in edit mode.
     */
    List<String> delIds = new ArrayList<>();

    /**
     * These text fields are copied from the inputs by check just before validation and then read
     * by uploadData; they do not follow later edits.
     */
    String storeName;//门店名称
    String storePersonInCharge;//门店联系人
    String contactNumber;//门店联系人电话
    /**
     * addressStr and the three region ids come either from fillData for a saved record or from the
     * address popup. check requires addressStr, provinceId and cityId, but not districtId.
     */
    String addressStr;//门店所属地区
    Integer provinceId;
    Integer cityId;
    Integer districtId;
    String addressDetail;//门店详细地址
    String idCardNo;//身份证号
    UserAddressEntity.ItemsBean bean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout whose generated data binding class is ActivityFillCompanyInfoBinding, which the
        // binding field refers to.
        return R.layout.activity_fill_company_info;
    }

    @Override
    public void initData() {
        setTitle("门店信息");
        enableDefaultBack();
        // Registers this activity as the layout's click handler, so the view ids handled in
        // onClick reach it.
        binding.setClick(this);

        // Until this reply arrives the form is blank and in create mode.
        getData();
    }

    @Override
    public void onClick(View view) {
        // Each picker view passes its slot list and a flag from 0 to 6, and MyResultCallback uses
        // the flag to pick the list and the preview view. For example, iv_ls_one passes
        // selectList4 with flag 3, so a picked image replaces selectList4 and shows in ivLsOne.
        switch (view.getId()) {
            case R.id.iv_one:
                getPic(selectList, 0);
                break;
            case R.id.iv_ls_one:
                getPic(selectList4, 3);
                break;
            case R.id.iv_three:
                getPic(selectList3, 2);
                break;

            case R.id.iv_two:
                getPic(selectList2, 1);
                break;
            case R.id.iv_two_del:
                // For images loaded from the server, the parent folder name holds the setup file
                // record id (see fillData); a picked local image has no record to delete. Every
                // delete case needs a non-empty list; the button hides itself after clearing, so it
                // cannot be pressed twice.
                if (selectList2.get(0).getPath().startsWith("http")) delIds.add(selectList2.get(0).getParentFolderName());
                selectList2.clear();
                binding.ivTwo.setImageResource(R.mipmap.zhaopian);
                binding.ivTwoDel.setVisibility(View.GONE);
                break;
            case R.id.iv_three_del:
                if (selectList3.get(0).getPath().startsWith("http")) delIds.add(selectList3.get(0).getParentFolderName());
                selectList3.clear();
                binding.ivThree.setImageResource(R.mipmap.zhaopian);
                binding.ivThreeDel.setVisibility(View.GONE);
                break;
            case R.id.iv_one_del:
                if (selectList.get(0).getPath().startsWith("http")) delIds.add(selectList.get(0).getParentFolderName());
                selectList.clear();
                binding.ivOne.setImageResource(R.mipmap.zhaopian);
                binding.ivOneDel.setVisibility(View.GONE);
                break;
            case R.id.iv_ls_del:
                if (selectList4.get(0).getPath().startsWith("http")) delIds.add(selectList4.get(0).getParentFolderName());
                selectList4.clear();
                binding.ivLsOne.setImageResource(R.mipmap.zhaopian);
                binding.ivLsDel.setVisibility(View.GONE);
                break;

            case R.id.iv_sf_one:
                getPic(selectList5, 4);
                break;
            case R.id.iv_sf_one_del:
                if (selectList5.get(0).getPath().startsWith("http")) delIds.add(selectList5.get(0).getParentFolderName());
                selectList5.clear();
                binding.ivSfOne.setImageResource(R.mipmap.zhaopian);
                binding.ivSfOneDel.setVisibility(View.GONE);
                break;
            case R.id.iv_sf_two:
                getPic(selectList6, 5);
                break;
            case R.id.iv_sf_two_del:
                if (selectList6.get(0).getPath().startsWith("http")) delIds.add(selectList6.get(0).getParentFolderName());
                selectList6.clear();
                binding.ivSfTwo.setImageResource(R.mipmap.zhaopian);
                binding.ivSfTwoDel.setVisibility(View.GONE);
                break;
            case R.id.iv_sf_three:
                getPic(selectList7, 6);
                break;
            case R.id.iv_sf_three_del:
                if (selectList7.get(0).getPath().startsWith("http")) delIds.add(selectList7.get(0).getParentFolderName());
                selectList7.clear();
                binding.ivSfThree.setImageResource(R.mipmap.zhaopian);
                binding.ivSfThreeDel.setVisibility(View.GONE);
                break;
            // Both buttons run the same validation and submit; fillData decides which one is
            // visible or enabled.
            case R.id.btn_login:
                check();
                break;
            case R.id.btn_commit:
                check();
                break;
            // Opens the region popup, which sets addressStr and the three region ids when the user
            // confirms.
            case R.id.tv_address:
                showAddressPickerPop();
                break;
        }
    }


    /**
     * Saved record from getData. It is kept so uploadData can send its id in edit mode and stays
     * null in create mode.
     */
    StoreSetUpEntitny entitny;

    /**
     * Loads the current user's store setup, sending the stored token type and access token as the
     * Authorization header. Through RxLife the result is delivered on the main thread and tied to
     * this activity's lifecycle, so the callback may touch views. A failed request shows an error
     * through OnError and leaves the form blank.
     */
    public void getData() {
        RxHttp.get("https://app.storefront.example/api/identity/storesetup/getStoreSetup")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(StoreSetUpEntitny.class)
                .to(RxLife.toMain(this))
                .subscribe(storeSetUpEntitny -> {
                    if (storeSetUpEntitny != null) {
                        // A null reply or an empty storeName counts as no saved setup, so nothing
                        // is filled and isEdit stays false.
                        if (TextUtils.isEmpty(storeSetUpEntitny.storeName)){
                            return;
                        }else{
                            isEdit=true;
                            entitny = storeSetUpEntitny;
                            fillData(storeSetUpEntitny);
                        }
                    }
                }, (OnError) onError -> onError.show("发送失败,请稍后再试!"));

    }

    /**
     * Copies a saved record into the form and sets the buttons from its verification status. It
     * only appends to the slot lists and never clears them, so it expects them to be empty when
     * called.
     */
    public void fillData(StoreSetUpEntitny entitny) {

        //设置基本数据
        binding.etName.setText("" + entitny.storeName);
        binding.tvAddressDetail.setText("" + entitny.addressDetail);
        binding.tvName.setText(entitny.storePersonInCharge + "");
        binding.tvPhone.setText(entitny.contactNumber + "");
        binding.tvCard.setText(entitny.idCardNo + "");


        //设置图片信息
        for (StoreSetUpEntitny.StoreSetupFilesBean files : entitny.storeSetupFiles) {
            if (files.fileType == 0) {
                LocalMedia localMedia = new LocalMedia();//添加已有的图片
                localMedia.setFileName(files.fileId);
                localMedia.setParentFolderName(files.id);
                localMedia.setPath(files.picFile.url);
                if (selectList.size() == 0) {
                    selectList.add(localMedia);
                } else if (selectList2.size() == 0) {
                    selectList2.add(localMedia);
                } else if (selectList3.size() == 0) {
                    selectList3.add(localMedia);
                }
            } else if (files.fileType == 1) {
                LocalMedia localMedia = new LocalMedia();//添加已有的图片
                localMedia.setFileName(files.fileId);
                localMedia.setParentFolderName(files.id);
                localMedia.setPath(files.picFile.url);
                selectList4.add(localMedia);

            } else if (files.fileType == 2) {
                LocalMedia localMedia = new LocalMedia();//添加已有的图片
                localMedia.setFileName(files.fileId);
                localMedia.setParentFolderName(files.id);
                localMedia.setPath(files.picFile.url);
                selectList5.add(localMedia);
            } else if (files.fileType == 3) {
                LocalMedia localMedia = new LocalMedia();//添加已有的图片
                localMedia.setFileName(files.fileId);
                localMedia.setParentFolderName(files.id);
                localMedia.setPath(files.picFile.url);
                selectList6.add(localMedia);
            } else if (files.fileType == 4) {
                LocalMedia localMedia = new LocalMedia();//添加已有的图片
                localMedia.setFileName(files.fileId);
                localMedia.setParentFolderName(files.id);
                localMedia.setPath(files.picFile.url);
                selectList7.add(localMedia);
            }
        }

        // Each slot shows only its first image, loaded from the server URL.
        if (selectList.size() > 0) {
            GlideUtil.loadPicture(selectList.get(0).getPath(), binding.ivOne);
        }
        if (selectList2.size() > 0) {
            GlideUtil.loadPicture(selectList2.get(0).getPath(), binding.ivTwo);
        }
        if (selectList3.size() > 0) {
            GlideUtil.loadPicture(selectList3.get(0).getPath(), binding.ivThree);
        }

        if (selectList4.size() > 0) {
            GlideUtil.loadPicture(selectList4.get(0).getPath(), binding.ivLsOne);
        }
        if (selectList5.size() > 0) {
            GlideUtil.loadPicture(selectList5.get(0).getPath(), binding.ivSfOne);
        }
        if (selectList6.size() > 0) {
            GlideUtil.loadPicture(selectList6.get(0).getPath(), binding.ivSfTwo);
        }
        if (selectList7.size() > 0) {
            GlideUtil.loadPicture(selectList7.get(0).getPath(), binding.ivSfThree);
        }

        //设置地址信息
        if (entitny.province != null && entitny.city != null && entitny.area != null) {
            addressStr = entitny.province.regionName + " " + entitny.city.regionName + " " + entitny.area.regionName;
            provinceId = entitny.province.id;
            cityId = entitny.city.id;
            districtId = entitny.area.id;
            binding.tvAddress.setText(entitny.province.regionName + " " + entitny.city.regionName + " " + entitny.area.regionName);
        }

        // Button state by storeVerifyStatus. With 0, btnLogin gets a fixed label and the form is
        // locked. With 2, btnLogin shows the status name but is disabled, btnCommit appears, and
        // the fields stay editable. With 1, both buttons are hidden and the form is locked. Any
        // other value shows the status name and locks the form.
        if (entitny.storeVerifyStatus == 0) {
            //禁用提交
            binding.btnLogin.setText("审核中");
            setDisable();
        } else if (entitny.storeVerifyStatus == 2) {
            binding.btnLogin.setText(entitny.storeVerifyStatusName);
            binding.btnCommit.setVisibility(View.VISIBLE);
            binding.btnLogin.setEnabled(false);
            binding.btnLogin.setBackground(getDrawable(R.drawable.shape_main_color_disable_r10));

        } else if (entitny.storeVerifyStatus == 1) {
            binding.btnLogin.setVisibility(View.GONE);
            binding.btnCommit.setVisibility(View.GONE);
            //禁用提交
            setDisable();
        } else {
            binding.btnLogin.setText(entitny.storeVerifyStatusName);
            //禁用提交
            setDisable();
        }

        // Delete icons are shown only for status 2, on the slots that hold a saved image. That
        // branch never calls setDisable, so these icons stay usable.
        if (entitny.storeVerifyStatus == 2&&isEdit) {
            binding.ivOneDel.setVisibility(selectList.size() > 0 ? View.VISIBLE : View.GONE);
            binding.ivTwoDel.setVisibility(selectList2.size() > 0 ? View.VISIBLE : View.GONE);
            binding.ivThreeDel.setVisibility(selectList3.size() > 0 ? View.VISIBLE : View.GONE);
            binding.ivLsDel.setVisibility(selectList4.size() > 0 ? View.VISIBLE : View.GONE);
            binding.ivSfOneDel.setVisibility(selectList5.size() > 0 ? View.VISIBLE : View.GONE);
            binding.ivSfTwoDel.setVisibility(selectList6.size() > 0 ? View.VISIBLE : View.GONE);
            binding.ivSfThreeDel.setVisibility(selectList7.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Turns off the text inputs, the region picker, every image slot and btnLogin, and gives
     * btnLogin the disabled background. The delete icons and btnCommit are left as they are,
     * because fillData sets them per status.
     */
    public void setDisable() {
        binding.etName.setEnabled(false);
        binding.tvAddress.setEnabled(false);
        binding.tvAddressDetail.setEnabled(false);
        binding.ivOne.setEnabled(false);
        binding.ivTwo.setEnabled(false);
        binding.ivThree.setEnabled(false);
        binding.ivLsOne.setEnabled(false);
        binding.tvName.setEnabled(false);
        binding.tvPhone.setEnabled(false);
        binding.tvCard.setEnabled(false);
        binding.ivSfOne.setEnabled(false);
        binding.ivSfTwo.setEnabled(false);
        binding.ivSfThree.setEnabled(false);

        binding.btnLogin.setEnabled(false);
        binding.btnLogin.setBackground(getDrawable(R.drawable.shape_main_color_disable_r10));
    }


    /**
     * Slot flag of the most recent picker request. It is written by MyResultCallback's constructor
     * and read when a result arrives, so a result always goes to the slot that was requested last.
     */
    private int which; //标志位
    /**
     * Opens the image picker for one slot, limited to one image, with the camera button shown and
     * no cropping. Images are compressed at quality 80, but files under 100 KB are not compressed,
     * so a result may lack a compressed path; onResult and uploadImg then fall back to the
     * original. selectionData hands the slot's current list to the picker as the existing
     * selection.
     */
    public void getPic(List<LocalMedia> selectList1, int flag) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)
                .isPreviewImage(false)// 是否可预览图片
                .isCompress(true)// 是否压缩
                .isUseCustomCamera(true)// 是否使用自定义相机
                .isCamera(true)// 是否显示拍照按钮
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .selectionMode(PictureConfig.MULTIPLE)// 单选或者多选
                .isEnableCrop(false)// 是否裁剪
                .selectionData(selectList1)
                .forResult(new FillCompanyInfoActivity.MyResultCallback(flag));//结果回调
    }

    /**
     * 自定义回调接口
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        public MyResultCallback(int flag) {
            // The flag goes into the outer field which, not into this callback, so a later getPic
            // call overwrites it.
            which = flag;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Flags 0 to 6 correspond to selectList through selectList7 in order.
            switch (which) {
                case 0: {
                    selectList.clear();
                    selectList.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivOne);
                    } else if (result.get(0).getPath().startsWith("http")) {
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivOne);
                    } else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivOne);

                    }
                }
                break;
                case 1: {
                    selectList2.clear();
                    selectList2.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivTwo);
                    } else if (result.get(0).getPath().startsWith("http")) {
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivTwo);
                    } else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivTwo);

                    }
                }
                break;
                case 2: {
                    selectList3.clear();
                    selectList3.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivThree);
                    } else if (result.get(0).getPath().startsWith("http")) {
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivThree);
                    } else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivThree);

                    }
                }
                break;
                case 3: {
                    selectList4.clear();
                    selectList4.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivLsOne);
                    } else if (result.get(0).getPath().startsWith("http")) {
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivLsOne);
                    } else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivLsOne);

                    }
                }
                break;
                case 4: {
                    selectList5.clear();
                    selectList5.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivSfOne);
                    } else if (result.get(0).getPath().startsWith("http")) {
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivSfOne);
                    } else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivSfOne);

                    }
                }
                break;
                case 5: {
                    selectList6.clear();
                    selectList6.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivSfTwo);
                    } else if (result.get(0).getPath().startsWith("http")) {
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivSfTwo);
                    } else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivSfTwo);

                    }
                }
                break;
                case 6: {
                    selectList7.clear();
                    selectList7.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivSfThree);
                    } else if (result.get(0).getPath().startsWith("http")) {
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivSfThree);
                    } else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivSfThree);

                    }
                }
                break;
            }
        }

        @Override
        public void onCancel() {
            Log.i("TAG", "PictureSelector Cancel");
        }
    }

    /**
     * Reads the form, validates it, and if everything passes starts the image uploads. Rules are
     * checked in a fixed order and only the first failure shows a tip and stops. The order is:
     * empty text fields, missing region, phone format, ID number format, then each image slot. For
     * example, a form with an empty detail address and no images stops at the detail-address tip
     * and never reaches the image checks.
     */
    public void check() {
        //获取所有的数据
        storeName = binding.etName.getText().toString().trim();//门店名称
        storePersonInCharge = binding.tvName.getText().toString().trim();//门店联系人
        contactNumber = binding.tvPhone.getText().toString().trim();//门店联系人电话
        addressDetail = binding.tvAddressDetail.getText().toString().trim();//门店详细地址
        idCardNo = binding.tvCard.getText().toString().trim();//身份证号

        if (TextUtils.isEmpty(storeName)) {
            Tip.show("请输入门店名称");
            return;
        } else if (TextUtils.isEmpty(storePersonInCharge)) {
            Tip.show("请输入门店联系人");
            return;
        } else if (TextUtils.isEmpty(contactNumber)) {
            Tip.show("请输入门店联系人号码");
            return;
        } else if (TextUtils.isEmpty(addressStr) || provinceId == null || cityId == null) {
            Tip.show("省市信息不能为空!");
            return;
        } else if (TextUtils.isEmpty(addressDetail)) {
            Tip.show("请输入门店详细地址");
            return;
        } else if (TextUtils.isEmpty(idCardNo)) {
            Tip.show("请输入身份证号");
            return;
        } else if (!ValidatorUtils.isMobile(contactNumber)) {
            Tip.show("请输入正确的门店联系人号码");
            return;
        } else if (!TextUtils.isEmpty(ValidatorUtils.IDCardValidate(idCardNo))) {
            Tip.show("身份证号有误,请检查重试!");
            return;
        } else if (selectList.size() <= 0) {
            Tip.show("请上传完整门店照片");
            return;
        } else if (selectList2.size() <= 0) {
            Tip.show("请上传完整门店照片");
            return;
        } else if (selectList3.size() <= 0) {
            Tip.show("请上传完整门店照片");
            return;
        } else if (selectList4.size() <= 0) {
            Tip.show("请上传营业执照");
            return;
        } else if (selectList5.size() <= 0) {
            Tip.show("请上传身份证正面");
            return;
        } else if (selectList6.size() <= 0) {
            Tip.show("请上传身份证正面");
            return;
        } else if (selectList7.size() <= 0) {
            Tip.show("请上传身份证正面");
            return;
        } else {
            //数据填写ok ,开始上传获取到路径
            showLoading();
            //重新提交时不保留上一次的图片和上传结果
            allPics.clear();
            upPics.clear();
            // allPics is filled before any upload starts. Saved images add to upPics during the
            // loop below, so the completion test needs the full target count ready first.
            allPics.addAll(selectList);
            allPics.addAll(selectList2);
            allPics.addAll(selectList3);
            allPics.addAll(selectList4);
            allPics.addAll(selectList5);
            allPics.addAll(selectList6);
            allPics.addAll(selectList7);

            // Uploads start in slot order with the server fileType for each: 0 for the first three
            // slots, then 1, 2, 3 and 4 for the rest. Network uploads can finish in any order, so
            // upPics may not follow slot order; only fileType ties an entry to its kind. Saved
            // images complete inside this loop, so if all seven are saved images, uploadData runs
            // during the last pass.
            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        uploadImg(selectList, 0);
                        break;
                    case 1:
                        uploadImg(selectList2, 0);
                        break;
                    case 2:
                        uploadImg(selectList3, 0);
                        break;
                    case 3:
                        uploadImg(selectList4, 1);
                        break;
                    case 4:
                        uploadImg(selectList5, 2);
                        break;
                    case 5:
                        uploadImg(selectList6, 3);
                        break;
                    case 6:
                        uploadImg(selectList7, 4);
                        break;
                }
            }
        }
    }


    /**
     * Looks up three region ids in the bundled address.json asset and shows their names in
     * tvAddress. The whole asset is read into one string and parsed as a flat list of AddressBean,
     * and each entry is tested against all three ids. The loop returns as soon as all three are
     * found; if any id is missing the label stays unchanged. It does not set addressStr or the
     * region id fields.
     */
    public void showRegionLabel(int pro, int city, int dis) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    getAssets().open("address.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A read error is only printed, and parsing then runs on whatever text was read before
            // it.
            e.printStackTrace();
        }

        List<AddressBean> addressBean = JSON.parseArray(stringBuilder.toString(), AddressBean.class);

        AddressBean province = null, cities = null, district = null;

        // A null parse result leaves the label untouched.
        if (addressBean == null) {
            return;
        }

        for (int i = 0; i < addressBean.size(); i++) {
            if (pro == addressBean.get(i).id) {
                province = addressBean.get(i);
                Log.e("veb", "provinceId:" + pro + ",province:" + JSON.toJSONString(province));
            }

            if (city == addressBean.get(i).id) {
                cities = addressBean.get(i);
            }


            if (dis == addressBean.get(i).id) {
                district = addressBean.get(i);
            }

            //设置地址
            if (province != null && cities != null && district != null) {
                binding.tvAddress.setText(province.regionName + " " + cities.regionName + " " + district.regionName);
                return;
            }
        }

    }


    /**
     * Shows a full-screen AddressPickerView popup anchored below tvAddress, building a new popup
     * on every tap. Confirm copies the chosen text and the three ids into the fields that check
     * and uploadData read, then closes. Cancel closes it with no change.
     */
    private void showAddressPickerPop() {
        PopupWindow popupWindow = new PopupWindow(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView apvAddress = inflate.findViewById(R.id.apvAddress);
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, AddressBean provinceBean, AddressBean cityBean, AddressBean areaBean) {
                addressStr = address;
                provinceId = provinceBean.id;
                cityId = cityBean.id;
                districtId = areaBean.id;
                binding.tvAddress.setText(address);
                popupWindow.dismiss();
            }

            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(binding.tvAddress);
    }

    /**
     * Sends the form with the collected upPics. It must run only after all seven entries are in,
     * which the callbacks in uploadImg ensure. The dialog's button closes the screen after
     * success.
     */
    public void uploadData() {
        // Both branches post to the same endpoint with the same fields and token header; edit mode
        // also sends the saved record's id and delIds.
        if (isEdit){
            RxHttp.postJson("https://app.storefront.example/api/identity/storesetup/createOrUpdateStoreSetup")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                    .add("id", entitny.id)//edit标志位
                    .add("storeName", storeName)
                    .add("storePersonInCharge", storePersonInCharge)
                    .add("contactNumber", contactNumber)
                    .add("provinceId", provinceId)
                    .add("cityId", cityId)
                    .add("areaId", districtId)
                    .add("addressDetail", addressDetail)
                    .add("idCardNo", idCardNo)
                    .add("storeSetupFiles", upPics)
                    .add("delStoreSetupFileId", delIds)
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        // On success the loading view is hidden and a dialog is shown; the screen
                        // closes only when the dialog's button is tapped.
                        dismissLoading();
                        CustomDialog customDialog = new CustomDialog(this);
                        customDialog.setOnclickListener(v -> {
                            finish();
                        });
                        customDialog.setContent("您已提交认证信息，\n客服人员会尽快进行审核，\n请留意审核信息，谢谢！");
                        customDialog.show();
                    }, (OnError) onError -> {
                        // On failure the loading view is hidden and the form keeps its values, so
                        // the user can submit again; check clears allPics and upPics before
                        // retrying.
                        dismissLoading();
                        onError.show("发送失败,请稍后再试!");
                    });
        }else{
            RxHttp.postJson("https://app.storefront.example/api/identity/storesetup/createOrUpdateStoreSetup")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                    .add("storeName", storeName)
                    .add("storePersonInCharge", storePersonInCharge)
                    .add("contactNumber", contactNumber)
                    .add("provinceId", provinceId)
                    .add("cityId", cityId)
                    .add("areaId", districtId)
                    .add("addressDetail", addressDetail)
                    .add("idCardNo", idCardNo)
                    .add("storeSetupFiles", upPics)
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        dismissLoading();
                        CustomDialog customDialog = new CustomDialog(this);
                       customDialog.setOnclickListener(v -> {
                           finish();
                       });
                        customDialog.setContent("您已提交认证信息，\n客服人员会尽快进行审核，\n请留意审核信息，谢谢！");
                        customDialog.show();
                    }, (OnError) onError -> {
                        dismissLoading();
                        onError.show("发送失败,请稍后再试!");
                    });
        }
    }

    /**
     * Produces exactly one upPics entry per slot on success. A compressed or local file is
     * uploaded first. A remote URL reuses its existing fileId without a request. Each path then
     * calls uploadData when the collected count reaches allPics's size.
     */
    public void uploadImg(List<LocalMedia> list, int flag) {
        String path;
        // An empty list adds nothing to upPics, so the count could not reach allPics's size; check
        // prevents that by requiring every slot to be filled.
        if (list.size() > 0) {
            if (!TextUtils.isEmpty(list.get(0).getCompressPath())) {
                path = list.get(0).getCompressPath();
                // Sends the compressed file as the multipart field file and maps the reply to
                // UploadEntity.
                RxHttp.postForm("https://app.storefront.example/api/Common/sitefile/upload")
                        .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                        .addFile("file", new File(path))
                        .asClass(UploadEntity.class)
                        .to(RxLife.toMain(this))
                        .subscribe(uploadEntity -> {
                            StoreUploadImgEntity entity = new StoreUploadImgEntity();
                            // The returned id is used as both storeSetupId and fileId of the new
                            // entry, and flag becomes its fileType.
                            entity.storeSetupId = uploadEntity.id;
                            entity.fileId = uploadEntity.id;
                            entity.fileType = flag;
                            upPics.add(entity);
                            //请求接口
                            if (allPics.size() == upPics.size()) {
                                uploadData();
                            }
                        }, (OnError) onError -> {
                            //图片上传失败
                            dismissLoading();
                            // A failed upload hides the loading view but does not stop the other
                            // uploads. Their results still add to upPics, but the count can then
                            // no longer match allPics, so uploadData is not called in this round.
                            onError.show();
                        });
            } else if (list.get(0).getPath().startsWith("http")) {
                //是以前存好的图片
                list.get(0).getPath();
                StoreUploadImgEntity entity = new StoreUploadImgEntity();
                // For a saved image, fileName holds the server fileId that fillData stored, and no
                // storeSetupId is set on this entry.
                entity.fileId = list.get(0).getFileName();
                entity.fileType = flag;
                upPics.add(entity);
                //请求接口
                if (allPics.size() == upPics.size()) {
                    uploadData();
                }
            } else {
                // Reached when there is no compressed path and the path does not start with http,
                // so the original file at the real path is uploaded.
                String realPath = list.get(0).getRealPath();
                RxHttp.postForm("https://app.storefront.example/api/Common/sitefile/upload")
                        .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                        .addFile("file", new File(realPath))
                        .asClass(UploadEntity.class)
                        .to(RxLife.toMain(this))
                        .subscribe(uploadEntity -> {
                            // Builds the same kind of entry as the compressed branch: the returned
                            // id fills both storeSetupId and fileId.
                            StoreUploadImgEntity entity = new StoreUploadImgEntity();
                            entity.storeSetupId = uploadEntity.id;
                            entity.fileId = uploadEntity.id;
                            entity.fileType = flag;
                            upPics.add(entity);
                            //请求接口
                            if (allPics.size() == upPics.size()) {
                                uploadData();
                            }
                        }, (OnError) onError -> {
                            //图片上传失败
                            dismissLoading();
                            onError.show();
                        });

            }
        }
    }
}
