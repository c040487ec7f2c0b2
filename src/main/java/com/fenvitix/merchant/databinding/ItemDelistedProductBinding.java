package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.item_delisted_product. */
public abstract class ItemDelistedProductBinding extends ViewDataBinding {
  protected ItemDelistedProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDelistedProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDelistedProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDelistedProductBinding>inflateInternal(inflater, R.layout.item_delisted_product, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDelistedProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDelistedProductBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDelistedProductBinding>inflateInternal(inflater, R.layout.item_delisted_product, null, false, bindingComponent);
  }

  public static ItemDelistedProductBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDelistedProductBinding bind(View view, @Nullable Object bindingComponent) {
    return (ItemDelistedProductBinding)bind(bindingComponent, view, R.layout.item_delisted_product);
  }
}
