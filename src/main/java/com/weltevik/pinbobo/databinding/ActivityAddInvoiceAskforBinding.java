/*
 * Base binding for activity_add_invoice_askfor: public final fields hold the commit button, ten
 * EditTexts, the file image and label, two LinearLayouts and the radio group with its two buttons,
 * and mClick holds the bindable click listener. Static inflate and bind methods obtain the
 * concrete binding for this layout through the library; the subclass implements setClick and the
 * rebinding.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds activity_add_invoice_askfor, the invoice title form for both invoice types.
 */
public abstract class ActivityAddInvoiceAskforBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText etAdd;
    @NonNull
    public final EditText etBank;
    @NonNull
    public final EditText etBankNo;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etCode2;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etContent2;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etName2;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivFile;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll30;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb30;
    @NonNull
    public final RadioGroup rbg;
    /**
     * A TextView, but in the concrete binding it is one of the two clickable views.
     */
    @NonNull
    public final TextView tvFile;

    /**
     * Protected so that only the concrete binding writes it; getClick returns it as last set,
     * which may be null.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Ten of the eighteen views are EditTexts, so arguments passed in the wrong order would still
     * compile and silently swap fields.
     */
    protected ActivityAddInvoiceAskforBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, EditText etAdd, EditText etBank, EditText etBankNo, EditText etCode, EditText etCode2, EditText etContent, EditText etContent2, EditText etName, EditText etName2, EditText etPhone, ImageView ivFile, LinearLayout ll2, LinearLayout ll30, RadioButton rb2, RadioButton rb30, RadioGroup rbg, TextView tvFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etAdd = etAdd;
        this.etBank = etBank;
        this.etBankNo = etBankNo;
        this.etCode = etCode;
        this.etCode2 = etCode2;
        this.etContent = etContent;
        this.etContent2 = etContent2;
        this.etName = etName;
        this.etName2 = etName2;
        this.etPhone = etPhone;
        this.ivFile = ivFile;
        this.ll2 = ll2;
        this.ll30 = ll30;
        this.rb2 = rb2;
        this.rb30 = rb30;
        this.rbg = rbg;
        this.tvFile = tvFile;
    }

    /**
     * Implemented by the concrete binding, which also flags the change and requests a rebind.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityAddInvoiceAskforBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both inflate paths share one implementation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddInvoiceAskforBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root view is added to root; either way the binding is
        // returned.
        return ViewDataBinding.<ActivityAddInvoiceAskforBinding>inflateInternal(inflater, R.layout.activity_add_invoice_askfor, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddInvoiceAskforBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddInvoiceAskforBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving attachment to the caller.
        return ViewDataBinding.<ActivityAddInvoiceAskforBinding>inflateInternal(inflater, R.layout.activity_add_invoice_askfor, null, false, component);
    }

    @NonNull
    public static ActivityAddInvoiceAskforBinding bind(@NonNull View view) {
        // For a view tree already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddInvoiceAskforBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the tree to come from activity_add_invoice_askfor; another layout's
        // binding would not be this type.
        return (ActivityAddInvoiceAskforBinding)bind(component, view, R.layout.activity_add_invoice_askfor);
    }
}
