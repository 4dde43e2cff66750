/*
 * Manages a picture note: the user fills contact, phone, address and remark fields and picks up to
 * nine images in a three-column grid, or views the stored files of an existing note. Three lists
 * track the pictures: picPaths holds what will be sent, locList the media shown in the grid, and
 * uploadedPics the files the note already has on the server. The save and upload buttons call
 * check to read the fields, then call uploadImg once per path. Each finished upload or URL match
 * is appended to upPics, and the call that brings upPics up to picPaths's size runs uploadData.
 * uploadData then either posts the note (type 1) or opens the order screen with the pictures (type
 * 0), and clear resets everything after a successful send.
 */
package com.weltevik.pinbobo.ui.notepad;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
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
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentPicNoteBinding;
import com.weltevik.pinbobo.entity.NoteListEntity;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UploadImgIdEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.home.PicOrderCommitActivity;
import com.weltevik.pinbobo.ui.home.adapter.GridImageAdapter;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.FullyGridLayoutManager;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class PicNoteFragment extends BaseFragment<FragmentPicNoteBinding> implements View.OnClickListener {

    /**
     * One path per picture, in grid order: the compressed path when present, otherwise the remote
     * URL or the real path. Its size is the target count that uploadImg compares upPics against,
     * and it is passed as "pics" to the order screen.
     */
    private ArrayList<String> picPaths = new ArrayList<>();

    /**
     * Entries to send as noteBookFiles, filled as each upload or URL match completes, so their
     * order follows completion rather than picPaths. clear() and each save or upload empty it, as the
     * count check in uploadImg assumes it starts empty.
     */
    private List<UploadImgIdEntity> upPics = new ArrayList<>();
    /**
     * Media shown in the grid, index-aligned with picPaths. onDelPicClick reads the path at the
     * deleted position here to decide whether a server file id must be recorded for removal.
     */
    private List<LocalMedia> locList = new ArrayList<>();
    /**
     * Files the existing note already holds on the server, built in initData. uploadImg matches
     * remote URLs against it instead of uploading them again, and onDelPicClick looks up file ids
     * in it.
     */
    private List<UploadImgIdEntity> uploadedPics = new ArrayList<>();
    /**
     * File ids of removed server pictures, sent as removeNotBookFileIds on update; only clear
     * empties it.
     */
    List<String> delIds = new ArrayList<>();

    private GridImageAdapter mAdapter;
    /**
     * Read from the "type" argument and chooses the layout: "pic_detail" shows an existing note,
     * "bom_detail" hides the bottom switch, and "pic_edit" prefills the contact fields from the
     * arguments.
     */
    public String acType;
    String noteId,remark="",contact,phoneCall,address;
    /**
     * With pic_detail, true enables editing and the save and upload buttons, while false makes the
     * screen read-only; uploadData also uses it to choose update over create.
     */
    boolean isEdit;
    NoteListEntity.ItemsBean dataBean;
    //0：表示图片上传，1：表示笔记保存
    private int type = 0;


    /**
     * Packs the arguments that initData reads back; it sets no contact, phoneCall or address,
     * which the pic_edit branch reads.
     */
    public static PicNoteFragment newInstance(String type,String noteId,boolean isEdit,NoteListEntity.ItemsBean dataBean) {
        PicNoteFragment fragment = new PicNoteFragment();
        Bundle args = new Bundle();
        args.putString("noteId", noteId);
        args.putString("type", type);
        args.putSerializable("data", dataBean);
        args.putBoolean("isEdit", isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_pic_note;
    }

    @Override
    public void initData() {
        // Routes the layout's click bindings to onClick below.
        binding.setClick(this);

        binding.recycler.setLayoutManager(new FullyGridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(requireActivity(), 8), false));
        // The adapter gets onAddPicClickListener for its add tile and delete icons; the limit of 9
        // matches maxSelectNum in the picker.
        mAdapter = new GridImageAdapter(requireActivity(), onAddPicClickListener);
        mAdapter.setSelectMax(9);
        binding.recycler.setAdapter(mAdapter);
        // Tapping a tile opens a full-screen preview of the whole adapter list starting at the
        // tapped position; the size check avoids indexing an empty list.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                List<LocalMedia> selectList = mAdapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    // 预览图片
                    PictureSelector.create(requireActivity())
                            .setPictureStyle(new PictureParameterStyle())
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                }
            }
        });

        // In pic_detail each stored file is copied into uploadedPics with fileGuid set to fileId,
        // and its URL becomes both a picPaths entry and a LocalMedia path, so uploadImg later
        // treats it as remote. Example: a note with two files gives picPaths [url1, url2], two
        // media and two uploadedPics entries.
        if (getArguments() != null) {
            noteId = getArguments().getString("noteId");
            acType = getArguments().getString("type");
            isEdit = getArguments().getBoolean("isEdit", false);
            if (TextUtils.equals(acType, "pic_detail")) {
                dataBean = (NoteListEntity.ItemsBean) getArguments().getSerializable("data");
                Log.e("veb", "dataBean:" + dataBean.id);
                binding.etName.setText(TextUtils.isEmpty(dataBean.contact) ? "-" : dataBean.contact);
                binding.etPhone.setText(TextUtils.isEmpty(dataBean.phoneCall) ? "-" : dataBean.phoneCall);
                binding.etAddress.setText(TextUtils.isEmpty(dataBean.address) ? "-" : dataBean.address);
                binding.etContent.setText(dataBean.remark);
                if(dataBean.noteBookFiles!=null&&dataBean.noteBookFiles.size()>0){
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (int i = 0; i < dataBean.noteBookFiles.size(); i++) {
                        UploadImgIdEntity uploadEntity=new UploadImgIdEntity();
                        uploadEntity.fileGuid=dataBean.noteBookFiles.get(i).fileId;
                        uploadEntity.fileId=dataBean.noteBookFiles.get(i).fileId;
                        uploadEntity.fileName=dataBean.noteBookFiles.get(i).fileName;
                        uploadEntity.fileSize=""+dataBean.noteBookFiles.get(i).fileSize;
                        uploadEntity.fileUrl=dataBean.noteBookFiles.get(i).fileUrl;
                        uploadedPics.add(uploadEntity);

                        // picPaths, locList and the adapter list get one entry per file in the same
                        // order, keeping positions aligned.
                        picPaths.add(dataBean.noteBookFiles.get(i).fileUrl);

                        LocalMedia media=new LocalMedia();
                        media.setPath(dataBean.noteBookFiles.get(i).fileUrl);
                        selectList.add(media);
                        locList.add(media);
                    }
                    mAdapter.setList(selectList);
                    // Delete icons appear only when editing.
                    if(isEdit){
                        mAdapter.setDelVisible(true);
                    }else {
                        mAdapter.setDelVisible(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Read-only mode hides the save, upload and bottom bars and disables the fields
                // through cannotEdit; edit mode hides only llPicBom.
                if (!isEdit) {
                    binding.llPicBom.setVisibility(View.GONE);
                    binding.tvSave.setVisibility(View.GONE);
                    binding.tvUpload.setVisibility(View.GONE);
                    binding.llSU.setVisibility(View.GONE);
                    cannotEdit();
                } else {
                    binding.llPicBom.setVisibility(View.GONE);
                    binding.tvSave.setVisibility(View.VISIBLE);
                    binding.tvUpload.setVisibility(View.VISIBLE);
                    binding.llSU.setVisibility(View.VISIBLE);
                }
            }else if (TextUtils.equals(acType, "bom_detail")) {
                binding.llPicBom.setVisibility(View.GONE);
            }else if(TextUtils.equals(acType, "pic_edit")){
                binding.etName.setText(TextUtils.isEmpty(getArguments().getString("contact")) ? "" :
                        getArguments().getString("contact"));
                binding.etPhone.setText(TextUtils.isEmpty(getArguments().getString("phoneCall")) ? "" :
                        getArguments().getString("phoneCall"));
                binding.etAddress.setText(TextUtils.isEmpty(getArguments().getString("address")) ? "" :
                        getArguments().getString("address"));
            }
        }
    }

    /**
     * Disables the four text fields so a viewed note can't be changed; it is called only from the
     * read-only pic_detail branch, where dataBean has been read.
     */
    public void cannotEdit() {
        binding.etName.setEnabled(false);
        binding.etPhone.setEnabled(false);
        binding.etAddress.setEnabled(false);
        binding.etContent.setEnabled(false);
        // Caps the adapter limit at the number of pictures already shown, none without files.
        mAdapter.setSelectMax(dataBean.noteBookFiles != null ? dataBean.noteBookFiles.size() : 0);
    }

    public void canEdit() {


    }

    /**
     * Handles the grid's add tile and delete icons, keeping picPaths and locList in step with what
     * the grid shows.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The current adapter data is passed as preselected, so the result is the whole new
            // selection rather than only additions, and MyResultCallback replaces the lists with
            // it. Compression is on, so result items may carry a compressPath, which onResult
            // prefers.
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
                    .selectionData(mAdapter.getData())
                    .forResult(new MyResultCallback(mAdapter, 0));
        }

        @Override
        public void onDelPicClick(int pos) {
            Log.e("veb", "onAddPicClickListener onDelPicClick" + pos);
            // Only positions still present in picPaths are removed. Both lists drop the same index so
            // they stay aligned.
            if (picPaths.size() > pos) {
                if(isEdit&&locList.get(pos).getPath().startsWith("http")){
                    for (UploadImgIdEntity entity:uploadedPics) {
                        if(entity.fileUrl.equals(locList.get(pos).getPath())){
                            delIds.add(entity.fileId);
                        }
                    }
                }
                picPaths.remove(pos);
                locList.remove(pos);
            }
        }
    };


    /**
     * Receives the picker's result and rebuilds picPaths, locList and the adapter list from it;
     * the adapter is held through a WeakReference.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter, int i) {
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // 结果回调
            Log.e("veb", "PictureSelector" + JSON.toJSONString(result));
            // Both lists are cleared first because the result already holds the full selection.
            // For each item the compressed path comes first; otherwise a remote URL is kept as it
            // is, so uploadImg can match it to a server file instead of uploading it, and any
            // other item falls back to the real path.
            picPaths.clear();
            locList.clear();
            for (int i = 0; i < result.size(); i++) {
                if (!TextUtils.isEmpty(result.get(i).getCompressPath()))
                    picPaths.add(result.get(i).getCompressPath());
                else if (result.get(i).getPath().startsWith("http"))
                    picPaths.add(result.get(i).getPath());
                else picPaths.add(result.get(i).getRealPath());
            }

            // locList and the adapter are refilled from the same result list, so grid positions
            // and picPaths indexes match.
            if (mAdapterWeakReference.get() != null) {
                locList.addAll(result);
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i("TAG", "PictureSelector Cancel");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Swaps this fragment for BomNoteFragment in the same container, passing the current
            // contact fields under type "bom_edit" so they carry over; commitAllowingStateLoss
            // lets the swap run even after state has been saved.
            case R.id.ll_bom:
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("type", "bom_edit");
                bundle.putString("contact", binding.etName.getText().toString().trim());
                bundle.putString("phoneCall", binding.etPhone.getText().toString().trim());
                bundle.putString("address", binding.etAddress.getText().toString().trim());
                BomNoteFragment mBomFragment = new BomNoteFragment();
                mBomFragment.setArguments(bundle);
                ft.replace(R.id.fragmentContainer, mBomFragment);
                ft.commitAllowingStateLoss();
                break;
            // check runs first so uploadData sends the current field texts, and type 1 makes
            // uploadData post the note. The loading indicator stays up until that request ends or
            // an upload fails.
            case R.id.tv_save:
                check();
                type=1;
                if (picPaths == null || picPaths.size() <= 0) {
                    Tip.show("请选择图片上传");
                } else {
                    showLoading();
                    // Each path is uploaded or matched on its own. uploadData fires once upPics
                    // reaches picPaths's size, so entries of an earlier, failed attempt are dropped.
                    upPics.clear();
                    for (int i = 0; i < picPaths.size(); i++) {
                        uploadImg(picPaths.get(i));
                    }
                }
                break;
            // In edit mode this takes the same upload path with type 0, so the order screen
            // receives uploaded file entries. Outside edit mode uploadData runs at once with
            // upPics as clear left it, and then no uploadedPics extra is added.
            case R.id.tv_upload:
                if(isEdit){
                    check();
                    type=0;
                    if (picPaths == null || picPaths.size() <= 0) {
                        Tip.show("请选择图片上传");
                    } else {
                        showLoading();
                        upPics.clear();
                        for (int i = 0; i < picPaths.size(); i++) {
                            uploadImg(picPaths.get(i));
                        }
                    }
                }else {
                    type=0;
                    uploadData();
                }
                break;
        }
    }

    /**
     * Copies the trimmed field texts into the fields that uploadData sends, so it must run before
     * any request is built.
     */
    public void check() {
        contact = binding.etName.getText().toString().trim();
        phoneCall = binding.etPhone.getText().toString().trim();
        address = binding.etAddress.getText().toString().trim();
        remark = binding.etContent.getText().toString().trim();
    }

    /**
     * Runs only when every picture has an upPics entry, or directly from the upload button outside
     * edit mode; type chooses between sending the note and handing off to the order screen.
     */
    public void uploadData() {
        if(type==1){
            if(isEdit){
                // Update carries the note id, the files it still has (upPics) and delIds.
                // factoryId is added only when it is non-empty.
                RxHttp.postJson("https://app.notes.example/api/Order/notebook/update")
                        .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " +
                                SPUtils.getInstance().getString("access_token"))//添加请求头
                        .add("id", dataBean.id)
                        .add("contact", contact)
                        .add("phoneCall", phoneCall)
                        .add("address", address)
                        .add("factoryId", dataBean.factoryId, !TextUtils.isEmpty(dataBean.factoryId))
                        .add("noteBookFiles", upPics)
                        .add("remark", remark)
                        .add("noteBookItems", new ArrayList<>())
                        .add("removeNotBookFileIds", delIds)
                        .asString()
                        .to(RxLife.toMain(this))
                        .subscribe(s -> {
                            dismissLoading();
                            Tip.show("提交成功");
                            clear();
                            EventBus.getDefault().post("notepad_list");
                            requireActivity().finish();
                        }, (OnError) error -> {
                            dismissLoading();
                            error.show();
                        });
            }else {
                // On a successful create, the dialog's click, not the response, clears the form
                // and posts "notepad_list"; the screen stays open for a new note.
                RxHttp.postJson("https://app.notes.example/api/Order/notebook/create")
                        .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " +
                                SPUtils.getInstance().getString("access_token"))//添加请求头
                        .add("contact", contact)
                        .add("phoneCall", phoneCall)
                        .add("address", address)
                        .add("noteBookFiles", upPics)
                        .add("remark", remark)
                        .add("noteBookItems", new ArrayList<>())
                        .asString()
                        .to(RxLife.toMain(this))
                        .subscribe(s -> {
                            dismissLoading();
                            CustomDialog dialog = new CustomDialog(requireActivity());
                            dialog.setOnclickListener(view -> {
                                clear();
                                EventBus.getDefault().post("notepad_list");
                            });
                            dialog.setContent("您已保存信息，\n后续可在“记事-我的记录“中进行查看");
                            dialog.show();
                        }, (OnError) error -> {
                            dismissLoading();
                            error.show();
                        });
            }
        }else {
            // Loading is hidden here because this branch makes no request. The bundle carries
            // noteId, needDelNote set to true, the paths, any uploaded entries, the remark read
            // straight from the view, and factory info when the note has a factoryId; clear runs
            // after the screen is started.
            dismissLoading();
            if (picPaths.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("noteId", noteId);
                bundle.putBoolean("needDelNote", true);
                bundle.putStringArrayList("pics", picPaths);
                if(upPics.size()>0)bundle.putSerializable("uploadedPics",(Serializable)upPics);
                bundle.putString("remark", binding.etContent.getText().toString().trim());
                if (dataBean != null && !TextUtils.isEmpty(dataBean.factoryId)) {
                    bundle.putBoolean("isFactory", true);
                    bundle.putString("factoryId", dataBean.factoryId);
                }
                Intent intent = new Intent(requireActivity(), PicOrderCommitActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(requireActivity(), intent, 0, false);
                clear();
            } else
                Tip.show("请选择图片上传下单");
        }

    }

    /**
     * Called once per picPaths entry from onClick. Each call grows upPics either at once (remote)
     * or when its upload succeeds. Example: for paths [url1, /a.jpg], url1 matches at once for 1
     * of 2, and the later upload of /a.jpg makes 2 of 2 and runs uploadData.
     */
    public void uploadImg(String imgPath) {
        Log.e("veb", "uploadImg:" + imgPath);
        // Remote paths are not uploaded again. If a URL matches no entry in uploadedPics, upPics
        // never grows for it and uploadData is never reached. Duplicate URLs add more than one
        // entry.
        if (imgPath.startsWith("http")) {
            for (UploadImgIdEntity entity:uploadedPics) {
                if(entity.fileUrl.equals(imgPath)){
                    upPics.add(entity);
                }
            }
            if (picPaths.size() == upPics.size()) uploadData();
        } else
            RxHttp.postForm("https://app.notes.example/api/Common/sitefile/upload")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " +
                            SPUtils.getInstance().getString("access_token"))//添加请求头
                    .addFile("file", new File(imgPath))
                    .asClass(UploadEntity.class)
                    .to(RxLife.toMain(this))
                    .subscribe(uploadEntity -> {
                        // Maps the server response to the same shape initData builds: the id
                        // becomes both fileId and fileGuid, and the size is turned into a string.
                        UploadImgIdEntity uploadEntity2=new UploadImgIdEntity();
                        uploadEntity2.fileId=uploadEntity.id;
                        uploadEntity2.fileGuid=uploadEntity.id;
                        uploadEntity2.fileName=uploadEntity.name;
                        uploadEntity2.fileSize=""+uploadEntity.size;
                        uploadEntity2.fileUrl=uploadEntity.url;
                        upPics.add(uploadEntity2);
                        // The last upload to finish triggers the save. On failure upPics stays
                        // short, so nothing is saved for that attempt.
                        if (picPaths.size() == upPics.size()) uploadData();
                    }, (OnError) error -> {
                        // Hides loading and shows the error; other uploads of the same attempt may
                        // still finish, but the count stays one short.
                        dismissLoading();
                        error.show();
                    });
    }

    /**
     * Empties every picture list, the adapter data and the four fields, so the next save starts
     * fresh; it runs after each successful send or order hand-off.
     */
    public void clear() {
        delIds.clear();
        uploadedPics.clear();
        upPics.clear();
        picPaths.clear();
        locList.clear();
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        binding.etName.setText("");
        binding.etPhone.setText("");
        binding.etAddress.setText("");
        binding.etContent.setText("");
    }

    /**
     * Posts a delete for a non-empty id. On success a dialog is shown, and its click clears the
     * form, posts "notepad_list" and starts MainActivity.
     */
    public void delNote(String noteId) {
        if (!TextUtils.isEmpty(noteId)) {
            RxHttp.postForm("https://app.notes.example/api/Order/notebook/delete")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " +
                            SPUtils.getInstance().getString("access_token"))//添加请求头
                    .add("id", noteId)
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        dismissLoading();
                        CustomDialog dialog = new CustomDialog(requireActivity());
                        dialog.setOnclickListener(view -> {
                            dismissLoading();
                            Tip.show("提交成功");
                            clear();
                            EventBus.getDefault().post("notepad_list");
                            startActivity(MainActivity.class);
                        });
                        dialog.setContent("您已保存信息，\n后续可在“记事-我的记录“中进行查看");
                        dialog.show();
                    }, (OnError) error -> {
                        dismissLoading();
                        error.show();
                    });
        }
    }
}
