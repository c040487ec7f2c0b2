package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_shop_info_edit. */
public abstract class FragmentShopInfoEditBinding extends ViewDataBinding {
  protected FragmentShopInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentShopInfoEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopInfoEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentShopInfoEditBinding>inflateInternal(inflater, R.layout.fragment_shop_info_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentShopInfoEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopInfoEditBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentShopInfoEditBinding>inflateInternal(inflater, R.layout.fragment_shop_info_edit, null, false, bindingComponent);
  }

  public static FragmentShopInfoEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopInfoEditBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentShopInfoEditBinding)bind(bindingComponent, view, R.layout.fragment_shop_info_edit);
  }
}
