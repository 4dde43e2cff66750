/*
 * Declares the binding type for the horizontal chart layout. It exposes four views, a back image,
 * a refresh container, a list and a text view, as public final fields set once by the constructor.
 * Static inflate and bind methods use R.layout.activity_horizontal_chart and return the concrete
 * binding that the data binding library builds for that layout.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.pinbobo.R;

public abstract class ActivityHorizontalChartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddCondi;

  /**
   * Called only from subclasses, after they have looked up the views; each argument is stored as
   * it is.
   */
  protected ActivityHorizontalChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvAddCondi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvAddCondi = tvAddCondi;
  }

  /**
   * Uses the default binding component, so callers without a custom component can use this
   * overload.
   */
  @NonNull
  public static ActivityHorizontalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHorizontalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityHorizontalChartBinding>inflateInternal(inflater, R.layout.activity_horizontal_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHorizontalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHorizontalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHorizontalChartBinding>inflateInternal(inflater, R.layout.activity_horizontal_chart, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityHorizontalChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHorizontalChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_horizontal_chart.
    return (ActivityHorizontalChartBinding)bind(component, view, R.layout.activity_horizontal_chart);
  }
}
