/*
 * Gives typed access to R.layout.activity_common_list, which exposes no view fields and no
 * variables. The class therefore consists of a constructor and the static ways to obtain a
 * binding. Overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * deprecated ones that call inflateInternal or bind with this layout id.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public abstract class ActivityCommonListBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields; ActivityCommonListBindingImpl passes 0.
     */
    protected ActivityCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonListBinding>inflateInternal(inflater, R.layout.activity_common_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached root view.
        return ViewDataBinding.<ActivityCommonListBinding>inflateInternal(inflater, R.layout.activity_common_list, null, false, component);
    }
    @NonNull
    public static ActivityCommonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommonListBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches or creates the binding for a view inflated from this layout; the cast gives it
        // the concrete type.
        return (ActivityCommonListBinding)bind(component, view, R.layout.activity_common_list);
    }
}
