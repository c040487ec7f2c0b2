/*
 * Declares the typed view fields for fragment_search and the static factories that produce an
 * instance. An instance comes either from inflating R.layout.fragment_search or from binding a
 * view that is already inflated. Every factory path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument take it
 * from DataBindingUtil.getDefaultComponent. The fields are final and set once in the constructor,
 * which a concrete subclass calls after it has located the views.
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

/** Typed view holder for R.layout.fragment_search. */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clHistory;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivSearchIcon;

  @NonNull
  public final android.widget.LinearLayout llNoHistoryYet;

  @NonNull
  public final com.google.android.material.chip.ChipGroup tflHistory;

  @NonNull
  public final android.widget.TextView tvClearHistory;

  @NonNull
  public final android.widget.TextView tvHistoryTitle;

  /**
   * Stores the views exactly as passed, in parameter order; clHistory and llNoHistoryYet are both
   * LinearLayout, so swapping them in a subclass call would still compile.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clHistory,
      android.widget.EditText etSearch,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivSearchIcon,
      android.widget.LinearLayout llNoHistoryYet,
      com.google.android.material.chip.ChipGroup tflHistory,
      android.widget.TextView tvClearHistory,
      android.widget.TextView tvHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistory = clHistory;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchIcon = ivSearchIcon;
    this.llNoHistoryYet = llNoHistoryYet;
    this.tflHistory = tflHistory;
    this.tvClearHistory = tvClearHistory;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @NonNull
  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new tree.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the result is detached and its root layout attributes are
    // not resolved against any parent.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, bindingComponent);
  }

  public static FragmentSearchBinding bind(View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to create for view; the cast narrows the
    // ViewDataBinding that comes back.
    return (FragmentSearchBinding)bind(bindingComponent, view, R.layout.fragment_search);
  }
}
