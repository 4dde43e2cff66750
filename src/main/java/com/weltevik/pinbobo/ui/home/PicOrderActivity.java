/*
 * Lets the user pick up to 9 images, then either hands their paths to PicOrderCommitActivity to
 * continue an order, or uploads them and saves a notebook record directly. Picked media go to the
 * grid adapter, while MyResultCallback rebuilds picPaths from the same result. tv_next forwards
 * picPaths, the remark and optional factory extras in a bundle. tv_save uploads each path
 * separately and collects the descriptors in upPics; the upload whose callback makes upPics the
 * same size as picPaths calls uploadData to post the record. The loading indicator stays up for
 * the whole save and is dismissed on the record's result or on an upload error.
 */
package com.weltevik.pinbobo.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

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
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityPicOrderBinding;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UploadImgEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.home.adapter.GridImageAdapter;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.FullyGridLayoutManager;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 图片下单
 */
public class PicOrderActivity extends BaseActivity<ActivityPicOrderBinding> implements View.OnClickListener {
    /**
     * Holds the LocalMedia items shown in the grid. Its data is also handed back to the picker as
     * the current selection.
     */
    private GridImageAdapter mAdapter;
    /**
     * Upload paths, one for each selected item, rebuilt in full on every picker result.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Gets one entry per finished upload, in completion order, which need not match the order of
     * picPaths.
     */
    private List<UploadImgEntity> upPics = new ArrayList<>();


    /**
     * Grid callbacks: the add tile opens the picker, and the delete button on a tile drops that
     * index from the path lists.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, up to 9, compressed at quality 80 with a minimum
            // compress size of 100. Passing mAdapter.getData() preselects the current items, so
            // the result is the complete new selection; this is why onResult clears picPaths
            // before refilling it.
            PictureSelector.create(PicOrderActivity.this)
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
                    .forResult(new MyResultCallback(mAdapter,0));
        }
        @Override
        public void onDelPicClick(int position) {
            Log.e("veb", "onAddPicClickListener onDelPicClick" + position);
            // Removes the same index from both lists so they stay aligned with the adapter. The
            // size checks cover upPics being shorter than picPaths before uploads finish.
            if (upPics.size() > position) upPics.remove(position);
            if (picPaths.size() > position) picPaths.remove(position);
        }

    };


    @Override
    public void initData() {
        setTitle("图片下单");
        enableDefaultBack();
        binding.setClick(this);
        // Three columns with 8dp spacing, converted to pixels for the screen density.
        binding.recycler.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));

        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // Kept equal to the picker's maxSelectNum of 9.
        mAdapter.setSelectMax(9);
        binding.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Previews the whole selection starting at the tapped position. The size check
                // skips taps when nothing is selected.
                List<LocalMedia> selectList = mAdapter.getData();
                if (selectList.size() > 0) {
                    PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                    PictureSelector.create(PicOrderActivity.this)
                            .setPictureStyle(new PictureParameterStyle())
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Both actions need at least one picked image.
                if (picPaths.size()<=0){
                    Tip.show("请选择图片上传下单");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics",picPaths);
                bundle.putString("remark",binding.etContent.getText().toString().trim());
                // Factory extras are forwarded only when isFactory is true. getBoolean returns
                // false when the key is absent.
                if (getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().getBoolean("isFactory")){
                    boolean isFactory=getIntent().getExtras().getBoolean("isFactory");
                    String factoryId=getIntent().getExtras().getString("factoryId");
                    bundle.putBoolean("isFactory",isFactory);
                    bundle.putString("factoryId",factoryId);
                }

                Intent intent = new Intent(PicOrderActivity.this, PicOrderCommitActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(PicOrderActivity.this, intent, 0, false);

                break;
            case R.id.tv_save:
                if (picPaths.size()<=0){
                    Tip.show("请选择图片上传下单");
                    return;
                }
                //上传数据
                if (picPaths == null || picPaths.size() <= 0) return;
                showLoading();
                // Each path starts its own upload request. uploadData is started from whichever
                // upload callback finds the counts equal, so uploads of an earlier save are dropped.
                upPics.clear();
                // Uploads run concurrently. With 3 paths, for example, whichever success arrives
                // third calls uploadData.
                for (int m = 0; m < picPaths.size(); m++) {
                    uploadImg(picPaths.get(m));
                }
                break;
        }

    }

    /**
     * 创建 下单 备忘录
     * <p>
     * contact 预留人
     * phoneCall 预留电话
     * address 地址
     * factoryId 工厂ID
     * List<UploadImgEntity> upPics 备忘录文件
     * String remark 备注
     */
    public void uploadData() {
        // factoryId stays empty when there are no extras and becomes null when the key is absent.
        // The add call below includes it only when it is non-empty, since TextUtils.isEmpty is
        // true for both.
        String factoryId = "";
        if (getIntent()!=null && getIntent().getExtras() !=null){
            factoryId =  getIntent().getExtras().getString("factoryId");
        }
        // Posts a JSON body with empty contact, phone and address, the uploaded file descriptors
        // from upPics, the trimmed remark and an empty item list.
        RxHttp.postJson("https://service.example/api/Order/notebook/create")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("contact","")
                .add("phoneCall","")
                .add("address","")
                .add("factoryId",factoryId, !TextUtils.isEmpty( factoryId))
                .add("noteBookFiles",upPics)
                .add("remark",binding.etContent.getText().toString().trim())
                .add("noteBookItems",new ArrayList<>())
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    // On success a dialog confirms the save. Tapping it opens MainActivity with
                    // goActivity set to noteListActivity.
                    CustomDialog dialog=new CustomDialog(this);
                    dialog.setOnclickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("goActivity", "noteListActivity");
                        startActivity(MainActivity.class, bundle);
                    });
                    //提交成功
                    dialog.setContent("您已保存信息，\n后续可在“记事-我的记录“中进行查看");
                    dialog.show();

                }, (OnError) (info) -> {
                    dismissLoading();
                    info.show();
                });
    }

    /**
     * Uploads one file and appends its descriptor to upPics. fileId and fileGuid both take
     * entity.id, and size becomes a string, e.g. 2048 becomes "2048".
     */
    public void uploadImg(String path){
        RxHttp.postForm("https://service.example/api/Common/sitefile/upload")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addFile("file", new File(path))
                .asClass(UploadEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {

                    UploadImgEntity uploadImgEntity=new UploadImgEntity();
                    uploadImgEntity.fileId=entity.id;
                    uploadImgEntity.fileGuid=entity.id;
                    uploadImgEntity.fileName=entity.name;
                    uploadImgEntity.fileSize=entity.size+"";
                    uploadImgEntity.fileUrl=entity.url;
                    upPics.add(uploadImgEntity);
                    // Size equality is the completion test. If one upload fails, the counts never
                    // match and no record is posted, although that failure dismisses the loading
                    // indicator.
                    if (picPaths.size() == upPics.size()) {
                        uploadData();
                    }
                }, (OnError) (info) -> {
                    dismissLoading();
                    info.show();
                });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pic_order;
    }


    /**
     * Receives picker results and rebuilds picPaths. It reaches the adapter only through a
     * WeakReference, so onResult checks for null before updating it.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        public MyResultCallback(GridImageAdapter adapter, int index) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            Log.e("veb","PictureSelector"+ JSON.toJSONString(result));
            //我这个是图片
            picPaths.clear();
            // Chooses one path per item: the compressed file when compression produced one,
            // otherwise the path itself if it starts with "http", otherwise the real file path.
            // For example, an item with compressPath "/c/a.jpg" contributes that path and its
            // original path is ignored.
            for (int i = 0; i < result.size(); i++) {
                if (!TextUtils.isEmpty(result.get(i).getCompressPath())) {
                    picPaths.add(result.get(i).getCompressPath());
                } else {
                    if (result.get(i).getPath().startsWith("http")){
                        picPaths.add(result.get(i).getPath());
                    }else {
                        picPaths.add(result.get(i).getRealPath());
                    }

                }
            }
            // The adapter gets the LocalMedia objects, while picPaths keeps only their paths.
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

}
