/*
 * Declares the binding type for the balance record screen. It exposes a title bar, a back icon, a
 * few image and text views, a refresh container and a list. Static inflate overloads either create
 * the layout or wrap an existing view, and those without a component supply DataBindingUtil's
 * default and forward to the deprecated forms. FragmentBalanceRecordBindingImpl pulls the views
 * out of its array and passes them to the protected constructor in the order declared there.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvitix.merchant.R;

public abstract class FragmentBalanceRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The list of balance records. It is resolved from slot 9 in the subclass and sits after
   * swipeRefresh in the id table.
   */
  @NonNull
  public final RecyclerView rvBalanceRecord;

  /**
   * A SmartRefreshLayout from the scwang library. Its field and id are spelled in camel case,
   * unlike the snake_case rv_balance_record beside it.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order here is what the subclass's super call must match. imageView14 and
   * imageView4 are both ImageViews, so swapping them would still compile.
   */
  protected FragmentBalanceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView imageView14, ImageView imageView4, ImageView ivBack,
      LinearLayout linearLayout2, RecyclerView rvBalanceRecord, SmartRefreshLayout swipeRefresh,
      TextView textView3, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.imageView14 = imageView14;
    this.imageView4 = imageView4;
    this.ivBack = ivBack;
    this.linearLayout2 = linearLayout2;
    this.rvBalanceRecord = rvBalanceRecord;
    this.swipeRefresh = swipeRefresh;
    this.textView3 = textView3;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component, and attachToRoot decides whether the new tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceRecordBinding>inflateInternal(inflater, R.layout.fragment_balance_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters come from a container and nothing is
    // attached.
    return ViewDataBinding.<FragmentBalanceRecordBinding>inflateInternal(inflater, R.layout.fragment_balance_record, null, false, component);
  }

  /**
   * Binds a view that was inflated earlier from fragment_balance_record, without inflating it
   * again.
   */
  public static FragmentBalanceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from this layout id.
    return (FragmentBalanceRecordBinding)bind(component, view, R.layout.fragment_balance_record);
  }
}
