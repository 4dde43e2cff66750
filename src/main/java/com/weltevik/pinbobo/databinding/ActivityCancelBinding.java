/*
 * Exposes a Button and a CheckBox from R.layout.activity_cancel and one bindable click listener,
 * plus static inflate and bind helpers. The subclass fills the final view fields through the
 * protected constructor and implements setClick. getClick returns mClick as last stored, which is
 * null until setClick is called. Each helper without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that does the work.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds activity_cancel: the agreement box and the request button.
 */
public abstract class ActivityCancelBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final CheckBox cb;

    @Bindable
    protected View.OnClickListener mClick;

    /**
     * _localFieldCount counts observable fields; ActivityCancelBindingImpl passes 0.
     */
    protected ActivityCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, CheckBox cb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cb = cb;
    }

    /**
     * ActivityCancelBindingImpl stores the listener in mClick, marks it dirty and notifies
     * BR.click; null is accepted and turns taps into no-ops.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding
        // created for it.
        return ViewDataBinding.<ActivityCancelBinding>inflateInternal(inflater, R.layout.activity_cancel, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached.
        return ViewDataBinding.<ActivityCancelBinding>inflateInternal(inflater, R.layout.activity_cancel, null, false, component);
    }

    @NonNull
    public static ActivityCancelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCancelBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from R.layout.activity_cancel, cast to this
        // type.
        return (ActivityCancelBinding)bind(component, view, R.layout.activity_cancel);
    }
}
