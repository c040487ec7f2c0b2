/*
 * Gives typed access to three views of fragment_account_cancel_success: a LinearLayout, a title
 * ConstraintLayout and a success text. Static factories inflate the layout or wrap an existing
 * view, each ending in a ViewDataBinding helper with R.layout.fragment_account_cancel_success. The
 * subclass below passes the layout's root view in as clLayout.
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

/** Typed view holder for R.layout.fragment_account_cancel_success. */
public abstract class FragmentAccountCancelSuccessBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout despite the cl prefix; the subclass supplies the tree's root view
   * here, not a child.
   */
  @NonNull
  public final android.widget.LinearLayout clLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.TextView tvSuccess;

  /**
   * Takes the three views already located; the count goes to the base class untouched.
   */
  protected FragmentAccountCancelSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clLayout,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.clTitle = clTitle;
    this.tvSuccess = tvSuccess;
  }

  @NonNull
  public static FragmentAccountCancelSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountCancelSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAccountCancelSuccessBinding>inflateInternal(inflater, R.layout.fragment_account_cancel_success, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAccountCancelSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountCancelSuccessBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAccountCancelSuccessBinding>inflateInternal(inflater, R.layout.fragment_account_cancel_success, null, false, bindingComponent);
  }

  public static FragmentAccountCancelSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountCancelSuccessBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentAccountCancelSuccessBinding)bind(bindingComponent, view, R.layout.fragment_account_cancel_success);
  }
}
