package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_shop_info_edit1. */
public abstract class FragmentShopInfoEdit1Binding extends ViewDataBinding {
  protected FragmentShopInfoEdit1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentShopInfoEdit1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopInfoEdit1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentShopInfoEdit1Binding>inflateInternal(inflater, R.layout.fragment_shop_info_edit1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentShopInfoEdit1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopInfoEdit1Binding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentShopInfoEdit1Binding>inflateInternal(inflater, R.layout.fragment_shop_info_edit1, null, false, bindingComponent);
  }

  public static FragmentShopInfoEdit1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopInfoEdit1Binding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentShopInfoEdit1Binding)bind(bindingComponent, view, R.layout.fragment_shop_info_edit1);
  }
}
