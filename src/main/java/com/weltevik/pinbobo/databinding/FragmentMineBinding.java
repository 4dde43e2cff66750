/*
 * Declares typed view fields and a click variable for the fragment_mine layout, plus static
 * factories that inflate or bind that layout. Every inflate and bind overload ends in
 * inflateInternal or the base bind with R.layout.fragment_mine. The concrete binding returned
 * fills the fifteen view fields through the protected constructor. Callers set a listener with
 * setClick, which the subclass stores in mClick, and getClick reads it back.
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
 * Holds fragment_mine; every row sends its click to the click variable.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final TextView invoice;
    @NonNull
    public final ImageView ivAva;
    @NonNull
    public final RelativeLayout rlAboutUs;
    @NonNull
    public final RelativeLayout rlAgreement;
    @NonNull
    public final RelativeLayout rlAuth;
    @NonNull
    public final RelativeLayout rlFeedback;
    @NonNull
    public final RelativeLayout rlPrivacy;
    @NonNull
    public final RelativeLayout rlVersion;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvLin;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvType;

    /**
     * Protected and assigned only by the subclass's setClick, so a change always goes through the
     * dirty-flag and notify steps there.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The argument order must match the casts in FragmentMineBindingImpl, which pass slots from
     * the mapped bindings array. For example, invoice comes from slot 6 and tvName from slot 13.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView invoice, ImageView ivAva, RelativeLayout rlAboutUs, RelativeLayout rlAgreement, RelativeLayout rlAuth, RelativeLayout rlFeedback, RelativeLayout rlPrivacy, RelativeLayout rlVersion, TextView tvAddress, TextView tvComment, TextView tvLin, TextView tvLogout, TextView tvName, TextView tvPhone, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invoice = invoice;
        this.ivAva = ivAva;
        this.rlAboutUs = rlAboutUs;
        this.rlAgreement = rlAgreement;
        this.rlAuth = rlAuth;
        this.rlFeedback = rlFeedback;
        this.rlPrivacy = rlPrivacy;
        this.rlVersion = rlVersion;
        this.tvAddress = tvAddress;
        this.tvComment = tvComment;
        this.tvLin = tvLin;
        this.tvLogout = tvLogout;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvType = tvType;
    }

    /**
     * The subclass implements this, and it also sets the click dirty bit, notifies observers of
     * BR.click and schedules a rebind.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when the app never set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the new view has no container layout
        // params until it is added somewhere.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_mine layout for this cast to hold.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
