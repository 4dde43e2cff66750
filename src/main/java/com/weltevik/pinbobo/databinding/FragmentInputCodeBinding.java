/*
 * Gives typed access to the four views of the fragment_input_code layout and offers static ways to
 * create or attach a binding for it. Every entry point ends in the ViewDataBinding calls
 * inflateInternal or bind with R.layout.fragment_input_code. Those calls return a concrete
 * subclass, which locates the views and hands them to the protected constructor. The constructor
 * stores them in the public final fields, so callers read views straight from the fields instead
 * of searching the tree.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.widget.CountDownTextView;
import com.weltevik.pinbobo.widget.VerificationCodeInput;

/**
 * Holds fragment_input_code: the code input and its resend countdown.
 */
public abstract class FragmentInputCodeBinding extends ViewDataBinding {
    @NonNull
    public final VerificationCodeInput input;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CountDownTextView tvCode;
    @NonNull
    public final TextView tvTip;

    /**
     * Takes views that were already found in the inflated tree and does no lookup itself. A
     * subclass must therefore pass them in this parameter order, whatever order the layout uses.
     */
    protected FragmentInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, VerificationCodeInput input, ImageView ivBack, CountDownTextView tvCode, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.ivBack = ivBack;
        this.tvCode = tvCode;
        this.tvTip = tvTip;
    }

    @NonNull
    public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInputCodeBinding>inflateInternal(inflater, R.layout.fragment_input_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the caller
        // must add it to a container.
        return ViewDataBinding.<FragmentInputCodeBinding>inflateInternal(inflater, R.layout.fragment_input_code, null, false, component);
    }

    @NonNull
    public static FragmentInputCodeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInputCodeBinding)bind(component, view, R.layout.fragment_input_code);
    }
}
