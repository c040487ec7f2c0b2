/*
 * Exposes nine id-bearing views of fragment_express_details as final fields assigned once, among
 * them a RecyclerView and TextViews such as tvExpressCompany and tvTrackingNumber. The static
 * inflate overloads create the tree through inflateInternal with this layout id and, unless given
 * one, DataBindingUtil's default component. bind wraps a tree that already exists. A subclass
 * locates the views and passes them in.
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

/** Typed view holder for R.layout.fragment_express_details. */
public abstract class FragmentExpressDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCopy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView imageView7;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvExpressTracking;

  @NonNull
  public final android.widget.TextView textView25;

  @NonNull
  public final android.widget.TextView textView26;

  @NonNull
  public final android.widget.TextView tvExpressCompany;

  @NonNull
  public final android.widget.TextView tvTrackingNumber;

  /**
   * Arguments follow this declaration order, which is alphabetical by field name; the subclass
   * must pass each slot in this order.
   */
  protected FragmentExpressDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCopy,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView imageView7,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView rvExpressTracking,
      android.widget.TextView textView25,
      android.widget.TextView textView26,
      android.widget.TextView tvExpressCompany,
      android.widget.TextView tvTrackingNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.clTitle = clTitle;
    this.imageView7 = imageView7;
    this.ivBack = ivBack;
    this.rvExpressTracking = rvExpressTracking;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.tvExpressCompany = tvExpressCompany;
    this.tvTrackingNumber = tvTrackingNumber;
  }

  /**
   * With attachToRoot true, the tree is added to root during inflation; with false, root only
   * lends its layout parameters.
   */
  @NonNull
  public static FragmentExpressDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentExpressDetailsBinding>inflateInternal(inflater, R.layout.fragment_express_details, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentExpressDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressDetailsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentExpressDetailsBinding>inflateInternal(inflater, R.layout.fragment_express_details, null, false, bindingComponent);
  }

  public static FragmentExpressDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, which holds only for a root from fragment_express_details.
   */
  @Deprecated
  public static FragmentExpressDetailsBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentExpressDetailsBinding)bind(bindingComponent, view, R.layout.fragment_express_details);
  }
}
