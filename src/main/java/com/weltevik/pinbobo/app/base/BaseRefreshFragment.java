/*
 * Base fragment with the same binding, loading-dialog and startActivity helpers as the lazy
 * variant, but onLazyLoad runs every time the fragment is visible with a prepared view, not just
 * once. isPrepared is set in onActivityCreated and cleared in onDestroyView, and both
 * onActivityCreated and setUserVisibleHint go through the same lazyLoad gate.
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

public abstract class BaseRefreshFragment<V extends ViewDataBinding> extends Fragment {
    protected V binding;
    /**
     * Becomes true after the first load and stays true; unlike the once-only variant it never
     * blocks a later load.
     */
    public boolean isLazyLoaded;
    private boolean isPrepared;
    private LoadingDialog loadingDialog;

    public abstract int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public abstract void initData();

    public abstract void onLazyLoad();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs again after each view creation; onDestroyView clears it, so a hint that arrives
        // without a view waits for the next one.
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
        // Cleared before unbinding, so a visibility hint after the view is gone cannot call
        // onLazyLoad without a view.
        this.isPrepared = false;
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
        // Each call with a true hint and a prepared view reloads, even if the hint was already
        // true.
        lazyLoad();
    }

    // Unlike BaseLazyFragment, reloads every time the fragment becomes visible.
    private void lazyLoad() {
        // Example in a pager: shown with its view ready, it loads; swiped away, the hint is false
        // and it returns; shown again, it loads again.
        if (!getUserVisibleHint() || !this.isPrepared) {
            return;
        }
        onLazyLoad();
        this.isLazyLoaded = true;
    }
}
