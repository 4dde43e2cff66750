/*
 * Holds typed, non-null references to the views of the activity_bom_order layout and one bindable
 * click listener, with static factories that inflate or bind that layout. inflate and bind pass
 * the layout id to ViewDataBinding, which builds the concrete subclass and fills every view field
 * once. Afterwards only mClick changes, through the subclass's setClick.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

public abstract class ActivityBomOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInterlayerName;

  /**
   * Declared as a TextView, like etModel, etPrice and etVarieties; only etInterlayerName and
   * etPartNote are EditText fields.
   */
  @NonNull
  public final TextView etInterlayerTypes;

  @NonNull
  public final TextView etModel;

  @NonNull
  public final EditText etPartNote;

  @NonNull
  public final TextView etPrice;

  @NonNull
  public final TextView etVarieties;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llKong;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rvHold;

  @NonNull
  public final RecyclerView rvMoreOrder;

  @NonNull
  public final NestedScrollView scRoot;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvAddOrder;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvMoreOrder;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Called only by subclasses, with views already found in the tree. Each argument is stored as
   * given, so the argument order must match the order in which the subclass passes its views.
   */
  protected ActivityBomOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInterlayerName, TextView etInterlayerTypes, TextView etModel, EditText etPartNote,
      TextView etPrice, TextView etVarieties, LinearLayout ll, LinearLayout llBase,
      LinearLayout llKong, LinearLayout llMark, LinearLayout llPrice, RecyclerView rvHold,
      RecyclerView rvMoreOrder, NestedScrollView scRoot, TextView tv1, TextView tv2, TextView tvAdd,
      TextView tvAddCart, TextView tvAddOrder, TextView tvCount, TextView tvDemo,
      TextView tvMoreOrder, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInterlayerName = etInterlayerName;
    this.etInterlayerTypes = etInterlayerTypes;
    this.etModel = etModel;
    this.etPartNote = etPartNote;
    this.etPrice = etPrice;
    this.etVarieties = etVarieties;
    this.ll = ll;
    this.llBase = llBase;
    this.llKong = llKong;
    this.llMark = llMark;
    this.llPrice = llPrice;
    this.rvHold = rvHold;
    this.rvMoreOrder = rvMoreOrder;
    this.scRoot = scRoot;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAdd = tvAdd;
    this.tvAddCart = tvAddCart;
    this.tvAddOrder = tvAddOrder;
    this.tvCount = tvCount;
    this.tvDemo = tvDemo;
    this.tvMoreOrder = tvMoreOrder;
    this.tvPrice = tvPrice;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityBomOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBomOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Marked deprecated; passing the layout id lets ViewDataBinding pick the matching subclass.
    return ViewDataBinding.<ActivityBomOrderBinding>inflateInternal(inflater, R.layout.activity_bom_order, null, false, component);
  }

  @NonNull
  public static ActivityBomOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBomOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBomOrderBinding>inflateInternal(inflater, R.layout.activity_bom_order, root, attachToRoot, component);
  }

  public static ActivityBomOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBomOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is cast to this type, so view must have been inflated from
    // activity_bom_order.
    return (ActivityBomOrderBinding)bind(component, view, R.layout.activity_bom_order);
  }
}
