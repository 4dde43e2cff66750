/*
 * Screen for creating or editing an invoice header of type 2 or type 30, each with its own form
 * section. initData wires a radio group that switches the visible section and the invoiceType
 * field. When the launching intent carries a serialized item, initData loads that record through
 * getInfo, which fills the matching form and locks the type. On commit, type 30 posts a short form
 * via upload. Type 2 goes through uploadImg when a certificate image path is held in url,
 * uploading a local file first and recording it in upPics; upload2 then posts the full form. A
 * successful save posts a refresh event on EventBus and closes the screen.
 */
package com.weltevik.pinbobo.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityAddInvoiceAskforBinding;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UploadImgEntity;
import com.weltevik.pinbobo.entity.UserInvoicAskForEntity;
import com.weltevik.pinbobo.utils.ConvertUtils;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.GlideUtil;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class AddInvoiceActivity extends BaseActivity<ActivityAddInvoiceAskforBinding> implements View.OnClickListener {
    /**
     * Starts at 30 and is changed only by the radio group listener, so it follows whichever button
     * is checked, including checks made in code by getInfo; the field therefore only ever holds 2
     * or 30.
     */
    int invoiceType=30; //发票类型(2 或 30)
    public boolean isEdit=false;
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Certificate image records, of which upload2 reads only the first entry; filled by getInfo or
     * by a finished upload in uploadImg, and emptied whenever a new image is picked.
     */
    private List<UploadImgEntity> upPics = new ArrayList<>();
    /**
     * Certificate image path: a server URL copied from a loaded record, or a local or remote path
     * from the picker. An empty value sends a type 2 commit straight to upload2.
     */
    String url="";
    @Override
    public void initData() {
        setTitle("新增发票抬头");
        enableDefaultBack();
        binding.setClick(this);

        // Any checked id other than rb_2 counts as type 30; for example, checking rb_2 shows ll2,
        // hides ll30 and sets invoiceType to 2.
        binding.rbg.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId== R.id.rb_2){
                binding.ll2.setVisibility(View.VISIBLE);
                binding.ll30.setVisibility(View.GONE);
                invoiceType=2;
            }else{
                binding.ll2.setVisibility(View.GONE);
                binding.ll30.setVisibility(View.VISIBLE);
                invoiceType=30;
            }
        });
        // The chained checks keep a missing intent, extras bundle or item from throwing; only with
        // a serialized item present is the record fetched by its id, otherwise the form starts
        // blank.
        if(getIntent()!=null&&getIntent().getExtras()!=null&&getIntent().getExtras().getSerializable("data")!=null){
            isEdit=getIntent().getExtras().getBoolean("isEdit");
            getInfo(((UserInvoicAskForEntity.ItemsBean)getIntent().getExtras().getSerializable("data")).id);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // For type 2, a non-empty url routes through uploadImg so that a local image is uploaded
        // before the form is posted; with no image, upload2 posts without certificate fields.
        if(id==R.id.btn_commit){
            if (invoiceType==2) {
                if(TextUtils.isEmpty(url)){
                    upload2();
                }else{
                    uploadImg(url);
                }
            }else{
                upload();
            }
        }else if(id==R.id.tv_file) {
            // Opens the picker for one image, with the camera allowed, compression at quality 80
            // and cropping off; onResult prefers the compressed output path when there is one.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .isPreviewImage(false)// 是否可预览图片 true or false
                    .isCompress(true)// 是否压缩 true or false
                    .isUseCustomCamera(true) //使用自定义相机
                    .isCamera(true)
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .selectionMode(PictureConfig.MULTIPLE) // 选择模式
                    .isEnableCrop(false)// 是否裁剪 true or false
                    .selectionData(selectList)// 是否传入已选图片
                    .forResult(new MyResultCallback());
        }
    }

    /**
     * Submits a type 30 header. Name and code are required and detail content may be empty; the id
     * field carries the loaded record's id, or an empty string when no record was loaded.
     */
    public void upload() {
        String titel= binding.etName2.getText().toString().trim();
        String detailContent= binding.etContent2.getText().toString().trim();
        String sn= binding.etCode2.getText().toString().trim();
        if (TextUtils.isEmpty(titel)) {
            Tip.show("请输入单位名称");
            return;
        }
        if (TextUtils.isEmpty(sn)) {
            Tip.show("请输入编码");
            return;
        }
        // The Authorization header joins the stored token_type and access_token with one space, so
        // a type of Bearer and a token of abc give "Bearer abc".
        RxHttp.postJson("https://api.invoiceapp.example/api/Order/publicInvoice/editOrCreateInvoice")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .add("detailContent",detailContent)
                .add("invoiceTitle", titel)
                .add("invoiceType", invoiceType+"")
                .add("id",infoBean!=null?infoBean.id:"")
                .add("taxpayerCode", sn)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // The response body is read as a plain string and never inspected, so any
                    // response that does not reach the error handler counts as success.
                    dismissLoading();
                    Tip.show("提交成功");
                    EventBus.getDefault().post("refreshInvoice");
                    finish();
                }, (OnError) error -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });

    }

    /**
     * Validates the six required type 2 fields in order and stops with a prompt at the first empty
     * one; detail content is optional. The two request bodies below differ only in the certificate
     * URL and id fields.
     */
    public void upload2() {
        String titel= binding.etName.getText().toString().trim();
        String sn= binding.etCode.getText().toString().trim();
        String registeredAddress= binding.etAdd.getText().toString().trim();
        String registeredPhone= binding.etPhone.getText().toString().trim();
        String openingBank= binding.etBank.getText().toString().trim();
        String bankAccount= binding.etBankNo.getText().toString().trim();
        String detailContent= binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(titel)) {
            Tip.show("请输入单位名称");
            return;
        }
        if (TextUtils.isEmpty(sn)) {
            Tip.show("请输入编码");
            return;
        }
        if (TextUtils.isEmpty(registeredAddress)) {
            Tip.show("请输入注册地址");
            return;
        }
        if (TextUtils.isEmpty(registeredPhone)) {
            Tip.show("请输入注册电话");
            return;
        }
        if (TextUtils.isEmpty(openingBank)) {
            Tip.show("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            Tip.show("请输入银行账号");
            return;
        }
        // upPics holds an entry only after getInfo found a certificate URL, or after uploadImg
        // stored an upload result. Otherwise the two certificate fields are left out of the
        // request.
        if(upPics.size()>0){
            // The company name goes out as organizationName here, whereas the type 30 request
            // sends it as invoiceTitle.
            RxHttp.postJson("https://api.invoiceapp.example/api/Order/publicInvoice/editOrCreateInvoice")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                    .add("detailContent",detailContent)
                    .add("invoiceType", invoiceType+"")
                    .add("id",infoBean!=null?infoBean.id:"")
                    .add("openingBank", openingBank)
                    .add("bankAccount", bankAccount)
                    .add("registeredAddress", registeredAddress)
                    .add("registeredPhone", registeredPhone)
                    .add("taxpayerCertificatePictureURL", upPics.get(0).fileUrl)
                    .add("taxpayerCertificatePictureId", upPics.get(0).fileId)
                    .add("taxpayerCode", sn)
                    .add("organizationName", titel)
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(entity -> {
                        dismissLoading();
                        Tip.show("提交成功");
                        EventBus.getDefault().post("refreshInvoice");
                        finish();
                    }, (OnError) error -> {
                        dismissLoading();
                        error.show("发送失败,请稍后再试!");
                    });

        }else{
            RxHttp.postJson("https://api.invoiceapp.example/api/Order/publicInvoice/editOrCreateInvoice")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                    .add("detailContent",detailContent)
                    .add("invoiceType", invoiceType+"")
                    .add("id",infoBean!=null?infoBean.id:"")
                    .add("openingBank", openingBank)
                    .add("bankAccount", bankAccount)
                    .add("registeredAddress", registeredAddress)
                    .add("registeredPhone", registeredPhone)
                    .add("taxpayerCode", sn)
                    .add("organizationName", titel)
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(entity -> {
                        dismissLoading();
                        Tip.show("提交成功");
                        EventBus.getDefault().post("refreshInvoice");
                        finish();
                    }, (OnError) error -> {
                        dismissLoading();
                        error.show("发送失败,请稍后再试!");
                    });

        }
    }

    /**
     * Runs the same required-field checks as upload2 before any upload, so an incomplete form
     * never sends a file; upload2 then repeats those checks on the same fields.
     */
    public void uploadImg(String path) {
        String titel= binding.etName.getText().toString().trim();
        String sn= binding.etCode.getText().toString().trim();
        String registeredAddress= binding.etAdd.getText().toString().trim();
        String registeredPhone= binding.etPhone.getText().toString().trim();
        String openingBank= binding.etBank.getText().toString().trim();
        String bankAccount= binding.etBankNo.getText().toString().trim();
        if (TextUtils.isEmpty(titel)) {
            Tip.show("请输入单位名称");
            return;
        }
        if (TextUtils.isEmpty(sn)) {
            Tip.show("请输入编码");
            return;
        }
        if (TextUtils.isEmpty(registeredAddress)) {
            Tip.show("请输入注册地址");
            return;
        }
        if (TextUtils.isEmpty(registeredPhone)) {
            Tip.show("请输入注册电话");
            return;
        }
        if (TextUtils.isEmpty(openingBank)) {
            Tip.show("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            Tip.show("请输入银行账号");
            return;
        }
        // A path that starts with "http" is already on the server, either loaded by getInfo or
        // picked as a remote path. Only a local file is uploaded first. Either way, upload2 then
        // reads the certificate URL and id from upPics.get(0).
        if (!TextUtils.isEmpty(path)&&!path.startsWith("http")) {
            // Multipart upload of the local file. The response's id, name, size and url become a
            // new upPics entry, and the id fills both fileGuid and fileId.
            RxHttp.postForm("https://api.invoiceapp.example/api/Common/sitefile/upload")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                    .addFile("file",new File(path))
                    .asClass(UploadEntity.class)
                    .to(RxLife.toMain(this))
                    .subscribe(entity -> {
                        UploadImgEntity upLoadImgEntity = new UploadImgEntity();
                        upLoadImgEntity.fileGuid=entity.id;
                        upLoadImgEntity.fileId = entity.id;
                        upLoadImgEntity.fileName = entity.name;
                        upLoadImgEntity.fileSize = entity.size + "";
                        upLoadImgEntity.fileUrl = entity.url;
                        upPics.add(upLoadImgEntity);
                        // upload2 is called only after the entry has been added, so it takes the
                        // branch that includes the certificate fields.
                        upload2();
                    }, (OnError) error -> {
                        // A failed upload ends the commit here, and the form itself is not posted.
                        dismissLoading();
                        error.show();
                    });
        } else {
            upload2();
        }
    }

    /**
     * Builds a string from eight randomHexString(4) pieces, grouped two, one, one, one and three,
     * with a hyphen between groups.
     */
    public String getBomStr() {
        return ConvertUtils.randomHexString(4) + ConvertUtils.randomHexString(4) + "-" + ConvertUtils.randomHexString(4) + "-" + ConvertUtils.randomHexString(4) + "-" + ConvertUtils.randomHexString(4) + "-" + ConvertUtils.randomHexString(4) + ConvertUtils.randomHexString(4) + ConvertUtils.randomHexString(4);
    }
    /**
     * Record returned by getInfo; it stays null when creating, and then every submit sends an
     * empty id.
     */
    UserInvoicAskForEntity.ItemsBean infoBean;
    /**
     * Fetches one record by id and fills the form for its type. Checking a radio button in code
     * fires the group listener when its state changes, which keeps invoiceType in step. Both
     * buttons are then disabled, so the type cannot change while editing.
     */
    public void getInfo(int id) {
        showLoading();
        RxHttp.get("https://api.invoiceapp.example/api/Order/publicInvoice/getOneInvoice")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .add("id", id)
                .asClass(UserInvoicAskForEntity.ItemsBean.class)
                .to(RxLife.toMain(this))
                .subscribe(infoBean -> {
                    dismissLoading();
                    // The lambda parameter shadows the field, so it is stored explicitly before
                    // the code below reads this.infoBean.
                    this.infoBean=infoBean;
                    if (infoBean.invoiceType == 2) {
                        binding.rb2.setChecked(true);
                        binding.rb30.setChecked(false);
                        binding.ll2.setVisibility(View.VISIBLE);
                        binding.ll30.setVisibility(View.GONE);
                        binding.etName.setText(this.infoBean.organizationName);
                        binding.etCode.setText(this.infoBean.taxpayerCode);
                        binding.etAdd.setText(this.infoBean.registeredAddress);
                        binding.etPhone.setText(this.infoBean.registeredPhone);
                        binding.etBank.setText(this.infoBean.openingBank);
                        binding.etBankNo.setText(this.infoBean.bankAccount);
                        binding.etContent.setText(this.infoBean.detailContent);
                        // Setting url here routes a later commit through uploadImg rather than
                        // straight to upload2; a missing picture id becomes an empty string in the
                        // entry.
                        if(!TextUtils.isEmpty(this.infoBean.taxpayerCertificatePictureURL)){
                            url=this.infoBean.taxpayerCertificatePictureURL;
                            UploadImgEntity upLoadImgEntity = new UploadImgEntity();
                            upLoadImgEntity.fileId = TextUtils.isEmpty(this.infoBean.taxpayerCertificatePictureId)?"":this.infoBean.taxpayerCertificatePictureId;
                            Log.e("veb","taxpayerCertificatePictureURL:" + upLoadImgEntity.fileId);
                            upLoadImgEntity.fileUrl = this.infoBean.taxpayerCertificatePictureURL;
                            upPics.add(upLoadImgEntity);
                            binding.ivFile.setVisibility(View.VISIBLE);
                        }
                        GlideUtil.loadPicture(this.infoBean.taxpayerCertificatePictureURL,binding.ivFile,R.mipmap.default_image);
                    } else {
                        binding.rb2.setChecked(false);
                        binding.rb30.setChecked(true);
                        binding.ll2.setVisibility(View.GONE);
                        binding.ll30.setVisibility(View.VISIBLE);
                        binding.etName2.setText(this.infoBean.invoiceTitle);
                        binding.etCode2.setText(this.infoBean.taxpayerCode);
                        binding.etContent2.setText(this.infoBean.detailContent);
                    }
                    binding.rb2.setEnabled(false);
                    binding.rb30.setEnabled(false);
                }, (OnError) error -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });
    }
    /**
     * Receives the picker result for the certificate image. The selection is kept in selectList and
     * passed back through selectionData when the picker reopens.
     */
    private  class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            // Clearing upPics drops the loaded record's certificate. A newly picked local path is
            // then uploaded by uploadImg, while an http path reaches upload2 with upPics empty and
            // so without certificate fields.
            upPics.clear();
            selectList.clear();
            selectList.addAll(result);
            binding.tvFile.setText("已选" + selectList.size() + "文件");
            // Path choice: the compressed file when compression produced one, otherwise the path
            // itself when it is already a URL, otherwise the real file path on the device.
            if (!TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                url=selectList.get(0).getCompressPath();
            } else if (selectList.get(0).getPath().startsWith("http")) {
                url=selectList.get(0).getPath();
            } else {
                url=selectList.get(0).getRealPath();
            }
            // The preview shows whichever path was chosen, with default_image passed as the
            // fallback resource.
            GlideUtil.loadPicture(url,binding.ivFile,R.mipmap.default_image);

        }

        @Override
        public void onCancel() {
            Log.i("TAG", "PictureSelector Cancel");
        }
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_invoice_askfor;
    }
}
