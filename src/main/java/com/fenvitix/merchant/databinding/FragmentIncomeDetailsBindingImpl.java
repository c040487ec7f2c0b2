/*
 * Supplies the concrete fragment_income_details binding. A static id table assigns fifteen slots,
 * mapBindings fills them from the root once, and the private constructor casts them into
 * FragmentIncomeDetailsBinding's fields. No expressions are evaluated; one dirty-flag word only
 * tracks whether a rebind was requested.
 */
package com.fenvitix.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

public class FragmentIncomeDetailsBindingImpl extends FragmentIncomeDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14; slot 0 is the root.
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.imageView6, 5);
        sViewsWithIds.put(R.id.textView19, 6);
        sViewsWithIds.put(R.id.textView20, 7);
        sViewsWithIds.put(R.id.textView21, 8);
        sViewsWithIds.put(R.id.tv_create_time, 9);
        sViewsWithIds.put(R.id.tv_pay_type, 10);
        sViewsWithIds.put(R.id.tv_goods_desc, 11);
        sViewsWithIds.put(R.id.tv_order_no, 12);
        sViewsWithIds.put(R.id.tv_th_order_no, 13);
        sViewsWithIds.put(R.id.tv_fee, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentIncomeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentIncomeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, so the slots jump around. For example, tvFee, the ninth
        // argument, reads bindings[14] where tv_fee was put, and tvTitle, the last, reads
        // bindings[3].
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            );
        // The root has no public field, so it is held here. Its tag is cleared, then setRootTag
        // links this binding to the root and invalidateAll asks for the first pass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones start value with 1 before asking for a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since the constructor registered 0 observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word to 0 is all the binding this class does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
