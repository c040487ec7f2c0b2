/*
 * Gives typed access to the eleven views of fragment_my_balance through final fields that the
 * protected constructor sets once. It also offers static inflate and bind factories for that
 * layout. The factories without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated Object-typed overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_my_balance, which return a concrete binding that has
 * already looked up the views and called the constructor.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/**
 * Abstract, so instances come from the static factories and never from new.
 */
public abstract  class FragmentMyBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyBalance;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceRecordTitle;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawalInstructions;

  @NonNull
  public final TextView tvWithdrawalPassword;

  /**
   * Arguments follow the field order; a subclass supplies them, and _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected FragmentMyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMyBalance, ConstraintLayout clTitle, ImageView imageView2,
      ImageView ivBack, LinearLayout linearLayout, TextView textView2, TextView tvBalance,
      TextView tvBalanceRecordTitle, TextView tvWithdraw, TextView tvWithdrawalInstructions,
      TextView tvWithdrawalPassword) {
    // The base class keeps the root view, which getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyBalance = clMyBalance;
    this.clTitle = clTitle;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.tvBalance = tvBalance;
    this.tvBalanceRecordTitle = tvBalanceRecordTitle;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawalInstructions = tvWithdrawalInstructions;
    this.tvWithdrawalPassword = tvWithdrawalPassword;
  }

  @NonNull
  public static FragmentMyBalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBalanceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_my_balance and returns its binding. When
    // attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<FragmentMyBalanceBinding>inflateInternal(inflater, R.layout.fragment_my_balance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyBalanceBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root element's layout_* attributes yield no layout parameters at
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBalanceBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attachToRoot keep the inflated tree detached.
    return ViewDataBinding.<FragmentMyBalanceBinding>inflateInternal(inflater, R.layout.fragment_my_balance, null, false, bindingComponent);
  }

  public static FragmentMyBalanceBinding bind(View view) {
    // Expects the root of a tree already inflated from fragment_my_balance.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyBalanceBinding bind(View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding looked up by layout id, so it is cast to this type.
    return (FragmentMyBalanceBinding)bind(bindingComponent, view, R.layout.fragment_my_balance);
  }
}
