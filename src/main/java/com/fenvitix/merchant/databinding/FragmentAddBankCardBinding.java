package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_add_bank_card. */
public abstract class FragmentAddBankCardBinding extends ViewDataBinding {
  protected FragmentAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddBankCardBinding>inflateInternal(inflater, R.layout.fragment_add_bank_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddBankCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddBankCardBinding>inflateInternal(inflater, R.layout.fragment_add_bank_card, null, false, bindingComponent);
  }

  public static FragmentAddBankCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBankCardBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentAddBankCardBinding)bind(bindingComponent, view, R.layout.fragment_add_bank_card);
  }
}
