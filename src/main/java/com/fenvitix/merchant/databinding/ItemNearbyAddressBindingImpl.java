/*
 * Concrete binding that copies a NearbyAddress into two text views: tv_address_name gets getName()
 * and tv_address_detail gets getAddress(). setAddress records the value, sets dirty bit 0x1,
 * notifies property observers and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, then updates both views if either bit
 * was set. With no id table, views are found only through the tags that data binding placed on
 * expression-bound views.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvitix.merchant.BR;
import com.fenvitix.merchant.data.model.bean.NearbyAddress;

/** Concrete binding for item_nearby_address: tv_address_name shows address.name, tv_address_detail address.address. */
public class ItemNearbyAddressBindingImpl extends ItemNearbyAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed, because mapBindings fills slots from binding tags alone: the root at
     * 0, tvAddressName at 1 and tvAddressDetail at 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNearbyAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNearbyAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags only marked the views for mapBindings, so they are cleared once the views are
        // held in fields.
        this.tvAddressDetail.setTag(null);
        this.tvAddressName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in. executeBindings tests the mask 0x3, so a
                // full invalidation still refreshes both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.address is recognised. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.address == variableId) {
            setAddress((NearbyAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable NearbyAddress Address) {
        // The field is written before the dirty bit is set, so an executeBindings that sees bit
        // 0x1 also reads the new value.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        // The request goes through super directly. Calling setAddress repeatedly before a frame
        // only ORs the same bit again, so the views update once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. A setAddress that arrives while the
            // views are being updated sets a fresh bit for the next pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NearbyAddress address = mAddress;
        String addressName = null;
        String addressAddress = null;
        // After setAddress the flags are 0x1, and 0x1 & 0x3 is nonzero, so both views update. A
        // null address leaves both strings null, which blanks both views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (address != null) {
                addressName = address.getName();
                addressAddress = address.getAddress();
            }
            TextViewBindingAdapter.setText(this.tvAddressName, addressName);
            TextViewBindingAdapter.setText(this.tvAddressDetail, addressAddress);
        }
    }
    // dirty flag 0x1L: address; 0x2L: null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
