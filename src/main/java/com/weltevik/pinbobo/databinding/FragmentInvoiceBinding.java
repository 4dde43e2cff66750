/*
 * Gives typed access to the refresh container, the list and the tvInvoice label of
 * fragment_invoice, and carries one bindable variable, a click listener. Its setter is left to the
 * subclass. The static inflate and bind methods all end in ViewDataBinding calls that return the
 * subclass for R.layout.fragment_invoice. That subclass passes the views into the protected
 * constructor and routes label taps to whatever listener mClick holds at the time.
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
 * Holds fragment_invoice: the invoice requests list and the request button.
 */
public abstract class FragmentInvoiceBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvInvoice;

    @Bindable
    protected View.OnClickListener mClick;

    protected FragmentInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvInvoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.tvInvoice = tvInvoice;
    }

    /**
     * Abstract so the subclass can set its dirty bit and notify observers while storing the value.
     * Null is accepted and turns taps into no-ops.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        // Returns the stored listener as is, which is null until setClick is called.
        return mClick;
    }

    @NonNull
    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInvoiceBinding>inflateInternal(inflater, R.layout.fragment_invoice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentInvoiceBinding>inflateInternal(inflater, R.layout.fragment_invoice, null, false, component);
    }

    @NonNull
    public static FragmentInvoiceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInvoiceBinding)bind(component, view, R.layout.fragment_invoice);
    }
}
