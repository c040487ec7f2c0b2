/*
 * Holds the fourteen typed views of fragment_shop_info, each final and set once by the
 * constructor, and provides static factories to obtain an instance. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.fragment_shop_info, either into a given parent or
 * detached. bind wraps a view that has already been inflated from that layout. Overloads without a
 * component fill it from DataBindingUtil.getDefaultComponent and forward to the deprecated ones,
 * so each path reaches the library with the same layout id.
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

/** Typed view holder for R.layout.fragment_shop_info. */
public abstract class FragmentShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llAddress;

  @NonNull
  public final android.widget.LinearLayout llAvatar;

  @NonNull
  public final android.widget.LinearLayout llDeleteAccount;

  @NonNull
  public final android.widget.LinearLayout llName;

  @NonNull
  public final android.widget.LinearLayout llRemark;

  @NonNull
  public final android.widget.LinearLayout llWithdrawalPassword;

  @NonNull
  public final android.widget.TextView textView58;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvStoreIntroduction;

  @NonNull
  public final android.widget.TextView tvStoreName;

  @NonNull
  public final android.widget.TextView tvWithdrawalPassword;

  /**
   * Views are stored in parameter order, which is alphabetical by field name. Six LinearLayout and
   * five TextView parameters share types, so a subclass that passes them out of order still
   * compiles.
   */
  protected FragmentShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivAvatar,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llAddress,
      android.widget.LinearLayout llAvatar,
      android.widget.LinearLayout llDeleteAccount,
      android.widget.LinearLayout llName,
      android.widget.LinearLayout llRemark,
      android.widget.LinearLayout llWithdrawalPassword,
      android.widget.TextView textView58,
      android.widget.TextView tvPhone,
      android.widget.TextView tvStoreIntroduction,
      android.widget.TextView tvStoreName,
      android.widget.TextView tvWithdrawalPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llAddress = llAddress;
    this.llAvatar = llAvatar;
    this.llDeleteAccount = llDeleteAccount;
    this.llName = llName;
    this.llRemark = llRemark;
    this.llWithdrawalPassword = llWithdrawalPassword;
    this.textView58 = textView58;
    this.tvPhone = tvPhone;
    this.tvStoreIntroduction = tvStoreIntroduction;
    this.tvStoreName = tvStoreName;
    this.tvWithdrawalPassword = tvWithdrawalPassword;
  }

  @NonNull
  public static FragmentShopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentShopInfoBinding>inflateInternal(inflater, R.layout.fragment_shop_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentShopInfoBinding inflate(LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopInfoBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false give a detached tree whose root layout attributes are not resolved
    // against a parent.
    return ViewDataBinding.<FragmentShopInfoBinding>inflateInternal(inflater, R.layout.fragment_shop_info, null, false, bindingComponent);
  }

  public static FragmentShopInfoBinding bind(View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopInfoBinding bind(View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for view; the cast narrows the
    // ViewDataBinding it returns.
    return (FragmentShopInfoBinding)bind(bindingComponent, view, R.layout.fragment_shop_info);
  }
}
