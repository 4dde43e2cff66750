/*
 * Gives typed access to the views of the activity_pay layout and to its click listener variable.
 * The inflate methods build the view tree from R.layout.activity_pay, and the bind methods wrap a
 * view tree that already exists. Both end in the shared ViewDataBinding machinery, which returns
 * the concrete subclass. Callers read the five view fields directly and hand a listener to
 * setClick, which the subclass implements by storing it in mClick and scheduling a rebind.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbAli;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RadioButton rbYl;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPrice;

  /**
   * Kept here so getClick can read it back; the subclass's setClick writes it, and it may be null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive in this fixed order, not in layout order; the subclass picks each one out of
   * its binding slots to match.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbAli, RadioButton rbWx, RadioButton rbYl, TextView tvNo, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAli = rbAli;
    this.rbWx = rbWx;
    this.rbYl = rbYl;
    this.tvNo = tvNo;
    this.tvPrice = tvPrice;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload that takes an explicit component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed on, so the tree comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding returned for this layout id is cast back to this type.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
