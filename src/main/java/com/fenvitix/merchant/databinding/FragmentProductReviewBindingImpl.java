/*
 * Concrete binding for fragment_product_review. The layout has no variables or expressions, so the
 * class only locates views once and passes them up. The public constructor lets mapBindings walk
 * the view tree into a three-slot array: slot 0 holds the root, and slots 1 and 2 hold the ids
 * listed in sViewsWithIds. The private constructor casts those slots into the parent's fields.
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

public class FragmentProductReviewBindingImpl extends FragmentProductReviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Bit set of pending rebind work. Any nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags;

    public FragmentProductReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentProductReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SmartRefreshLayout)bindings[1], (RecyclerView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only one bit is ever set because nothing is bound, and executeBindings clears it.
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
        // The value is a slot in the bindings array. Slot 1 must stay cast to SmartRefreshLayout
        // in the private constructor, or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.SmartRefreshLayout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
}
