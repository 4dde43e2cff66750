/*
 * Abstract binding for activity_order_detail that exposes two RecyclerViews and eleven TextViews
 * as final fields and holds one bindable variable, a click listener kept in mClick. The subclass
 * constructor fills the views once from its mapped array. setClick is abstract so the subclass can
 * mark the variable dirty and notify observers, while getClick just returns the stored listener.
 * Static inflate and bind overloads without a component fetch DataBindingUtil's default component
 * and forward to deprecated overloads that use R.layout.activity_order_detail.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Filled from slot 5 of the subclass's mapped array, R.id.rv.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Filled from slot 7, R.id.rv2.
   */
  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvAddress;

  /**
   * Fills slot 1, which has no entry in the subclass's id table; it is the only view the subclass
   * gives the click callback.
   */
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCountContent;

  @NonNull
  public final TextView tvFeeContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOtherFeeContent;

  @NonNull
  public final TextView tvPaymentModeContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShippingFeeContent;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Parameters follow field-name order, not slot order; for example, tvAddCart is the third
   * argument but comes from slot 13.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, RecyclerView rv2, TextView tvAddCart, TextView tvAddress, TextView tvBuy, TextView tvCountContent, TextView tvFeeContent, TextView tvName, TextView tvNum, TextView tvOtherFeeContent, TextView tvPaymentModeContent, TextView tvPhone, TextView tvShippingFeeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.rv2 = rv2;
    this.tvAddCart = tvAddCart;
    this.tvAddress = tvAddress;
    this.tvBuy = tvBuy;
    this.tvCountContent = tvCountContent;
    this.tvFeeContent = tvFeeContent;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOtherFeeContent = tvOtherFeeContent;
    this.tvPaymentModeContent = tvPaymentModeContent;
    this.tvPhone = tvPhone;
    this.tvShippingFeeContent = tvShippingFeeContent;
  }

  /**
   * The subclass stores the listener, sets dirty bit 0x1, notifies BR.click and requests a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Once inflation completes, the returned binding has all thirteen view fields assigned.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
