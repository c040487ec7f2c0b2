/*
 * Declares the binding type for the balance details screen. It holds one final, non-null reference
 * to each view in that layout that has an id, and it offers static factories that either inflate
 * the layout resource or wrap a view tree that is already inflated. The overloads without a
 * component fill in DataBindingUtil's default component and then delegate to the deprecated
 * overloads that take one. FragmentBalanceDetailsBindingImpl builds the instance: it pulls each
 * view out of an array and passes it to the protected constructor. Because of this, the field
 * order here must stay in step with the argument order used there. The layout declares no
 * variables, so the type only exposes views.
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

public abstract class FragmentBalanceDetailsBinding extends ViewDataBinding {
  /**
   * Container of the title bar. The subclass resolves it from slot 1 of its view array, and ivBack
   * and tvTitle take slots 2 and 3.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAmountReceived;

  @NonNull
  public final LinearLayout llApplicationTime;

  /**
   * No field is named for arrival time text. In the subclass's id table, the entry listed right
   * after this row is tv_create_time, so check the layout before pairing this row with
   * tvCreateTime.
   */
  @NonNull
  public final LinearLayout llArrivalTime;

  /**
   * In the subclass's id table, the entry that follows this row is tv_th_order_no and not a
   * merchant-named text view. Read the layout to confirm which text view sits inside this row.
   */
  @NonNull
  public final LinearLayout llMerchantOrderNumber;

  @NonNull
  public final LinearLayout llOrderNumber;

  /**
   * The text view listed right after this row in the subclass's id table is tvPayType.
   */
  @NonNull
  public final LinearLayout llPaymentMethods;

  @NonNull
  public final LinearLayout llProductDescription;

  @NonNull
  public final LinearLayout llServiceFee;

  @NonNull
  public final LinearLayout llServiceFeeRate;

  @NonNull
  public final LinearLayout llWithdrawalBank;

  @NonNull
  public final LinearLayout llWithdrawalOrderNumber;

  /**
   * textView19, textView20 and textView21 take slots 5 to 7 in the subclass, between imageView6
   * and llApplicationTime.
   */
  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvAmountReceived;

  @NonNull
  public final TextView tvApplicationTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvServiceFeeRate;

  @NonNull
  public final TextView tvThOrderNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawalBank;

  @NonNull
  public final TextView tvWithdrawalOrderNumber;

  /**
   * Takes every view already cast to its type, in this fixed order. Two arguments of the same
   * type, such as two LinearLayouts, can be swapped and the code still compiles, but a field would
   * then point at the wrong row, so any edit must be made here and in the subclass's super call
   * together.
   */
  protected FragmentBalanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView imageView6, ImageView ivBack,
      LinearLayout llAmountReceived, LinearLayout llApplicationTime, LinearLayout llArrivalTime,
      LinearLayout llMerchantOrderNumber, LinearLayout llOrderNumber, LinearLayout llPaymentMethods,
      LinearLayout llProductDescription, LinearLayout llServiceFee, LinearLayout llServiceFeeRate,
      LinearLayout llWithdrawalBank, LinearLayout llWithdrawalOrderNumber, TextView textView19,
      TextView textView20, TextView textView21, TextView tvAmountReceived,
      TextView tvApplicationTime, TextView tvCreateTime, TextView tvFee, TextView tvGoodsDesc,
      TextView tvOrderNo, TextView tvPayType, TextView tvServiceFeeRate, TextView tvThOrderNo,
      TextView tvTitle, TextView tvWithdrawalBank, TextView tvWithdrawalOrderNumber) {
    // The subclass passes 0 for the local field count because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.llAmountReceived = llAmountReceived;
    this.llApplicationTime = llApplicationTime;
    this.llArrivalTime = llArrivalTime;
    this.llMerchantOrderNumber = llMerchantOrderNumber;
    this.llOrderNumber = llOrderNumber;
    this.llPaymentMethods = llPaymentMethods;
    this.llProductDescription = llProductDescription;
    this.llServiceFee = llServiceFee;
    this.llServiceFeeRate = llServiceFeeRate;
    this.llWithdrawalBank = llWithdrawalBank;
    this.llWithdrawalOrderNumber = llWithdrawalOrderNumber;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.tvAmountReceived = tvAmountReceived;
    this.tvApplicationTime = tvApplicationTime;
    this.tvCreateTime = tvCreateTime;
    this.tvFee = tvFee;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvOrderNo = tvOrderNo;
    this.tvPayType = tvPayType;
    this.tvServiceFeeRate = tvServiceFeeRate;
    this.tvThOrderNo = tvThOrderNo;
    this.tvTitle = tvTitle;
    this.tvWithdrawalBank = tvWithdrawalBank;
    this.tvWithdrawalOrderNumber = tvWithdrawalOrderNumber;
  }

  /**
   * Adds the default component and forwards to the four-argument overload. With a non-null root
   * and attachToRoot true, the inflated tree is added to root. With attachToRoot false, root is
   * used only to supply layout parameters.
   */
  @NonNull
  public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to build. The generic parameter fixes the
    // return type so the caller needs no cast.
    return ViewDataBinding.<FragmentBalanceDetailsBinding>inflateInternal(inflater, R.layout.fragment_balance_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentBalanceDetailsBinding>inflateInternal(inflater, R.layout.fragment_balance_details, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated earlier, without inflating it again, and uses the default
   * component.
   */
  public static FragmentBalanceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_balance_details, because the
    // layout id decides which binding class is built for the view.
    return (FragmentBalanceDetailsBinding)bind(component, view, R.layout.fragment_balance_details);
  }
}
