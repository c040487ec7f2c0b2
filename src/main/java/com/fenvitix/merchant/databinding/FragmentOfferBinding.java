/*
 * Gives typed access to the offer layout's RecyclerView and SmartRefreshLayout, plus the static
 * ways to create its binding. Every inflate and bind overload ends in a ViewDataBinding helper
 * with R.layout.fragment_offer fixed, so callers only pick the parent, whether to attach, and the
 * binding component. The protected constructor takes both views and sets the final fields once, so
 * they never change afterwards.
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

/** Typed view holder for R.layout.fragment_offer. */
public abstract class FragmentOfferBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Pull-to-refresh container; here it is named swipeRefresh and comes second in the constructor,
   * after the list.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefresh;

  /**
   * Arguments are matched by position: the list first, then the refresh layout.
   */
  protected FragmentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentOfferBinding inflate(LayoutInflater inflater) {
    // Falls back to the default component from DataBindingUtil, possibly null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attach false, the root stays detached until the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, null, false, bindingComponent);
  }

  public static FragmentOfferBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferBinding bind(View view, @Nullable Object bindingComponent) {
    // Casts the binding found or created for a view already inflated from fragment_offer.
    return (FragmentOfferBinding)bind(bindingComponent, view, R.layout.fragment_offer);
  }
}
