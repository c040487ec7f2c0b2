package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.item_nearby_address. */
public abstract class ItemNearbyAddressBinding extends ViewDataBinding {
  protected ItemNearbyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNearbyAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNearbyAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemNearbyAddressBinding>inflateInternal(inflater, R.layout.item_nearby_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNearbyAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNearbyAddressBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemNearbyAddressBinding>inflateInternal(inflater, R.layout.item_nearby_address, null, false, bindingComponent);
  }

  public static ItemNearbyAddressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNearbyAddressBinding bind(View view, @Nullable Object bindingComponent) {
    return (ItemNearbyAddressBinding)bind(bindingComponent, view, R.layout.item_nearby_address);
  }
}
