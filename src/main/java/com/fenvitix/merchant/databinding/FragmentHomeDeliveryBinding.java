/*
 * Holds the four id-bearing views of fragment_home_delivery: a title ConstraintLayout, a back
 * ImageView and two TextViews. A subclass supplies each view once through the constructor, and the
 * static inflate and bind overloads create that subclass for this layout resource. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants taking one, so both paths end in the library's inflateInternal or bind.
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

/** Typed view holder for R.layout.fragment_home_delivery. */
public abstract class FragmentHomeDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * tvAddress and tvContent share a type, so nothing at compile time stops the two from being
   * swapped.
   */
  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Views arrive in alphabetical field order, which need not match layout order; the subclass must
   * map each slot to the right position.
   */
  protected FragmentHomeDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack,
      android.widget.TextView tvAddress,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentHomeDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the view is built with root's layout params but not added; true adds
    // it to root.
    return ViewDataBinding.<FragmentHomeDeliveryBinding>inflateInternal(inflater, R.layout.fragment_home_delivery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeDeliveryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDeliveryBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false return a detached root without parent layout params.
    return ViewDataBinding.<FragmentHomeDeliveryBinding>inflateInternal(inflater, R.layout.fragment_home_delivery, null, false, bindingComponent);
  }

  public static FragmentHomeDeliveryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDeliveryBinding bind(View view, @Nullable Object bindingComponent) {
    // The view must come from fragment_home_delivery; the lookup is keyed on that layout id and
    // its result cast to this type.
    return (FragmentHomeDeliveryBinding)bind(bindingComponent, view, R.layout.fragment_home_delivery);
  }
}
