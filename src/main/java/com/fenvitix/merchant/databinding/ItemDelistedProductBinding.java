/*
 * Exposes the seven views of the item_delisted_product layout as typed final fields, and gives the
 * static ways to get a binding for that layout. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, which creates the concrete binding and fills these fields. The
 * bind overloads wrap a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so every path reaches a deprecated overload that names
 * the component.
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

/** Typed view holder for R.layout.item_delisted_product. */
public abstract class ItemDelistedProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDelete;

  @NonNull
  public final android.widget.TextView btnEdit;

  @NonNull
  public final android.widget.TextView btnRelist;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivProductImage;

  @NonNull
  public final android.widget.TextView tvProductPrice;

  @NonNull
  public final android.widget.TextView tvProductTitle;

  @NonNull
  public final android.widget.TextView tvViewCount;

  /**
   * Receives views already found in the inflated tree. Each field is set exactly once here and,
   * being final, is never reassigned, so holders can keep references to them.
   */
  protected ItemDelistedProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnDelete,
      android.widget.TextView btnEdit,
      android.widget.TextView btnRelist,
      com.google.android.material.imageview.ShapeableImageView ivProductImage,
      android.widget.TextView tvProductPrice,
      android.widget.TextView tvProductTitle,
      android.widget.TextView tvViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnRelist = btnRelist;
    this.ivProductImage = ivProductImage;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvViewCount = tvViewCount;
  }

  @NonNull
  public static ItemDelistedProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDelistedProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDelistedProductBinding>inflateInternal(inflater, R.layout.item_delisted_product, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDelistedProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDelistedProductBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with false inflates the layout detached, so the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.<ItemDelistedProductBinding>inflateInternal(inflater, R.layout.item_delisted_product, null, false, bindingComponent);
  }

  public static ItemDelistedProductBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDelistedProductBinding bind(View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view is the root of an item_delisted_product layout, because
    // the layout id passed here selects which binding class is created.
    return (ItemDelistedProductBinding)bind(bindingComponent, view, R.layout.item_delisted_product);
  }
}
