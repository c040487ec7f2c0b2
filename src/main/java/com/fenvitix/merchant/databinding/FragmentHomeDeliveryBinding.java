package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_home_delivery. */
public abstract class FragmentHomeDeliveryBinding extends ViewDataBinding {
  protected FragmentHomeDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHomeDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentHomeDeliveryBinding>inflateInternal(inflater, R.layout.fragment_home_delivery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeDeliveryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDeliveryBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentHomeDeliveryBinding>inflateInternal(inflater, R.layout.fragment_home_delivery, null, false, bindingComponent);
  }

  public static FragmentHomeDeliveryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDeliveryBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentHomeDeliveryBinding)bind(bindingComponent, view, R.layout.fragment_home_delivery);
  }
}
