/*
 * Hosts the login screen by placing a LoginByJpFragment into fragmentContainer when initData runs.
 * Back becomes a two-press exit: one press shows a tip, and a second press within one second
 * finishes the activity and ends the process.
 */
package com.weltevik.pinbobo.ui.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.databinding.ActivityLoginBinding;
import com.weltevik.pinbobo.ui.login.fragment.LoginByJpFragment;
import com.weltevik.pinbobo.utils.StatusBarUtil;
import com.weltevik.pinbobo.utils.Tip;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    LoginByJpFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        preLogin();
    }

    /**
     * replace rather than add, so the container holds only this fragment even if it already had
     * one.
     */
    private void preLogin() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = new LoginByJpFragment();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();
    }


    /**
     * Starts at 0, so the first press is always far more than 1000 ms later and only shows the
     * tip.
     */
    private long mLastTimePressed = 0;

    @Override
    public void onBackPressed() {
        // E.g. a second press 600 ms after the first exits, while one 1500 ms after only shows the
        // tip again and restarts the one-second window.
        if (System.currentTimeMillis() - mLastTimePressed < 1000) {
            finish();
            System.exit(0);
        } else {
            mLastTimePressed = System.currentTimeMillis();
            Tip.show("再次点击退出" + getString(R.string.app_name));
        }
    }
}
