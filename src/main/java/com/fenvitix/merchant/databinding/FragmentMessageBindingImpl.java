/*
 * Builds FragmentMessageBinding for an inflated fragment_message tree. sViewsWithIds assigns slots
 * 1 to 17 to the layout's view ids, mapBindings fills an 18-slot array with slot 0 for the root,
 * and the private constructor casts each slot and passes it up. No view properties are bound, so
 * the rebind cycle only sets and clears a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvitix.merchant.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a unique slot from 1 to 17. Slot 0 is left for the root, which
        // mapBindings recognises by its tag.
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_clear_unread, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.constraintLayout5, 6);
        sViewsWithIds.put(R.id.imageView11, 7);
        sViewsWithIds.put(R.id.textView36, 8);
        sViewsWithIds.put(R.id.textView37, 9);
        sViewsWithIds.put(R.id.textView38, 10);
        sViewsWithIds.put(R.id.constraintLayout6, 11);
        sViewsWithIds.put(R.id.iv_customer_service, 12);
        sViewsWithIds.put(R.id.iv_customer_service_title, 13);
        sViewsWithIds.put(R.id.iv_customer_service_content, 14);
        sViewsWithIds.put(R.id.iv_customer_service_time, 15);
        // Example: R.id.refresh_layout lands in slot 16, and bindings[16] is cast to
        // SmartRefreshLayout and passed as the refreshLayout argument.
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.fl_im, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root at index 0 plus indices 1 to 17, the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * A cast that does not match the view class at its slot throws ClassCastException here. The 0
     * local field count means no observable fields are registered.
     */
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        // The root view is kept privately; no public field exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root-marker tag left from inflation.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit ever set. All access to mDirtyFlags happens under
                // synchronized(this).
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId while storing nothing, since no variable fields
        // exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, nothing can change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind step; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
