/*
 * Lets a newly logged-in user set an avatar and move on to company details. On start it loads the
 * profile with the saved token and keeps it, and picking an image stores a local path and shows a
 * preview. The submit button uploads that file, writes the returned URL into the profile's Avatar,
 * and PUTs the profile back with the name from tvRenickname. A successful PUT saves the profile
 * JSON under "user" and replaces the container with FillCompanyInfoFragment, while tvGoMain skips
 * all of this and opens MainActivity.
 */
package com.weltevik.pinbobo.ui.login.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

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
import com.weltevik.pinbobo.databinding.FragmentFillInfoBinding;
import com.weltevik.pinbobo.entity.UploadEntity;
import com.weltevik.pinbobo.entity.UserInfo;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.GlideUtil;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.ToastUtils;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class FillInfoFragment extends BaseFragment<FragmentFillInfoBinding> {

    public FillInfoFragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_fill_info;
    }

    @Override
    public void initData() {
        // The profile load starts before the listeners are set; a submit made before it returns is
        // refused by checkUpload because userInfo is still null.
        getUserInfo();
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpload();
            }
        });
        binding.tvGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the host activity after starting MainActivity keeps back from
                // returning to this flow.
                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                requireActivity().finish();
            }
        });
        binding.ivAva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user pick or shoot one image, cropped to a 1:1 square; the callback
                // below receives the chosen media.
                PictureSelector.create(requireActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isWeChatStyle(false)                // 是否开启微信图片选择风格
                        .isWithVideoImage(false)             // 图片和视频是否可以同选
                        .maxSelectNum(1)                   // 最大图片选择数量 int
                        .imageSpanCount(4)                   // 每行显示个数 int
                        .isUseCustomCamera(true)             // 是否使用自定义相机
                        .isCamera(true)
                        .isCompress(true)                    // 是否压缩
                        .compressQuality(50)                 // 图片压缩后输出质量 0~ 100
                        .minimumCompressSize(100)            // 小于多少kb的图片不压缩
                        .showCropFrame(true)
                        .showCropGrid(true)                  // 是否显示裁剪矩形网格
                        .scaleEnabled(true)
                        .isDragFrame(true)
                        .withAspectRatio(1, 1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isEnableCrop(true)// 是否裁剪
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                Log.e("veb", "binding.ivAva:" + JSON.toJSONString(result));
                                // The compressed file is preferred, then the real path. With
                                // neither, url is cleared, so checkUpload will ask for an avatar
                                // again.
                                if (result != null && !TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                    url = result.get(0).getCompressPath();
                                } else {
                                    if (result.get(0) != null && !TextUtils.isEmpty(result.get(0).getRealPath())) {
                                        url = result.get(0).getRealPath();
                                    } else {
                                        url = "";
                                        Tip.show("数据有误，请重试");
                                    }
                                }

                                // Previews whatever url ended as, including the empty value.
                                GlideUtil.loadPicture(url, binding.ivAva);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    /**
     * userInfo is set only by a successful getUserInfo, and url holds the local path of the picked
     * image.
     */
    UserInfo userInfo;
    String url, name;

    /**
     * Only a picked image starts the chain: upload first, then the profile update. Both need the
     * profile that getUserInfo loaded.
     */
    public void checkUpload() {
        // The profile is checked first, so a failed profile load is reported even when an image
        // was picked.
        if (userInfo == null) {
            Tip.show("获取数据失败，请重试");
        } else if (!TextUtils.isEmpty(url)) {
            uploadImg(url);
        } else {
            ToastUtils.showShort("请选择头像");
        }
    }

    @SuppressLint("CheckResult")
    public void uploadImg(String img) {
        // Sends the picked file as the multipart field "file", authorized with the token type and
        // access token saved at login.
        RxHttp.postForm("https://app.service-host.example/api/Common/sitefile/upload")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .addFile("file", new File(img))
                .asClass(UploadEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(uploadEntity -> {
                            // Avatar is written into the held profile before the PUT, so
                            // uploadData sends the new URL inside extraProperties.
                            userInfo.extraProperties.Avatar = uploadEntity.url;
                            uploadData();
                        },
                        (OnError) error -> {
                            // Clearing url on failure means the next submit asks for an image
                            // instead of retrying the same file.
                            url = "";
                            error.show();
                        });

    }

    @SuppressLint("CheckResult")
    public void getUserInfo() {
        RxHttp.get("https://app.service-host.example/api/identity/my-profile")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(UserInfo.class)
                .to(RxLife.toMain(this))
                .subscribe(userInfo -> {
                            // The raw profile is saved to SPUtils before the null checks below.
                            SPUtils.getInstance().put("user", JSON.toJSONString(userInfo));
                            // userInfo is kept only when extraProperties exists, since the avatar
                            // and update steps write into and read from it; a profile saved
                            // without it gets an empty one.
                            if (userInfo != null && userInfo.extraProperties == null) {
                                userInfo.extraProperties = new UserInfo.ExtraPropertiesBean();
                            }
                            if (userInfo != null && userInfo.extraProperties != null) {
                                this.userInfo = userInfo;
                                // tvRenickname shows the loaded name, and uploadData later reads
                                // it back as the name to save.
                                binding.tvRenickname.setText(userInfo.name);
                                if (userInfo.extraProperties != null && userInfo.extraProperties.Avatar != null) {
                                    GlideUtil.loadPicture(userInfo.extraProperties.Avatar, binding.ivAva);
                                }
                            }

                        },
                        (OnError) error -> {
                            error.show("获取数据失败，请重试");
                        });

    }

    @SuppressLint("CheckResult")
    public void uploadData() {
        // The PUT resends the loaded profile's fields, changing only the name (taken from
        // tvRenickname) and the avatar inside extraProperties; qq, tel and weixin go both at top
        // level and inside extraProperties.
        RxHttp.putJson("https://app.service-host.example/api/identity/my-profile")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("email", userInfo.email)
                .add("name", binding.tvRenickname.getText().toString().trim())
                .add("phoneNumber", userInfo.phoneNumber)
                .add("qq", userInfo.extraProperties.Qq)
                .add("surname", userInfo.surname)
                .add("tel", userInfo.extraProperties.Tel)
                .add("userName", userInfo.userName)
                .add("weixin", userInfo.extraProperties.Weixin)
                .add("extraProperties", userInfo.extraProperties)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                            // The saved profile now carries the uploaded Avatar URL, which is also
                            // shown in ivAva.
                            SPUtils.getInstance().put("user",JSON.toJSONString(userInfo));
                            GlideUtil.loadPicture(userInfo.extraProperties.Avatar, binding.ivAva);
                            ToastUtils.showShort("上传成功");

                            // Moves to the next step by replacing the host activity's
                            // fragmentContainer with FillCompanyInfoFragment.
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragmentContainer, new FillCompanyInfoFragment());
                            transaction.commit();
                        },
                        (OnError) error -> {
                            error.show("上传失败，请重试");
                        });

    }
}
