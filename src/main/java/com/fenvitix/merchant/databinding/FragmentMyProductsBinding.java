/*
 * Exposes the product list layout's SmartRefreshLayout and RecyclerView as typed fields and
 * provides the static inflate and bind entry points. Each overload reaches a ViewDataBinding
 * helper with R.layout.fragment_my_products fixed, leaving callers to pick the parent, whether to
 * attach, and the binding component. FragmentMyProductsBindingImpl locates both views and passes
 * them to the protected constructor, which sets the final fields once.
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

/** Typed view holder for R.layout.fragment_my_products. */
public abstract class FragmentMyProductsBinding extends ViewDataBinding {
  /**
   * The field shares its type's simple name, so inside this class a bare SmartRefreshLayout
   * resolves to the field, not the type.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentMyProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under the given parent so the root gets layout params from it, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMyProductsBinding>inflateInternal(inflater, R.layout.fragment_my_products, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProductsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return ViewDataBinding.<FragmentMyProductsBinding>inflateInternal(inflater, R.layout.fragment_my_products, null, false, bindingComponent);
  }

  public static FragmentMyProductsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProductsBinding bind(View view, @Nullable Object bindingComponent) {
    // Wraps an existing view from this layout; the cast assumes the view was inflated from it.
    return (FragmentMyProductsBinding)bind(bindingComponent, view, R.layout.fragment_my_products);
  }
}
