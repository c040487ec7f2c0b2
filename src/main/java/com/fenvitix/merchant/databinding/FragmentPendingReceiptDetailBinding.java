package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_pending_receipt_detail. */
public abstract class FragmentPendingReceiptDetailBinding extends ViewDataBinding {
  protected FragmentPendingReceiptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPendingReceiptDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingReceiptDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPendingReceiptDetailBinding>inflateInternal(inflater, R.layout.fragment_pending_receipt_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPendingReceiptDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingReceiptDetailBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPendingReceiptDetailBinding>inflateInternal(inflater, R.layout.fragment_pending_receipt_detail, null, false, bindingComponent);
  }

  public static FragmentPendingReceiptDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingReceiptDetailBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentPendingReceiptDetailBinding)bind(bindingComponent, view, R.layout.fragment_pending_receipt_detail);
  }
}
