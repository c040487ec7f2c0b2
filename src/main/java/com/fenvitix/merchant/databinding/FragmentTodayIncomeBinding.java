/*
 * Gives typed access to the title bar, back button, list and refresh container of the
 * fragment_today_income layout. The list sits in a SmartRefreshLayout from the scwang refresh
 * library. Instances come from the inflate overloads, which create the view tree, or from the bind
 * overloads, which wrap an existing one. In both cases ViewDataBinding builds the concrete
 * binding, using the default component unless a deprecated overload supplies one.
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

/** Typed view holder for R.layout.fragment_today_income. */
public abstract class FragmentTodayIncomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTodayIncome;

  /**
   * Refresh container from the scwang library; the concrete class fills it from slot 3 and
   * rvTodayIncome from slot 4.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefresh;

  /**
   * Fields are filled from the arguments by position, so their order is fixed.
   */
  protected FragmentTodayIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView rvTodayIncome,
      com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvTodayIncome = rvTodayIncome;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Default component; attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTodayIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a possibly null component and inflates the layout through inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentTodayIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTodayIncomeBinding>inflateInternal(inflater, R.layout.fragment_today_income, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root stays detached.
   */
  @NonNull
  public static FragmentTodayIncomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodayIncomeBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTodayIncomeBinding>inflateInternal(inflater, R.layout.fragment_today_income, null, false, bindingComponent);
  }

  /**
   * Binds an existing tree from this layout.
   */
  public static FragmentTodayIncomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodayIncomeBinding bind(View view, @Nullable Object bindingComponent) {
    // The layout ID selects the binding, which is then cast to this type.
    return (FragmentTodayIncomeBinding)bind(bindingComponent, view, R.layout.fragment_today_income);
  }
}
