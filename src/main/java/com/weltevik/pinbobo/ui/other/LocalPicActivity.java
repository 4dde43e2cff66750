/*
 * Shows the static activity_local_pic layout under a sample-image title, with the default back
 * button enabled.
 */
package com.weltevik.pinbobo.ui.other;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.databinding.ActivityLocalPicBinding;

public class LocalPicActivity extends BaseActivity<ActivityLocalPicBinding> {

    @Override
    public void initData() {
        setTitle("示例图片");
        enableDefaultBack();
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_local_pic;
    }
}
