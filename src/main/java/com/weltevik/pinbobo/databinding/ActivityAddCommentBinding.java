package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

/**
 * Base binding for activity_add_comment, exposing an EditText, three RatingBars and a RecyclerView
 * as public final fields, plus a bindable click listener. The static inflate and bind methods
 * create the concrete binding through the library for this layout id, and the concrete class
 * implements setClick and the rebinding.
 */
public abstract class ActivityAddCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBar3;

  @NonNull
  public final RecyclerView rv;

  /**
   * Kept here so getClick works on the base type; the subclass reads it when a click arrives.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Views arrive in the declared field order, not in the layout's slot order; the subclass does
   * that mapping.
   */
  protected ActivityAddCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, RatingBar ratingBar1, RatingBar ratingBar2, RatingBar ratingBar3, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.rv = rv;
  }

  /**
   * Abstract so the concrete binding can flag the change and schedule a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so every creation path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCommentBinding>inflateInternal(inflater, R.layout.activity_add_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the root view itself.
    return ViewDataBinding.<ActivityAddCommentBinding>inflateInternal(inflater, R.layout.activity_add_comment, null, false, component);
  }

  @NonNull
  public static ActivityAddCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from activity_add_comment; the cast assumes the library
    // maps that layout to this type.
    return (ActivityAddCommentBinding)bind(component, view, R.layout.activity_add_comment);
  }
}
