/*
 * Concrete binding for the balance details layout. A static table gives each view id a slot from 1
 * to 29. mapBindings walks the root view and fills a 30-element array, with slot 0 taken by the
 * root ConstraintLayout, and the private constructor casts each slot and hands it to the parent
 * constructor. A dirty-flag long, read and written under synchronized(this), records whether a
 * rebind is pending. The layout has no variables or expressions, so executeBindings only clears
 * that flag, setVariable stores nothing, and onFieldChange never asks for a rebind.
 */
package com.fenvitix.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

public class FragmentBalanceDetailsBindingImpl extends FragmentBalanceDetailsBinding {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slot 0 is never in the table because the root view
        // takes it, and a view without an entry here is not given a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.textView19, 5);
        sViewsWithIds.put(R.id.textView20, 6);
        sViewsWithIds.put(R.id.textView21, 7);
        sViewsWithIds.put(R.id.ll_application_time, 8);
        sViewsWithIds.put(R.id.tv_application_time, 9);
        sViewsWithIds.put(R.id.ll_arrival_time, 10);
        sViewsWithIds.put(R.id.tv_create_time, 11);
        sViewsWithIds.put(R.id.ll_withdrawal_bank, 12);
        sViewsWithIds.put(R.id.tv_withdrawal_bank, 13);
        sViewsWithIds.put(R.id.ll_withdrawal_order_number, 14);
        sViewsWithIds.put(R.id.tv_withdrawal_order_number, 15);
        sViewsWithIds.put(R.id.ll_amount_received, 16);
        sViewsWithIds.put(R.id.tv_amount_received, 17);
        sViewsWithIds.put(R.id.ll_service_fee_rate, 18);
        sViewsWithIds.put(R.id.tv_service_fee_rate, 19);
        sViewsWithIds.put(R.id.ll_payment_methods, 20);
        sViewsWithIds.put(R.id.tv_pay_type, 21);
        sViewsWithIds.put(R.id.ll_product_description, 22);
        sViewsWithIds.put(R.id.tv_goods_desc, 23);
        sViewsWithIds.put(R.id.ll_order_number, 24);
        sViewsWithIds.put(R.id.tv_order_no, 25);
        sViewsWithIds.put(R.id.ll_merchant_order_number, 26);
        sViewsWithIds.put(R.id.tv_th_order_no, 27);
        sViewsWithIds.put(R.id.ll_service_fee, 28);
        sViewsWithIds.put(R.id.tv_fee, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBalanceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root's slot 0 plus the 29 id entries, so the highest index, 29 for tv_fee,
        // still fits. If a view is added to the table, this size must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's argument order and not the slot order. For
        // example, imageView6 comes from slot 4 but ivBack from slot 2, and llAmountReceived comes
        // from slot 16. The literal 0 is the local field count.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 always holds the root layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag so that the next line can store this binding on the root
        // through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which for this layout only resets
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1L is the only bit the code ever sets. It stands for
                // rebuilding everything.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. It runs later and not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. After the constructor this is 0x1L until the
            // scheduled pass sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps no value, because no variable is declared for
        // this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, since there is no expression to
            // write into any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable object is registered, so a change never marks this
        // binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
