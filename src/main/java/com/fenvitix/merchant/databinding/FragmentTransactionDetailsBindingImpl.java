/*
 * Builds the concrete binding for the transaction-details layout. A static table maps each view id
 * to a slot, mapBindings walks the inflated tree once to fill a 72-slot array, and the private
 * constructor casts each slot into the matching field of the abstract parent. After construction
 * the binding tags the root with itself and marks itself dirty, which schedules one
 * executeBindings pass. That pass only clears the dirty flag: the binding stores no variables,
 * observes no fields and writes nothing into the views. mDirtyFlags is the only mutable state, and
 * the methods here read and write it only under the object's lock.
 */
package com.fenvitix.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

public class FragmentTransactionDetailsBindingImpl extends FragmentTransactionDetailsBinding {

    /**
     * Null because there are no included sub-layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is absent because mapBindings puts
     * the root there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids must stay unique and each slot must be below the array size given to mapBindings.
        // For example, R.id.tv_title maps to 3, so bindings[3] is cast to TextView and becomes
        // tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_product_details, 4);
        sViewsWithIds.put(R.id.iv_product_details, 5);
        sViewsWithIds.put(R.id.tv_product_details, 6);
        sViewsWithIds.put(R.id.tv_shipping_time, 7);
        sViewsWithIds.put(R.id.iv_arrow_right, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.tv_product_images, 10);
        sViewsWithIds.put(R.id.tv_product_content, 11);
        sViewsWithIds.put(R.id.deliveryMethodName, 12);
        sViewsWithIds.put(R.id.numberNew, 13);
        sViewsWithIds.put(R.id.tv_product_price, 14);
        sViewsWithIds.put(R.id.tv_product_title, 15);
        sViewsWithIds.put(R.id.tv_cancel_order, 16);
        sViewsWithIds.put(R.id.tv_delete_order2, 17);
        sViewsWithIds.put(R.id.tv_contact_buyer, 18);
        sViewsWithIds.put(R.id.tv_remind_receipt, 19);
        sViewsWithIds.put(R.id.tv_refusal_refund, 20);
        sViewsWithIds.put(R.id.tv_refusal_return_refund, 21);
        sViewsWithIds.put(R.id.tv_confirm_receive, 22);
        sViewsWithIds.put(R.id.tv_agree_refund, 23);
        sViewsWithIds.put(R.id.tv_agree_return_refund, 24);
        sViewsWithIds.put(R.id.tv_delete_order, 25);
        sViewsWithIds.put(R.id.tv_add_pickup_info, 26);
        sViewsWithIds.put(R.id.tv_upload_voucher, 27);
        sViewsWithIds.put(R.id.tv_deliver_goods, 28);
        sViewsWithIds.put(R.id.tv_processing_refunds, 29);
        sViewsWithIds.put(R.id.tv_notify_buyer, 30);
        sViewsWithIds.put(R.id.tv_modify_price, 31);
        sViewsWithIds.put(R.id.ll_refund_reason, 32);
        sViewsWithIds.put(R.id.textView71, 33);
        sViewsWithIds.put(R.id.tv_refund_reason, 34);
        sViewsWithIds.put(R.id.ll_refund_amount, 35);
        sViewsWithIds.put(R.id.tv_refund_amount, 36);
        sViewsWithIds.put(R.id.ll_refund_application_time, 37);
        sViewsWithIds.put(R.id.tv_refund_application_time, 38);
        sViewsWithIds.put(R.id.ll_refundNo, 39);
        sViewsWithIds.put(R.id.tv_refundNo, 40);
        sViewsWithIds.put(R.id.ll_orderNo, 41);
        sViewsWithIds.put(R.id.tv_orderNo, 42);
        sViewsWithIds.put(R.id.ll_delivery_address, 43);
        sViewsWithIds.put(R.id.textView12, 44);
        sViewsWithIds.put(R.id.tv_delivery_address, 45);
        sViewsWithIds.put(R.id.ll_seller_nickname, 46);
        sViewsWithIds.put(R.id.textView57, 47);
        sViewsWithIds.put(R.id.tv_seller_nickname, 48);
        sViewsWithIds.put(R.id.ll_payment_time, 49);
        sViewsWithIds.put(R.id.paymentTime, 50);
        sViewsWithIds.put(R.id.tv_payment_time_value, 51);
        sViewsWithIds.put(R.id.ll_cancel_time, 52);
        sViewsWithIds.put(R.id.tv_cancel_time_value, 53);
        sViewsWithIds.put(R.id.ll_delivery_time, 54);
        sViewsWithIds.put(R.id.tv_delivery_time_value, 55);
        sViewsWithIds.put(R.id.ll_deal_time, 56);
        sViewsWithIds.put(R.id.tv_deal_time_value, 57);
        sViewsWithIds.put(R.id.ll_return_policy, 58);
        sViewsWithIds.put(R.id.tv_return_policy, 59);
        sViewsWithIds.put(R.id.ll_reason_application, 60);
        sViewsWithIds.put(R.id.tv_reason_application, 61);
        sViewsWithIds.put(R.id.rv_reason_application, 62);
        sViewsWithIds.put(R.id.cl_shipping_certificate, 63);
        sViewsWithIds.put(R.id.view11, 64);
        sViewsWithIds.put(R.id.textView24, 65);
        sViewsWithIds.put(R.id.iv_shipping_certificate, 66);
        sViewsWithIds.put(R.id.ll_pickup_info, 67);
        sViewsWithIds.put(R.id.tv_modify_pick_up_point, 68);
        sViewsWithIds.put(R.id.tv_pickup_address, 69);
        sViewsWithIds.put(R.id.tv_pickup_time, 70);
        sViewsWithIds.put(R.id.tv_pickup_phone_number, 71);
    }

    public FragmentTransactionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 is one slot for the root plus the 71 id slots numbered 1 to 71. An id entry added
        // with a higher slot would need this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and hands each view to the parent constructor in the parent's
     * parameter order.
     */
    private FragmentTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Argument order must follow the parent's
        // parameter list exactly: cl_shipping_certificate maps to 63, so the second view argument,
        // bindings[63], becomes clShippingCertificate. A wrong cast type throws ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (com.fenvitix.merchant.app.weight.DynamicDirectionTextView) bindings[45]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[64]
            );
        // Clears the plain tag on the root that the binding lookup used to find it.
        this.clLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Forces the first pass: mDirtyFlags goes from its all-ones start value to 1, and a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding uses, and drops any other bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id, so a caller sees success whatever variable
        // it passes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so no change ever triggers a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings report false; no view values
        // are written, so all view content comes from callers through the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
