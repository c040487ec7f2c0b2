/*
 * Gives typed references to the two id-bearing views of
 * R.layout.fragment_verify_phone_number_success, the title bar and a text view. Static factories
 * create an instance by inflating the layout or by binding an existing root of it. All factories
 * pass this layout id to the library, and the overloads without a component use DataBindingUtil's
 * default.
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

/** Typed view holder for R.layout.fragment_verify_phone_number_success. */
public abstract class FragmentVerifyPhoneNumberSuccessBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.TextView tvSuccess;

  /**
   * Parameter order is by field name; the concrete subclass passes bindings[1] as clTitle and
   * bindings[2] as tvSuccess, matching its id table.
   */
  protected FragmentVerifyPhoneNumberSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.tvSuccess = tvSuccess;
  }

  @NonNull
  public static FragmentVerifyPhoneNumberSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only gets layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneNumberSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentVerifyPhoneNumberSuccessBinding>inflateInternal(inflater, R.layout.fragment_verify_phone_number_success, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneNumberSuccessBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent, so the returned root is detached and the caller must add it to a view hierarchy.
    return ViewDataBinding.<FragmentVerifyPhoneNumberSuccessBinding>inflateInternal(inflater, R.layout.fragment_verify_phone_number_success, null, false, bindingComponent);
  }

  public static FragmentVerifyPhoneNumberSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPhoneNumberSuccessBinding bind(View view, @Nullable Object bindingComponent) {
    // The cast holds only when the library resolves this layout id to this type.
    return (FragmentVerifyPhoneNumberSuccessBinding)bind(bindingComponent, view, R.layout.fragment_verify_phone_number_success);
  }
}
