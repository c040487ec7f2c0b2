/*
 * Exposes four views of the dialog_ship_express layout as final fields: a price input, a back icon
 * and two text actions. Static factories either inflate the layout or wrap a view already inflated
 * from it. Each factory ends in a ViewDataBinding helper given R.layout.dialog_ship_express, and a
 * concrete subclass fills the fields through the protected constructor. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

/** Typed view holder for R.layout.dialog_ship_express. */
public abstract class DialogShipExpressBinding extends ViewDataBinding {
  /**
   * Like every field here, it is final and assigned once in the constructor, so it stays tied to
   * one inflated view tree.
   */
  @NonNull
  public final android.widget.EditText etPrice;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * The views arrive already located, and _localFieldCount is handed to the base class unchanged.
   */
  protected DialogShipExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etPrice,
      android.widget.ImageView ivBack,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivBack = ivBack;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogShipExpressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShipExpressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogShipExpressBinding>inflateInternal(inflater, R.layout.dialog_ship_express, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogShipExpressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShipExpressBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogShipExpressBinding>inflateInternal(inflater, R.layout.dialog_ship_express, null, false, bindingComponent);
  }

  /**
   * view is expected to be the root of a dialog_ship_express tree; the lookup is keyed by that
   * layout id and the result is cast to this type.
   */
  public static DialogShipExpressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShipExpressBinding bind(View view, @Nullable Object bindingComponent) {
    return (DialogShipExpressBinding)bind(bindingComponent, view, R.layout.dialog_ship_express);
  }
}
