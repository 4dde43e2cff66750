/*
 * Base binding for activity_add_invoice with thirteen public final view fields and a bindable
 * click listener; the constructor sets the fields once and they never change. Static inflate and
 * bind methods obtain the concrete binding for this layout through the library, and the concrete
 * class implements setClick. tvMail and tvPhone are EditTexts, unlike the other tv fields, which
 * are TextViews.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

/**
 * Holds activity_add_invoice, the invoice request form.
 */
public abstract class ActivityAddInvoiceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final LinearLayout llMailPhone;
    @NonNull
    public final RadioGroup rbg;
    @NonNull
    public final RadioGroup rbgNum;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvAskFor;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvFile;
    @NonNull
    public final EditText tvMail;
    @NonNull
    public final EditText tvPhone;
    @NonNull
    public final TextView tvPrice;

    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Thirteen views arrive in field-name order; the concrete binding maps its slots onto this
     * order, and with several views of one type a swap would still compile.
     */
    protected ActivityAddInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, EditText etContent, LinearLayout llMailPhone, RadioGroup rbg, RadioGroup rbgNum, RecyclerView rv, TextView tvAdd, TextView tvAskFor, TextView tvCount, TextView tvFile, EditText tvMail, EditText tvPhone, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etContent = etContent;
        this.llMailPhone = llMailPhone;
        this.rbg = rbg;
        this.rbgNum = rbgNum;
        this.rv = rv;
        this.tvAdd = tvAdd;
        this.tvAskFor = tvAskFor;
        this.tvCount = tvCount;
        this.tvFile = tvFile;
        this.tvMail = tvMail;
        this.tvPhone = tvPhone;
        this.tvPrice = tvPrice;
    }

    /**
     * Abstract; callers set the listener through this method on the base type.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and goes through the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding creation happen in one call keyed by the layout id.
        return ViewDataBinding.<ActivityAddInvoiceBinding>inflateInternal(inflater, R.layout.activity_add_invoice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the caller must attach the returned root.
        return ViewDataBinding.<ActivityAddInvoiceBinding>inflateInternal(inflater, R.layout.activity_add_invoice, null, false, component);
    }

    @NonNull
    public static ActivityAddInvoiceBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the library maps activity_add_invoice to this type.
        return (ActivityAddInvoiceBinding)bind(component, view, R.layout.activity_add_invoice);
    }
}
