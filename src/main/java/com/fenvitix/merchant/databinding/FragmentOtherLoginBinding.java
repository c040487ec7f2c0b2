/*
 * Holds final references to nine views of the fragment_other_login layout and offers static
 * factories that either inflate that layout or wrap an already inflated root. The overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding's inflateInternal or bind. A
 * concrete subclass hands the views in through the protected constructor.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_other_login. */
public abstract class FragmentOtherLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clLogin;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCheckbox;

  @NonNull
  public final android.widget.EditText textView10;

  @NonNull
  public final android.widget.TextView tvAgreementPrivacy;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvLogin;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed. The parameters are
   * ordered alphabetically by field name, which need not match the order of the mapped view
   * indices.
   */
  protected FragmentOtherLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clLogin,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etPhone,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivCheckbox,
      android.widget.EditText textView10,
      android.widget.TextView tvAgreementPrivacy,
      android.widget.TextView tvCode,
      android.widget.TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogin = clLogin;
    this.clTitle = clTitle;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivCheckbox = ivCheckbox;
    this.textView10 = textView10;
    this.tvAgreementPrivacy = tvAgreementPrivacy;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static FragmentOtherLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the LayoutParams type for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOtherLoginBinding>inflateInternal(inflater, R.layout.fragment_other_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentOtherLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherLoginBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // This passes a null parent with attachToRoot false, so the root's layout_* attributes have no
    // parent to resolve against and the caller must add the view to a container itself.
    return ViewDataBinding.<FragmentOtherLoginBinding>inflateInternal(inflater, R.layout.fragment_other_login, null, false, bindingComponent);
  }

  public static FragmentOtherLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherLoginBinding bind(View view, @Nullable Object bindingComponent) {
    // The binding returned is chosen by the fragment_other_login layout id, so view should be the
    // root of a tree inflated from that layout for this cast to hold.
    return (FragmentOtherLoginBinding)bind(bindingComponent, view, R.layout.fragment_other_login);
  }
}
