/*
 * Exposes six views of fragment_address_management as final fields: a SmartRefreshLayout refresh
 * container, a RecyclerView list, a LinearLayout, a title bar and two texts. Static factories
 * inflate the layout or wrap an existing view, each ending in a ViewDataBinding helper with
 * R.layout.fragment_address_management. A subclass fills the fields through the protected
 * constructor, and each field is assigned once there.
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

/** Typed view holder for R.layout.fragment_address_management. */
public abstract class FragmentAddressManagementBinding extends ViewDataBinding {
  /**
   * The field carries its type's simple name, so callers reach it as binding.SmartRefreshLayout.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final android.widget.LinearLayout clLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  /**
   * The list view; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvBack;

  /**
   * Parameters follow field order. tvAddress and tvBack are both TextViews, so swapping them
   * compiles and binds the wrong view.
   */
  protected FragmentAddressManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout,
      android.widget.LinearLayout clLayout,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvAddress,
      android.widget.TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.clLayout = clLayout;
    this.clTitle = clTitle;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
  }

  @NonNull
  public static FragmentAddressManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddressManagementBinding>inflateInternal(inflater, R.layout.fragment_address_management, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddressManagementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressManagementBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddressManagementBinding>inflateInternal(inflater, R.layout.fragment_address_management, null, false, bindingComponent);
  }

  public static FragmentAddressManagementBinding bind(View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressManagementBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentAddressManagementBinding)bind(bindingComponent, view, R.layout.fragment_address_management);
  }
}
