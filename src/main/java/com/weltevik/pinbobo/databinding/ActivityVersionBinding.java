/*
 * Declares the binding type for the activity_version layout: one public text view field and static
 * factories that inflate or bind the layout through ViewDataBinding. It has no bindable variables,
 * so callers reach the view only through tvVersion.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds activity_version: the title bar and the app's version.
 */
public abstract class ActivityVersionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvVersion;

    /**
     * The text view arrives already mapped by the subclass; the field count sizes
     * ViewDataBinding's table of observed fields.
     */
    protected ActivityVersionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root, or whether root only
        // lends layout params.
        return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree comes back detached and without layout params from a
        // parent.
        return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, null, false, component);
    }

    @NonNull
    public static ActivityVersionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_version.
        return (ActivityVersionBinding)bind(component, view, R.layout.activity_version);
    }
}
