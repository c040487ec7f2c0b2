/*
 * Keeps final references to eleven views of fragment_pending_receipt_detail: a title
 * ConstraintLayout, two ImageViews and eight TextViews. It also provides static factories for that
 * layout, where inflate either attaches to a parent or creates the view detached, and bind wraps
 * an existing root. Each overload without a component argument forwards DataBindingUtil's default
 * component to its deprecated twin, which calls into ViewDataBinding with the layout id.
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

/** Typed view holder for R.layout.fragment_pending_receipt_detail. */
public abstract class FragmentPendingReceiptDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView imageView6;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView textView19;

  @NonNull
  public final android.widget.TextView textView20;

  @NonNull
  public final android.widget.TextView textView21;

  @NonNull
  public final android.widget.TextView textView22;

  @NonNull
  public final android.widget.TextView textView23;

  @NonNull
  public final android.widget.TextView textView24;

  @NonNull
  public final android.widget.TextView textView25;

  @NonNull
  public final android.widget.TextView textView26;

  /**
   * The subclass supplies each argument by casting a slot of its mapped array. Because eight
   * parameters share the TextView type, passing views in a different order still compiles but puts
   * the wrong view behind a field.
   */
  protected FragmentPendingReceiptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView imageView6,
      android.widget.ImageView ivBack,
      android.widget.TextView textView19,
      android.widget.TextView textView20,
      android.widget.TextView textView21,
      android.widget.TextView textView22,
      android.widget.TextView textView23,
      android.widget.TextView textView24,
      android.widget.TextView textView25,
      android.widget.TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
  }

  @NonNull
  public static FragmentPendingReceiptDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingReceiptDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root still lends its LayoutParams type, so the inflated root's
    // layout_* attributes take effect.
    return ViewDataBinding.<FragmentPendingReceiptDetailBinding>inflateInternal(inflater, R.layout.fragment_pending_receipt_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPendingReceiptDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingReceiptDetailBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // This uses a null parent and no attach, so the caller must add binding.getRoot() to a
    // container.
    return ViewDataBinding.<FragmentPendingReceiptDetailBinding>inflateInternal(inflater, R.layout.fragment_pending_receipt_detail, null, false, bindingComponent);
  }

  public static FragmentPendingReceiptDetailBinding bind(View view) {
    // Use this on a view already inflated from fragment_pending_receipt_detail to get its binding
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingReceiptDetailBinding bind(View view, @Nullable Object bindingComponent) {
    return (FragmentPendingReceiptDetailBinding)bind(bindingComponent, view, R.layout.fragment_pending_receipt_detail);
  }
}
