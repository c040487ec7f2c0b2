/*
 * Holds typed references to the views of the transaction-details layout, so callers can reach each
 * widget without looking it up by id. A binding comes either from the static inflate methods,
 * which build a new view tree from R.layout.fragment_transaction_details, or from bind, which
 * wraps a tree already inflated from that layout. Both paths go through ViewDataBinding, which
 * creates the concrete binding and passes every view into the protected constructor. The fields
 * are final and set once there, so a binding refers to the same views for its whole lifetime. The
 * layout-id constant is what ties every entry point to this one layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenvitix.merchant.R;
import com.fenvitix.merchant.app.weight.DynamicDirectionTextView;

/**
 * Abstract so that only a subclass can run the constructor and decide which inflated view fills
 * each field; the public fields are the API through which callers read and change the widgets.
 */
public abstract class FragmentTransactionDetailsBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass fills it from slot 0 of its mapped views, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clShippingCertificate;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView deliveryMethodName;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProductDetails;

  @NonNull
  public final ImageView ivShippingCertificate;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llCancelTime;

  @NonNull
  public final LinearLayout llDealTime;

  /**
   * Typed as ConstraintLayout despite the ll prefix that most LinearLayout fields use, so a cast
   * to LinearLayout would fail at runtime; the same holds for llRefundReason and llSellerNickname.
   */
  @NonNull
  public final ConstraintLayout llDeliveryAddress;

  @NonNull
  public final LinearLayout llDeliveryTime;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llPaymentTime;

  @NonNull
  public final LinearLayout llPickupInfo;

  @NonNull
  public final LinearLayout llProductDetails;

  @NonNull
  public final LinearLayout llReasonApplication;

  @NonNull
  public final LinearLayout llRefundAmount;

  @NonNull
  public final LinearLayout llRefundApplicationTime;

  @NonNull
  public final LinearLayout llRefundNo;

  @NonNull
  public final ConstraintLayout llRefundReason;

  @NonNull
  public final LinearLayout llReturnPolicy;

  @NonNull
  public final ConstraintLayout llSellerNickname;

  @NonNull
  public final TextView numberNew;

  @NonNull
  public final TextView paymentTime;

  /**
   * Nothing in this binding attaches an adapter, so the list stays empty until a caller sets one.
   */
  @NonNull
  public final RecyclerView rvReasonApplication;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView tvAddPickupInfo;

  @NonNull
  public final TextView tvAgreeRefund;

  @NonNull
  public final TextView tvAgreeReturnRefund;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCancelTimeValue;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvContactBuyer;

  @NonNull
  public final TextView tvDealTimeValue;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvDeleteOrder2;

  @NonNull
  public final TextView tvDeliverGoods;

  /**
   * Declared with the app's own DynamicDirectionTextView type, so code that needs that class's
   * members can use the field without a cast.
   */
  @NonNull
  public final DynamicDirectionTextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryTimeValue;

  @NonNull
  public final TextView tvModifyPickUpPoint;

  @NonNull
  public final TextView tvModifyPrice;

  @NonNull
  public final TextView tvNotifyBuyer;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPaymentTimeValue;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPickupPhoneNumber;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvProcessingRefunds;

  /**
   * A LinearLayout rather than a TextView despite the tv prefix, so it has no setText.
   */
  @NonNull
  public final LinearLayout tvProductContent;

  @NonNull
  public final TextView tvProductDetails;

  /**
   * An ImageView despite the tv prefix; it takes images, not text.
   */
  @NonNull
  public final ImageView tvProductImages;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReasonApplication;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundApplicationTime;

  @NonNull
  public final TextView tvRefundNo;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefusalRefund;

  @NonNull
  public final TextView tvRefusalReturnRefund;

  @NonNull
  public final TextView tvRemindReceipt;

  @NonNull
  public final TextView tvReturnPolicy;

  @NonNull
  public final TextView tvSellerNickname;

  @NonNull
  public final TextView tvShippingTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadVoucher;

  /**
   * Typed only as View, so only the base View API is available here without a cast.
   */
  @NonNull
  public final View view11;

  /**
   * Each parameter is stored in the field of the same name. The subclass must pass arguments in
   * exactly this order, because many parameters share a type and a swap would still compile but
   * bind the wrong widget. _localFieldCount sets how many observed fields the base class tracks.
   */
  protected FragmentTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, ConstraintLayout clShippingCertificate, ConstraintLayout clTitle,
      TextView deliveryMethodName, ImageView ivArrowRight, ImageView ivBack, ImageView ivProductDetails,
      ImageView ivShippingCertificate, LinearLayout linearLayout3, LinearLayout llCancelTime,
      LinearLayout llDealTime, ConstraintLayout llDeliveryAddress, LinearLayout llDeliveryTime,
      LinearLayout llOrderNo, LinearLayout llPaymentTime, LinearLayout llPickupInfo,
      LinearLayout llProductDetails, LinearLayout llReasonApplication, LinearLayout llRefundAmount,
      LinearLayout llRefundApplicationTime, LinearLayout llRefundNo, ConstraintLayout llRefundReason,
      LinearLayout llReturnPolicy, ConstraintLayout llSellerNickname, TextView numberNew,
      TextView paymentTime, RecyclerView rvReasonApplication, TextView textView12, TextView textView24,
      TextView textView57, TextView textView71, TextView tvAddPickupInfo, TextView tvAgreeRefund,
      TextView tvAgreeReturnRefund, TextView tvCancelOrder, TextView tvCancelTimeValue,
      TextView tvConfirmReceive, TextView tvContactBuyer, TextView tvDealTimeValue, TextView tvDeleteOrder,
      TextView tvDeleteOrder2, TextView tvDeliverGoods, DynamicDirectionTextView tvDeliveryAddress,
      TextView tvDeliveryTimeValue, TextView tvModifyPickUpPoint, TextView tvModifyPrice,
      TextView tvNotifyBuyer, TextView tvOrderNo, TextView tvPaymentTimeValue, TextView tvPickupAddress,
      TextView tvPickupPhoneNumber, TextView tvPickupTime, TextView tvProcessingRefunds,
      LinearLayout tvProductContent, TextView tvProductDetails, ImageView tvProductImages,
      TextView tvProductPrice, TextView tvProductTitle, TextView tvReasonApplication,
      TextView tvRefundAmount, TextView tvRefundApplicationTime, TextView tvRefundNo, TextView tvRefundReason,
      TextView tvRefusalRefund, TextView tvRefusalReturnRefund, TextView tvRemindReceipt,
      TextView tvReturnPolicy, TextView tvSellerNickname, TextView tvShippingTime, TextView tvTitle,
      TextView tvUploadVoucher, View view11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.clShippingCertificate = clShippingCertificate;
    this.clTitle = clTitle;
    this.deliveryMethodName = deliveryMethodName;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivProductDetails = ivProductDetails;
    this.ivShippingCertificate = ivShippingCertificate;
    this.linearLayout3 = linearLayout3;
    this.llCancelTime = llCancelTime;
    this.llDealTime = llDealTime;
    this.llDeliveryAddress = llDeliveryAddress;
    this.llDeliveryTime = llDeliveryTime;
    this.llOrderNo = llOrderNo;
    this.llPaymentTime = llPaymentTime;
    this.llPickupInfo = llPickupInfo;
    this.llProductDetails = llProductDetails;
    this.llReasonApplication = llReasonApplication;
    this.llRefundAmount = llRefundAmount;
    this.llRefundApplicationTime = llRefundApplicationTime;
    this.llRefundNo = llRefundNo;
    this.llRefundReason = llRefundReason;
    this.llReturnPolicy = llReturnPolicy;
    this.llSellerNickname = llSellerNickname;
    this.numberNew = numberNew;
    this.paymentTime = paymentTime;
    this.rvReasonApplication = rvReasonApplication;
    this.textView12 = textView12;
    this.textView24 = textView24;
    this.textView57 = textView57;
    this.textView71 = textView71;
    this.tvAddPickupInfo = tvAddPickupInfo;
    this.tvAgreeRefund = tvAgreeRefund;
    this.tvAgreeReturnRefund = tvAgreeReturnRefund;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCancelTimeValue = tvCancelTimeValue;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvContactBuyer = tvContactBuyer;
    this.tvDealTimeValue = tvDealTimeValue;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvDeleteOrder2 = tvDeleteOrder2;
    this.tvDeliverGoods = tvDeliverGoods;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryTimeValue = tvDeliveryTimeValue;
    this.tvModifyPickUpPoint = tvModifyPickUpPoint;
    this.tvModifyPrice = tvModifyPrice;
    this.tvNotifyBuyer = tvNotifyBuyer;
    this.tvOrderNo = tvOrderNo;
    this.tvPaymentTimeValue = tvPaymentTimeValue;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupPhoneNumber = tvPickupPhoneNumber;
    this.tvPickupTime = tvPickupTime;
    this.tvProcessingRefunds = tvProcessingRefunds;
    this.tvProductContent = tvProductContent;
    this.tvProductDetails = tvProductDetails;
    this.tvProductImages = tvProductImages;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvReasonApplication = tvReasonApplication;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundApplicationTime = tvRefundApplicationTime;
    this.tvRefundNo = tvRefundNo;
    this.tvRefundReason = tvRefundReason;
    this.tvRefusalRefund = tvRefusalRefund;
    this.tvRefusalReturnRefund = tvRefusalReturnRefund;
    this.tvRemindReceipt = tvRemindReceipt;
    this.tvReturnPolicy = tvReturnPolicy;
    this.tvSellerNickname = tvSellerNickname;
    this.tvShippingTime = tvShippingTime;
    this.tvTitle = tvTitle;
    this.tvUploadVoucher = tvUploadVoucher;
    this.view11 = view11;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own binding component. root supplies the
   * layout params, and when attachToRoot is true it also becomes the parent of the new tree.
   */
  @Deprecated
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the resource to inflate and the binding class that the result is
    // cast to.
    return ViewDataBinding.<FragmentTransactionDetailsBinding>inflateInternal(inflater, R.layout.fragment_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree stays detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null root and false attach flag are what make the one-argument inflate leave the
    // tree detached.
    return ViewDataBinding.<FragmentTransactionDetailsBinding>inflateInternal(inflater, R.layout.fragment_transaction_details, null, false, component);
  }

  public static FragmentTransactionDetailsBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view, and the result is
    // cast back to this type.
    return (FragmentTransactionDetailsBinding)bind(component, view, R.layout.fragment_transaction_details);
  }
}
