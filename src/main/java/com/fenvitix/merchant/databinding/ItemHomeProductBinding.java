/*
 * Gives typed access to the nine views of item_home_product: one ImageView and eight TextViews. It
 * also offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id R.layout.item_home_product, and that id picks the concrete binding class.
 * Callers that omit a component get DataBindingUtil.getDefaultComponent().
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

/** Typed view holder for R.layout.item_home_product. */
public abstract class ItemHomeProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivItemHome;

  @NonNull
  public final android.widget.TextView tvCondition;

  @NonNull
  public final android.widget.TextView tvDeliveryMethod;

  @NonNull
  public final android.widget.TextView tvProductPrice;

  @NonNull
  public final android.widget.TextView tvProductTitle;

  @NonNull
  public final android.widget.TextView tvShare;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvViewCollect;

  @NonNull
  public final android.widget.TextView tvViewCount;

  /**
   * The fields are assigned in the parameter order listed here, which is alphabetical and not the
   * order of the views in the layout. A subclass must therefore pass each view in the matching
   * position, or a view lands in the wrong field without any error, since most share the TextView
   * type.
   */
  protected ItemHomeProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivItemHome,
      android.widget.TextView tvCondition,
      android.widget.TextView tvDeliveryMethod,
      android.widget.TextView tvProductPrice,
      android.widget.TextView tvProductTitle,
      android.widget.TextView tvShare,
      android.widget.TextView tvStatus,
      android.widget.TextView tvViewCollect,
      android.widget.TextView tvViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemHome = ivItemHome;
    this.tvCondition = tvCondition;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvShare = tvShare;
    this.tvStatus = tvStatus;
    this.tvViewCollect = tvViewCollect;
    this.tvViewCount = tvViewCount;
  }

  @NonNull
  public static ItemHomeProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through. When it is true, the inflated view is added to root, and the
    // binding still refers to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHomeProductBinding>inflateInternal(inflater, R.layout.item_home_product, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHomeProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeProductBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Detached inflation with no parent, so layout params declared on the XML root are not applied
    // until the caller adds the view somewhere.
    return ViewDataBinding.<ItemHomeProductBinding>inflateInternal(inflater, R.layout.item_home_product, null, false, bindingComponent);
  }

  public static ItemHomeProductBinding bind(View view) {
    // Same as the two-argument bind, using whatever default component DataBindingUtil holds, which
    // may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeProductBinding bind(View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view that is the root of item_home_product. A view from another
    // layout makes the cast fail.
    return (ItemHomeProductBinding)bind(bindingComponent, view, R.layout.item_home_product);
  }
}
