/*
 * Exposes the six id-bearing views of fragment_collection_amount, including a RecyclerView and a
 * SmartRefreshLayout, as final fields filled by the constructor. Callers get an instance from one
 * of the inflate overloads, which pass this layout id and an optional binding component to
 * inflateInternal. When the view tree already exists, they use bind instead. In each case
 * DataBindingUtil's default component is used unless one is given.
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

/** Typed view holder for R.layout.fragment_collection_amount. */
public abstract class FragmentCollectionAmountBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout linearLayout2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBalanceRecord;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefresh;

  @NonNull
  public final android.widget.TextView textView3;

  /**
   * Arguments arrive in the order declared here, not in the order the views sit in the layout; the
   * subclass matches them slot by slot.
   */
  protected FragmentCollectionAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout linearLayout2,
      androidx.recyclerview.widget.RecyclerView rvBalanceRecord,
      com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefresh,
      android.widget.TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.linearLayout2 = linearLayout2;
    this.rvBalanceRecord = rvBalanceRecord;
    this.swipeRefresh = swipeRefresh;
    this.textView3 = textView3;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root during inflation.
   */
  @NonNull
  public static FragmentCollectionAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCollectionAmountBinding>inflateInternal(inflater, R.layout.fragment_collection_amount, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCollectionAmountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bindingComponent may be null and is passed on unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentCollectionAmountBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCollectionAmountBinding>inflateInternal(inflater, R.layout.fragment_collection_amount, null, false, bindingComponent);
  }

  public static FragmentCollectionAmountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must already be a root inflated from fragment_collection_amount for the cast to hold.
   */
  @Deprecated
  public static FragmentCollectionAmountBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentCollectionAmountBinding)bind(bindingComponent, view, R.layout.fragment_collection_amount);
  }
}
