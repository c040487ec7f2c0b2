/*
 * Exposes the two text views of item_nearby_address and the NearbyAddress value shown in them.
 * Values enter through setAddress, which the concrete binding implements and which is also reached
 * by setVariable with BR.address. The stored value is read back both by getAddress and by the
 * concrete executeBindings. Inflation and bind factories work as for the other item bindings and
 * always use R.layout.item_nearby_address.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;
import com.fenvitix.merchant.data.model.bean.NearbyAddress;

/** Typed view holder for R.layout.item_nearby_address, bound to the variable address (BR.address). */
public abstract class ItemNearbyAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAddressDetail;

  @NonNull
  public final android.widget.TextView tvAddressName;

  @Bindable
  protected NearbyAddress mAddress;

  /**
   * The concrete version stores the value, marks it dirty and requests a rebind. The text
   * therefore changes when pending bindings next run, not during this call.
   */
  public abstract void setAddress(@Nullable NearbyAddress address);

  @Nullable
  public NearbyAddress getAddress() {
    // Returns the stored value even if the views have not yet been rebound to it.
    return mAddress;
  }

  /**
   * Only two views are passed in, because only the two expression-bound text views need fields.
   */
  protected ItemNearbyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAddressDetail,
      android.widget.TextView tvAddressName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressName = tvAddressName;
  }

  @NonNull
  public static ItemNearbyAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNearbyAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemNearbyAddressBinding>inflateInternal(inflater, R.layout.item_nearby_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNearbyAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNearbyAddressBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ItemNearbyAddressBinding>inflateInternal(inflater, R.layout.item_nearby_address, null, false, bindingComponent);
  }

  public static ItemNearbyAddressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNearbyAddressBinding bind(View view, @Nullable Object bindingComponent) {
    // Valid only for the root view of item_nearby_address. The layout id selects which binding the
    // cast receives.
    return (ItemNearbyAddressBinding)bind(bindingComponent, view, R.layout.item_nearby_address);
  }
}
