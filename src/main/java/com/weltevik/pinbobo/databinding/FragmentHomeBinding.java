/*
 * Declares the binding type for the fragment_home layout. It holds fourteen public view fields
 * (four Banners, a rectangle indicator, a swipe refresh layout and eight text views) and a
 * bindable click listener that subclasses store through setClick. Static factories inflate
 * fragment_home or bind an existing view through ViewDataBinding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import com.weltevik.pinbobo.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner chartBanner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Banner topLine;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAddCondi;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final Banner userBanner;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Parameters follow field order; the subclass passes slots 13, 19, 20, 12, 14, 15 to 18, 8, 22,
   * 1, 11 and 21 in that order, so adding a view means changing both lists together.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, Banner chartBanner, RectangleIndicator indicator, SwipeRefreshLayout swipeLayout, Banner topLine, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvAddCondi, TextView tvCartNum, TextView tvLoc, TextView tvMsgNum, Banner userBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.chartBanner = chartBanner;
    this.indicator = indicator;
    this.swipeLayout = swipeLayout;
    this.topLine = topLine;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAddCondi = tvAddCondi;
    this.tvCartNum = tvCartNum;
    this.tvLoc = tvLoc;
    this.tvMsgNum = tvMsgNum;
    this.userBanner = userBanner;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root, or whether root only lends layout
    // params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the tree is returned detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
