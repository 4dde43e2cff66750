/*
 * Abstract binding for the m_m_activity_edit_name layout. It exposes the layout's EditText and
 * TextView as final fields and declares no variables. The static inflate and bind methods hand the
 * layout id and DataBindingUtil's default component to ViewDataBinding, which produces the
 * concrete binding. The overloads without a component argument are the ones meant for callers.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds m_m_activity_edit_name: the name input and its confirm button.
 */
public abstract class MMActivityEditNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final TextView tvConfirm;

    /**
     * _localFieldCount counts observed fields. The implementation passes 0.
     */
    protected MMActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static MMActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view is inflated without being added to root, and root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MMActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MMActivityEditNameBinding>inflateInternal(inflater, R.layout.m_m_activity_edit_name, root, attachToRoot, component);
    }

    @NonNull
    public static MMActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MMActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MMActivityEditNameBinding>inflateInternal(inflater, R.layout.m_m_activity_edit_name, null, false, component);
    }

    @NonNull
    public static MMActivityEditNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MMActivityEditNameBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated m_m_activity_edit_name layout.
        return (MMActivityEditNameBinding)bind(component, view, R.layout.m_m_activity_edit_name);
    }
}
