/*
 * Collects final references to twenty-two views of fragment_release_edit, including three
 * RecyclerViews, several EditTexts and an AmountEditText from the app's own widget package, and
 * provides static factories for that layout. A concrete subclass supplies the views through the
 * protected constructor after mapping the inflated tree. Callers get an instance from inflate,
 * which creates the tree, or from bind, which wraps a tree that already exists. Overloads without
 * a component argument forward DataBindingUtil's default component to the deprecated ones, which
 * call ViewDataBinding with R.layout.fragment_release_edit.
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

/** Typed view holder for R.layout.fragment_release_edit. */
public abstract class FragmentReleaseEditBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.EditText etDescription;

  @NonNull
  public final android.widget.EditText etParameters;

  /**
   * Typed as AmountEditText from com.fenvitix.merchant.app.weight, so callers reach its own
   * methods without casting.
   */
  @NonNull
  public final com.fenvitix.merchant.app.weight.AmountEditText etPrice;

  @NonNull
  public final android.widget.EditText etQuantity;

  @NonNull
  public final android.widget.ImageView ivAi;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivLoading;

  @NonNull
  public final android.widget.LinearLayout llAi;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout main;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDetailImages;

  /**
   * The three RecyclerViews are held separately, and each needs its own adapter and layout manager
   * from the caller.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDetailImagesVideo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMainImages;

  @NonNull
  public final android.widget.TextView tvAi;

  @NonNull
  public final android.widget.TextView tvCategory;

  @NonNull
  public final android.widget.TextView tvCommodityQuantityLeft;

  @NonNull
  public final android.widget.TextView tvCommodityQuantityRight;

  @NonNull
  public final android.widget.TextView tvCondition;

  @NonNull
  public final android.widget.TextView tvProductLocation;

  @NonNull
  public final android.widget.TextView tvPublish;

  @NonNull
  public final android.widget.TextView tvShipping;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow alphabetical field order. With twenty-two views, many of them TextViews or
   * RecyclerViews of the same type, a swapped argument compiles and silently binds the wrong view.
   */
  protected FragmentReleaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etDescription,
      android.widget.EditText etParameters,
      com.fenvitix.merchant.app.weight.AmountEditText etPrice,
      android.widget.EditText etQuantity,
      android.widget.ImageView ivAi,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivLoading,
      android.widget.LinearLayout llAi,
      androidx.constraintlayout.widget.ConstraintLayout main,
      androidx.recyclerview.widget.RecyclerView rvDetailImages,
      androidx.recyclerview.widget.RecyclerView rvDetailImagesVideo,
      androidx.recyclerview.widget.RecyclerView rvMainImages,
      android.widget.TextView tvAi,
      android.widget.TextView tvCategory,
      android.widget.TextView tvCommodityQuantityLeft,
      android.widget.TextView tvCommodityQuantityRight,
      android.widget.TextView tvCondition,
      android.widget.TextView tvProductLocation,
      android.widget.TextView tvPublish,
      android.widget.TextView tvShipping,
      android.widget.TextView tvTitle) {
    // Lets ViewDataBinding record the component, root and observed-field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etDescription = etDescription;
    this.etParameters = etParameters;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.ivAi = ivAi;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.llAi = llAi;
    this.main = main;
    this.rvDetailImages = rvDetailImages;
    this.rvDetailImagesVideo = rvDetailImagesVideo;
    this.rvMainImages = rvMainImages;
    this.tvAi = tvAi;
    this.tvCategory = tvCategory;
    this.tvCommodityQuantityLeft = tvCommodityQuantityLeft;
    this.tvCommodityQuantityRight = tvCommodityQuantityRight;
    this.tvCondition = tvCondition;
    this.tvProductLocation = tvProductLocation;
    this.tvPublish = tvPublish;
    this.tvShipping = tvShipping;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentReleaseEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Picks up the default component so callers need not pass one, then forwards to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentReleaseEditBinding>inflateInternal(inflater, R.layout.fragment_release_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentReleaseEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseEditBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Creates the tree without a parent, so the root has no LayoutParams until it is added to a
    // container.
    return ViewDataBinding.<FragmentReleaseEditBinding>inflateInternal(inflater, R.layout.fragment_release_edit, null, false, bindingComponent);
  }

  public static FragmentReleaseEditBinding bind(View view) {
    // For a view already inflated from fragment_release_edit, this returns its binding without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReleaseEditBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentReleaseEditBinding)bind(bindingComponent, view, R.layout.fragment_release_edit);
  }
}
