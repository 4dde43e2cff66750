/*
 * Declares the create-sale-service layout's views as final fields, along with a bindable click
 * listener. Static factories inflate or bind R.layout.activity_create_sale_service through
 * ViewDataBinding. The short overloads only add the default component, and every path casts the
 * library's result to this type.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

public abstract class ActivityCreateSaleServiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rvSelectP;

  @NonNull
  public final RecyclerView rvUp;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Receives views the subclass has already located, so this class does no view lookup itself.
   */
  protected ActivityCreateSaleServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, RecyclerView rv, RecyclerView rv2, RecyclerView rvSelectP, RecyclerView rvUp, TextView tvNo, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.rv = rv;
    this.rv2 = rv2;
    this.rvSelectP = rvSelectP;
    this.rvUp = rvUp;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
  }

  /**
   * Abstract so the subclass can flag a rebind when the listener changes.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCreateSaleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSaleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout resource mapping to a subclass of this type.
    return ViewDataBinding.<ActivityCreateSaleServiceBinding>inflateInternal(inflater, R.layout.activity_create_sale_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSaleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSaleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the resulting view is attached nowhere.
    return ViewDataBinding.<ActivityCreateSaleServiceBinding>inflateInternal(inflater, R.layout.activity_create_sale_service, null, false, component);
  }

  @NonNull
  public static ActivityCreateSaleServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSaleServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_create_sale_service for the cast to this type to hold.
    return (ActivityCreateSaleServiceBinding)bind(component, view, R.layout.activity_create_sale_service);
  }
}
