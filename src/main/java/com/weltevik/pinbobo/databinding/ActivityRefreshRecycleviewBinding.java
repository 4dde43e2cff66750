/*
 * Gives typed access to the activity_refresh_recycleview layout through final fields for its
 * SmartRefreshLayout and RecyclerView. Every static factory routes to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_refresh_recycleview and casts the
 * result to this type. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). A subclass locates both views and passes them to the
 * protected constructor, which sets the fields once.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.pinbobo.R;

public abstract class ActivityRefreshRecycleviewBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;

    /**
     * The two views arrive already cast by the subclass; only the counter for observed fields goes
     * to ViewDataBinding.
     */
    protected ActivityRefreshRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @NonNull
    public static ActivityRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then follows the deprecated four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRefreshRecycleviewBinding>inflateInternal(inflater, R.layout.activity_refresh_recycleview, root, attachToRoot, component);
    }
    /**
     * Delegates with a null parent and attachToRoot false, so the returned root is detached and
     * the caller places it.
     */
    @NonNull
    public static ActivityRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRefreshRecycleviewBinding>inflateInternal(inflater, R.layout.activity_refresh_recycleview, null, false, component);
    }
    @NonNull
    public static ActivityRefreshRecycleviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRefreshRecycleviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is sound because the lookup uses the same layout id that the inflate methods
        // inflate.
        return (ActivityRefreshRecycleviewBinding)bind(component, view, R.layout.activity_refresh_recycleview);
    }
}
