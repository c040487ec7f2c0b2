/*
 * Declares the binding type for the balance withdrawal screen. It holds references to a title bar,
 * an error image and three text views, and it offers static factories to inflate
 * fragment_balance_withdrawal or wrap a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding's inflate or bind helpers with this layout id.
 * FragmentBalanceWithdrawalBindingImpl supplies the views through the protected constructor.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

public abstract class FragmentBalanceWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Resolved from slot 3 of the subclass's array, after tv_title in slot 2.
   */
  @NonNull
  public final ImageView ivMeError;

  @NonNull
  public final TextView textView39;

  /**
   * The text view with id tv_forget_password, taken from slot 5.
   */
  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes its views in this order, and all three TextViews share a type, so
   * reordering them would compile but mismatch the fields.
   */
  protected FragmentBalanceWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivMeError, TextView textView39,
      TextView tvForgetPassword, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivMeError = ivMeError;
    this.textView39 = textView39;
    this.tvForgetPassword = tvForgetPassword;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves root and attachToRoot to decide the parent and
    // whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_balance_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attaching return a detached tree that the caller places itself.
    return ViewDataBinding.<FragmentBalanceWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_balance_withdrawal, null, false, component);
  }

  public static FragmentBalanceWithdrawalBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists, so nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting works only for a view inflated from fragment_balance_withdrawal, since the layout id
    // selects the binding class.
    return (FragmentBalanceWithdrawalBinding)bind(component, view, R.layout.fragment_balance_withdrawal);
  }
}
