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
  protected FragmentOtherRefundMethodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
    return (FragmentOtherRefundMethodBinding)bind(bindingComponent, view, R.layout.fragment_other_refund_method);
  }
}
