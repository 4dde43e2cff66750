/*
 * Declares typed references to thirteen views of the fragment_binding_phone layout and the static
 * entry points that produce a binding for it. The inflate overloads inflate the layout and return
 * its binding, while bind attaches a binding to a view tree that was already inflated. The
 * non-deprecated forms pass DataBindingUtil's default component on to the deprecated overloads
 * that take an explicit one. The constructor only stores the views it is given, so the subclass
 * that builds it decides which view fills each field.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.widget.CountDownTextView;
import com.weltevik.pinbobo.widget.VerificationCodeInput;

public abstract class FragmentBindingPhoneBinding extends ViewDataBinding {

  @NonNull
  public final Button btnLogin;
  @NonNull
  public final CheckBox cb;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final VerificationCodeInput input;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final LinearLayout llAgreement;
  @NonNull
  public final LinearLayout llCode;
  @NonNull
  public final LinearLayout llPhone;
  @NonNull
  public final TextView tvAgreement;
  @NonNull
  public final CountDownTextView tvCode;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvTip;

  protected FragmentBindingPhoneBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button btnLogin, @NonNull CheckBox cb,
      @NonNull EditText etPhone, @NonNull VerificationCodeInput input, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llAgreement, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPhone, @NonNull TextView tvAgreement,
      @NonNull CountDownTextView tvCode, @NonNull TextView tvPhone, @NonNull TextView tvTip) {
    // _localFieldCount is how many observable fields ViewDataBinding watches for this layout;
    // FragmentBindingPhoneBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cb = cb;
    this.etPhone = etPhone;
    this.input = input;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llAgreement = llAgreement;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // and is null if nothing was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<FragmentBindingPhoneBinding>inflateInternal(inflater, R.layout.fragment_binding_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without layout parameters taken
    // from a parent.
    return ViewDataBinding.<FragmentBindingPhoneBinding>inflateInternal(inflater, R.layout.fragment_binding_phone, null, false, component);
  }

  public static FragmentBindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_binding_phone layout id so that this layout's binding class is the one
    // used for view.
    return (FragmentBindingPhoneBinding)bind(component, view, R.layout.fragment_binding_phone);
  }
}
