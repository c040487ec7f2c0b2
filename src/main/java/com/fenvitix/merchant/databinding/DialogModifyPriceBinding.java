/*
 * Typed access to the three named views of R.layout.dialog_modify_price: etPrice, ivBack and
 * tvConfirm. Overloads without a component fill in DataBindingUtil's default and forward to those
 * that pass R.layout.dialog_modify_price to ViewDataBinding. A subclass supplies the views through
 * the protected constructor.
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

/** Typed view holder for R.layout.dialog_modify_price. */
public abstract class DialogModifyPriceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPrice;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Views must come in the order etPrice, ivBack, tvConfirm; each is stored once in a final field.
   */
  protected DialogModifyPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etPrice,
      android.widget.ImageView ivBack,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogModifyPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DialogModifyPriceBinding>inflateInternal(inflater, R.layout.dialog_modify_price, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogModifyPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyPriceBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Parent null and no attaching: the tree comes back detached, ready to be set as, for example,
    // a dialog's content view.
    return ViewDataBinding.<DialogModifyPriceBinding>inflateInternal(inflater, R.layout.dialog_modify_price, null, false, bindingComponent);
  }

  public static DialogModifyPriceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModifyPriceBinding bind(View view, @Nullable Object bindingComponent) {
    // Gets this layout's binding for a view already inflated, and the cast narrows the library's
    // general result.
    return (DialogModifyPriceBinding)bind(bindingComponent, view, R.layout.dialog_modify_price);
  }
}
