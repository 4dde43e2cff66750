/*
 * Lets the user view and change their cached nickname and avatar. initData fills the screen from
 * the JSON profile cached under "user". Results come back through onActivityResult: a name is
 * applied directly, while an image is first posted to the upload endpoint by uploadImg, whose
 * returned URL becomes the avatar. Both paths end in uploadData, which PUTs the full profile and,
 * on success, rewrites the "user" cache. Every request sends an Authorization header built from
 * the cached token type and access token, e.g. "Bearer abc".
 */
package com.weltevik.pinbobo.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityPersonalInfoBinding;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UserInfo;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.GlideUtil;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Shows the cached nickname and avatar. A new name comes back from EditNameActivity (request 999)
 * and a new picture from the picture selector (request CHOOSE_REQUEST). Either change then sends
 * the whole profile through uploadData.
 */
public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding> implements View.OnClickListener {

    /**
     * Set only when a cached "user" string exists; both result paths and both requests modify or
     * read this object in place.
     */
    UserInfo userInfo;
    @Override
    public void initData() {
        setTitle("账号");
        enableDefaultBack();
        binding.setClick(this);
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user"))){
            userInfo = JSON.parseObject(SPUtils.getInstance().getString("user"), UserInfo.class);
            // A profile saved without extraProperties gets an empty one, which the avatar and the
            // profile request write and read.
            if (userInfo.extraProperties == null) {
                userInfo.extraProperties = new UserInfo.ExtraPropertiesBean();
            }
            binding.tvRenickname.setText(userInfo.name);
            // The avatar is loaded only when a URL is present, so an empty profile keeps the
            // layout's default image.
            if (userInfo.extraProperties!= null && userInfo.extraProperties.Avatar !=null){
                GlideUtil.loadPicture(userInfo.extraProperties.Avatar,binding.ivHeadIcon);
            }
        }
    }

    @Override
    public void onClick(View v) {
         switch (v.getId()){
             case R.id.iv_head_icon:
                 // CHOOSE_REQUEST must match the request code checked in onActivityResult. This asks
                 // for one image, cropped square (1:1) and compressed at quality 50.
                 PictureSelector.create(this)
                         .openGallery(PictureMimeType.ofImage())
                         .imageEngine(GlideEngine.createGlideEngine())
                         .theme(R.style.picture_default_style)
                         .isWeChatStyle(false)
                         .isWithVideoImage(false)
                         .maxSelectNum(1)
                         .imageSpanCount(4)
                         .isUseCustomCamera(true)
                         .isCamera(true)
                         .isCompress(true)
                         .compressQuality(50)
                         .minimumCompressSize(100)
                         .showCropFrame(true)
                         .showCropGrid(true)
                         .scaleEnabled(true)//裁剪是否可放大缩小图片
                         .isDragFrame(true)
                         .withAspectRatio(1, 1)
                         .selectionMode(PictureConfig.SINGLE)
                         .isEnableCrop(true)
                         .forResult(PictureConfig.CHOOSE_REQUEST);
                     //结果回调
                 break;
             case R.id.rl_user_manager:
                 startActivity(AccountCancelActivity.class);
                 break;
             case R.id.rl_renickname:
                 Bundle bundle = new Bundle();
                 bundle.putString("name", binding.tvRenickname.getText().toString().trim());
                 Intent intent = new Intent(this, EditNameActivity.class);
                 intent.putExtras(bundle);
                 // 999 is the request code onActivityResult checks to recognise a returned name.
                 startActivityForResult(intent,999);
                 break;
         }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // The name path checks only that data is non-null, not resultCode. It shows the loading
         // view, which uploadData dismisses on success or failure.
         if (requestCode == 999){
             if (data != null){
                 showLoading();
                 binding.tvRenickname.setText( data.getStringExtra("name"));
                 userInfo.name  =  data.getStringExtra("name");
                 uploadData();
             }
         }else {
             if (resultCode == RESULT_OK){
                 if (requestCode == PictureConfig.CHOOSE_REQUEST){
                     // 图片选择结果回调
                     List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                     // The compressed file is preferred, because compression is enabled in the
                     // selector; the real path is the fallback when no compressed path was
                     // produced.
                     if (list != null && !TextUtils.isEmpty(list.get(0).getCompressPath())){
                         uploadImg(list.get(0).getCompressPath());
                     }else if (list != null && !TextUtils.isEmpty(list.get(0).getRealPath())) {
                         Log.e("veb", "getRealPath"+list.get(0).getRealPath());
                         uploadImg(list.get(0).getRealPath());
                     }else {
                         Tip.show("数据有误，请重试");
                     }
                 }
             }
         }

    }

    public void uploadImg(String path){
        // Sends the picture as a multipart form field named "file". RxLife.toMain delivers the
        // result on the main thread and ties the subscription to this activity's lifecycle.
        RxHttp.postForm("https://app.shop.example/api/Common/sitefile/upload")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .addFile("file",new File(path)).asClass(UploadEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(u->{
                    //上传成功
                    userInfo.extraProperties.Avatar = u.url;
                    // The avatar is saved only as part of the full profile update, so a failed
                    // profile PUT leaves the new URL in memory but not in the cache.
                    uploadData();
                }, (OnError) e->{
                    e.show();
                });
    }

    //更新个人资料
    public void uploadData(){

        // Sends every profile field, plus the whole extraProperties object, so any field not in
        // userInfo would be sent with whatever value userInfo holds.
        RxHttp.putJson("https://app.shop.example/api/identity/my-profile")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .add("email",userInfo.email)
                .add("name",userInfo.name)
                .add("phoneNumber",userInfo.phoneNumber)
                .add("qq",userInfo.extraProperties.Qq)
                .add("surname",userInfo.surname)
                .add("tel",userInfo.extraProperties.Tel)
                .add("userName",userInfo.userName)
                .add("weixin",userInfo.extraProperties.Weixin)
                .add("extraProperties",userInfo.extraProperties)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(u->{
                    dismissLoading();
                    // Serialising userInfo back to "user" is what later screens and the next
                    // initData read; it happens only after the server accepts the change.
                    SPUtils.getInstance().put("user",JSON.toJSONString(userInfo));
                    GlideUtil.loadPicture(userInfo.extraProperties.Avatar,binding.ivHeadIcon);
                }, (OnError) e->{
                    // On failure userInfo keeps the edited values in memory while the cache keeps
                    // the old ones.
                    dismissLoading();
                    e.show("上传失败，请重试");
                });

    }



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal_info;
    }
}
