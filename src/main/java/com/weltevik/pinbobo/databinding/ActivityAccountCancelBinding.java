/*
 * Base binding type for activity_account_cancel: it exposes the row view and the click variable,
 * and its static inflate and bind methods build an instance through the library for that layout
 * id. The concrete subclass supplies setClick and the rebind logic, so callers hold this type and
 * set the listener through setClick.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds activity_account_cancel: the row that opens the cancellation screen.
 */
public abstract class ActivityAccountCancelBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlUserManager;

    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The subclass passes zero for the local field count, because the layout observes no fields.
     */
    protected ActivityAccountCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlUserManager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlUserManager = rlUserManager;
    }

    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component and defers to the overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountCancelBinding>inflateInternal(inflater, R.layout.activity_account_cancel, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view is not attached and the caller must add it.
        return ViewDataBinding.<ActivityAccountCancelBinding>inflateInternal(inflater, R.layout.activity_account_cancel, null, false, component);
    }

    @NonNull
    public static ActivityAccountCancelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountCancelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_account_cancel.
        return (ActivityAccountCancelBinding)bind(component, view, R.layout.activity_account_cancel);
    }
}
