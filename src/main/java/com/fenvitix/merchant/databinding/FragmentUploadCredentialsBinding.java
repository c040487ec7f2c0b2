/*
 * Holds typed references to the ten views of the upload-credentials layout, so callers can reach
 * each widget without looking it up by id. Bindings come from the inflate methods, which build a
 * new tree from R.layout.fragment_upload_credentials, or from bind, which wraps a tree already
 * inflated from that layout. Both paths go through ViewDataBinding, which creates the concrete
 * binding and passes every view into the constructor.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/**
 * Abstract so that only a subclass can construct it and choose which view fills each field.
 */
public abstract class FragmentUploadCredentialsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUploadCredentials;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrderPhoto;

  @NonNull
  public final ImageView ivOrderPhotoDelete;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored in the field of the same name, so a subclass must pass arguments in this
   * order; several share a type, and a swap would compile but bind the wrong widget.
   */
  protected FragmentUploadCredentialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ConstraintLayout clTitle, ConstraintLayout clUploadCredentials,
      ImageView ivBack, ImageView ivOrderPhoto, ImageView ivOrderPhotoDelete, TextView textView29,
      TextView textView30, TextView textView31, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clTitle = clTitle;
    this.clUploadCredentials = clUploadCredentials;
    this.ivBack = ivBack;
    this.ivOrderPhoto = ivOrderPhoto;
    this.ivOrderPhotoDelete = ivOrderPhotoDelete;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentUploadCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true it also becomes the parent of the
    // new tree.
    return ViewDataBinding.<FragmentUploadCredentialsBinding>inflateInternal(inflater, R.layout.fragment_upload_credentials, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the tree detached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentUploadCredentialsBinding>inflateInternal(inflater, R.layout.fragment_upload_credentials, null, false, component);
  }

  public static FragmentUploadCredentialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadCredentialsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for an already inflated view, and
    // the result is cast back to this type.
    return (FragmentUploadCredentialsBinding)bind(component, view, R.layout.fragment_upload_credentials);
  }
}
