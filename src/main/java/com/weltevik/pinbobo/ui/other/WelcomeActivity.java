/*
 * Shows three welcome drawables in a banner that neither turns by itself nor wraps around, so
 * positions run 0 to 2. Only a tap on the last page leaves the screen.
 */
package com.weltevik.pinbobo.ui.other;

import android.os.Bundle;
import android.text.TextUtils;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.databinding.ActivityWelcomeBinding;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.login.LoginActivity;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.Arrays;
import java.util.List;

/**
 * Welcome pages of the first launch. Tapping the last page ends the first launch and goes on to
 * login or main, as SplashActivity does on later launches.
 */
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {

    private final List<Integer> pages = Arrays.asList(R.drawable.welcome_1, R.drawable.welcome_2, R.drawable.welcome_3);

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
        binding.banner.isAutoLoop(false);
        binding.banner.setAdapter(new BannerImageAdapter<Integer>(pages) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setImageResource(data);
            }
        }, false);
        binding.banner.setOnBannerListener((data, position) -> {
            if (position == pages.size() - 1) {
                // The isFirst flag is set to false in the "welcome" file before moving on.
                SPUtils.getInstance("welcome").put("isFirst", false);
                // A missing token reads as "", so a user with no stored token counts as logged out
                // and goes to login.
                AppApplication.isLogin = !TextUtils.isEmpty(SPUtils.getInstance().getString("access_token"));
                // No extra flags are added, and this activity finishes, so back from the next
                // screen does not return to the welcome pages.
                ActivityUtils.gotoActivity(this, AppApplication.isLogin ? MainActivity.class : LoginActivity.class, 0, true);
            }
        });
    }
}
