/*
 * Gives typed references to the seven id-bearing views of R.layout.fragment_withdraw, including
 * the app's AmountEditText for the amount. Static factories inflate the layout or bind an existing
 * root of it. Each factory ends in the library's inflateInternal or bind with this layout id,
 * using DataBindingUtil's default component when none is given.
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

/** Typed view holder for R.layout.fragment_withdraw. */
public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBankCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  /**
   * Typed as the app's AmountEditText, so the subclass cast fails with ClassCastException if the
   * layout declares another class for et_amount.
   */
  @NonNull
  public final com.fenvitix.merchant.app.weight.AmountEditText etAmount;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvBankCardHint;

  @NonNull
  public final android.widget.TextView tvWithdrawAll;

  /**
   * Parameters are in field name order, so clBankCard comes first although its array slot is 3 and
   * clTitle's is 1.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clBankCard,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      com.fenvitix.merchant.app.weight.AmountEditText etAmount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvBalance,
      android.widget.TextView tvBankCardHint,
      android.widget.TextView tvWithdrawAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBankCard = clBankCard;
    this.clTitle = clTitle;
    this.etAmount = etAmount;
    this.ivBack = ivBack;
    this.tvBalance = tvBalance;
    this.tvBankCardHint = tvBankCardHint;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the parent only gives layout parameters unless attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Detached inflation with no parent; the caller attaches the returned root.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, bindingComponent);
  }

  public static FragmentWithdrawBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bind(View view, @Nullable Object bindingComponent) {
    // Sends this layout id so the library resolves the view to this type.
    return (FragmentWithdrawBinding)bind(bindingComponent, view, R.layout.fragment_withdraw);
  }
}
