/*
 * Gives typed access to activity_refresh_search_recycleview through four final fields: the search
 * EditText, its RelativeLayout, the SmartRefreshLayout and the RecyclerView. The static inflate
 * and bind methods all resolve to ViewDataBinding calls keyed by the same layout id and cast the
 * result to this type. Overloads without a component take DataBindingUtil.getDefaultComponent().
 * The subclass locates the four views and passes them into the protected constructor.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.pinbobo.R;

public abstract class ActivityRefreshSearchRecycleviewBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rv;

    /**
     * The parameter order here is etSearch, refreshLayout, rlSearch, rv, which is not the order of
     * the views' slots, so a subclass must pass each view to its matching parameter.
     */
    protected ActivityRefreshSearchRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, SmartRefreshLayout refreshLayout, RelativeLayout rlSearch, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.refreshLayout = refreshLayout;
        this.rlSearch = rlSearch;
        this.rv = rv;
    }

    @NonNull
    public static ActivityRefreshSearchRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRefreshSearchRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRefreshSearchRecycleviewBinding>inflateInternal(inflater, R.layout.activity_refresh_search_recycleview, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, through the two-argument form, so the root
     * must be attached by the caller.
     */
    @NonNull
    public static ActivityRefreshSearchRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRefreshSearchRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRefreshSearchRecycleviewBinding>inflateInternal(inflater, R.layout.activity_refresh_search_recycleview, null, false, component);
    }
    @NonNull
    public static ActivityRefreshSearchRecycleviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRefreshSearchRecycleviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result, which is looked up by
        // R.layout.activity_refresh_search_recycleview, the layout all the inflate methods use.
        return (ActivityRefreshSearchRecycleviewBinding)bind(component, view, R.layout.activity_refresh_search_recycleview);
    }
}
