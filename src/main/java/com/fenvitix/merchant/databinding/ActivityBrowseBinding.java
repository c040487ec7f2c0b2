/*
 * Gives code typed access to the seven views of R.layout.activity_browse through static inflate
 * and bind entry points. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload that takes one,
 * which passes R.layout.activity_browse to the library. The protected constructor stores the views
 * that a subclass such as ActivityBrowseBindingImpl has already found.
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

/** Typed view holder for R.layout.activity_browse. */
public abstract class ActivityBrowseBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView homeCustomerService;

  @NonNull
  public final android.widget.LinearLayout llHomeSearch;

  @NonNull
  public final android.widget.LinearLayout main;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textView56;

  /**
   * The view parameters arrive in a fixed order and are stored once. A subclass must pass them in
   * exactly this order, because several share a type, such as the two LinearLayouts, and a swap
   * would still compile.
   */
  protected ActivityBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView homeCustomerService,
      android.widget.LinearLayout llHomeSearch,
      android.widget.LinearLayout main,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textView56) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.clTitle = clTitle;
    this.homeCustomerService = homeCustomerService;
    this.llHomeSearch = llHomeSearch;
    this.main = main;
    this.recyclerView = recyclerView;
    this.textView56 = textView56;
  }

  @NonNull
  public static ActivityBrowseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityBrowseBinding>inflateInternal(inflater, R.layout.activity_browse, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBrowseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and no attaching: the returned tree is detached, for example for
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityBrowseBinding>inflateInternal(inflater, R.layout.activity_browse, null, false, bindingComponent);
  }

  public static ActivityBrowseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowseBinding bind(View view, @Nullable Object bindingComponent) {
    // Asks the library for this layout's binding of an already inflated view, and the cast narrows
    // its general return type.
    return (ActivityBrowseBinding)bind(bindingComponent, view, R.layout.activity_browse);
  }
}
