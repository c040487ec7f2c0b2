package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_edit_nick_name. */
public abstract class FragmentEditNickNameBinding extends ViewDataBinding {
  protected FragmentEditNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEditNickNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNickNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentEditNickNameBinding>inflateInternal(inflater, R.layout.fragment_edit_nick_name, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEditNickNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNickNameBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentEditNickNameBinding>inflateInternal(inflater, R.layout.fragment_edit_nick_name, null, false, bindingComponent);
  }

  public static FragmentEditNickNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditNickNameBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentEditNickNameBinding)bind(bindingComponent, view, R.layout.fragment_edit_nick_name);
  }
}
