/*
 * Declares the fragment_bom_note binding: final, typed references to twenty-nine views, one
 * bindable click listener, and static factories that inflate or bind the layout. Callers obtain an
 * instance through inflate or bind, then hand a single View.OnClickListener to setClick; the
 * implementing subclass keeps it in mClick and routes taps from several views to it. Views are
 * assigned once in the constructor, while mClick may change at any time and is read back through
 * getClick.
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

public abstract class FragmentBomNoteBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected View.OnClickListener mClick;
  @NonNull
  public final EditText etAddress;
  @NonNull
  public final EditText etInterlayerName;
  /**
   * This field, etModel, etPrice and etVarieties are declared as TextView rather than EditText; in
   * the implementing class each gets a click callback that forwards to mClick.
   */
  @NonNull
  public final TextView etInterlayerTypes;
  @NonNull
  public final TextView etModel;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etPartNote;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final TextView etPrice;
  @NonNull
  public final TextView etVarieties;
  @NonNull
  public final View line1;
  @NonNull
  public final View line2;
  @NonNull
  public final LinearLayout llBase;
  @NonNull
  public final LinearLayout llKh;
  @NonNull
  public final LinearLayout llKong;
  @NonNull
  public final LinearLayout llMark;
  @NonNull
  public final LinearLayout llPic;
  @NonNull
  public final LinearLayout llPicBom;
  @NonNull
  public final LinearLayout llPrice;
  @NonNull
  public final RecyclerView rvHold;
  @NonNull
  public final RecyclerView rvMoreOrder;
  /**
   * The layout's root view: the implementing class fills it from slot 0, so getRoot on the binding
   * returns this scroll view.
   */
  @NonNull
  public final NestedScrollView scRoot;
  @NonNull
  public final TextView tv1;
  @NonNull
  public final TextView tv2;
  @NonNull
  public final TextView tvAdd;
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final TextView tvDemo;
  @NonNull
  public final TextView tvOrder;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvSave;

  protected FragmentBomNoteBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull EditText etAddress, @NonNull EditText etInterlayerName,
      @NonNull TextView etInterlayerTypes, @NonNull TextView etModel, @NonNull EditText etName,
      @NonNull EditText etPartNote, @NonNull EditText etPhone, @NonNull TextView etPrice,
      @NonNull TextView etVarieties, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llBase, @NonNull LinearLayout llKh, @NonNull LinearLayout llKong,
      @NonNull LinearLayout llMark, @NonNull LinearLayout llPic, @NonNull LinearLayout llPicBom,
      @NonNull LinearLayout llPrice, @NonNull RecyclerView rvHold,
      @NonNull RecyclerView rvMoreOrder, @NonNull NestedScrollView scRoot, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAdd, @NonNull TextView tvCount,
      @NonNull TextView tvDemo, @NonNull TextView tvOrder, @NonNull TextView tvPrice,
      @NonNull TextView tvSave) {
    // _localFieldCount is the number of observable fields the base class watches; the implementing
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etInterlayerName = etInterlayerName;
    this.etInterlayerTypes = etInterlayerTypes;
    this.etModel = etModel;
    this.etName = etName;
    this.etPartNote = etPartNote;
    this.etPhone = etPhone;
    this.etPrice = etPrice;
    this.etVarieties = etVarieties;
    this.line1 = line1;
    this.line2 = line2;
    this.llBase = llBase;
    this.llKh = llKh;
    this.llKong = llKong;
    this.llMark = llMark;
    this.llPic = llPic;
    this.llPicBom = llPicBom;
    this.llPrice = llPrice;
    this.rvHold = rvHold;
    this.rvMoreOrder = rvMoreOrder;
    this.scRoot = scRoot;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvDemo = tvDemo;
    this.tvOrder = tvOrder;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
  }

  /**
   * The implementing class stores the listener in mClick and notifies observers of the change;
   * passing null makes later taps do nothing.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the last listener set, or null if setClick was never called or was given null.
    return mClick;
  }

  @NonNull
  public static FragmentBomNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBomNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentBomNoteBinding>inflateInternal(inflater, R.layout.fragment_bom_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBomNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBomNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentBomNoteBinding>inflateInternal(inflater, R.layout.fragment_bom_note, null, false, component);
  }

  public static FragmentBomNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBomNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree by passing the fragment_bom_note layout id, so view should be
    // that layout's root.
    return (FragmentBomNoteBinding)bind(component, view, R.layout.fragment_bom_note);
  }
}
