/*
 * Collects a store's setup details (store name, person in charge, phone, region, street address,
 * ID number) and seven images, fills them in from the server when a record already exists, and
 * submits them. initData wires the clicks and calls getData. When the fetched record has a store
 * name, isEdit is set and fillData fills the fields and the seven per-slot picture lists. Tapping
 * an image opens a picker whose callback replaces that slot's single entry and, in edit mode,
 * records any replaced server file id in delIds. check validates the form and then calls uploadImg
 * once per slot; each finished image adds an entry to upPics, and when upPics reaches the size of
 * allPics, uploadData posts the form, adding the record id and delIds only in edit mode.
 */
package com.weltevik.pinbobo.ui.login.fragment;

import android.content.Intent;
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
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentFillCompayInfoBinding;
import com.weltevik.pinbobo.entity.StoreSetUpEntitny;
import com.weltevik.pinbobo.entity.StoreUploadImgEntity;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.ui.MainActivity;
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

/**
 * Holds all form state in fields shared by the network callbacks, the picker callback and the
 * submit path, so every callback reads and writes these same lists and flags.
 */
public class FillCompanyInfoFragment extends BaseFragment<FragmentFillCompayInfoBinding> implements View.OnClickListener{
    /**
     * The province, city and district entries come either from fillRegionByIds or from the address
     * picker; check requires province and city to be non-null before anything is uploaded.
     */
    AddressBean province ;
    AddressBean city ;
    AddressBean district ;
    /**
     * The display text for the chosen region; check treats an empty value as no region chosen.
     */
    String address ;
    String storeName ;
    String storePersonInCharge  ;
    String addressDetail ;
    String contactNumber  ;
    String idCardNo;
    UserAddressEntity.ItemsBean bean;
    /**
     * The slot index set by the MyResultCallback constructor. onResult reads this outer field
     * rather than a copy of its own, so it holds the index of the most recently created callback.
     */
    private int which;
    /**
     * The record returned by getData; only its id is sent back, and only when isEdit is true.
     */
    StoreSetUpEntitny entitny ;
    /**
     * Becomes true only after getData returns a record with a non-empty store name; it chooses the
     * edit branches in onResult and uploadData.
     */
    boolean isEdit = false ;
    /**
     * A snapshot of every slot's entries taken at submit time; its size is the number of image
     * results uploadData waits for.
     */
    private ArrayList<LocalMedia> allPics =new ArrayList<>();
    /**
     * Collects one file descriptor per image as each upload or reuse finishes, in completion
     * order.
     */
    private List<StoreUploadImgEntity> upPics = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the layout resource that BaseFragment inflates and binds to the binding field.
        return R.layout.fragment_fill_compay_info;
    }
    @Override
    public void initData() {
        // Gives this fragment to the layout binding as its click handler, which is how the image
        // slots and buttons reach onClick.
        binding.setClick(this);
        binding.tvGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity and finishes the host activity, so pressing back does not
                // return to this form.
                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                requireActivity().finish();
            }
        });
        // Starts the prefill request; until it answers, the form stays blank and isEdit stays
        // false.
        getData() ;
    }

    @Override
    public void onClick(View v) {
        // Maps each view id to an action. The seven image views pass their slot list together with
        // an index from 0 to 6, and MyResultCallback switches on that index.
        switch (v.getId()){
            case R.id.tv_address:
                showAddressPickerPop() ;
                break;
            // Both buttons run the same validation and submit path; fillData decides which of them
            // is usable.
            case R.id.btn_login:
            case R.id.btn_commit:
                check();
                break;
            case R.id.tv_go_main:
                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                requireActivity().finish();
                break;
            case R.id.iv_one:
                getPic(selectList,0);
                break;
            case R.id.iv_two:
                getPic(selectList2,1);
                break;
            case R.id.iv_three:
                getPic(selectList3,2);
                break;
            case R.id.iv_ls_one:
                getPic(selectList4,3);
                break;
            case R.id.iv_sf_one:
                getPic(selectList5,4);
                break;
            case R.id.iv_sf_two:
                getPic(selectList6,5);
                break;
            case R.id.iv_sf_three:
                getPic(selectList7,6);
                break;
        }
    }
    /**
     * Fetches the existing setup record with an Authorization header made of the stored token
     * type, a space and the access token. RxLife.toMain delivers the result on the main thread,
     * tied to this fragment's lifecycle.
     */
    public void getData(){
        RxHttp.get("https://app.example/api/identity/storesetup/getStoreSetup")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token") )
                .asClass(StoreSetUpEntitny.class)
                .to(RxLife.toMain(this))
                .subscribe(entitny -> {
                    if (entitny!=null){
                        // A record without a store name counts as no record, so the form stays in
                        // create mode and nothing is filled in.
                        if (TextUtils.isEmpty(entitny.storeName)){
                            return ;
                        }
                        isEdit = true ;
                        this.entitny = entitny ;
                        fillData(entitny);
                    }
                }, (OnError) onError -> {
                    // A failed fetch only shows an error message; the form stays in create mode.
                    onError.show("发送失败,请稍后再试!");

                });
    }
    /**
     * Copies the server record into the text fields and the seven slot lists, shows the first
     * picture of each slot, resolves the region names and then sets the buttons according to the
     * verification status.
     */
    public void fillData(StoreSetUpEntitny entitny){
        binding.etName.setText(""+entitny.storeName);
        binding.tvAddressDetail.setText(""+entitny.addressDetail);
        binding.tvName.setText(""+entitny.storePersonInCharge);
        binding.tvPhone.setText(""+entitny.contactNumber);
        binding.tvCard.setText(""+entitny.idCardNo);
        // Files of type 0 fill the three store-photo slots in the order they arrive, and types 1
        // to 4 go to slots four to seven. For example, types [0, 0, 1, 0, 2] land in selectList,
        // selectList2, selectList4, selectList3 and selectList5. A fourth type-0 file is dropped
        // because all three slots are already full.
        for (StoreSetUpEntitny.StoreSetupFilesBean storeSetupFilesBean:entitny.storeSetupFiles){
            if(storeSetupFilesBean.fileType==0){
                LocalMedia localMedia = new LocalMedia();
                // The server file id is kept as the file name and the remote URL as the path; the
                // http prefix later marks the picture as already on the server, and the file name
                // supplies the id to reuse or delete.
                localMedia.setFileName(storeSetupFilesBean.fileId);
                localMedia.setPath(storeSetupFilesBean.picFile.url);
                if (selectList.size()==0){
                    selectList.add(localMedia);
                }else if (selectList2.size()==0){
                    selectList2.add(localMedia);
                }else if (selectList3.size()==0){
                    selectList3.add(localMedia);
                }

            }else if (storeSetupFilesBean.fileType==1){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setFileName(storeSetupFilesBean.fileId);
                localMedia.setPath(storeSetupFilesBean.picFile.url);
                selectList4.add(localMedia) ;
            }else if (storeSetupFilesBean.fileType==2){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setFileName(storeSetupFilesBean.fileId);
                localMedia.setPath(storeSetupFilesBean.picFile.url);
                selectList5.add(localMedia) ;
            }else if (storeSetupFilesBean.fileType==3){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setFileName(storeSetupFilesBean.fileId);
                localMedia.setPath(storeSetupFilesBean.picFile.url);
                selectList6.add(localMedia) ;
            }else if (storeSetupFilesBean.fileType==4){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setFileName(storeSetupFilesBean.fileId);
                localMedia.setPath(storeSetupFilesBean.picFile.url);
                selectList7.add(localMedia) ;
            }
        }
        // Only the first entry of each slot is shown, which matches the one-picture-per-slot rule
        // the picker keeps.
        if (selectList.size()>0){
            GlideUtil.loadPicture(selectList.get(0).getPath(), binding.ivOne);
        }
        if (selectList2.size()>0){
            GlideUtil.loadPicture(selectList2.get(0).getPath(), binding.ivTwo);
        }
        if (selectList3.size()>0){
            GlideUtil.loadPicture(selectList3.get(0).getPath(), binding.ivThree);
        }
        if (selectList4.size()>0){
            GlideUtil.loadPicture(selectList4.get(0).getPath(), binding.ivLsOne);
        }
        if (selectList5.size()>0){
            GlideUtil.loadPicture(selectList5.get(0).getPath(), binding.ivSfOne);
        }
        if (selectList6.size()>0){
            GlideUtil.loadPicture(selectList6.get(0).getPath(), binding.ivSfTwo);
        }
        if (selectList7.size()>0){
            GlideUtil.loadPicture(selectList7.get(0).getPath(), binding.ivSfThree);
        }
        fillRegionByIds(entitny.provinceId,entitny.cityId,entitny.areaId) ;
        // Status 0 shows a fixed label and disables everything. Status 2 shows the server's label,
        // disables the main button but reveals btnCommit and leaves the fields editable, so the
        // form can be resubmitted. Any other status shows the server's label and disables
        // everything.
        if (entitny.storeVerifyStatus==0){
            binding.btnLogin.setText("审核中");
            setDisable() ;
        }else if (entitny.storeVerifyStatus==2){
            binding.btnLogin.setText(entitny.storeVerifyStatusName);
            binding.btnCommit.setVisibility(View.VISIBLE);
            binding.btnLogin.setEnabled(false);
            binding.btnLogin.setBackground(requireActivity().getDrawable(R.drawable.shape_main_color_disable_r10));
        }else {
            binding.btnLogin.setText(entitny.storeVerifyStatusName);
            setDisable() ;
        }
    }
    /**
     * Locks every input, every image slot and the main button, and gives the button the disabled
     * background. tvGoMain and btnCommit are left untouched, so leaving the screen stays possible.
     */
    public void setDisable(){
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
        binding.btnLogin.setBackground(requireActivity().getDrawable(R.drawable.shape_main_color_disable_r10));
    }
    /**
     * Reads the whole address.json asset line by line into one string (dropping line breaks does
     * not matter to JSON) and parses it as one flat list of regions. It then scans that list once
     * for all three ids.
     */
    public void fillRegionByIds(int provinceId,int cityId,int areaId){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(requireActivity().getAssets().open("address.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        List<AddressBean> data = JSON.parseArray(stringBuilder.toString(), AddressBean.class);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Each entry is compared against all three ids because provinces, cities and areas
                // share one list and are told apart only by id.
                if (provinceId==data.get(i).id){
                    province = data.get(i);
                }
                if (cityId==data.get(i).id){
                    city = data.get(i);
                }
                // The scan stops at the area match, so the display text assumes the province and
                // city entries were matched earlier in the list. The three names are joined with
                // single spaces.
                if (areaId==data.get(i).id){
                    district = data.get(i);
                    address = province.regionName+" "+city.regionName+" "+district.regionName;
                    binding.tvAddress.setText(address);
                    break;
                }
            }
        }
    }
    /**
     * The seven slot lists each hold at most one picture after a pick, because onResult clears the
     * list before adding. In check, slots one to three upload as file type 0 and slots four to
     * seven as types 1 to 4.
     */
    List<LocalMedia> selectList =new ArrayList<>();
    List<LocalMedia> selectList2 =new ArrayList<>();
    List<LocalMedia> selectList3 =new ArrayList<>();
    List<LocalMedia> selectList4 =new ArrayList<>();
    List<LocalMedia> selectList5 =new ArrayList<>();
    List<LocalMedia> selectList6 =new ArrayList<>();
    List<LocalMedia> selectList7= new ArrayList<>();
    /**
     * Opens the gallery (with the camera allowed) for a single image, with compression on and
     * cropping and preview off. The slot's current list is passed as the preselection, and the
     * result goes to a callback bound to the given slot index.
     */
    public void getPic(List<LocalMedia> selectList,int which){
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isPreviewImage(false)
                .isCompress(true)
                .isUseCustomCamera(true)// 是否使用自定义相机
                .isCamera(true)
                .compressQuality(80)
                .minimumCompressSize(100)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .selectionData(selectList)
                .forResult(new MyResultCallback(which));
    }
    /**
     * Server file ids of images the user replaced in edit mode; uploadData sends them as
     * delStoreSetupFileId so the server can drop those files.
     */
    List<String> delIds = new ArrayList<>() ;
    /**
     * Routes a picker result to one slot: it replaces the slot's entry, refreshes its image view
     * and, in edit mode, records the replaced server file for deletion.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        public MyResultCallback(int which){
            FillCompanyInfoFragment.this.which = which;
        }
        @Override
        public void onResult(List<LocalMedia> result) {
            switch (which){
                case 0:
                    // In edit mode, replacing an image that was filled in from the server records
                    // its file id (kept as the file name by fillData) for deletion; keeping it
                    // records nothing. delIds is checked first so an id is added only once.
                    if (isEdit){
                        if(selectList.size()>0 && selectList.get(0).getPath().startsWith("http") && !selectList.get(0).getPath().equals(result.get(0).getPath())){
                            if (!delIds.contains(selectList.get(0).getFileName())){
                                delIds.add(selectList.get(0).getFileName()) ;
                            }
                        }
                    }
                    selectList.clear();
                    selectList.add(result.get(0));
                    // The preview prefers the compressed file, then a remote URL, then the real
                    // path. uploadImg uses the same order to decide between uploading and reusing
                    // a server id.
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())){
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivOne);
                    }else if (result.get(0).getPath().startsWith("http")){
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivOne);
                    }else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivOne);
                    }

                    break;
                case 1:
                    if (isEdit){
                        if(selectList2.size()>0 && selectList2.get(0).getPath().startsWith("http") && !selectList2.get(0).getPath().equals(result.get(0).getPath())){
                            if (!delIds.contains(selectList2.get(0).getFileName())){
                                delIds.add(selectList2.get(0).getFileName()) ;
                            }
                        }
                    }
                    selectList2.clear();
                    selectList2.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())){
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivTwo);
                    }else if (result.get(0).getPath().startsWith("http")){
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivTwo);
                    }else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivTwo);
                    }
                    break;
                case 2:
                    if (isEdit){
                        if(selectList3.size()>0 && selectList3.get(0).getPath().startsWith("http") && !selectList3.get(0).getPath().equals(result.get(0).getPath())){
                            if (!delIds.contains(selectList3.get(0).getFileName())){
                                delIds.add(selectList3.get(0).getFileName()) ;
                            }
                        }
                    }
                    selectList3.clear();
                    selectList3.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())){
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivThree);
                    }else if (result.get(0).getPath().startsWith("http")){
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivThree);
                    }else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivThree);
                    }
                    break;
                case 3:
                    if (isEdit){
                        if(selectList4.size()>0 && selectList4.get(0).getPath().startsWith("http") && !selectList4.get(0).getPath().equals(result.get(0).getPath())){
                            if (!delIds.contains(selectList4.get(0).getFileName())){
                                delIds.add(selectList4.get(0).getFileName()) ;
                            }
                        }
                    }
                    selectList4.clear();
                    selectList4.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())){
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivLsOne);
                    }else if (result.get(0).getPath().startsWith("http")){
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivLsOne);
                    }else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivLsOne);
                    }
                    break;
                case 4:
                    if (isEdit){
                        if(selectList5.size()>0 && selectList5.get(0).getPath().startsWith("http") && !selectList5.get(0).getPath().equals(result.get(0).getPath())){
                            if (!delIds.contains(selectList5.get(0).getFileName())){
                                delIds.add(selectList5.get(0).getFileName()) ;
                            }
                        }
                    }
                    selectList5.clear();
                    selectList5.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())){
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivSfOne);
                    }else if (result.get(0).getPath().startsWith("http")){
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivSfOne);
                    }else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivSfOne);
                    }
                    break;
                case 5:
                    if (isEdit){
                        if(selectList6.size()>0 && selectList6.get(0).getPath().startsWith("http") && !selectList6.get(0).getPath().equals(result.get(0).getPath())){
                            if (!delIds.contains(selectList6.get(0).getFileName())){
                                delIds.add(selectList6.get(0).getFileName()) ;
                            }
                        }
                    }
                    selectList6.clear();
                    selectList6.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())){
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivSfTwo);
                    }else if (result.get(0).getPath().startsWith("http")){
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivSfTwo);
                    }else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivSfTwo);
                    }
                    break;
                case 6:
                    if (isEdit){
                        if(selectList7.size()>0 && selectList7.get(0).getPath().startsWith("http") && !selectList7.get(0).getPath().equals(result.get(0).getPath())){
                            if (!delIds.contains(selectList7.get(0).getFileName())){
                                delIds.add(selectList7.get(0).getFileName()) ;
                            }
                        }
                    }
                    selectList7.clear();
                    selectList7.add(result.get(0));
                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())){
                        GlideUtil.loadPicture(result.get(0).getCompressPath(), binding.ivSfThree);
                    }else if (result.get(0).getPath().startsWith("http")){
                        GlideUtil.loadPicture(result.get(0).getPath(), binding.ivSfThree);
                    }else {
                        GlideUtil.loadPicture(result.get(0).getRealPath(), binding.ivSfThree);
                    }
                    break;
            }
        }
        @Override
        public void onCancel() {
            // Cancelling only logs, so the slot keeps its previous picture.
            Log.i("TAG", "PictureSelector Cancel");
        }
    }
    /**
     * Reads and trims every text field, then checks each requirement in a fixed order and shows
     * only the first failure. The ID validator returns an empty string for a valid number, so any
     * non-empty result is treated as an error. Images are checked from slot one to slot seven.
     */
    public void check(){
        storeName = binding.etName.getText().toString().trim();
        storePersonInCharge  = binding.tvName.getText().toString().trim() ;
        contactNumber   =binding.tvPhone.getText().toString().trim()   ;
        addressDetail   =binding.tvAddressDetail.getText().toString().trim()     ;
        idCardNo =  binding.tvCard.getText().toString().trim()        ;
    if (TextUtils.isEmpty(storeName)){
            Tip.show("请输入门店名称");
        }else if (TextUtils.isEmpty(storePersonInCharge )){
            Tip.show("请输入门店联系人");
        }else if (TextUtils.isEmpty(contactNumber  )){
            Tip.show("请输入门店联系人号码");
        }else if (TextUtils.isEmpty(address )||province==null||city==null){
            Tip.show("省市信息不能为空!");
        }else if (TextUtils.isEmpty(addressDetail  )){
            Tip.show("请输入门店详细地址");
        }else if (TextUtils.isEmpty(idCardNo)){
            Tip.show("请输入身份证号");
        }else if (!TextUtils.isEmpty(ValidatorUtils.IDCardValidate(idCardNo))){
            Tip.show("身份证号有误,请检查重试!");
        }else if (selectList.size()<=0){
            Tip.show("请上传完整门店照片");
        }else if (selectList2.size()<=0){
            Tip.show("请上传完整门店照片");
        }else if (selectList3.size()<=0){
            Tip.show("请上传完整门店照片");
        }else if (selectList4.size()<=0){
            Tip.show("请上传营业执照");
        }else if (selectList5.size()<=0){
            Tip.show("请上传身份证正面");
        }else if (selectList6.size()<=0){
            Tip.show("请上传身份证正面");
        }else if (selectList7.size()<=0){
            Tip.show("请上传身份证正面");
        }else {
        // The loading indicator stays up until uploadData's response arrives or any upload fails.
        showLoading();
        // start each submission from a clean state so repeated submits don't accumulate
        allPics.clear() ;
        upPics.clear() ;
        // allPics only sets the number of uploads expected. Every slot must be non-empty to get this
        // far, so it holds at least seven entries.
        allPics.addAll(selectList) ;
        allPics.addAll(selectList2) ;
        allPics.addAll(selectList3) ;
        allPics.addAll(selectList4) ;
        allPics.addAll(selectList5) ;
        allPics.addAll(selectList6) ;
        allPics.addAll(selectList7) ;
        // Makes one uploadImg call per slot with its file type: slots 0 to 2 all use type 0, and
        // slots 3 to 6 use types 1 to 4. This matches the mapping fillData reads back, so a saved
        // record fills in the same slots.
        for (int i = 0;i<7;i++){
                switch (i){
                    case 0:
                        uploadImg(selectList,0);
                        break;
                    case 1:
                        uploadImg(selectList2,0);
                        break;
                    case 2:
                        uploadImg(selectList3,0);
                        break;
                    case 3:
                        uploadImg(selectList4,1);
                        break;
                    case 4:
                        uploadImg(selectList5,2);
                        break;
                    case 5:
                        uploadImg(selectList6,3);
                        break;
                    case 6:
                        uploadImg(selectList7,4);
                        break;
                }
            }
        }

    }
    /**
     * Shows the region picker as a full-screen popup anchored below the address field. Confirming
     * stores the address text and all three region entries and updates the field; cancelling only
     * closes the popup and keeps the previous choice.
     */
    private void showAddressPickerPop() {
        PopupWindow popupWindow = new PopupWindow(requireActivity());
        View view = View.inflate(requireActivity(), R.layout.pop_address_picker, null);
        AddressPickerView addressPickerView = view.findViewById(R.id.apvAddress);
        addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, AddressBean province, AddressBean city, AddressBean district) {
                FillCompanyInfoFragment.this.address = address;
                FillCompanyInfoFragment.this.province = province;
                FillCompanyInfoFragment.this.city = city;
                FillCompanyInfoFragment.this.district = district;
                binding.tvAddress.setText(address);
                popupWindow.dismiss();
            }

            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(binding.tvAddress );
    }
    /**
     * Posts the whole form as JSON once every image has an entry in upPics. The edit branch also
     * sends the record id and the deleted file ids and only shows a success tip, so the user stays
     * on this screen. The create branch shows a dialog whose button opens MainActivity and
     * finishes this activity.
     */
    public void uploadData(){
        if (isEdit){
            RxHttp.postJson("https://app.example/api/identity/storesetup/createOrUpdateStoreSetup")
                    .addHeader("Authorization",
                            SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                    .add("id",entitny.id)
                    .add("storeName",storeName )
                    .add("storePersonInCharge",storePersonInCharge  )
                    .add("contactNumber",contactNumber  )
                    .add("provinceId",province.id)
                    .add("cityId",city.id )
                    .add("areaId", district.id )
                    .add("addressDetail",addressDetail  )
                    .add("idCardNo", idCardNo)
                    .add("storeSetupFiles", upPics)
                    .add("delStoreSetupFileId",delIds)
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        dismissLoading() ;
                        Tip.show("提交成功");
                    }, (OnError) onError -> {
                        dismissLoading();
                        onError.show("发送失败,请稍后再试!");
                    });
        }else {
            RxHttp.postJson("https://app.example/api/identity/storesetup/createOrUpdateStoreSetup")
                    .addHeader("Authorization",
                            SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                    .add("storeName",storeName )
                    .add("storePersonInCharge",storePersonInCharge  )
                    .add("contactNumber",contactNumber  )
                    .add("provinceId",province.id)
                    .add("cityId",city.id )
                    .add("areaId", district.id )
                    .add("addressDetail",addressDetail  )
                    .add("idCardNo", idCardNo)
                    .add("storeSetupFiles", upPics)
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {

                        dismissLoading();
                        // The dialog is built only after a successful create, so a failed create
                        // leaves the user on the form with the loading indicator dismissed.
                        final CustomDialog customDialog = new CustomDialog(requireActivity());
                        customDialog.setOnclickListener(new CustomDialog.OnclickListener() {
                            @Override
                            public void onClick(View v) {
                                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                                    requireActivity().finish();
                            }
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
     * Turns one slot's picture into a file descriptor in upPics. A compressed local file is
     * uploaded; a picture whose path starts with http is already on the server, so its id is
     * reused with no request; anything else is uploaded from its real path. An empty list returns
     * without adding anything, and check calls this method only after every slot has been checked
     * as filled.
     */
    public void uploadImg(List<LocalMedia> localMedia,int type){
        if (localMedia.size()<=0){
            return ;
        }
            if (!TextUtils.isEmpty(localMedia.get(0).getCompressPath())){

                String imgPath = localMedia.get(0).getCompressPath() ;
                // The upload returns a file record, and its id is used both as fileId and as
                // storeSetupId in the descriptor.
                RxHttp.postForm("https://app.example/api/Common/sitefile/upload")
                        .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token") )
                        .addFile("file", new File(imgPath))
                        .asClass(UploadEntity.class)
                        .to(RxLife.toMain(this))
                        .subscribe(picData -> {
                            StoreUploadImgEntity img = new StoreUploadImgEntity() ;
                            img.storeSetupId = picData.id ;
                            img.fileId = picData.id  ;
                            img.fileType = type ;
                            upPics.add(img) ;
                            // Each slot reports back through exactly one entry in upPics, in
                            // whatever order the requests finish. Submission fires once the count
                            // matches allPics, so with all seven slots filled the form is posted
                            // only after the seventh image has an id.
                            if (allPics.size()==upPics.size()){
                                uploadData();
                            }
                        }, (OnError) onError -> {
                            dismissLoading();
                            onError.show();

                        });
            }else if (localMedia.get(0).getPath().startsWith("http")){
                String imgPath = localMedia.get(0).getPath() ;
                StoreUploadImgEntity img = new StoreUploadImgEntity() ;
                // The file name holds the server file id that fillData stored, so the kept image
                // is sent back under the same id.
                img.fileId = localMedia.get(0).getFileName()  ;
                img.fileType = type ;
                upPics.add(img) ;
                if (allPics.size()==upPics.size()){
                    uploadData();
                }
            }else {
                // The uncompressed fallback path: the original local file is uploaded and counted
                // exactly like the compressed case.
                String imgPath = localMedia.get(0).getRealPath();
                RxHttp.postForm("https://app.example/api/Common/sitefile/upload")
                        .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token") )
                        .addFile("file", new File(imgPath))
                        .asClass(UploadEntity.class)
                        .to(RxLife.toMain(this))
                        .subscribe(picData -> {
                            StoreUploadImgEntity img = new StoreUploadImgEntity() ;
                            img.storeSetupId = picData.id ;
                            img.fileId = picData.id  ;
                            img.fileType = type ;
                            upPics.add(img) ;
                            if (allPics.size()==upPics.size()){
                                uploadData();
                            }
                        }, (OnError) onError -> {
                            // Failure handling matches the compressed branch: the indicator is
                            // dismissed and this submission stalls until the user submits again.
                            dismissLoading();
                            onError.show();

                        });
            }

    }
}
