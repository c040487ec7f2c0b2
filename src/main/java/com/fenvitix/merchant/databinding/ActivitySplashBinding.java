/*
 * Typed access to R.layout.activity_splash, which names no views, so the class carries no fields
 * and the constructor only passes its arguments to ViewDataBinding. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default and forward to those that pass
 * R.layout.activity_splash on.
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

/** Typed view holder for R.layout.activity_splash. */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Parent null and no attaching: the tree comes back detached for the caller to place.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  public static ActivitySplashBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(View view, @Nullable Object bindingComponent) {
    // Finds this layout's binding for an already inflated view; the cast narrows the library
    // result.
    return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
