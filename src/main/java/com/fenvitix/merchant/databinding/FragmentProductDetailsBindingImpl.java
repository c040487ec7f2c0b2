/*
 * Builds FragmentProductDetailsBinding from an inflated fragment_product_details tree. The static
 * id table gives each of twenty-two views a slot from 1 to 22. mapBindings fills a
 * twenty-three-slot array with those views plus the tagged root LinearLayout in slot 0, and the
 * private constructor casts each slot into the parent's matching parameter. No variables or
 * observables are involved, so the cycle of invalidateAll, requestRebind and executeBindings only
 * marks and clears mDirtyFlags.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvitix.merchant.R;

/** Concrete binding for fragment_product_details: no variables, so a rebind only clears the dirty flag. */
public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_product_sharing, 3);
        sViewsWithIds.put(R.id.fl_home, 4);
        sViewsWithIds.put(R.id.banner_view, 5);
        sViewsWithIds.put(R.id.textView31, 6);
        sViewsWithIds.put(R.id.textView30, 7);
        sViewsWithIds.put(R.id.tv_number_views, 8);
        sViewsWithIds.put(R.id.goodsName, 9);
        sViewsWithIds.put(R.id.textView32, 10);
        sViewsWithIds.put(R.id.color, 11);
        sViewsWithIds.put(R.id.deliveryMethod, 12);
        sViewsWithIds.put(R.id.tv_collect, 13);
        sViewsWithIds.put(R.id.tv_quantity, 14);
        sViewsWithIds.put(R.id.tv_address, 15);
        sViewsWithIds.put(R.id.parameter, 16);
        sViewsWithIds.put(R.id.imageView9, 17);
        sViewsWithIds.put(R.id.textView33, 18);
        sViewsWithIds.put(R.id.textView34, 19);
        sViewsWithIds.put(R.id.recycler_view, 20);
        sViewsWithIds.put(R.id.linearLayout6, 21);
        // These slot numbers differ from the parent's alphabetical field order, and the
        // constructor below relies on these exact numbers.
        sViewsWithIds.put(R.id.tv_product_management, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 covers slot 0 for the root plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first parameter, bannerView, takes bindings[5] because banner_view was put at 5.
        // Likewise textView30 takes bindings[7] while textView31 takes bindings[6].
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 held the root, and clearing its tag drops the marker mapBindings used. setRootTag
        // next attaches this binding to root.
        this.mboundView0.setTag(null);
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
        // No variables exist, so any id is reported as handled and then ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset happens here. The synchronized block pairs with those in
        // invalidateAll and hasPendingBindings, so a write from another thread is seen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
