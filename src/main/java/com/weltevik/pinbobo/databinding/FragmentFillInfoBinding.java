/*
 * Declares the binding type for the fragment_fill_info layout: public fields for a button, an
 * image view, a text view and an edit text, and static factories that inflate or bind the layout
 * through ViewDataBinding. No variables are bindable, so any click handling has to be set on these
 * fields by the caller.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds fragment_fill_info: avatar, nickname, next and skip.
 */
public abstract class FragmentFillInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final ImageView ivAva;
    @NonNull
    public final TextView tvGoMain;
    @NonNull
    public final EditText tvRenickname;

    /**
     * Arguments are stored in declared order; the subclass passes slots 3, 1, 4 and 2 in that
     * order to match.
     */
    protected FragmentFillInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, ImageView ivAva, TextView tvGoMain, EditText tvRenickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.ivAva = ivAva;
        this.tvGoMain = tvGoMain;
        this.tvRenickname = tvRenickname;
    }

    @NonNull
    public static FragmentFillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the tree is added to root, or whether root only lends
        // layout params.
        return ViewDataBinding.<FragmentFillInfoBinding>inflateInternal(inflater, R.layout.fragment_fill_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFillInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and false, the tree is returned detached.
        return ViewDataBinding.<FragmentFillInfoBinding>inflateInternal(inflater, R.layout.fragment_fill_info, null, false, component);
    }

    @NonNull
    public static FragmentFillInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFillInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_fill_info.
        return (FragmentFillInfoBinding)bind(component, view, R.layout.fragment_fill_info);
    }
}
