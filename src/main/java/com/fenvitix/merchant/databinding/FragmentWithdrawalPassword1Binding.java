/*
 * Gives typed references to the six id-bearing views of R.layout.fragment_withdrawal_password1:
 * three TextViews, the title bar, an EditText and the back image. Static factories inflate the
 * layout or bind an existing root of it. All factories hand this layout id to the library, using
 * DataBindingUtil's default component when the caller gives none.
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

/** Typed view holder for R.layout.fragment_withdrawal_password1. */
public abstract class FragmentWithdrawalPassword1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnNextStep;

  @NonNull
  public final android.widget.TextView btnSendCode;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  /**
   * The only EditText in this layout; the subclass takes it from slot 4.
   */
  @NonNull
  public final android.widget.EditText etVerificationCode;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvPhoneNumber;

  /**
   * Fields come in alphabetical order: btnNextStep first from slot 6, then btnSendCode from slot
   * 5, so slot order and parameter order differ.
   */
  protected FragmentWithdrawalPassword1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnNextStep,
      android.widget.TextView btnSendCode,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etVerificationCode,
      android.widget.ImageView ivBack,
      android.widget.TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.btnSendCode = btnSendCode;
    this.clTitle = clTitle;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static FragmentWithdrawalPassword1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout parameters without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalPassword1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWithdrawalPassword1Binding>inflateInternal(inflater, R.layout.fragment_withdrawal_password1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWithdrawalPassword1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalPassword1Binding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent, so the root is detached and its XML layout parameters are not applied.
    return ViewDataBinding.<FragmentWithdrawalPassword1Binding>inflateInternal(inflater, R.layout.fragment_withdrawal_password1, null, false, bindingComponent);
  }

  public static FragmentWithdrawalPassword1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalPassword1Binding bind(View view, @Nullable Object bindingComponent) {
    // The layout id passed here makes the library pick this binding type.
    return (FragmentWithdrawalPassword1Binding)bind(bindingComponent, view, R.layout.fragment_withdrawal_password1);
  }
}
