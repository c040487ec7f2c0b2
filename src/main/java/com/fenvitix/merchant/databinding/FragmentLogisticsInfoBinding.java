/*
 * Exposes the views of the logistics info layout as typed fields and offers the static entry
 * points that create a binding for it. Every inflate and bind overload funnels into a
 * ViewDataBinding helper with R.layout.fragment_logistics_info fixed, so callers choose only the
 * parent, whether to attach, and the binding component. FragmentLogisticsInfoBindingImpl looks up
 * the seven views and hands them to the protected constructor, after which the final fields never
 * change.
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

/** Typed view holder for R.layout.fragment_logistics_info. */
public abstract class FragmentLogisticsInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivOrderPhoto;

  @NonNull
  public final android.widget.ImageView ivVehiclePhoto;

  @NonNull
  public final android.widget.TextView tvLicensePlate;

  @NonNull
  public final android.widget.TextView tvRecipientName;

  @NonNull
  public final android.widget.TextView tvRecipientPhone;

  /**
   * Fields are assigned in parameter order, which is alphabetical by name rather than the order
   * the views are numbered in the layout map, so a subclass must pass each view in its matching
   * slot.
   */
  protected FragmentLogisticsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivOrderPhoto,
      android.widget.ImageView ivVehiclePhoto,
      android.widget.TextView tvLicensePlate,
      android.widget.TextView tvRecipientName,
      android.widget.TextView tvRecipientPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivOrderPhoto = ivOrderPhoto;
    this.ivVehiclePhoto = ivVehiclePhoto;
    this.tvLicensePlate = tvLicensePlate;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientPhone = tvRecipientPhone;
  }

  @NonNull
  public static FragmentLogisticsInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentLogisticsInfoBinding>inflateInternal(inflater, R.layout.fragment_logistics_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLogisticsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsInfoBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes no parent and false for attach, so the root's layout_ attributes from the XML are not
    // turned into layout params until the caller adds the view to a container.
    return ViewDataBinding.<FragmentLogisticsInfoBinding>inflateInternal(inflater, R.layout.fragment_logistics_info, null, false, bindingComponent);
  }

  public static FragmentLogisticsInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogisticsInfoBinding bind(View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view instead of inflating one; the cast assumes the view came from
    // this layout.
    return (FragmentLogisticsInfoBinding)bind(bindingComponent, view, R.layout.fragment_logistics_info);
  }
}
