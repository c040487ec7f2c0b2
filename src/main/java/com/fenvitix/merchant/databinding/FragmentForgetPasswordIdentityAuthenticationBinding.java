/*
 * Gives code a typed handle on the fragment_forget_password_identity_authentication layout, which
 * exposes no child views, only the root held by the base class. The inflate overloads build a new
 * view tree and binding from the layout resource, while the bind overloads attach a binding to a
 * view already inflated from it; each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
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

/** Typed view holder for R.layout.fragment_forget_password_identity_authentication. */
public abstract class FragmentForgetPasswordIdentityAuthenticationBinding extends ViewDataBinding {
  /**
   * Subclasses pass how many observable fields they watch; the subclass in this document passes 0.
   */
  protected FragmentForgetPasswordIdentityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentForgetPasswordIdentityAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the new view takes root's layout params but is not added to root; with
   * true it is added as a child.
   */
  @NonNull
  @Deprecated
  public static FragmentForgetPasswordIdentityAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentForgetPasswordIdentityAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_forget_password_identity_authentication, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentForgetPasswordIdentityAuthenticationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is detached and gets no layout params
   * from a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentForgetPasswordIdentityAuthenticationBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentForgetPasswordIdentityAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_forget_password_identity_authentication, null, false, bindingComponent);
  }

  public static FragmentForgetPasswordIdentityAuthenticationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from this layout, since the library's lookup is keyed on this layout
   * id; its result is cast to this type.
   */
  @Deprecated
  public static FragmentForgetPasswordIdentityAuthenticationBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentForgetPasswordIdentityAuthenticationBinding)bind(bindingComponent, view, R.layout.fragment_forget_password_identity_authentication);
  }
}
