/*
 * Gives typed access to the two views of the main layout, a bottom navigation bar and a
 * ViewPager2, along with the static ways to create the binding. Each inflate and bind overload
 * ends in a ViewDataBinding helper with R.layout.fragment_main fixed, so callers choose only the
 * parent, the attach flag and the binding component. FragmentMainBindingImpl finds the two views
 * and passes them to the protected constructor, after which the final fields never change.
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

/** Typed view holder for R.layout.fragment_main. */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView mainBottom;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mainViewpager;

  /**
   * The bar comes before the pager here even though the pager is numbered first in the layout map,
   * so callers must match arguments by position.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView mainBottom,
      androidx.viewpager2.widget.ViewPager2 mainViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottom = mainBottom;
    this.mainViewpager = mainViewpager;
  }

  @NonNull
  public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attach false, the returned root stays detached until the caller adds
    // it to a container.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, bindingComponent);
  }

  public static FragmentMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(View view, @Nullable Object bindingComponent) {
    // Casts the binding for a view already inflated from fragment_main.
    return (FragmentMainBinding)bind(bindingComponent, view, R.layout.fragment_main);
  }
}
