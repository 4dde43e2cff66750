/*
 * Routes app start. On first run it shows a privacy-policy dialog. Otherwise it waits one second
 * and opens the main screen if an access token is stored, or the login screen if not. The
 * first-run flag lives in the "welcome" preferences store and defaults to true when unset. Both
 * exits record the result in AppApplication.isLogin, which the after-sale list checks before its
 * first load.
 */
package com.weltevik.pinbobo.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseStatusBarActivity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.login.LoginActivity;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.StatusBarUtil;
import com.weltevik.pinbobo.widget.dialog.PolicyDialog;

public class SplashActivity extends BaseStatusBarActivity {

    /**
     * Created on the main thread during field initialization, so the delayed routing runs on the
     * UI thread. onDestroy clears it.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if( SPUtils.getInstance("welcome").getBoolean("isFirst",true)){
            //弹出提示框说明隐私政策
            commonDialog = new PolicyDialog(SplashActivity.this);
            commonDialog.setOnclickListener(new PolicyDialog.OnclickListener() {
                @Override
                public void onClick(@NonNull View v) {

                    // Declining the policy closes the start screen without navigating anywhere.
                    if (v.getId() == R.id.tv_cancel) {
                        finish();
                    } else if (v.getId() == R.id.tv_confirm) {
                        // Reads the flag again at click time. While it is still true the welcome
                        // screen opens. Otherwise the flag is stored as false and the token
                        // decides between main and login.
                        if( SPUtils.getInstance("welcome").getBoolean("isFirst",true)){
                            //第一次进入应用，展示欢迎页
                            ActivityUtils.gotoActivity(SplashActivity.this, WelcomeActivity.class, 0, true);
                        }else{
                            SPUtils.getInstance("welcome").put("isFirst",false);
                            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("access_token"))) {
                                openMain();
                            } else {
                                openLogin();
                            }
                        }

                    }
                }
            });
            commonDialog.show();
        }else{
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An empty or missing token counts as logged out.
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("access_token"))) {
                        openMain();
                    } else {
                        openLogin();
                    }
                }
            }, 1000);

        }



    }

    @Override
    protected void onDestroy() {
        // Leaving within the delay must not open the next screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.view_need_offset));
    }


    private void openLogin() {
        AppApplication.isLogin = false;
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        // Finishing the splash means back from login does not return here.
        finish();
    }

    private void openMain() {
        AppApplication.isLogin = true;
        ActivityUtils.gotoActivity(SplashActivity.this, MainActivity.class, 0, true);
    }

    /**
     * 隐私政策提示框
     */
    PolicyDialog commonDialog;

}
