/*
 * Gives typed references to the eight id-bearing views of R.layout.fragment_verify_phone_number,
 * plus static factories that produce an instance by inflating that layout or by binding an
 * existing root of it. Each factory ends in the library's inflateInternal or bind with this layout
 * id. Overloads without a component supply DataBindingUtil's default one. The concrete subclass
 * fills the final fields once, through the constructor.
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

/** Typed view holder for R.layout.fragment_verify_phone_number. */
public abstract class FragmentVerifyPhoneNumberBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it refers to the same view for the binding's whole
   * life.
   */
  @NonNull
  public final android.widget.TextView btnNextStep;

  @NonNull
  public final android.widget.TextView btnSendCode;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.EditText etSetWithdrawalPassword;

  @NonNull
  public final android.widget.EditText etVerificationCode;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvPhoneNumber;

  @NonNull
  public final android.widget.TextView tvSetWithdrawalPassword;

  /**
   * Views arrive in alphabetical order of field name, not layout order, and the subclass must
   * match that order; btnNextStep is first here though it sits in array slot 8.
   */
  protected FragmentVerifyPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnNextStep,
      android.widget.TextView btnSendCode,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etSetWithdrawalPassword,
      android.widget.EditText etVerificationCode,
      android.widget.ImageView ivBack,
      android.widget.TextView tvPhoneNumber,
      android.widget.TextView tvSetWithdrawalPassword) {
    // Superclass state exists before the fields are stored; the subclass passes 0 for
    // _localFieldCount because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.btnSendCode = btnSendCode;
    this.clTitle = clTitle;
    this.etSetWithdrawalPassword = etSetWithdrawalPassword;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSetWithdrawalPassword = tvSetWithdrawalPassword;
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentVerifyPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_verify_phone_number, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneNumberBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root whose XML layout parameters
    // are not applied, so the caller must attach it.
    return ViewDataBinding.<FragmentVerifyPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_verify_phone_number, null, false, bindingComponent);
  }

  public static FragmentVerifyPhoneNumberBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPhoneNumberBinding bind(View view, @Nullable Object bindingComponent) {
    // Forwards this layout id so the library selects this binding type for the view.
    return (FragmentVerifyPhoneNumberBinding)bind(bindingComponent, view, R.layout.fragment_verify_phone_number);
  }
}
