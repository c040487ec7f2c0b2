/*
 * Exposes five views of fragment_other_refund_method as final fields and supplies static inflate
 * and bind factories for that layout. Overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass
 * R.layout.fragment_other_refund_method to ViewDataBinding. The concrete subclass supplies the
 * view references through the protected constructor.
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

/** Typed view holder for R.layout.fragment_other_refund_method. */
public abstract class FragmentOtherRefundMethodBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView textView74;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Typed as ImageView, so a subclass cast of its slot must agree with the layout's view type or
   * construction throws ClassCastException.
   */
  @NonNull
  public final android.widget.ImageView tvOtherRefundMethod;

  protected FragmentOtherRefundMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack,
      android.widget.TextView textView74,
      android.widget.TextView tvContent,
      android.widget.ImageView tvOtherRefundMethod) {
    // The subclass passes 0 for _localFieldCount, since nothing in this binding is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.textView74 = textView74;
    this.tvContent = tvContent;
    this.tvOtherRefundMethod = tvOtherRefundMethod;
  }

  @NonNull
  public static FragmentOtherRefundMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherRefundMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOtherRefundMethodBinding>inflateInternal(inflater, R.layout.fragment_other_refund_method, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentOtherRefundMethodBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) with the default component, so the view is
    // created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherRefundMethodBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOtherRefundMethodBinding>inflateInternal(inflater, R.layout.fragment_other_refund_method, null, false, bindingComponent);
  }

  public static FragmentOtherRefundMethodBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherRefundMethodBinding bind(View view, @Nullable Object bindingComponent) {
    // Looks up the binding for view by this layout id, so view should be the root of a tree
    // inflated from this layout.
    return (FragmentOtherRefundMethodBinding)bind(bindingComponent, view, R.layout.fragment_other_refund_method);
  }
}
