package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_add_delivery_address. */
public abstract class FragmentAddDeliveryAddressBinding extends ViewDataBinding {
  protected FragmentAddDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAddDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_add_delivery_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddDeliveryAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDeliveryAddressBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_add_delivery_address, null, false, bindingComponent);
  }

  public static FragmentAddDeliveryAddressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeliveryAddressBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentAddDeliveryAddressBinding)bind(bindingComponent, view, R.layout.fragment_add_delivery_address);
  }
}
