/*
 * Declares the binding type for the bank card list screen. It holds a title bar, a back icon, a
 * title text, a SmartRefreshLayout and a RecyclerView. Static factories inflate
 * fragment_bank_card_list or wrap a view already inflated from it. The factories without a
 * component pass DataBindingUtil's default component to the deprecated forms that take one, and
 * those call ViewDataBinding's helpers with this layout id. A subclass must pass the five views to
 * the protected constructor in the declared order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvitix.merchant.R;

public abstract class FragmentBankCardListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * The list itself. This field is named recyclerView here, while the balance record binding uses
   * rvBalanceRecord.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container. It is named smartRefreshLayout here, unlike swipeRefresh in the balance
   * record binding.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the five views in the order of the fields. Every argument has a different type except
   * the title bar and the image, so the compiler catches most order mistakes.
   */
  protected FragmentBankCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is given and attachToRoot is true, the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankCardListBinding>inflateInternal(inflater, R.layout.fragment_bank_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentBankCardListBinding>inflateInternal(inflater, R.layout.fragment_bank_card_list, null, false, component);
  }

  public static FragmentBankCardListBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_bank_card_list, because the layout id
    // decides which binding is built.
    return (FragmentBankCardListBinding)bind(component, view, R.layout.fragment_bank_card_list);
  }
}
