/*
 * Exposes the trades layout's root, title bar, back button, MagicIndicator and ViewPager2 as typed
 * fields and provides the static inflate and bind entry points. Every overload ends in a
 * ViewDataBinding helper with R.layout.fragment_my_trades fixed, so callers choose only the
 * parent, attachment and binding component. FragmentMyTradesBindingImpl maps the five views and
 * hands them to the protected constructor, where the final fields are set once.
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

/** Typed view holder for R.layout.fragment_my_trades. */
public abstract class FragmentMyTradesBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view; the concrete binding fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLayout1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Arguments are taken by position; the concrete subclass passes slots 0 to 4 in exactly this
   * order.
   */
  protected FragmentMyTradesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clLayout1,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout1 = clLayout1;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyTradesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTradesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under the given parent so the root gets layout params from it, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMyTradesBinding>inflateInternal(inflater, R.layout.fragment_my_trades, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyTradesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTradesBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given, so the root is returned detached and without layout params from the XML.
    return ViewDataBinding.<FragmentMyTradesBinding>inflateInternal(inflater, R.layout.fragment_my_trades, null, false, bindingComponent);
  }

  public static FragmentMyTradesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTradesBinding bind(View view, @Nullable Object bindingComponent) {
    // Casts the binding for an already inflated view of this layout.
    return (FragmentMyTradesBinding)bind(bindingComponent, view, R.layout.fragment_my_trades);
  }
}
