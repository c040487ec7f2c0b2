/*
 * Gives typed access to the two id-bearing views of fragment_investment_cooperation, a title
 * ConstraintLayout and a back ImageView. A subclass supplies both through the constructor, which
 * stores them in final, non-null fields. The static inflate overloads build a new tree from the
 * layout, and the bind overloads attach to an existing one; overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones taking it.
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

/** Typed view holder for R.layout.fragment_investment_cooperation. */
public abstract class FragmentInvestmentCooperationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * The count and the two views come from the subclass, which passes 0 for the count because it
   * watches no observable fields.
   */
  protected FragmentInvestmentCooperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.ImageView ivBack) {
    // Must come first so the base class sets up its root before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
  }

  @NonNull
  public static FragmentInvestmentCooperationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestmentCooperationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the view borrows root's layout params but is not added to root.
    return ViewDataBinding.<FragmentInvestmentCooperationBinding>inflateInternal(inflater, R.layout.fragment_investment_cooperation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentInvestmentCooperationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestmentCooperationBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<FragmentInvestmentCooperationBinding>inflateInternal(inflater, R.layout.fragment_investment_cooperation, null, false, bindingComponent);
  }

  public static FragmentInvestmentCooperationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvestmentCooperationBinding bind(View view, @Nullable Object bindingComponent) {
    // Only a view inflated from fragment_investment_cooperation will match, since the lookup is
    // keyed on that layout id; the result is cast down.
    return (FragmentInvestmentCooperationBinding)bind(bindingComponent, view, R.layout.fragment_investment_cooperation);
  }
}
