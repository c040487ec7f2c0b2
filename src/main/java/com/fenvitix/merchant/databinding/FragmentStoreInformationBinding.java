/*
 * Exposes typed references to five views of the fragment_store_information layout for the code
 * that drives that screen. The inflate overloads create the view tree, and the bind overloads wrap
 * one that already exists. All of them go through ViewDataBinding with the default binding
 * component or one passed to a deprecated overload. The root view is not one of these fields; only
 * the concrete class keeps it.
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

/** Typed view holder for R.layout.fragment_store_information. */
public abstract class FragmentStoreInformationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.EditText etRemark;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvCharCount;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * The views are stored in the order given, so a subclass must pass them in this parameter order.
   */
  protected FragmentStoreInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etRemark,
      android.widget.ImageView ivBack,
      android.widget.TextView tvCharCount,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.tvCharCount = tvCharCount;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Inflates under root with the default component; the root is added only if attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentStoreInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit, possibly null, component and delegates to
   * inflateInternal with this layout's resource ID.
   */
  @NonNull
  @Deprecated
  public static FragmentStoreInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentStoreInformationBinding>inflateInternal(inflater, R.layout.fragment_store_information, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the new root stays detached.
   */
  @NonNull
  public static FragmentStoreInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreInformationBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentStoreInformationBinding>inflateInternal(inflater, R.layout.fragment_store_information, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated tree with the default component.
   */
  public static FragmentStoreInformationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreInformationBinding bind(View view, @Nullable Object bindingComponent) {
    // Relies on the layout ID to pick the binding, and casts the result to this type.
    return (FragmentStoreInformationBinding)bind(bindingComponent, view, R.layout.fragment_store_information);
  }
}
