/*
 * Gathers an inquiry's pictures, remark and optional target factory from the launching intent,
 * shows the pictures in a grid and posts the inquiry with the user's shipping address. initData
 * reads the extras and starts loading the default address, which onActivityResult can later
 * replace with one picked in AddressManagerActivity. On commit, pictures that already carry server
 * file ids go straight to uploadData. Otherwise onClick uploads each local path through uploadImg,
 * and the upload that brings upPics up to the size of picPaths triggers uploadData. After a
 * successful post, delNote may first delete the source note, and then a confirmation dialog
 * returns to MainActivity.
 */
package com.weltevik.pinbobo.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityPicOrderCommitBinding;
import com.weltevik.pinbobo.entity.InquiryShipment;
import com.weltevik.pinbobo.entity.NoteListEntity;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UploadImgEntity;
import com.weltevik.pinbobo.entity.UploadImgIdEntity;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.home.adapter.ShowGridImageAdapter;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.widget.FullyGridLayoutManager;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class PicOrderCommitActivity extends BaseActivity<ActivityPicOrderCommitBinding> implements View.OnClickListener {

    /**
     * Paths or urls shown in the grid. When local files are uploaded, its size is the count
     * uploadImg waits for before submitting.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * File records sent as inquiryFiles. They come from note files, from a list the caller already
     * uploaded, or from upload responses.
     */
    private List<UploadImgEntity> upPics = new ArrayList<>();
    private List<UploadImgIdEntity> uploadedPics = new ArrayList<>();
    ShowGridImageAdapter adapter;
    /**
     * Shipping address. It stays null until getDefaultAddress finds one or the user picks one, and
     * while it is null uploadData sends no shipment or phone.
     */
    UserAddressEntity.ItemsBean itemsBean;

    /**
     * Replaced in initData by the "remark" extra, which Bundle.getString returns as null when the
     * key is absent.
     */
    String remark = "";
    String noteId;
    /**
     * Passed to the request's add call together with isFactory, so the value is sent only when
     * isFactory is true.
     */
    String factoryId;
    boolean isFactory;
    /**
     * Set to "picNoteCommit" only when the caller supplied already uploaded pictures, and onClick
     * then skips the upload step.
     */
    String type = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pic_order_commit;
    }

    @Override
    public void initData() {
        binding.setClick(this);
        setTitle("提交询盘");
        enableDefaultBack();
        // Three columns, matching the three-column spacing decoration below. The 8dp gap is
        // converted to pixels for the current screen, and edges get no spacing.
        binding.rv.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.rv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        adapter = new ShowGridImageAdapter(this);
        // The adapter is set to show at most nine pictures.
        adapter.setSelectMax(9);
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        // The request is asynchronous, so a commit made before it answers is sent without an
        // address.
        getDefaultAddress();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Note files already carry a server file id and url. upPics is built straight from
            // them, and picPaths only feeds the image grid.
            if (TextUtils.equals(getIntent().getExtras().getString("type"), "up_note_list")) {
                // Unchecked cast of the serialized extra. A list of another element type would
                // fail only when the loop reads an item.
                List<NoteListEntity.ItemsBean.NoteBookFilesBean> pics = (List<NoteListEntity.ItemsBean.NoteBookFilesBean>) getIntent().getExtras().getSerializable("pics");
                if (pics != null) {
                    upPics.clear();
                    picPaths.clear();
                    for (NoteListEntity.ItemsBean.NoteBookFilesBean item : pics) {
                        picPaths.add(item.fileUrl);
                        UploadImgEntity uploadImgEntity = new UploadImgEntity();
                        uploadImgEntity.fileGuid = item.fileId;
                        uploadImgEntity.fileName = item.fileName;
                        uploadImgEntity.fileSize = item.fileSize + "";
                        uploadImgEntity.fileUrl = item.fileUrl;
                        upPics.add(uploadImgEntity);
                    }
                }
            } else {
                upPics.clear();
                picPaths.clear();
                // This replaces picPaths with the caller's list, which may be null; onClick checks
                // for null before uploading.
                picPaths = getIntent().getExtras().getStringArrayList("pics");
                // When the caller passes pictures that were already uploaded, type is set so that
                // commit sends them directly instead of uploading picPaths again.
                if (getIntent().getExtras().getSerializable("uploadedPics") != null) {
                    upPics = (List<UploadImgEntity>) getIntent().getExtras().getSerializable("uploadedPics");
                    type = "picNoteCommit";
                }
            }
            // Shown as read-only text. The user cannot change the remark on this screen.
            remark = getIntent().getExtras().getString("remark");
            binding.tvRemark.setText(remark);
            adapter.setList(picPaths);
            adapter.notifyDataSetChanged();
            // Bundle.getBoolean gives false when the extra is missing, so factoryId is then left
            // out of the request.
            isFactory = getIntent().getExtras().getBoolean("isFactory");
            factoryId = getIntent().getExtras().getString("factoryId");
        }

    }

    /**
     * Uploads one local file. On success it records the returned id, name, size and url in
     * upPics. Like the other requests, it answers on the main thread while the activity lives.
     */
    public void uploadImg(String url) {
        // The Authorization header joins the stored token_type and access_token with a space.
        // Every request in this class builds it the same way.
        RxHttp.postForm("https://api.shop.example/api/Common/sitefile/upload")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addFile("file", new File(url))
                .asClass(UploadEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    UploadImgEntity uploadImgEntity = new UploadImgEntity();
                    // The server's id becomes fileGuid, so uploaded files take the same shape as
                    // note files built in initData.
                    uploadImgEntity.fileGuid = info.id;
                    uploadImgEntity.fileName = info.name;
                    uploadImgEntity.fileSize = info.size + "";
                    uploadImgEntity.fileUrl = info.url;
                    upPics.add(uploadImgEntity);
                    // submit the inquiry once every picture has been uploaded
                    if (picPaths.size() == upPics.size()) {
                        uploadData();
                    }
                }, (OnError) info -> {
                    // Only this upload's failure is reported, and requests already started for the
                    // other paths keep running.
                    dismissLoading();
                    info.show();
                });
    }

    /**
     * Posts the inquiry with upPics. A shipment block and inquiry phone are added only when an
     * address is known.
     */
    public void uploadData() {
        // Both branches post the same create request. The address branch adds the inquiry phone
        // and a shipment block built from itemsBean.
        if (itemsBean != null) {
            InquiryShipment inquiryShipment = new InquiryShipment();
            inquiryShipment.provinceId = itemsBean.provinceId;
            inquiryShipment.cityId = itemsBean.cityId;
            inquiryShipment.areaId = itemsBean.areaId;
            inquiryShipment.consignee = itemsBean.consignee;
            inquiryShipment.cellPhoneNo = itemsBean.cellPhoneNo;
            inquiryShipment.addressDetail = itemsBean.addressDetail;
            RxHttp.postJson("https://api.shop.example/api/order/publicInquiry/create")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                    .add("factoryId", factoryId, isFactory)
                    .add("inquiryCellPhoneNo", itemsBean.cellPhoneNo)
                    .add("remark", remark)
                    .add("inquiryFiles", upPics)
                    .addJsonElement("inquiryShipment", JSON.toJSONString(inquiryShipment))
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(info -> {
                        // needDelNote and noteId come from the launching extras. When both are
                        // set, delNote shows the confirmation after it deletes the note.
                        boolean needDelNote = getIntent().getExtras().getBoolean("needDelNote");
                        String noteId = getIntent().getExtras().getString("noteId");
                        if (needDelNote && !TextUtils.isEmpty(noteId)) {
                            delNote(noteId);
                        } else {
                            // Loading is dismissed here only on the path that skips delNote, which
                            // dismisses it itself.
                            dismissLoading();
                            CustomDialog customDialog = new CustomDialog(this);
                            // Tapping the dialog opens MainActivity with goActivity set to
                            // inquiryActivity and closes this screen.
                            customDialog.setOnclickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("goActivity", "inquiryActivity");
                                startActivity(MainActivity.class, bundle);
                                finish();
                            });
                            customDialog.setContent("您已提交询盘信息，\n客服人员会尽快回复，\n请及时留意询盘状态，谢谢！");
                            customDialog.show();
                        }
                    }, (OnError) info -> {
                        dismissLoading();
                        info.show();
                    });
        } else {
            // No address is known, so the request carries only the factory, the remark and the
            // files.
            RxHttp.postJson("https://api.shop.example/api/order/publicInquiry/create")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                    .add("factoryId", factoryId, isFactory)
                    .add("remark", remark)
                    .add("inquiryFiles", upPics)
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(info -> {
                        boolean needDelNote = getIntent().getExtras().getBoolean("needDelNote");
                        String noteId = getIntent().getExtras().getString("noteId");
                        if (needDelNote && !TextUtils.isEmpty(noteId)) {
                            delNote(noteId);
                        } else {
                            dismissLoading();
                            CustomDialog customDialog = new CustomDialog(this);
                            customDialog.setOnclickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("goActivity", "inquiryActivity");
                                startActivity(MainActivity.class, bundle);
                                finish();
                            });
                            customDialog.setContent("您已提交询盘信息，\n客服人员会尽快回复，\n请及时留意询盘状态，谢谢！");
                            customDialog.show();
                        }
                    }, (OnError) info -> {
                        dismissLoading();
                        info.show();
                    });
        }
    }

    /**
     * Deletes the note with the given id after the inquiry has been created, then shows the same
     * confirmation dialog as uploadData.
     */
    public void delNote(String id) {
        RxHttp.postForm("https://api.shop.example/api/Order/notebook/delete")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("id", id)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    dismissLoading();
                    CustomDialog customDialog = new CustomDialog(this);
                    customDialog.setOnclickListener(view -> {
                        // Posts the "notepad_list" string on the default EventBus, so subscribers
                        // that react to that string can refresh before MainActivity opens.
                        EventBus.getDefault().post("notepad_list");
                        Bundle bundle = new Bundle();
                        bundle.putString("goActivity", "inquiryActivity");
                        startActivity(MainActivity.class, bundle);
                        finish();
                    });
                    customDialog.setContent("您已提交询盘信息，\n客服人员会尽快回复，\n请及时留意询盘状态，谢谢！");
                    customDialog.show();
                }, (OnError) info -> {
                    dismissLoading();
                    info.show();
                });
    }

    /**
     * Reads the raw response as a string. An empty body means there is no default address and
     * leaves itemsBean and the address views untouched.
     */
    public void getDefaultAddress() {
        RxHttp.get("https://api.shop.example/api/order/address/getUserDefaultAddress")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(String.class)
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    if (!TextUtils.isEmpty(info)) {
                        // fastjson maps the string onto ItemsBean, and the same fields then fill
                        // the four address views.
                        itemsBean = JSON.parseObject(info, UserAddressEntity.ItemsBean.class);
                        binding.tvName.setText(itemsBean.consignee);
                        binding.tvPhone.setText(itemsBean.cellPhoneNo);
                        binding.tvAddress.setText(itemsBean.fullAddressForShow);
                        binding.tvAddressDetail.setText(itemsBean.addressDetail);
                    }
                }, (OnError) info -> {
                    // No loading indicator is started for this request, so the error path only
                    // shows the message.
                    info.show();
                });
    }

    @Override
    public void onClick(View view) {
        // Only the address row and the commit button are handled. Other clicks do nothing.
        int id = view.getId();
        if (id == R.id.rl_address) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "selectAddr");
            Intent intent = new Intent(PicOrderCommitActivity.this, AddressManagerActivity.class);
            intent.putExtras(bundle);
            // Request code 1 is the one onActivityResult matches to accept the chosen address.
            startActivityForResult(intent, 1);
        } else if (id == R.id.tv_commit) {
            // Note-list pictures already hold server ids in upPics, so no upload is needed.
            if (TextUtils.equals(getIntent().getExtras().getString("type"), "up_note_list")) {
                showLoading();
                uploadData();
            } else {
                if(TextUtils.equals(type,"picNoteCommit")){
                    showLoading();
                    uploadData();
                }else{
                    // When the path list is null or empty, nothing is sent and no loading is
                    // shown.
                    if (picPaths != null && picPaths.size() > 0) {
                        showLoading();
                        // Each path gets its own upload request. uploadImg submits the inquiry
                        // after the last one completes, so uploads of an earlier commit are dropped.
                        upPics.clear();
                        for (int i = 0; i < picPaths.size(); i++) {
                            uploadImg(picPaths.get(i));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts the result only for request code 1 and the custom result code 200, not
        // RESULT_OK.
        if (requestCode == 1 && resultCode == 200) {
            // The picked address comes in the "data" extra and replaces itemsBean, so the next
            // commit uses it for the shipment.
            UserAddressEntity.ItemsBean itemsBean = (UserAddressEntity.ItemsBean) data.getSerializableExtra("data");
            this.itemsBean = itemsBean;
            binding.tvName.setText(itemsBean.consignee);
            binding.tvPhone.setText(itemsBean.cellPhoneNo);
            binding.tvAddress.setText(itemsBean.fullAddressForShow);
            binding.tvAddressDetail.setText(itemsBean.addressDetail);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
