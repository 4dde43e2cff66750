/*
 * Holds references to the factory-order layout's views, along with a bindable click listener, and
 * supplies static factories tied to activity_factory_order. The views are three plain views, seven
 * linear layouts, three rating bars, a list, a relative layout and seven text views. The
 * constructor only stores views that were already located. Finding them and reacting to setClick
 * are left to a subclass.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

public abstract class ActivityFactoryOrderBinding extends ViewDataBinding {
  /**
   * Typed only as View, so code needing a specific widget must cast it.
   */
  @NonNull
  public final View header;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBomOrder;

  @NonNull
  public final LinearLayout llOrcOrder;

  @NonNull
  public final LinearLayout llPicOrder;

  @NonNull
  public final LinearLayout llQuan;

  @NonNull
  public final LinearLayout llSer;

  @NonNull
  public final LinearLayout llTime;

  /**
   * This class writes no rating to these bars and only holds them.
   */
  @NonNull
  public final RatingBar rabQuan;

  @NonNull
  public final RatingBar rabSer;

  @NonNull
  public final RatingBar rabTime;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistribution;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Defaults to null, so getClick may return null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Twenty-two views arrive in this exact order. Many share a type, so a caller that swaps two of
   * them still compiles but binds the wrong fields.
   */
  protected ActivityFactoryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, View header, View line, View line2, LinearLayout ll, LinearLayout llBomOrder, LinearLayout llOrcOrder, LinearLayout llPicOrder, LinearLayout llQuan, LinearLayout llSer, LinearLayout llTime, RatingBar rabQuan, RatingBar rabSer, RatingBar rabTime, RecyclerView recycler, RelativeLayout rl, TextView tv1, TextView tv2, TextView tv3, TextView tvAddress, TextView tvDistribution, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.line = line;
    this.line2 = line2;
    this.ll = ll;
    this.llBomOrder = llBomOrder;
    this.llOrcOrder = llOrcOrder;
    this.llPicOrder = llPicOrder;
    this.llQuan = llQuan;
    this.llSer = llSer;
    this.llTime = llTime;
    this.rabQuan = rabQuan;
    this.rabSer = rabSer;
    this.rabTime = rabTime;
    this.recycler = recycler;
    this.rl = rl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAddress = tvAddress;
    this.tvDistribution = tvDistribution;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  /**
   * The subclass decides how a new listener schedules a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityFactoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFactoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding for activity_factory_order, and the result is cast to
    // this type.
    return ViewDataBinding.<ActivityFactoryOrderBinding>inflateInternal(inflater, R.layout.activity_factory_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFactoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFactoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with no parent.
    return ViewDataBinding.<ActivityFactoryOrderBinding>inflateInternal(inflater, R.layout.activity_factory_order, null, false, component);
  }

  @NonNull
  public static ActivityFactoryOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFactoryOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree, which must belong to this layout for the cast to succeed.
    return (ActivityFactoryOrderBinding)bind(component, view, R.layout.activity_factory_order);
  }
}
