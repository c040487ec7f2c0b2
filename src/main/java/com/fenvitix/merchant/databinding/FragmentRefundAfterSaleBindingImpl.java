/*
 * Concrete binding for fragment_refund_after_sale, with no variables, listeners or observed
 * fields. Construction asks mapBindings for a three-slot array: slot 0 is the root
 * ConstraintLayout, and slots 1 and 2 come from sViewsWithIds. The private constructor casts those
 * slots and passes them to the parent. invalidateAll, hasPendingBindings and executeBindings share
 * one flag word that only marks whether a rebind is pending.
 */
package com.fenvitix.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvitix.merchant.R;

public class FragmentRefundAfterSaleBindingImpl extends FragmentRefundAfterSaleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FragmentRefundAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRefundAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the parent constructor takes recyclerView before
        // swipeRefresh. Slot 1 holds swipeRefresh, per sViewsWithIds.
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (SmartRefreshLayout)bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag and then records this binding on the root, so a later bind on the
        // same view can reuse it.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since there is no variable to set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
}
