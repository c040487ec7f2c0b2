/*
 * Creates the activity_browse binding in two steps. The public constructor has mapBindings gather
 * the tree's views into a seven-slot array, and the private one casts each slot into its field and
 * marks the binding dirty. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings zeroes it.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvitix.merchant.R;

/** Concrete binding for activity_browse: no variables, so a rebind only clears the dirty flag. */
public class ActivityBrowseBindingImpl extends ActivityBrowseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for views found by id; slot 0 is kept for the root. For example,
        // R.id.home_customer_service gets slot 3, so bindings[3] becomes homeCustomerService.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.ll_home_search, 2);
        sViewsWithIds.put(R.id.home_customer_service, 3);
        sViewsWithIds.put(R.id.textView56, 4);
        sViewsWithIds.put(R.id.SmartRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    public ActivityBrowseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBrowseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
        );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set and becomes 1 in the constructor's invalidateAll. It is only
     * touched under the object's lock, because a long write is not atomic on its own in Java.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
