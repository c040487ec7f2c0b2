/*
 * Finds the root and the 39 id-bearing views of fragment_me in one pass over the view tree and
 * hands them to FragmentMeBinding. It then runs the data-binding dirty-flag cycle for a binding
 * that sets no view properties. sViewsWithIds maps each view id to a slot. mapBindings fills a
 * 40-slot array with slot 0 holding the root, and the private constructor casts each slot to its
 * field type. invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * later just clears the flag, so hasPendingBindings is true from construction until that first
 * execution.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvitix.merchant.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * No <include> layouts exist to resolve, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indices in the array that mapBindings returns. Each
     * index from 1 to 39 appears exactly once. Slot 0 is left for the root, which mapBindings
     * finds by its tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.me_customer_service, 3);
        sViewsWithIds.put(R.id.cl_user_info, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.ll_auth_status, 7);
        sViewsWithIds.put(R.id.iv_auth_status, 8);
        sViewsWithIds.put(R.id.tv_auth_status, 9);
        sViewsWithIds.put(R.id.tv_slogan, 10);
        sViewsWithIds.put(R.id.cl_financial_center, 11);
        // Example: the view with id R.id.imageView16 lands in slot 12, and the private constructor
        // casts bindings[12] to ImageView and passes it as the imageView16 argument.
        sViewsWithIds.put(R.id.imageView16, 12);
        sViewsWithIds.put(R.id.tv_financial_title, 13);
        sViewsWithIds.put(R.id.iv_income_toggle, 14);
        sViewsWithIds.put(R.id.tv_bank_card, 15);
        sViewsWithIds.put(R.id.imageView21, 16);
        sViewsWithIds.put(R.id.ll_financial_items, 17);
        sViewsWithIds.put(R.id.ll_today_income, 18);
        sViewsWithIds.put(R.id.tv_today_income, 19);
        sViewsWithIds.put(R.id.ll_collection_amount, 20);
        sViewsWithIds.put(R.id.tv_pending_amount, 21);
        sViewsWithIds.put(R.id.ll_my_balance, 22);
        sViewsWithIds.put(R.id.tv_balance, 23);
        sViewsWithIds.put(R.id.cl_my_transaction, 24);
        sViewsWithIds.put(R.id.tv_transaction_title, 25);
        sViewsWithIds.put(R.id.ll_transaction_items, 26);
        sViewsWithIds.put(R.id.ll_trading, 27);
        sViewsWithIds.put(R.id.ll_my_sell, 28);
        sViewsWithIds.put(R.id.ll_refund_after_sale, 29);
        sViewsWithIds.put(R.id.ll_offer, 30);
        sViewsWithIds.put(R.id.cl_more_functions, 31);
        sViewsWithIds.put(R.id.ll_shop_info, 32);
        sViewsWithIds.put(R.id.ll_about_us, 33);
        sViewsWithIds.put(R.id.ll_investment_cooperation, 34);
        sViewsWithIds.put(R.id.ll_me_official_customer_service, 35);
        sViewsWithIds.put(R.id.tv_customer_phone, 36);
        sViewsWithIds.put(R.id.ll_user_info, 37);
        sViewsWithIds.put(R.id.tv_content, 38);
        sViewsWithIds.put(R.id.tv_user_info, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size of 40 must be one more than the largest slot index in sViewsWithIds (39), so
     * that slot 39 exists.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class at that slot in the inflated layout, or construction
     * throws ClassCastException. The argument order must match FragmentMeBinding's constructor.
     * The 0 is the count of observable local fields, which is why onFieldChange has nothing to
     * handle.
     */
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
        );
        // Slot 0 is the layout root. No public field refers to it; only this class keeps it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that marked this view as the layout root during mapBindings.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * 0x1 is the only dirty bit this class sets. mDirtyFlags is read and written only inside
     * synchronized(this), here and in the next two methods, so a check cannot interleave with a
     * reset.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value counts as pending, including the all-ones value the field starts with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId without storing anything, because this class has no variable
     * fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields are observed (count 0), so there is never a field change that requires a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags and sets no view property, so the views keep whatever inflation
     * or the owning code gave them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
