/*
 * Scans QR codes with a ZXingView camera preview, or decodes a square-cropped image picked from
 * the gallery. Either source ends in the onScanQRCodeSuccess delegate callback, which stops
 * recognition and opens WebViewActivity with the decoded text as its url. The camera permission is
 * requested on every onStart and the preview starts once it is granted; onStop closes the camera
 * again.
 */
package com.weltevik.pinbobo.ui.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.GlideEngine;
import com.weltevik.pinbobo.utils.Tip;

import java.util.List;

/**
 * 扫二维码
 */
public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    private ZXingView mZBarView;
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private String result;
    // 收到消息 1 时重新开始识别
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // startSpot resumes recognition on the open camera, which onScanQRCodeSuccess
                // stops with stopSpot.
                mZBarView.startSpot();
            }
        }
    };

    @Override
    public void initData() {
        enableDefaultBack();
        setTitle("扫描二维码");
        TextView tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("相册");
        tv_right.setOnClickListener((view) -> {
            // Single-image picker with a 1:1 crop and 50-quality compression; the result comes
            // back to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(QRCodeActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)//主题样式设置
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isWithVideoImage(false)// 图片和视频是否可以同选
                    .maxSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isCamera(true)// 是否显示拍照按钮
                    .isUseCustomCamera(true)//是否使用自定义相机
                    .isCompress(true)// 是否压缩
                    .compressQuality(50)// 压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .scaleEnabled(true)
                    .isDragFrame(true)
                    .withAspectRatio(1, 1)
                    .selectionMode(PictureConfig.SINGLE)
                    .isEnableCrop(true)// 是否裁剪
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        mZBarView = findViewById(R.id.zbarview);
        // mZBarView must be assigned here, before onStart calls startScan and onStop calls
        // stopCamera on it; the delegate routes scan results to this activity.
        mZBarView.setDelegate(this);
    }

    private void checkPermission() {
        // On denial nothing happens, so the preview stays closed until the next onStart asks
        // again.
        askPermission(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onSuccess() {
                //动态权限获取成功
                startScan();
            }

            @Override
            public void onFailure() {
                //动态权限获取失败
            }
        });
    }

    public void initView() {
    }

    public void startScan() {
        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the camera restarts on every start, coming back from the web page resumes
        // scanning.
        checkPermission();
    }

    @Override
    protected void onStop() {
        // The camera is released before the activity finishes stopping.
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Stops recognition right away, so one code leads to one navigation while the preview
        // stays open.
        mZBarView.stopSpot();
        Log.e("veb", "" + result);
        doQRCodeAuth(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * The decoded text is passed on as the url without any check, so any content reaches the web
     * screen as is.
     */
    public void doQRCodeAuth(String qrSessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("title","二维码信息");
        bundle.putString("url",qrSessionId);
        Intent intent = new Intent(QRCodeActivity.this, WebViewActivity.class);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(QRCodeActivity.this, intent, 0, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a non-OK result and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String picUrl = "";
                    // The compressed path is used first and the real path only if the compressed
                    // one is empty, for example when the image was left uncompressed.
                    if (selectList != null && selectList.size() > 0 && !TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                        picUrl = selectList.get(0).getCompressPath();
                    } else if (selectList != null && selectList.size() > 0 && !TextUtils.isEmpty(selectList.get(0).getRealPath())) {
                        picUrl = selectList.get(0).getRealPath();
                    } else {
                        Tip.show("数据有误，请重试");
                        // Leaves the switch without decoding.
                        break;
                    }
                    Log.e("veb", "picUrl:" + picUrl);
                    // Decodes the file at this path; a found code arrives through
                    // onScanQRCodeSuccess, the same callback the camera uses.
                    mZBarView.decodeQRCode(picUrl);
                    break;
            }
        }
    }

    public void doQRCodeLog(String qrCode) {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scan_qrcode;
    }
}
