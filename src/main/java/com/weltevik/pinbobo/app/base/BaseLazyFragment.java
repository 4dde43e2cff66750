/*
 * Base fragment that binds a layout from initContentView in onCreateView, calls initData from
 * onViewCreated, and unbinds in onDestroyView. onLazyLoad runs at most once per instance, the
 * first time the fragment is both visible and its activity has been created. onActivityCreated and
 * setUserVisibleHint both pass through the same lazyLoad gate, so whichever comes last triggers
 * it.
 */
package com.weltevik.pinbobo.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.weltevik.pinbobo.widget.dialog.LoadingDialog;

public abstract class BaseLazyFragment<V extends ViewDataBinding> extends Fragment {
    protected V binding;
    /**
     * Set after the first load and never cleared here, so later visibility changes do not reload.
     */
    public boolean isLazyLoaded;
    /**
     * Becomes true in onActivityCreated; until then visibility hints cannot trigger a load.
     */
    private boolean isPrepared;
    private LoadingDialog loadingDialog;

    public abstract int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public abstract void initData();

    public abstract void onLazyLoad();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.isPrepared = true;
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, initContentView(layoutInflater, viewGroup, bundle), viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V v = this.binding;
        if (v != null) {
            v.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initData();
    }

    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getActivity(), false, false);
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    public void dismissLoading() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // getUserVisibleHint defaults to true, so a fragment that never receives hints loads in
        // onActivityCreated. Example: a true hint before onActivityCreated returns early,
        // onActivityCreated then loads, and every later call returns on isLazyLoaded.
        if (!getUserVisibleHint() || !this.isPrepared || this.isLazyLoaded) {
            return;
        }
        onLazyLoad();
        this.isLazyLoaded = true;
    }
}
