/*
 * Offers typed access to the sales list layout's SmartRefreshLayout and RecyclerView, along with
 * the static ways to create its binding. All overloads lead to a ViewDataBinding helper with
 * R.layout.fragment_my_sales fixed, so a caller decides only the parent, attachment and binding
 * component. FragmentMySalesBindingImpl locates both views and hands them to the protected
 * constructor, which sets the final fields once.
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

/** Typed view holder for R.layout.fragment_my_sales. */
public abstract class FragmentMySalesBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameter order matches the field order; the subclass passes slot 1 for the refresh layout and
   * slot 2 for the list.
   */
  protected FragmentMySalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMySalesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySalesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The root takes layout params from the given parent even when attachToRoot is false, and is
    // added to it only when true.
    return ViewDataBinding.<FragmentMySalesBinding>inflateInternal(inflater, R.layout.fragment_my_sales, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMySalesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySalesBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Leaves the root detached with no parent, so its layout_ attributes from the XML are not
    // applied as layout params.
    return ViewDataBinding.<FragmentMySalesBinding>inflateInternal(inflater, R.layout.fragment_my_sales, null, false, bindingComponent);
  }

  public static FragmentMySalesBinding bind(View view) {
    // Uses the default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySalesBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentMySalesBinding)bind(bindingComponent, view, R.layout.fragment_my_sales);
  }
}
