/*
 * Exposes the edit-address layout's four text inputs, a switch and an address text as final
 * fields, along with a bindable click listener. Static factories inflate or bind
 * activity_edit_address through ViewDataBinding. The short overloads only add the default
 * component, and the returned object is the subclass that implements setClick.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etConsignee;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Switch sw;

  @NonNull
  public final TextView tvAddress;

  /**
   * Set only through the subclass setClick. getClick returns it, possibly null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Views arrive already located, and the subclass must pass them in exactly this parameter order.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAddressDetail, EditText etCellphone, EditText etConsignee, EditText etName, Switch sw, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddressDetail = etAddressDetail;
    this.etCellphone = etCellphone;
    this.etConsignee = etConsignee;
    this.etName = etName;
    this.sw = sw;
    this.tvAddress = tvAddress;
  }

  /**
   * Implemented by the subclass, which also flags a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component passed on may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is inflated unattached.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_edit_address inflation for the cast to hold.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
