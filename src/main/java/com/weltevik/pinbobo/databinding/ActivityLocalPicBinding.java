/*
 * Gives the local-picture layout a binding type with no view fields and no variables. Static
 * factories inflate or bind activity_local_pic through ViewDataBinding. The shorter overloads fall
 * back to the default component, and each cast depends on the layout mapping to a subclass of this
 * type.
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

public abstract class ActivityLocalPicBinding extends ViewDataBinding {

    /**
     * Only forwards the root and the field count, since no views are held here.
     */
    protected ActivityLocalPicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityLocalPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLocalPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityLocalPicBinding>inflateInternal(inflater, R.layout.activity_local_pic, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLocalPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLocalPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view is created unattached.
        return ViewDataBinding.<ActivityLocalPicBinding>inflateInternal(inflater, R.layout.activity_local_pic, null, false, component);
    }
    @NonNull
    public static ActivityLocalPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLocalPicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have come from activity_local_pic.
        return (ActivityLocalPicBinding)bind(component, view, R.layout.activity_local_pic);
    }
}
