/*
 * Exposes the views of the activity_personal_info layout as typed fields, along with a nullable
 * click listener variable. inflate creates the view tree from that layout and bind wraps a tree
 * that already exists. Both go through ViewDataBinding, which produces the subclass instance. The
 * subclass implements setClick and stores the listener in mClick; getClick here just reads that
 * field back.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds activity_personal_info: avatar, nickname and the account row.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeadIcon;
    @NonNull
    public final RelativeLayout rlRenickname;
    @NonNull
    public final RelativeLayout rlUserManager;
    @NonNull
    public final TextView tvRenickname;

    /**
     * Written through setClick in the subclass; null means clicks on the bound views are dropped.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The four views are passed in a fixed order, which the subclass fills from its binding slots
     * 1 to 4.
     */
    protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeadIcon, RelativeLayout rlRenickname, RelativeLayout rlUserManager, TextView tvRenickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadIcon = ivHeadIcon;
        this.rlRenickname = rlRenickname;
        this.rlUserManager = rlUserManager;
        this.tvRenickname = tvRenickname;
    }

    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, because the overload that names a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root; with a null root
        // nothing is attached.
        return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
    }

    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic result is cast back to this type.
        return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
    }
}
