/*
 * Gives typed access to five views of fragment_setting, fixed once in the constructor. Static
 * factories inflate R.layout.fragment_setting or bind a view already inflated from it. Each
 * factory without a component argument fetches DataBindingUtil.getDefaultComponent and forwards to
 * the deprecated overload of the same shape. That overload calls into ViewDataBinding with the
 * layout id.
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

/** Typed view holder for R.layout.fragment_setting. */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llLogout;

  @NonNull
  public final android.widget.LinearLayout llPrivacyPolicy;

  @NonNull
  public final android.widget.LinearLayout llUserAgreement;

  /**
   * Arguments are stored in parameter order; llLogout, llPrivacyPolicy and llUserAgreement are all
   * LinearLayout, so a subclass that swaps them still compiles but wires the wrong views.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llLogout,
      android.widget.LinearLayout llPrivacyPolicy,
      android.widget.LinearLayout llUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llLogout = llLogout;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
  }

  @NonNull
  public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false return a detached tree whose root layout attributes are not resolved
    // against a parent.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, bindingComponent);
  }

  public static FragmentSettingBinding bind(View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(View view, @Nullable Object bindingComponent) {
    // The layout id selects the binding built for view; the cast narrows the ViewDataBinding
    // result.
    return (FragmentSettingBinding)bind(bindingComponent, view, R.layout.fragment_setting);
  }
}
