/*
 * Abstract binding for the fragment_receipts layout. It keeps final references to a
 * SmartRefreshLayout, a RecyclerView and a TextView, and one bindable click listener that
 * subclasses store in mClick through setClick. The static inflate and bind methods pass the layout
 * id and DataBindingUtil's default component to ViewDataBinding, which builds the concrete
 * binding. Callers then read the view fields directly.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.pinbobo.R;

/**
 * Holds fragment_receipts: the invoice titles list and the add button.
 */
public abstract class FragmentReceiptsBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAskFor;

    /**
     * Read only through getClick. setClick is abstract so the implementation can mark the binding
     * dirty and notify property observers when the listener changes.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The implementation
     * passes 0 because it observes nothing.
     */
    protected FragmentReceiptsBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvAskFor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.tvAskFor = tvAskFor;
    }

    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the new view is not added to root, and root is only used for
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReceiptsBinding>inflateInternal(inflater, R.layout.fragment_receipts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReceiptsBinding>inflateInternal(inflater, R.layout.fragment_receipts, null, false, component);
    }

    @NonNull
    public static FragmentReceiptsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReceiptsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_receipts layout.
        return (FragmentReceiptsBinding)bind(component, view, R.layout.fragment_receipts);
    }
}
