/*
 * Wires the fragment_release_edit view tree into the typed fields of its superclass. The
 * constructor walks the inflated root once with mapBindings, filling a 22-slot array whose indexes
 * come from sViewsWithIds, then casts each slot and hands it to the superclass constructor. The
 * layout has no bound variables or observed fields, so the only state is mDirtyFlags.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock. Construction must end with invalidateAll so that a first rebind is requested.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvitix.merchant.R;

/** Concrete binding for fragment_release_edit: no variables, so a rebind only clears the dirty flag. */
public class FragmentReleaseEditBindingImpl extends FragmentReleaseEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource ids and values are slots in the bindings array; slot 0 is kept
        // for the root, so the 21 ids fill slots 1 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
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
        sViewsWithIds.put(R.id.tv_commodity_quantity_left, 17);
        sViewsWithIds.put(R.id.et_quantity, 18);
        sViewsWithIds.put(R.id.tv_commodity_quantity_right, 19);
        sViewsWithIds.put(R.id.tv_product_location, 20);
        sViewsWithIds.put(R.id.tv_publish, 21);
    }
    public FragmentReleaseEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the slot count, one more than the largest value in sViewsWithIds; with a null
        // sIncludes no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 12, keyed by
        // R.id.et_price, is cast to AmountEditText and passed fourth, and slot 0, the root, goes
        // tenth. The 0 is the local field count, which matches onFieldChange having nothing to
        // observe.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (com.fenvitix.merchant.app.weight.AmountEditText) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
        );
        // Clears the tag on main, then setRootTag stores this binding on the root view so a later
        // bind call on the same view can find it.
        this.main.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, since instance
        // initializers run right after super returns; it replaces that value with 0x1 and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs this write with the reads in hasPendingBindings and the clear in
        // executeBindings.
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
        // Returns true for any id and keeps nothing of the value passed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false after this runs; there are
        // no view updates to perform.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor replaces this with 0x1 through invalidateAll, and
     * any nonzero value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
