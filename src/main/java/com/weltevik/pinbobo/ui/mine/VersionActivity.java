/*
 * Sets the title and back action, then writes "V" plus the installed package's versionName into
 * the version text.
 */
package com.weltevik.pinbobo.ui.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.databinding.ActivityVersionBinding;

/**
 * 版本信息: shows the app's version name.
 */
public class VersionActivity extends BaseActivity<ActivityVersionBinding> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_version;
    }

    @Override
    public void initData() {
        setTitle("版本信息");
        enableDefaultBack();
        try {
            // Reads this app's own package info with no flags; if the lookup throws, the text
            // stays as the layout set it.
            binding.tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
