/*
 * Gives typed access to the six views of fragment_login_by_jp and supplies static ways to inflate
 * or bind that layout. The views are two buttons, a checkbox, an image, the agreement text and
 * tvNext. Each path reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_login_by_jp. Whatever subclass those calls return must hand the located views
 * to the protected constructor, since this class is abstract.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds fragment_login_by_jp: one-click login, code login, WeChat and guest entry.
 */
public abstract class FragmentLoginByJpBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCode;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvNext;

    /**
     * Does no lookup or checking, so the fields are only as correct as the views a subclass passes
     * in.
     */
    protected FragmentLoginByJpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCode, Button btnLogin, CheckBox cb, ImageView ivWechat, TextView tvAgreement, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCode = btnCode;
        this.btnLogin = btnLogin;
        this.cb = cb;
        this.ivWechat = ivWechat;
        this.tvAgreement = tvAgreement;
        this.tvNext = tvNext;
    }

    @NonNull
    public static FragmentLoginByJpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Gets the component from DataBindingUtil.getDefaultComponent, which is null unless the
        // app registered one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginByJpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginByJpBinding>inflateInternal(inflater, R.layout.fragment_login_by_jp, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginByJpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginByJpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is detached: the root is not added anywhere, and its layout_ attributes get
        // no LayoutParams until a parent adopts it.
        return ViewDataBinding.<FragmentLoginByJpBinding>inflateInternal(inflater, R.layout.fragment_login_by_jp, null, false, component);
    }

    @NonNull
    public static FragmentLoginByJpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginByJpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because DataBindingUtil picks the binding class from the layout id passed
        // here.
        return (FragmentLoginByJpBinding)bind(component, view, R.layout.fragment_login_by_jp);
    }
}
