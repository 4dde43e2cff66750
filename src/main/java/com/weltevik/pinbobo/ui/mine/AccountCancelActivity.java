/*
 * Shows the account and security screen with a back button, and opens CancelActivity when the
 * rl_user_manager row is tapped.
 */
package com.weltevik.pinbobo.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.databinding.ActivityAccountCancelBinding;

public class AccountCancelActivity extends BaseActivity<ActivityAccountCancelBinding> implements View.OnClickListener{

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_account_cancel;
    }

    @Override
    public void initData() {
        setTitle("账户与安全");
        enableDefaultBack();
        binding.setClick(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views routed through the binding do nothing.
        if (v.getId() == R.id.rl_user_manager){
            startActivity(CancelActivity.class);
        }
    }
}
