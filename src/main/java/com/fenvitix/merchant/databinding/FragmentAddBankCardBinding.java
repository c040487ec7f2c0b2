/*
 * Exposes nine views of fragment_add_bank_card as final fields. They are four text inputs for card
 * number, bank name, account holder and phone number, a back icon, a card-number clear icon, a
 * phone label, a title bar and a confirm text. Static factories inflate the layout or wrap an
 * existing view, each ending in a ViewDataBinding helper with R.layout.fragment_add_bank_card. A
 * subclass fills the fields through the protected constructor.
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

/** Typed view holder for R.layout.fragment_add_bank_card. */
public abstract class FragmentAddBankCardBinding extends ViewDataBinding {
  /**
   * A TextView rather than a Button.
   */
  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.EditText etCardNumber;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * An ImageView, like ivBack.
   */
  @NonNull
  public final android.widget.ImageView ivClearCardNumber;

  /**
   * An EditText despite the tv prefix, so it holds typed input; the same holds for tvBankNameValue
   * and tvPhoneNumberValue.
   */
  @NonNull
  public final android.widget.EditText tvAccountHolderValue;

  @NonNull
  public final android.widget.EditText tvBankNameValue;

  /**
   * A plain label; tvPhoneNumberValue below is the editable field.
   */
  @NonNull
  public final android.widget.TextView tvPhoneNumberLabel;

  @NonNull
  public final android.widget.EditText tvPhoneNumberValue;

  /**
   * Parameters follow field order. Four EditTexts, two ImageViews and two TextViews share types,
   * so swapping two same-typed arguments still compiles and binds the wrong view.
   */
  protected FragmentAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etCardNumber,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClearCardNumber,
      android.widget.EditText tvAccountHolderValue,
      android.widget.EditText tvBankNameValue,
      android.widget.TextView tvPhoneNumberLabel,
      android.widget.EditText tvPhoneNumberValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clTitle = clTitle;
    this.etCardNumber = etCardNumber;
    this.ivBack = ivBack;
    this.ivClearCardNumber = ivClearCardNumber;
    this.tvAccountHolderValue = tvAccountHolderValue;
    this.tvBankNameValue = tvBankNameValue;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    this.tvPhoneNumberValue = tvPhoneNumberValue;
  }

  @NonNull
  public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddBankCardBinding>inflateInternal(inflater, R.layout.fragment_add_bank_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddBankCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddBankCardBinding>inflateInternal(inflater, R.layout.fragment_add_bank_card, null, false, bindingComponent);
  }

  public static FragmentAddBankCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBankCardBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentAddBankCardBinding)bind(bindingComponent, view, R.layout.fragment_add_bank_card);
  }
}
