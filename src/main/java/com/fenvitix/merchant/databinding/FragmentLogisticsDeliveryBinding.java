/*
 * Holds typed references to the eleven id-bearing views of fragment_logistics_delivery: the root
 * and title ConstraintLayouts, a back ImageView, three EditTexts for name, phone and plate number,
 * two photo ImageViews each paired with a delete ImageView, and a confirm TextView. A subclass
 * passes every view once through the constructor into final, non-null fields. Static inflate and
 * bind overloads create that subclass for this layout; overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated versions.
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

/** Typed view holder for R.layout.fragment_logistics_delivery. */
public abstract class FragmentLogisticsDeliveryBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so tap handling must be set on it by outside code.
   */
  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * In the subclass shown here this is the layout root itself (slot 0), not a child.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  /**
   * The three EditText fields are read through getText(); the binding never writes or validates
   * them.
   */
  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etPlateNumber;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * ivOrderPhoto and ivOrderPhotoDelete form a pair, as do ivVehiclePhoto and
   * ivVehiclePhotoDelete; the binding links neither pair, so any show or clear behaviour lives in
   * outside code.
   */
  @NonNull
  public final android.widget.ImageView ivOrderPhoto;

  @NonNull
  public final android.widget.ImageView ivOrderPhotoDelete;

  @NonNull
  public final android.widget.ImageView ivVehiclePhoto;

  @NonNull
  public final android.widget.ImageView ivVehiclePhotoDelete;

  /**
   * Arguments follow alphabetical field order; the four ImageView parameters and three EditText
   * parameters share types, so a view passed in the wrong position compiles and binds the wrong
   * view.
   */
  protected FragmentLogisticsDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm,
      androidx.constraintlayout.widget.ConstraintLayout clLayout,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etName,
      android.widget.EditText etPhone,
      android.widget.EditText etPlateNumber,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivOrderPhoto,
      android.widget.ImageView ivOrderPhotoDelete,
      android.widget.ImageView ivVehiclePhoto,
      android.widget.ImageView ivVehiclePhotoDelete) {
    // The super call comes first; each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clLayout = clLayout;
    this.clTitle = clTitle;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPlateNumber = etPlateNumber;
    this.ivBack = ivBack;
    this.ivOrderPhoto = ivOrderPhoto;
    this.ivOrderPhotoDelete = ivOrderPhotoDelete;
    this.ivVehiclePhoto = ivVehiclePhoto;
    this.ivVehiclePhotoDelete = ivVehiclePhotoDelete;
  }

  @NonNull
  public static FragmentLogisticsDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot false builds the tree with root's layout params but leaves it unattached; true
    // adds it to root.
    return ViewDataBinding.<FragmentLogisticsDeliveryBinding>inflateInternal(inflater, R.layout.fragment_logistics_delivery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLogisticsDeliveryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsDeliveryBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false return a detached root with no parent layout params.
    return ViewDataBinding.<FragmentLogisticsDeliveryBinding>inflateInternal(inflater, R.layout.fragment_logistics_delivery, null, false, bindingComponent);
  }

  public static FragmentLogisticsDeliveryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogisticsDeliveryBinding bind(View view, @Nullable Object bindingComponent) {
    // The view must come from fragment_logistics_delivery, since the lookup is keyed on that
    // layout id; the result is cast to this type.
    return (FragmentLogisticsDeliveryBinding)bind(bindingComponent, view, R.layout.fragment_logistics_delivery);
  }
}
