/*
 * Holds typed, final references to the views of the fragment_me layout, and offers static
 * factories that either inflate that layout or attach to a tree already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_me. Those calls return the concrete subclass, which looks the views up and
 * passes them to the protected constructor; the constructor only stores them. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-typed overloads, so both entry points reach the same code path.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/**
 * Abstract, so instances come only from the static factories below, which return a subclass that
 * supplies the views.
 */
public abstract  class FragmentMeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from the argument of the same name, and
   * is never reassigned.
   */
  @NonNull
  public final ConstraintLayout clFinancialCenter;

  /**
   * This field is a LinearLayout, unlike the ConstraintLayout fields around it, so code that
   * assumes ConstraintLayout behaviour or layout params here would fail its cast.
   */
  @NonNull
  public final LinearLayout clMoreFunctions;

  @NonNull
  public final ConstraintLayout clMyTransaction;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView ivAuthStatus;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIncomeToggle;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAuthStatus;

  @NonNull
  public final LinearLayout llCollectionAmount;

  @NonNull
  public final LinearLayout llFinancialItems;

  @NonNull
  public final LinearLayout llInvestmentCooperation;

  @NonNull
  public final LinearLayout llMeOfficialCustomerService;

  @NonNull
  public final LinearLayout llMyBalance;

  @NonNull
  public final LinearLayout llMySell;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final LinearLayout llRefundAfterSale;

  @NonNull
  public final LinearLayout llShopInfo;

  @NonNull
  public final LinearLayout llTodayIncome;

  @NonNull
  public final LinearLayout llTrading;

  @NonNull
  public final LinearLayout llTransactionItems;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ImageView meCustomerService;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvFinancialTitle;

  @NonNull
  public final TextView tvPendingAmount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * The arguments follow the field order. _localFieldCount tells ViewDataBinding how many
   * observable local fields to track, and FragmentMeBindingImpl passes 0. The subclass picks each
   * view by array position, so swapping two parameters of the same type would still compile but
   * attach the wrong view to a field.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFinancialCenter, LinearLayout clMoreFunctions,
      ConstraintLayout clMyTransaction, ConstraintLayout clTitle, ConstraintLayout clUserInfo,
      ImageView imageView16, ImageView imageView21, ImageView ivAuthStatus, ImageView ivAvatar,
      ImageView ivIncomeToggle, LinearLayout llAboutUs, LinearLayout llAuthStatus,
      LinearLayout llCollectionAmount, LinearLayout llFinancialItems,
      LinearLayout llInvestmentCooperation, LinearLayout llMeOfficialCustomerService,
      LinearLayout llMyBalance, LinearLayout llMySell, LinearLayout llOffer,
      LinearLayout llRefundAfterSale, LinearLayout llShopInfo, LinearLayout llTodayIncome,
      LinearLayout llTrading, LinearLayout llTransactionItems, LinearLayout llUserInfo,
      ImageView meCustomerService, TextView tvAuthStatus, TextView tvBalance, TextView tvBankCard,
      TextView tvContent, TextView tvCustomerPhone, TextView tvFinancialTitle,
      TextView tvPendingAmount, TextView tvPhone, TextView tvSlogan, TextView tvTitle,
      TextView tvTodayIncome, TextView tvTransactionTitle, TextView tvUserInfo) {
    // ViewDataBinding keeps the root view given here, and getRoot() later returns it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFinancialCenter = clFinancialCenter;
    this.clMoreFunctions = clMoreFunctions;
    this.clMyTransaction = clMyTransaction;
    this.clTitle = clTitle;
    this.clUserInfo = clUserInfo;
    this.imageView16 = imageView16;
    this.imageView21 = imageView21;
    this.ivAuthStatus = ivAuthStatus;
    this.ivAvatar = ivAvatar;
    this.ivIncomeToggle = ivIncomeToggle;
    this.llAboutUs = llAboutUs;
    this.llAuthStatus = llAuthStatus;
    this.llCollectionAmount = llCollectionAmount;
    this.llFinancialItems = llFinancialItems;
    this.llInvestmentCooperation = llInvestmentCooperation;
    this.llMeOfficialCustomerService = llMeOfficialCustomerService;
    this.llMyBalance = llMyBalance;
    this.llMySell = llMySell;
    this.llOffer = llOffer;
    this.llRefundAfterSale = llRefundAfterSale;
    this.llShopInfo = llShopInfo;
    this.llTodayIncome = llTodayIncome;
    this.llTrading = llTrading;
    this.llTransactionItems = llTransactionItems;
    this.llUserInfo = llUserInfo;
    this.meCustomerService = meCustomerService;
    this.tvAuthStatus = tvAuthStatus;
    this.tvBalance = tvBalance;
    this.tvBankCard = tvBankCard;
    this.tvContent = tvContent;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvFinancialTitle = tvFinancialTitle;
    this.tvPendingAmount = tvPendingAmount;
    this.tvPhone = tvPhone;
    this.tvSlogan = tvSlogan;
    this.tvTitle = tvTitle;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTransactionTitle = tvTransactionTitle;
    this.tvUserInfo = tvUserInfo;
  }

  /**
   * Follows LayoutInflater rules. With attachToRoot false, root only supplies layout parameters
   * for the inflated root view. With true, the inflated tree is added to root. In both cases the
   * returned binding wraps the layout's own root, not the parent.
   */
  @NonNull
  public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns whatever was set through DataBindingUtil.setDefaultComponent,
    // or null if nothing was set; the overload below accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_me through DataBindingUtil and returns the
    // binding created for that layout, typed here as FragmentMeBinding.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
  }

  /**
   * There is no parent, so the root element's layout_* attributes produce no layout parameters
   * until the caller adds the root view to a container.
   */
  @NonNull
  public static FragmentMeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false makes this the detached form of the four-argument
    // overload.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a tree already inflated from fragment_me, such as a fragment's
   * existing view.
   */
  public static FragmentMeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMeBinding bind(View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind resolves the binding by R.layout.fragment_me and returns it as a plain
    // ViewDataBinding, hence the cast to this layout's type.
    return (FragmentMeBinding)bind(bindingComponent, view, R.layout.fragment_me);
  }
}
