/*
 * Concrete binding for fragment_release. The public constructor has mapBindings walk the view tree
 * into a 25-slot array, using the id-to-slot table built in the static block. The private
 * constructor casts each slot to the parent's parameter type and passes them in parameter order.
 * Slot 0 holds the root ConstraintLayout, which stays private as mboundView0. With no variables or
 * observed fields, the only runtime state is mDirtyFlags, which records whether a rebind is
 * pending.
 */
package com.fenvitix.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvitix.merchant.R;
import com.fenvitix.merchant.app.weight.AmountEditText;

public class FragmentReleaseBindingImpl extends FragmentReleaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FragmentReleaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 slots hold the root at index 0 plus the 24 ids, numbered 1 to 24 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot's view. For example, et_price maps to slot 12 and is cast
        // to AmountEditText for etPrice, and et_quantity maps to slot 18 as the fifth view
        // argument. A mismatched slot throws a ClassCastException here, or hands the wrong view to
        // a field.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (EditText)bindings[5], (EditText)bindings[14], (AmountEditText)bindings[12], (EditText)bindings[18], (ImageView)bindings[23], (ImageView)bindings[8], (ImageView)bindings[7], (LinearLayout)bindings[6], (NestedScrollView)bindings[3], (RecyclerView)bindings[11], (RecyclerView)bindings[10], (RecyclerView)bindings[4], (TextView)bindings[21], (TextView)bindings[17], (TextView)bindings[9], (TextView)bindings[13], (TextView)bindings[20], (TextView)bindings[19], (TextView)bindings[15], (TextView)bindings[22], (TextView)bindings[24], (TextView)bindings[16], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll replaces the -1 set above with 1 and requests a rebind, and
        // executeBindings then only resets the flags to 0.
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
        // Always returns true without storing anything, as the layout has no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views here. The method only marks the binding as up to date,
            // so hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        // Keys are view ids and values are slots. Each value from 1 to 24 appears once, matching
        // the count of 25 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.rv_main_images, 4);
        sViewsWithIds.put(R.id.et_description, 5);
        sViewsWithIds.put(R.id.ll_ai, 6);
        sViewsWithIds.put(R.id.ivLoading, 7);
        sViewsWithIds.put(R.id.iv_ai, 8);
        sViewsWithIds.put(R.id.tv_ai, 9);
        sViewsWithIds.put(R.id.rv_detail_images_video, 10);
        sViewsWithIds.put(R.id.rv_detail_images, 11);
        sViewsWithIds.put(R.id.et_price, 12);
        sViewsWithIds.put(R.id.tv_category, 13);
        sViewsWithIds.put(R.id.et_parameters, 14);
        sViewsWithIds.put(R.id.tv_condition, 15);
        sViewsWithIds.put(R.id.tv_shipping, 16);
        sViewsWithIds.put(R.id.textView70, 17);
        sViewsWithIds.put(R.id.et_quantity, 18);
        sViewsWithIds.put(R.id.tv_commodity_quantity_right, 19);
        sViewsWithIds.put(R.id.tv_commodity_quantity_left, 20);
        sViewsWithIds.put(R.id.textView69, 21);
        sViewsWithIds.put(R.id.tv_product_location, 22);
        sViewsWithIds.put(R.id.imageView20, 23);
        sViewsWithIds.put(R.id.tv_publish, 24);
    }
}
