/*
 * Concrete binding for item_product_review. It declares no variables, so rebinding has no views to
 * update. The constructor maps the tree into ten slots via the id table, passes views to the
 * parent in the parent's alphabetical order, clears the root marker tag, stores itself on the root
 * and requests a first rebind. mDirtyFlags, read and written only inside synchronized(this), is
 * the sole state. It records whether a rebind is pending.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvitix.merchant.R;

/** Concrete binding for item_product_review: no variables, so a rebind only clears the dirty flag. */
public class ItemProductReviewBindingImpl extends ItemProductReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root. For example, cl_reject_reason at 6 becomes bindings[6],
        // which the constructor passes as clRejectReason.
        sViewsWithIds.put(R.id.iv_product_image, 1);
        sViewsWithIds.put(R.id.tv_product_title, 2);
        sViewsWithIds.put(R.id.tv_product_price, 3);
        sViewsWithIds.put(R.id.iv_review_status, 4);
        sViewsWithIds.put(R.id.tv_review_status, 5);
        sViewsWithIds.put(R.id.cl_reject_reason, 6);
        sViewsWithIds.put(R.id.tv_reject_reason, 7);
        sViewsWithIds.put(R.id.tv_edit, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProductReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProductReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the parent's parameter list. tvDelete takes bindings[9] and
        // tvReviewStatus takes bindings[5], whatever their place in the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping. setRootTag then stores this binding
        // on the root, so later lookups of the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with a single bit. hasPendingBindings only
                // checks for nonzero, so either value means pending.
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
        // Nothing is stored, since there are no variables. Every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, because no view text or image comes from an
        // expression here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
