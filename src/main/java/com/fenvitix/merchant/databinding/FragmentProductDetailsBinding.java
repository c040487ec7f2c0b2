/*
 * Gives typed access to twenty-two views of fragment_product_details, including a Banner, a
 * RecyclerView and a set of TextViews and ImageViews, and supplies static factories for that
 * layout. The protected constructor receives every view from a concrete subclass that has already
 * located and cast them. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_product_details. The fields are final, so a binding always points at the views
 * of the single tree it was built from.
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

/** Typed view holder for R.layout.fragment_product_details. */
public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  /**
   * Nothing in this class sets the Banner's adapter or data; callers configure it through this
   * field.
   */
  @NonNull
  public final com.youth.banner.Banner bannerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.TextView color;

  @NonNull
  public final android.widget.TextView deliveryMethod;

  @NonNull
  public final android.widget.FrameLayout flHome;

  @NonNull
  public final android.widget.TextView goodsName;

  @NonNull
  public final android.widget.ImageView imageView9;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivProductSharing;

  @NonNull
  public final android.widget.LinearLayout linearLayout6;

  @NonNull
  public final android.widget.TextView parameter;

  /**
   * This class provides no adapter or layout manager for the RecyclerView; the caller must set
   * both before it shows any items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textView30;

  @NonNull
  public final android.widget.TextView textView31;

  @NonNull
  public final android.widget.TextView textView32;

  @NonNull
  public final android.widget.TextView textView33;

  @NonNull
  public final android.widget.TextView textView34;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvCollect;

  @NonNull
  public final android.widget.TextView tvNumberViews;

  @NonNull
  public final android.widget.TextView tvProductManagement;

  @NonNull
  public final android.widget.TextView tvQuantity;

  /**
   * Twenty-two view parameters arrive in alphabetical order of field name, and the subclass must
   * pass them in exactly this order. Many share the TextView type, so a misplaced argument
   * compiles yet binds the wrong view.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner bannerView,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.TextView color,
      android.widget.TextView deliveryMethod,
      android.widget.FrameLayout flHome,
      android.widget.TextView goodsName,
      android.widget.ImageView imageView9,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivProductSharing,
      android.widget.LinearLayout linearLayout6,
      android.widget.TextView parameter,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textView30,
      android.widget.TextView textView31,
      android.widget.TextView textView32,
      android.widget.TextView textView33,
      android.widget.TextView textView34,
      android.widget.TextView tvAddress,
      android.widget.TextView tvCollect,
      android.widget.TextView tvNumberViews,
      android.widget.TextView tvProductManagement,
      android.widget.TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.clTitle = clTitle;
    this.color = color;
    this.deliveryMethod = deliveryMethod;
    this.flHome = flHome;
    this.goodsName = goodsName;
    this.imageView9 = imageView9;
    this.ivBack = ivBack;
    this.ivProductSharing = ivProductSharing;
    this.linearLayout6 = linearLayout6;
    this.parameter = parameter;
    this.recyclerView = recyclerView;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.tvAddress = tvAddress;
    this.tvCollect = tvCollect;
    this.tvNumberViews = tvNumberViews;
    this.tvProductManagement = tvProductManagement;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_product_details and builds the binding that
    // matches that layout id.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Creates the tree with no parent, so its root LayoutParams stay unset until the caller adds
    // it to a container.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, bindingComponent);
  }

  public static FragmentProductDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailsBinding bind(View view, @Nullable Object bindingComponent) {
    // Returns the binding chosen by this layout id, so view should be the root of a
    // fragment_product_details tree.
    return (FragmentProductDetailsBinding)bind(bindingComponent, view, R.layout.fragment_product_details);
  }
}
