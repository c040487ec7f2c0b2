/*
 * Holds the five id-bearing views of fragment_edit_nick_name, among them etUserName and tvConfirm,
 * as final fields set once by the constructor. Instances come from inflate, which runs
 * inflateInternal on this layout id with the default or a given binding component. For a view tree
 * that is already built, they come from bind instead. A subclass supplies the views themselves.
 */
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
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  /**
   * The text of etUserName is not bound, so callers read it from the view directly.
   */
  @NonNull
  public final android.widget.EditText etUserName;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView textView27;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Passing 0 for _localFieldCount, as the subclass does, means no observable field is tracked.
   */
  protected FragmentEditNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etUserName,
      android.widget.ImageView ivBack,
      android.widget.TextView textView27,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etUserName = etUserName;
    this.ivBack = ivBack;
    this.textView27 = textView27;
    this.tvConfirm = tvConfirm;
  }

  /**
   * attachToRoot chooses whether the new tree is added to root immediately.
   */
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

  /**
   * Casts the result, so view must come from fragment_edit_nick_name.
   */
  @Deprecated
  public static FragmentEditNickNameBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentEditNickNameBinding)bind(bindingComponent, view, R.layout.fragment_edit_nick_name);
  }
}
