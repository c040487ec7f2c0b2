/*
 * Exposes the five id-bearing views of fragment_home as final, non-null fields: two LinearLayouts,
 * an ImageView, a MagicIndicator and a ViewPager2. A subclass hands each view to the constructor,
 * which stores it once, and the static inflate and bind overloads produce that subclass for this
 * layout. Overloads without a component argument use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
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

/** Typed view holder for R.layout.fragment_home. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clTitle;

  @NonNull
  public final android.widget.ImageView homeCustomerService;

  @NonNull
  public final android.widget.LinearLayout llHomeSearch;

  /**
   * Tab strip from the MagicIndicator library; the binding only holds the reference and wires it
   * to nothing.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Arguments follow field names alphabetically, not layout order; clTitle and llHomeSearch are
   * both LinearLayout, so swapping them compiles but binds the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clTitle,
      android.widget.ImageView homeCustomerService,
      android.widget.LinearLayout llHomeSearch,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    // The super call must come first; the fields are final and assigned exactly once afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.homeCustomerService = homeCustomerService;
    this.llHomeSearch = llHomeSearch;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false yield a detached root with no parent layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  public static FragmentHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(View view, @Nullable Object bindingComponent) {
    // The view must come from fragment_home, since the lookup is keyed on that layout id; the
    // result is cast down.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
