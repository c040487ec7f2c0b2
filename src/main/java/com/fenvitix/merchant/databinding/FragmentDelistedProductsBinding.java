/*
 * Gives typed access to the three id-bearing views of fragment_delisted_products: a
 * SmartRefreshLayout, a FrameLayout and a RecyclerView. The constructor stores them once. The
 * static inflate overloads create the tree through inflateInternal with this layout id, using
 * DataBindingUtil's default component unless one is passed, and bind builds the holder for a tree
 * that already exists.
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

/** Typed view holder for R.layout.fragment_delisted_products. */
public abstract class FragmentDelistedProductsBinding extends ViewDataBinding {
  /**
   * The field shares its simple name with its type, which is why the type is always written fully
   * qualified here.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final android.widget.FrameLayout clDelistedProducts;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameter order fixes which slot the subclass passes for each view.
   */
  protected FragmentDelistedProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout,
      android.widget.FrameLayout clDelistedProducts,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.clDelistedProducts = clDelistedProducts;
    this.recyclerView = recyclerView;
  }

  /**
   * Passing attachToRoot false returns a detached root that still carries layout parameters from
   * root.
   */
  @NonNull
  public static FragmentDelistedProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDelistedProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentDelistedProductsBinding>inflateInternal(inflater, R.layout.fragment_delisted_products, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDelistedProductsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDelistedProductsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentDelistedProductsBinding>inflateInternal(inflater, R.layout.fragment_delisted_products, null, false, bindingComponent);
  }

  /**
   * Uses the default component; view must be a root from fragment_delisted_products.
   */
  public static FragmentDelistedProductsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDelistedProductsBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentDelistedProductsBinding)bind(bindingComponent, view, R.layout.fragment_delisted_products);
  }
}
