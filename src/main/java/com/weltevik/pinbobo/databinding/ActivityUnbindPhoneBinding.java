/*
 * Declares the binding type for the activity_unbind_phone layout: public fields for a button and a
 * phone text field, a bindable click listener, and static factories that inflate or bind the
 * layout through ViewDataBinding. Subclasses supply setClick and the dirty-flag handling that
 * turns a stored listener into click behaviour.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds activity_unbind_phone: the bound number and the change button.
 */
public abstract class ActivityUnbindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPhone;

    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The views arrive already mapped; the subclass decides which slot goes to which field, and
     * the field count sizes ViewDataBinding's table of observed fields.
     */
    protected ActivityUnbindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, EditText etPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPhone = etPhone;
    }

    /**
     * Implementations store the listener and request a rebind; getClick returns whatever was last
     * stored, or null before any call.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityUnbindPhoneBinding>inflateInternal(inflater, R.layout.activity_unbind_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned tree is detached and gets no layout params
        // from a parent.
        return ViewDataBinding.<ActivityUnbindPhoneBinding>inflateInternal(inflater, R.layout.activity_unbind_phone, null, false, component);
    }

    @NonNull
    public static ActivityUnbindPhoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnbindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_unbind_phone.
        return (ActivityUnbindPhoneBinding)bind(component, view, R.layout.activity_unbind_phone);
    }
}
