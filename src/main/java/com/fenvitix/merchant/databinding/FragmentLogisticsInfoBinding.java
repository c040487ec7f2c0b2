package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_logistics_info. */
public abstract class FragmentLogisticsInfoBinding extends ViewDataBinding {
  protected FragmentLogisticsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLogisticsInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentLogisticsInfoBinding>inflateInternal(inflater, R.layout.fragment_logistics_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLogisticsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsInfoBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentLogisticsInfoBinding>inflateInternal(inflater, R.layout.fragment_logistics_info, null, false, bindingComponent);
  }

  public static FragmentLogisticsInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogisticsInfoBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentLogisticsInfoBinding)bind(bindingComponent, view, R.layout.fragment_logistics_info);
  }
}
