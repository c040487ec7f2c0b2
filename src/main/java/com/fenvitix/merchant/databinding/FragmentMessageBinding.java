/*
 * Exposes the seventeen views of the fragment_message layout as final typed fields, one of them a
 * SmartRefreshLayout. It also provides static inflate and bind factories that obtain the matching
 * concrete binding through ViewDataBinding. The factories without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads, which name
 * R.layout.fragment_message so the right layout is inflated or bound. The protected constructor
 * passes the root and component to the base class, then only stores the views it receives.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvitix.merchant.R;

/**
 * Abstract, so callers get the concrete subclass from the static factories rather than
 * constructing it.
 */
public abstract  class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final FrameLayout flIm;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivCustomerService;

  /**
   * ivCustomerServiceContent, ivCustomerServiceTime and ivCustomerServiceTitle are TextViews, not
   * ImageViews, so callers set text on them rather than images.
   */
  @NonNull
  public final TextView ivCustomerServiceContent;

  @NonNull
  public final TextView ivCustomerServiceTime;

  @NonNull
  public final TextView ivCustomerServiceTitle;

  @NonNull
  public final LinearLayout llClearUnread;

  /**
   * This is the only field whose type comes from a third-party library, so this class needs
   * SmartRefreshLayout on the classpath.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters mirror the field order. The subclass fills them by array slot, so two views of the
   * same type could be swapped without a compile error.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, FrameLayout flIm, ImageView imageView11,
      ImageView ivCustomerService, TextView ivCustomerServiceContent,
      TextView ivCustomerServiceTime, TextView ivCustomerServiceTitle,
      LinearLayout llClearUnread, SmartRefreshLayout refreshLayout, TextView textView36,
      TextView textView37, TextView textView38, TextView tvContent, TextView tvLogin,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.flIm = flIm;
    this.imageView11 = imageView11;
    this.ivCustomerService = ivCustomerService;
    this.ivCustomerServiceContent = ivCustomerServiceContent;
    this.ivCustomerServiceTime = ivCustomerServiceTime;
    this.ivCustomerServiceTitle = ivCustomerServiceTitle;
    this.llClearUnread = llClearUnread;
    this.refreshLayout = refreshLayout;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.tvContent = tvContent;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Forwards whatever default component is set through DataBindingUtil, or null if none is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_message and returns the binding created for it.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMessageBinding inflate(LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes are not turned into layout parameters
    // at inflation time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, bindingComponent);
  }

  public static FragmentMessageBinding bind(View view) {
    // The view must be the root of a tree inflated from fragment_message.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMessageBinding bind(View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding looked up by R.layout.fragment_message, so it is
    // cast to this layout's type.
    return (FragmentMessageBinding)bind(bindingComponent, view, R.layout.fragment_message);
  }
}
