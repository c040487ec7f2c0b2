/*
 * Exposes ten views of fragment_add_delivery_address. They are a LinearLayout, a title bar with
 * back and title texts, name, phone and address inputs, an address label, a confirm text and a
 * plain View. Static factories inflate the layout or wrap an existing view, each ending in a
 * ViewDataBinding helper with R.layout.fragment_add_delivery_address. A subclass fills the fields
 * through the protected constructor.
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

/** Typed view holder for R.layout.fragment_add_delivery_address. */
public abstract class FragmentAddDeliveryAddressBinding extends ViewDataBinding {
  /**
   * A LinearLayout; the subclass below passes the tree's root view here.
   */
  @NonNull
  public final android.widget.LinearLayout clLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  /**
   * The editable address text; tvAddress below is a separate, non-editable TextView.
   */
  @NonNull
  public final android.widget.EditText etAddress;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.TextView tvAddress;

  /**
   * A TextView, not an ImageView.
   */
  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Typed only as View, so callers need a cast for widget-specific methods.
   */
  @NonNull
  public final android.view.View vAddress;

  /**
   * Parameters follow field order. Three EditTexts and four TextViews share types, so a swapped
   * pair still compiles and binds the wrong view.
   */
  protected FragmentAddDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clLayout,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etAddress,
      android.widget.EditText etName,
      android.widget.EditText etPhone,
      android.widget.TextView tvAddress,
      android.widget.TextView tvBack,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvTitle,
      android.view.View vAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.clTitle = clTitle;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vAddress = vAddress;
  }

  @NonNull
  public static FragmentAddDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_add_delivery_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddDeliveryAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDeliveryAddressBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_add_delivery_address, null, false, bindingComponent);
  }

  public static FragmentAddDeliveryAddressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeliveryAddressBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentAddDeliveryAddressBinding)bind(bindingComponent, view, R.layout.fragment_add_delivery_address);
  }
}
