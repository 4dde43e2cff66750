/*
 * Gives typed access to activity_table_layout: two SyncHorizontalScrollViews, two ListViews, a
 * title LinearLayout and an AbPullToRefreshView, plus one bindable click-listener variable. The
 * views are final fields set once by the protected constructor. The listener is held in mClick,
 * which getClick reads directly and which only the subclass's setClick can change. The static
 * inflate and bind methods all pass R.layout.activity_table_layout to ViewDataBinding and cast the
 * result to this type, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.widget.SyncHorizontalScrollView;
import com.weltevik.pinbobo.widget.pullrefresh.AbPullToRefreshView;

public abstract class ActivityTableLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SyncHorizontalScrollView contentHorsv;

  @NonNull
  public final ListView leftContainerListview;

  @NonNull
  public final AbPullToRefreshView pulltorefreshview;

  @NonNull
  public final ListView rightContainerListview;

  @NonNull
  public final LinearLayout rightTitleContainer;

  @NonNull
  public final SyncHorizontalScrollView titleHorsv;

  /**
   * Current click listener, possibly null; protected so the subclass's setClick can write it and
   * its click callback can read it at click time.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The parameters are in alphabetical order, not the order of the views' slots in the layout, so
   * a subclass must match each view to its parameter by name.
   */
  protected ActivityTableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SyncHorizontalScrollView contentHorsv, ListView leftContainerListview, AbPullToRefreshView pulltorefreshview, ListView rightContainerListview, LinearLayout rightTitleContainer, SyncHorizontalScrollView titleHorsv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentHorsv = contentHorsv;
    this.leftContainerListview = leftContainerListview;
    this.pulltorefreshview = pulltorefreshview;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleContainer = rightTitleContainer;
    this.titleHorsv = titleHorsv;
  }

  /**
   * The subclass implements this to store the listener, mark it dirty and notify observers of the
   * click property.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the field as it is, which may be null before any setClick call.
    return mClick;
  }

  @NonNull
  public static ActivityTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTableLayoutBinding>inflateInternal(inflater, R.layout.activity_table_layout, root, attachToRoot, component);
  }

  /**
   * Reaches the two-argument form with a null parent and attachToRoot false, so the caller
   * attaches the root.
   */
  @NonNull
  public static ActivityTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTableLayoutBinding>inflateInternal(inflater, R.layout.activity_table_layout, null, false, component);
  }

  @NonNull
  public static ActivityTableLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTableLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the lookup uses the same layout id as the inflate methods.
    return (ActivityTableLayoutBinding)bind(component, view, R.layout.activity_table_layout);
  }
}
