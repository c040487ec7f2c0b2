/*
 * Typed access to the named views of R.layout.dialog_password_error: ivBack, tvConfirm and
 * tvTitle. Each overload without a component supplies DataBindingUtil's default and forwards to
 * the one that passes R.layout.dialog_password_error to ViewDataBinding. A subclass hands in the
 * views through the protected constructor.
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

/** Typed view holder for R.layout.dialog_password_error. */
public abstract class DialogPasswordErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * tvConfirm and tvTitle are both TextViews, so a subclass that swapped them would still compile;
   * the order here is the one to follow.
   */
  protected DialogPasswordErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPasswordErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogPasswordErrorBinding>inflateInternal(inflater, R.layout.dialog_password_error, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPasswordErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordErrorBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and no attaching: the views come back detached for the caller to place.
    return ViewDataBinding.<DialogPasswordErrorBinding>inflateInternal(inflater, R.layout.dialog_password_error, null, false, bindingComponent);
  }

  public static DialogPasswordErrorBinding bind(View view) {
    // Wraps an already inflated view with the default component; the overload below casts the
    // library's general result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordErrorBinding bind(View view, @Nullable Object bindingComponent) {
    return (DialogPasswordErrorBinding)bind(bindingComponent, view, R.layout.dialog_password_error);
  }
}
