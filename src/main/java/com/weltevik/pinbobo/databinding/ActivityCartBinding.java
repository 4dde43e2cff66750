/*
 * Holds the refresh layout, list and two text views of R.layout.activity_cart, together with one
 * bindable click listener. ActivityCartBindingImpl supplies the views once through the protected
 * constructor and implements setClick. getClick just returns the stored mClick, which is null
 * before any setClick. The static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated versions that do the inflating or binding.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.weltevik.pinbobo.R;

public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvAddOrder;

  /**
   * Read on every tap by the subclass's click callback, so changing it needs no rebinding of
   * listeners.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount counts observable fields; the subclass passes 0.
   */
  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvAddCart, TextView tvAddOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvAddCart = tvAddCart;
    this.tvAddOrder = tvAddOrder;
  }

  /**
   * Null is accepted and makes taps on the wired view do nothing.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding inflateInternal creates for the newly inflated layout; with attachToRoot
    // true the tree is also added to root.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the new root view detached.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from R.layout.activity_cart.
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
