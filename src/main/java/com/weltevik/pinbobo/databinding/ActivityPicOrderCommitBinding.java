/*
 * Exposes six views of activity_pic_order_commit, a list and five text fields, plus a nullable
 * click listener variable in mClick. The inflate methods build the tree from
 * R.layout.activity_pic_order_commit, and the bind methods wrap a tree that already exists. Each
 * goes through ViewDataBinding to obtain the concrete subclass. The subclass implements setClick,
 * which stores the listener and requests a rebind, and getClick reads it back.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

public abstract class ActivityPicOrderCommitBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setClick; null leaves clicks on the bound views unhandled.
     */
    @Bindable
    protected View.OnClickListener mClick;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressDetail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRemark;

    /**
     * The six views arrive in this fixed order; the subclass pulls them from slots 7, 5, 6, 3, 4
     * and 8.
     */
    protected ActivityPicOrderCommitBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvAddress, TextView tvAddressDetail, TextView tvName, TextView tvPhone, TextView tvRemark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvAddress = tvAddress;
        this.tvAddressDetail = tvAddressDetail;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvRemark = tvRemark;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityPicOrderCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicOrderCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root may be null, and then attachToRoot has no parent to attach to.
        return ViewDataBinding.<ActivityPicOrderCommitBinding>inflateInternal(inflater, R.layout.activity_pic_order_commit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPicOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: delegates to the component overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicOrderCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned tree is not attached to any parent.
        return ViewDataBinding.<ActivityPicOrderCommitBinding>inflateInternal(inflater, R.layout.activity_pic_order_commit, null, false, component);
    }
    @NonNull
    public static ActivityPicOrderCommitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicOrderCommitBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast from the generic binding returned for this layout id.
        return (ActivityPicOrderCommitBinding)bind(component, view, R.layout.activity_pic_order_commit);
    }
}
