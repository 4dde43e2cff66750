/*
 * Exposes typed references to the views of the fragment_fill_compay_info layout, plus one bindable
 * click listener, and offers static entry points that either inflate that layout or attach to a
 * view that is already inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * this layout's resource id and returns the result as this type. The subclass constructor passes
 * every view in through the protected constructor here. Callers set the shared listener through
 * setClick, whose body lives in the subclass, and read it back with getClick.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public abstract class FragmentFillCompayInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivLOne;

  @NonNull
  public final ImageView ivLThree;

  @NonNull
  public final ImageView ivLTwo;

  @NonNull
  public final ImageView ivLsOne;

  @NonNull
  public final ImageView ivLssOne;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivSfOne;

  @NonNull
  public final ImageView ivSfThree;

  @NonNull
  public final ImageView ivSfTwo;

  @NonNull
  public final ImageView ivSflOne;

  @NonNull
  public final ImageView ivSflThree;

  @NonNull
  public final ImageView ivSflTwo;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  /**
   * These separators are held only as plain View, so widget-specific methods are not available on
   * them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llLOne;

  @NonNull
  public final LinearLayout llLThree;

  @NonNull
  public final LinearLayout llLTwo;

  @NonNull
  public final LinearLayout llLsOne;

  @NonNull
  public final LinearLayout llLssOne;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llSOne;

  @NonNull
  public final LinearLayout llSThree;

  @NonNull
  public final LinearLayout llSTwo;

  @NonNull
  public final LinearLayout llSfOne;

  @NonNull
  public final LinearLayout llSfThree;

  @NonNull
  public final LinearLayout llSfTwo;

  @NonNull
  public final LinearLayout llSflOne;

  @NonNull
  public final LinearLayout llSflThree;

  @NonNull
  public final LinearLayout llSflTwo;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlRenickname;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final EditText tvAddressDetail;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final EditText tvCard;

  @NonNull
  public final TextView tvGoMain;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLsL;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvRenicknameTitle;

  @NonNull
  public final TextView tvSf;

  @NonNull
  public final TextView tvSfL;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the listener last passed to setClick and starts null. The subclass reads it when a click
   * arrives, so replacing it takes effect on the next click without touching the views.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The argument order must match the subclass call exactly, because views are passed by position.
   * Swapping two parameters of the same type, such as two ImageViews, would still compile but
   * would store the wrong view in each field.
   */
  protected FragmentFillCompayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, Button btnLogin, EditText etName, ImageView ivLOne, ImageView ivLThree,
      ImageView ivLTwo, ImageView ivLsOne, ImageView ivLssOne, ImageView ivOne, ImageView ivSfOne,
      ImageView ivSfThree, ImageView ivSfTwo, ImageView ivSflOne, ImageView ivSflThree,
      ImageView ivSflTwo, ImageView ivThree, ImageView ivTwo, View line, View line1, View line2,
      View line3, LinearLayout llLOne, LinearLayout llLThree, LinearLayout llLTwo,
      LinearLayout llLsOne, LinearLayout llLssOne, LinearLayout llOne, LinearLayout llSOne,
      LinearLayout llSThree, LinearLayout llSTwo, LinearLayout llSfOne, LinearLayout llSfThree,
      LinearLayout llSfTwo, LinearLayout llSflOne, LinearLayout llSflThree,
      LinearLayout llSflTwo, LinearLayout llTwo, RelativeLayout rl, RelativeLayout rlArea,
      RelativeLayout rlName, RelativeLayout rlRenickname, TextView tvAddress, TextView tvAddress1,
      EditText tvAddressDetail, TextView tvAreaTitle, TextView tvBase, EditText tvCard,
      TextView tvGoMain, TextView tvL, TextView tvLicense, TextView tvLsL, EditText tvName,
      TextView tvNameTitle, EditText tvPhone, TextView tvRenicknameTitle, TextView tvSf,
      TextView tvSfL, TextView tvStore, TextView tvTip, TextView tvTitle) {
    // The superclass receives the root and the local field count before any field is set, so its
    // state exists before the subclass continues its own setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnLogin = btnLogin;
    this.etName = etName;
    this.ivLOne = ivLOne;
    this.ivLThree = ivLThree;
    this.ivLTwo = ivLTwo;
    this.ivLsOne = ivLsOne;
    this.ivLssOne = ivLssOne;
    this.ivOne = ivOne;
    this.ivSfOne = ivSfOne;
    this.ivSfThree = ivSfThree;
    this.ivSfTwo = ivSfTwo;
    this.ivSflOne = ivSflOne;
    this.ivSflThree = ivSflThree;
    this.ivSflTwo = ivSflTwo;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llLOne = llLOne;
    this.llLThree = llLThree;
    this.llLTwo = llLTwo;
    this.llLsOne = llLsOne;
    this.llLssOne = llLssOne;
    this.llOne = llOne;
    this.llSOne = llSOne;
    this.llSThree = llSThree;
    this.llSTwo = llSTwo;
    this.llSfOne = llSfOne;
    this.llSfThree = llSfThree;
    this.llSfTwo = llSfTwo;
    this.llSflOne = llSflOne;
    this.llSflThree = llSflThree;
    this.llSflTwo = llSflTwo;
    this.llTwo = llTwo;
    this.rl = rl;
    this.rlArea = rlArea;
    this.rlName = rlName;
    this.rlRenickname = rlRenickname;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAreaTitle = tvAreaTitle;
    this.tvBase = tvBase;
    this.tvCard = tvCard;
    this.tvGoMain = tvGoMain;
    this.tvL = tvL;
    this.tvLicense = tvLicense;
    this.tvLsL = tvLsL;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone = tvPhone;
    this.tvRenicknameTitle = tvRenicknameTitle;
    this.tvSf = tvSf;
    this.tvSfL = tvSfL;
    this.tvStore = tvStore;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so that the subclass can pair storing the listener with its dirty-flag and rebind
   * bookkeeping.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  /**
   * Returns null until setClick has been called with a listener.
   */
  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses DataBindingUtil's default component and no parent, so the returned root is detached and
   * gets no layout params from a parent.
   */
  @NonNull
  public static FragmentFillCompayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillCompayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the root view comes back unattached, and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentFillCompayInfoBinding>inflateInternal(inflater, R.layout.fragment_fill_compay_info, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentFillCompayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; when attachToRoot is true,
    // the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillCompayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When the parent is non-null, it supplies layout params to the inflated root even if
    // attachToRoot is false.
    return ViewDataBinding.<FragmentFillCompayInfoBinding>inflateInternal(inflater, R.layout.fragment_fill_compay_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFillCompayInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillCompayInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells bind which layout the view is expected to come from, and the result is
    // cast to this type.
    return (FragmentFillCompayInfoBinding)bind(bindingComponent, view, R.layout.fragment_fill_compay_info);
  }
}
