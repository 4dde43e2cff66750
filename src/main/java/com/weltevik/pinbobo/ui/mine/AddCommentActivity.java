/*
 * Lets the user rate an order item on three scores, write text, attach up to nine images and then
 * post a comment. The picker callback fills picPaths and the grid adapter. On submit, each path is
 * uploaded in its own request, each returned URL is appended to upPics, and the upload that makes
 * the two sizes equal sends the comment with all the URLs. Without images the comment is sent
 * directly. The order item comes from the serializable data extra and supplies referenceId.
 */
package com.weltevik.pinbobo.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelectionModel;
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
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityAddCommentBinding;
import com.weltevik.pinbobo.entity.PayOrderEntity;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UploadImgEntity;
import com.weltevik.pinbobo.ui.home.adapter.GridImageAdapter;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.FullyGridLayoutManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class AddCommentActivity extends BaseActivity<ActivityAddCommentBinding> implements View.OnClickListener{


    private GridImageAdapter mAdapter;
    /**
     * picPaths holds the local paths to upload, and upPics holds the URLs returned by uploads. The
     * comment is submitted when the two sizes match.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    private List<String> upPics = new ArrayList<>();

    /**
     * The add action opens the picker preselected with the adapter's current data, so the result
     * replaces the whole selection; the delete action trims both lists at the same index.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AddCommentActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)
                    .isPreviewImage(false)
                    .isUseCustomCamera(true)
                    .isCamera(true)
                    .isCompress(true)
                    .compressQuality(80)
                    .minimumCompressSize(100)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isEnableCrop(false)
                    .selectionData(mAdapter.getData())
                    .forResult(new MyResultCallback(mAdapter, 0));
        }

        @Override
        public void onDelPicClick(int position) {
            Log.e("veb", "onAddPicClickListener onDelPicClick" + position);
            // The size checks keep removal in range, since upPics only fills during uploads and
            // can be shorter than the grid.
            if (upPics.size() > position) {
                upPics.remove(position);
            }
            if (picPaths.size() > position) {
                picPaths.remove(position);
            }
        }
    };
    CommonAdapter adapter;
    /**
     * Order item read from the data extra in initData; uploadData sends its id as referenceId.
     */
    PayOrderEntity.ItemsBean bean;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_add_comment;
    }

    @Override
    public void initData() {
        setTitle("评论");
        enableDefaultBack();
        binding.setClick(this);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(9);
        // A three-column grid with 8 dp spacing converted to pixels; the adapter cap of 9 matches
        // the picker's maxSelectNum.
        binding.rv.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.rv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                List<LocalMedia> selectList = mAdapter.getData();
                // Opens a full-screen preview of the whole selection, starting at the tapped
                // position; an empty selection opens nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    PictureSelectionModel model = PictureSelector.create(AddCommentActivity.this)
                            .setPictureStyle(new PictureParameterStyle()) // 外部预览界面自定义样式
                            .isNotPreviewDownload(true) // 预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine());
                    model.openExternalPreview(position, selectList);
                }
            }
        });
        // bean is left null when no data extra is given.
        if (getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().getSerializable("data")!=null){
            bean = (PayOrderEntity.ItemsBean) getIntent().getExtras().getSerializable("data");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            showLoading();
            if (picPaths.size() > 0) {
                // URLs of an earlier, failed attempt are dropped, so this attempt's count matches.
                upPics.clear();
                // Each path gets its own request and none waits for another. The loading indicator
                // shown above stays up until the comment is posted or an upload fails.
                for (int i = 0; i < picPaths.size(); i++) {
                    uploadImg(picPaths.get(i));
                }
            } else {
                uploadData();
            }
        }
    }


    /**
     * Uploads one file and appends the returned url to upPics.
     */
    public void uploadImg(String path) {
        // Sends the file as the multipart field "file" with the stored token. UploadImgEntity is
        // filled from the response, but only its fileUrl is kept.
        RxHttp.postForm("https://app.shop.example/api/Common/sitefile/upload")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addFile("file", new File(path))
                .asClass(UploadEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    UploadImgEntity entity = new UploadImgEntity();
                    entity.fileGuid = s.id;
                    entity.fileName = s.name;
                    entity.fileSize = s.size + "";
                    entity.fileUrl = s.url;
                    upPics.add(entity.fileUrl);
                    // Submits the comment once every picked image has been uploaded
                    if (picPaths.size() == upPics.size()) {
                        uploadData();
                    }
                }, (OnError) info -> {
                    // A failed upload dismisses loading and adds no URL, so the sizes never match
                    // for this attempt and no comment is sent until the next submit.
                    dismissLoading();
                    info.show();
                });
    }
    /**
     * Posts the comment as JSON: the three ratings cast to int (a rating of 3.5 sends 3), the
     * trimmed text, the order item's id and the URLs collected in upPics. On success the activity
     * closes; on failure a fixed message is shown.
     */
    public void uploadData(){
        RxHttp.postJson("https://app.shop.example/api/order/myComments/create")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("punctualityScore", (int) binding.ratingBar1.getRating())
                .add("qualityScore", (int) binding.ratingBar2.getRating())
                .add("deliveryScore", (int) binding.ratingBar3.getRating())
                .add("content", binding.etContent.getText().toString().trim())
                .add("referenceId", bean.id)
                .add("files", upPics)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    Tip.show("提交成功");
                    finish();
                }, (OnError) info -> {
                    dismissLoading();
                    info.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Holds the grid adapter through a WeakReference, so this callback alone does not keep it
     * reachable; the type argument is not stored.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter, int type) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The result is the full new selection, so picPaths is rebuilt from scratch. Each item
            // takes its compressed path if it has one, otherwise its path if that starts with
            // http, otherwise its real path.
            picPaths.clear();
            for (int i = 0; i < result.size(); i++) {
                if (!TextUtils.isEmpty(result.get(i).getCompressPath())) {
                    picPaths.add(result.get(i).getCompressPath());
                } else {
                    if (result.get(i).getPath().startsWith("http")) {
                        picPaths.add(result.get(i).getPath());
                    } else {
                        picPaths.add(result.get(i).getRealPath());
                    }
                }
            }
            // The adapter gets the same result list, so grid positions and picPaths indexes line
            // up for deletion.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling the picker leaves both the selection and picPaths unchanged.
            Log.i("TAG", "PictureSelector Cancel");
        }
    }

}
