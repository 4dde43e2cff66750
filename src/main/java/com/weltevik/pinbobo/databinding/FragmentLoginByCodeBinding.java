/*
 * Gives typed access to the six views of fragment_login_by_code: a login button, a checkbox, the
 * phone field, two images and the agreement text. All static entry points fall through to the
 * ViewDataBinding helpers with R.layout.fragment_login_by_code. Those helpers return a concrete
 * subclass, which locates the views and passes them to the protected constructor in parameter
 * order.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds fragment_login_by_code: phone number, agreement and the WeChat route.
 */
public abstract class FragmentLoginByCodeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final TextView tvAgreement;

    /**
     * Stores views a subclass has already found. The parameters are alphabetical by field name,
     * not in layout order, so a subclass must reorder its slots to match.
     */
    protected FragmentLoginByCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, CheckBox cb, EditText etPhone, ImageView ivBack, ImageView ivWechat, TextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cb = cb;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivWechat = ivWechat;
        this.tvAgreement = tvAgreement;
    }

    @NonNull
    public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given and attachToRoot is false, root only supplies LayoutParams. When
        // attachToRoot is true, the inflated tree is also added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginByCodeBinding>inflateInternal(inflater, R.layout.fragment_login_by_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginByCodeBinding>inflateInternal(inflater, R.layout.fragment_login_by_code, null, false, component);
    }

    @NonNull
    public static FragmentLoginByCodeBinding bind(@NonNull View view) {
        // Works only on the root of a fragment_login_by_code tree. A view that is already bound
        // returns its existing binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginByCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginByCodeBinding)bind(component, view, R.layout.fragment_login_by_code);
    }
}
