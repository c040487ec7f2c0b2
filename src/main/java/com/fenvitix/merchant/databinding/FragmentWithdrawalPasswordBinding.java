/*
 * Gives typed references to the seven id-bearing views of R.layout.fragment_withdrawal_password,
 * among them the app's PasswordEditText. Static factories inflate the layout or bind an already
 * inflated root. Each factory ends in the library's inflateInternal or bind with this layout id,
 * and the overloads without a component use DataBindingUtil's default.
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

/** Typed view holder for R.layout.fragment_withdrawal_password. */
public abstract class FragmentWithdrawalPasswordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Declared as the app's PasswordEditText, so the subclass cast fails if password_edit_text in
   * the layout has another class.
   */
  @NonNull
  public final com.fenvitix.merchant.widget.PasswordEditText passwordEditText;

  @NonNull
  public final android.widget.TextView tvComplete;

  @NonNull
  public final android.widget.TextView tvForgetPassword;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Field name order, not layout order: clTitle and ivBack come first from slots 1 and 2, then
   * passwordEditText from slot 5.
   */
  protected FragmentWithdrawalPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack,
      com.fenvitix.merchant.widget.PasswordEditText passwordEditText,
      android.widget.TextView tvComplete,
      android.widget.TextView tvForgetPassword,
      android.widget.TextView tvSubtitle,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.passwordEditText = passwordEditText;
    this.tvComplete = tvComplete;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentWithdrawalPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the parent's role depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWithdrawalPasswordBinding>inflateInternal(inflater, R.layout.fragment_withdrawal_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWithdrawalPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalPasswordBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The result is detached; with no parent the caller must place the root in a hierarchy.
    return ViewDataBinding.<FragmentWithdrawalPasswordBinding>inflateInternal(inflater, R.layout.fragment_withdrawal_password, null, false, bindingComponent);
  }

  public static FragmentWithdrawalPasswordBinding bind(View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalPasswordBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentWithdrawalPasswordBinding)bind(bindingComponent, view, R.layout.fragment_withdrawal_password);
  }
}
