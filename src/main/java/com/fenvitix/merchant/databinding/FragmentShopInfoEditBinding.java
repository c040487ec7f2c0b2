/*
 * Gives typed, non-null access to the eight views of the fragment_shop_info_edit layout. Callers
 * get an instance either by inflating the layout through the inflate overloads or by binding a
 * tree that is already inflated. Each route goes through ViewDataBinding with a binding component:
 * the default one, or one supplied through a deprecated overload. The subclass then passes the
 * found views into the protected constructor.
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

/** Typed view holder for R.layout.fragment_shop_info_edit. */
public abstract class FragmentShopInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.EditText etStoreAddress;

  @NonNull
  public final android.widget.EditText etStoreName;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvPhoneNumber;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * Typed only as a plain View, so callers must cast it before using any subclass methods.
   */
  @NonNull
  public final android.view.View vAddress;

  /**
   * The arguments are assigned by position, so they must arrive in this order; the subclass passes
   * 0 as the observed field count.
   */
  protected FragmentShopInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clLayout,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.EditText etStoreAddress,
      android.widget.EditText etStoreName,
      android.widget.TextView tvAddress,
      android.widget.TextView tvPhoneNumber,
      android.widget.TextView tvSubmit,
      android.view.View vAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.clTitle = clTitle;
    this.etStoreAddress = etStoreAddress;
    this.etStoreName = etStoreName;
    this.tvAddress = tvAddress;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSubmit = tvSubmit;
    this.vAddress = vAddress;
  }

  /**
   * Uses the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentShopInfoEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopInfoEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A null bindingComponent is allowed; inflateInternal inflates the layout by its resource ID
    // and returns this binding type.
    return ViewDataBinding.<FragmentShopInfoEditBinding>inflateInternal(inflater, R.layout.fragment_shop_info_edit, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root is left unattached.
   */
  @NonNull
  public static FragmentShopInfoEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopInfoEditBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentShopInfoEditBinding>inflateInternal(inflater, R.layout.fragment_shop_info_edit, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static FragmentShopInfoEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopInfoEditBinding bind(View view, @Nullable Object bindingComponent) {
    // The resource ID tells ViewDataBinding which binding to create; the cast relies on it
    // matching.
    return (FragmentShopInfoEditBinding)bind(bindingComponent, view, R.layout.fragment_shop_info_edit);
  }
}
