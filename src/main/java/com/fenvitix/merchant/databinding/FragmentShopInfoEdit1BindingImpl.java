/*
 * Finds the views of fragment_shop_info_edit1 once, hands them to the typed parent class, and then
 * tracks one dirty flag. The constructor maps the view tree into a 15-slot array and passes the
 * slots to the superclass by position. It then tags the root with this binding and calls
 * invalidateAll, which schedules the first rebind. That rebind sets the flag to zero, after which
 * hasPendingBindings returns false.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvitix.merchant.R;

/** Concrete binding for fragment_shop_info_edit1: no variables, so a rebind only clears the dirty flag. */
public class FragmentShopInfoEdit1BindingImpl extends FragmentShopInfoEdit1Binding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the
        // 14 IDs take slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.linearLayout12, 3);
        sViewsWithIds.put(R.id.id_card1, 4);
        sViewsWithIds.put(R.id.linearLayout11, 5);
        sViewsWithIds.put(R.id.id_card2, 6);
        sViewsWithIds.put(R.id.linearLayout13, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_id_card, 9);
        sViewsWithIds.put(R.id.rv_business_license, 10);
        sViewsWithIds.put(R.id.rv_store_photos, 11);
        sViewsWithIds.put(R.id.cl_promoter, 12);
        sViewsWithIds.put(R.id.et_promoter_id, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }
    public FragmentShopInfoEdit1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are the root in slot 0 plus the 14 ID slots; for example, btn_submit is put
        // in slot 14 and ends up in btnSubmit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShopInfoEdit1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: btnSubmit comes first
        // from slot 14, then clLayout from slot 0, the root. Passing 0 local fields means no
        // object is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
        // Clears the tag the root carried for the view mapping, then setRootTag stores this
        // binding on the root so it can be found from the view.
        this.clLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets; executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards the writes in invalidateAll and executeBindings.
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
     * Starts with all 64 bits set, so the binding counts as pending until invalidateAll narrows it
     * to 0x1 and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
