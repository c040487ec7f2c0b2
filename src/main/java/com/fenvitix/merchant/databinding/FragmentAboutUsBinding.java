/*
 * Holds the title bar and back icon of the fragment_about_us layout as final fields. Instances are
 * built by inflating that layout or by wrapping a view already inflated from it. Each factory ends
 * in a ViewDataBinding helper given R.layout.fragment_about_us, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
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

/** Typed view holder for R.layout.fragment_about_us. */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Receives views the subclass has already found and forwards _localFieldCount to the base class.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, bindingComponent);
  }

  /**
   * Expects the root view of a fragment_about_us tree; the library result is cast to this type.
   */
  public static FragmentAboutUsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentAboutUsBinding)bind(bindingComponent, view, R.layout.fragment_about_us);
  }
}
