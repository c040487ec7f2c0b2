/*
 * Holds typed references to the views of the fragment_shop_info_edit1 layout, so callers reach
 * each view through a field instead of a lookup by ID. The inflate methods build a new view tree
 * from that layout, and the bind methods wrap a tree that is already inflated. Both routes end in
 * ViewDataBinding, which creates the concrete binding and passes the views it found into the
 * protected constructor. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads that take one.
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

/** Typed view holder for R.layout.fragment_shop_info_edit1. */
public abstract class FragmentShopInfoEdit1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSubmit;

  /**
   * Root LinearLayout of the layout; the concrete class fills it from slot 0 of its mapped view
   * array.
   */
  @NonNull
  public final android.widget.LinearLayout clLayout;

  @NonNull
  public final android.widget.LinearLayout clPromoter;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.EditText etIdCard;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPromoterId;

  @NonNull
  public final android.widget.ImageView idCard1;

  @NonNull
  public final android.widget.ImageView idCard2;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout linearLayout11;

  @NonNull
  public final android.widget.LinearLayout linearLayout12;

  @NonNull
  public final android.widget.LinearLayout linearLayout13;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBusinessLicense;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStorePhotos;

  /**
   * Only stores the views it is given. The arguments are matched by position, so a subclass must
   * pass them in exactly this order. _localFieldCount is the number of observed fields handed to
   * ViewDataBinding.
   */
  protected FragmentShopInfoEdit1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSubmit,
      android.widget.LinearLayout clLayout,
      android.widget.LinearLayout clPromoter,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etIdCard,
      android.widget.EditText etName,
      android.widget.EditText etPromoterId,
      android.widget.ImageView idCard1,
      android.widget.ImageView idCard2,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout linearLayout11,
      android.widget.LinearLayout linearLayout12,
      android.widget.LinearLayout linearLayout13,
      androidx.recyclerview.widget.RecyclerView rvBusinessLicense,
      androidx.recyclerview.widget.RecyclerView rvStorePhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clLayout = clLayout;
    this.clPromoter = clPromoter;
    this.clTitle = clTitle;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPromoterId = etPromoterId;
    this.idCard1 = idCard1;
    this.idCard2 = idCard2;
    this.ivBack = ivBack;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.rvBusinessLicense = rvBusinessLicense;
    this.rvStorePhotos = rvStorePhotos;
  }

  /**
   * Inflates under root and attaches the result only when attachToRoot is true, using the app-wide
   * default binding component.
   */
  @NonNull
  public static FragmentShopInfoEdit1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component, which may be null; inflateInternal inflates
   * the layout by its resource ID and returns the matching binding.
   */
  @NonNull
  @Deprecated
  public static FragmentShopInfoEdit1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentShopInfoEdit1Binding>inflateInternal(inflater, R.layout.fragment_shop_info_edit1, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root is not attached and has no parent to take layout params
   * from.
   */
  @NonNull
  public static FragmentShopInfoEdit1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopInfoEdit1Binding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentShopInfoEdit1Binding>inflateInternal(inflater, R.layout.fragment_shop_info_edit1, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentShopInfoEdit1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopInfoEdit1Binding bind(View view, @Nullable Object bindingComponent) {
    // The layout ID passed along selects which binding ViewDataBinding returns, and the cast
    // assumes the view came from this layout.
    return (FragmentShopInfoEdit1Binding)bind(bindingComponent, view, R.layout.fragment_shop_info_edit1);
  }
}
