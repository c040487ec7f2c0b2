/*
 * Creates the binding for the balance layout from an inflated root. A single tree walk fills
 * eleven slots: the root ConstraintLayout in slot 0 and the ten id-bearing views in slots 1 to 10.
 * The constructor hands them to the superclass fields. The root is itself a public field,
 * clMyBalance, so no private root reference is kept. The only state is a dirty flag, which
 * invalidateAll sets and schedules and executeBindings clears.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvitix.merchant.R;

/** Concrete binding for fragment_my_balance: no variables, so a rebind only clears the dirty flag. */
public class FragmentMyBalanceBindingImpl extends FragmentMyBalanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this map; for example, R.id.imageView2 maps to 5, so bindings[5] is
        // the third view passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.tv_withdrawal_instructions, 7);
        sViewsWithIds.put(R.id.tv_balance_record_title, 8);
        sViewsWithIds.put(R.id.tv_withdrawal_password, 9);
        sViewsWithIds.put(R.id.tv_withdraw, 10);
    }
    public FragmentMyBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the root slot plus the ten mapped ids, and it must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slot numbers jump around;
        // bindings[0], the root, comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
        );
        // The root's tag is cleared through the field, and setRootTag then stores the binding on
        // the root.
        this.clMyBalance.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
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
        // No variables are bound, so the value is ignored for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all bits at first; the constructor's invalidateAll lowers it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
