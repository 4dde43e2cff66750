/*
 * Holds typed, non-null references to the views of the activity_bom_details layout plus one
 * bindable click listener, and offers static factories that inflate or bind that layout. Callers
 * get an instance through inflate or bind, which pass the layout id to ViewDataBinding so that the
 * concrete subclass for that layout is built and its view fields are filled once. Only mClick
 * changes after construction: the subclass's setClick stores it and getClick reads it back.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

public abstract class ActivityBomDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rvInquiry;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderFee;

  @NonNull
  public final TextView tvOtherFee;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. _localFieldCount
   * tells the base class how many observable fields to watch. Each view argument is stored as
   * given in the field of the same name, so the subclass must pass them in exactly this order.
   */
  protected ActivityBomDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, ImageView iv, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
      LinearLayout ll5, LinearLayout ll6, RelativeLayout rlAddress, RecyclerView rv,
      RecyclerView rv2, RecyclerView rvInquiry, TextView tvAddress, TextView tvAddressDetail,
      TextView tvCountDown, TextView tvFreight, TextView tvName, TextView tvNo, TextView tvNote,
      TextView tvNum, TextView tvOrderFee, TextView tvOtherFee, TextView tvPaymentMode,
      TextView tvPhone, TextView tvPrice, TextView tvPrice1, TextView tvPrice2, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.iv = iv;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.rlAddress = rlAddress;
    this.rv = rv;
    this.rv2 = rv2;
    this.rvInquiry = rvInquiry;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvCountDown = tvCountDown;
    this.tvFreight = tvFreight;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNote = tvNote;
    this.tvNum = tvNum;
    this.tvOrderFee = tvOrderFee;
    this.tvOtherFee = tvOtherFee;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the listener, sets a dirty bit and requests a rebind; null is accepted.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityBomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload, so the layout is
    // inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBomDetailsBinding>inflateInternal(inflater, R.layout.activity_bom_details, null, false, component);
  }

  @NonNull
  public static ActivityBomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; when attachToRoot is true,
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBomDetailsBinding>inflateInternal(inflater, R.layout.activity_bom_details, root, attachToRoot, component);
  }

  public static ActivityBomDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBomDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is cast to this type, so view must have been inflated from
    // activity_bom_details.
    return (ActivityBomDetailsBinding)bind(component, view, R.layout.activity_bom_details);
  }
}
