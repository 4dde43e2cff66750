/*
 * Inflates the same fragment_binding_phone layout as BindPhoneActivity but sets no listeners and
 * loads no data.
 */
package com.weltevik.pinbobo.ui.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseFragment;

public class BindingPhoneFragment extends BaseFragment {
    public BindingPhoneFragment() {
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_binding_phone;
    }

    /**
     * Left empty, so the inflated views keep only what the layout itself defines.
     */
    @Override
    public void initData() {

    }

}
