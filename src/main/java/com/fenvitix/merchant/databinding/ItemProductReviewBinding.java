/*
 * Gives typed access to the nine views of item_product_review, and provides static factories to
 * inflate or bind that layout. Alongside the image, title, price and edit and delete texts, the
 * fields include a review-status icon and text, and a reject-reason ConstraintLayout holding its
 * own TextView. The group is a container, so a caller can show or hide the reason as one unit.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_product_review, and the omitted component defaults to
 * DataBindingUtil.getDefaultComponent().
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

/** Typed view holder for R.layout.item_product_review. */
public abstract class ItemProductReviewBinding extends ViewDataBinding {
  /**
   * Holds tvRejectReason among its children, so changing its visibility affects the reason text as
   * well.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRejectReason;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivProductImage;

  @NonNull
  public final android.widget.ImageView ivReviewStatus;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvEdit;

  @NonNull
  public final android.widget.TextView tvProductPrice;

  @NonNull
  public final android.widget.TextView tvProductTitle;

  @NonNull
  public final android.widget.TextView tvRejectReason;

  @NonNull
  public final android.widget.TextView tvReviewStatus;

  /**
   * Parameters are alphabetical, so a subclass must match positions exactly. The compiler cannot
   * tell the seven TextView-typed parameters apart.
   */
  protected ItemProductReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRejectReason,
      com.google.android.material.imageview.ShapeableImageView ivProductImage,
      android.widget.ImageView ivReviewStatus,
      android.widget.TextView tvDelete,
      android.widget.TextView tvEdit,
      android.widget.TextView tvProductPrice,
      android.widget.TextView tvProductTitle,
      android.widget.TextView tvRejectReason,
      android.widget.TextView tvReviewStatus) {
    // The parent constructor runs first, and only then are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRejectReason = clRejectReason;
    this.ivProductImage = ivProductImage;
    this.ivReviewStatus = ivReviewStatus;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvRejectReason = tvRejectReason;
    this.tvReviewStatus = tvReviewStatus;
  }

  @NonNull
  public static ItemProductReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component. attachToRoot true adds the inflated item to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixed here decides that the created binding is the item_product_review one.
    // That makes the generic call safe to treat as this type.
    return ViewDataBinding.<ItemProductReviewBinding>inflateInternal(inflater, R.layout.item_product_review, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemProductReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductReviewBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false produce a detached view, so the caller must add it to a container
    // before it is displayed.
    return ViewDataBinding.<ItemProductReviewBinding>inflateInternal(inflater, R.layout.item_product_review, null, false, bindingComponent);
  }

  public static ItemProductReviewBinding bind(View view) {
    // Delegates with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductReviewBinding bind(View view, @Nullable Object bindingComponent) {
    // The view must be the root of item_product_review. Another layout yields a different binding
    // class, and the cast then fails.
    return (ItemProductReviewBinding)bind(bindingComponent, view, R.layout.item_product_review);
  }
}
