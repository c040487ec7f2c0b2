/*
 * Gives typed references to the two id-bearing views of R.layout.fragment_withdrawal_instructions,
 * the title bar and the back image. Static factories create an instance by inflating that layout
 * or by binding an existing root of it. Each factory passes this layout id to the library.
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

/** Typed view holder for R.layout.fragment_withdrawal_instructions. */
public abstract class FragmentWithdrawalInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * The subclass passes bindings[1] as clTitle and bindings[2] as ivBack, in this parameter order.
   */
  protected FragmentWithdrawalInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack) {
    // The superclass is set up first; the subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
  }

  @NonNull
  public static FragmentWithdrawalInstructionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalInstructionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWithdrawalInstructionsBinding>inflateInternal(inflater, R.layout.fragment_withdrawal_instructions, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWithdrawalInstructionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalInstructionsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null parent and no attach: the root returns detached and the caller must add it.
    return ViewDataBinding.<FragmentWithdrawalInstructionsBinding>inflateInternal(inflater, R.layout.fragment_withdrawal_instructions, null, false, bindingComponent);
  }

  public static FragmentWithdrawalInstructionsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalInstructionsBinding bind(View view, @Nullable Object bindingComponent) {
    // The cast depends on the library matching this layout id to this type.
    return (FragmentWithdrawalInstructionsBinding)bind(bindingComponent, view, R.layout.fragment_withdrawal_instructions);
  }
}
