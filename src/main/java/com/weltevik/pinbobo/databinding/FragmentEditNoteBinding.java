/*
 * Wraps the fragment_edit_note layout, exposing one FrameLayout named fragmentContainer, together
 * with static methods that inflate the layout or bind an existing view tree and return this
 * binding type.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public abstract class FragmentEditNoteBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fragmentContainer;

  protected FragmentEditNoteBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout fragmentContainer) {
    // The FrameLayout is stored once and never replaced; the subclass supplies it along with the
    // observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pulls the component registered with DataBindingUtil.setDefaultComponent, which is null if
    // none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditNoteBinding>inflateInternal(inflater, R.layout.fragment_edit_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is returned detached and is not attached to any container.
    return ViewDataBinding.<FragmentEditNoteBinding>inflateInternal(inflater, R.layout.fragment_edit_note, null, false, component);
  }

  public static FragmentEditNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that is already inflated, using the fragment_edit_note layout id to pick the
    // binding.
    return (FragmentEditNoteBinding)bind(component, view, R.layout.fragment_edit_note);
  }
}
