/*
 * Builds the concrete fragment_shop_info binding. One pass of mapBindings over the inflated root
 * fills a 15-slot array, with slot 0 holding the root and slots 1 to 14 the views listed in
 * sViewsWithIds. The constructor casts each slot into the superclass's parameter order and keeps
 * the root LinearLayout in mboundView0. Binding state is a single dirty value, set by
 * invalidateAll at the end of construction. executeBindings clears it and changes no views.
 */
package com.fenvitix.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvitix.merchant.R;

/** Concrete binding for fragment_shop_info: no variables, so a rebind only clears the dirty flag. */
public class FragmentShopInfoBindingImpl extends FragmentShopInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots are numbered 1 through 14 in registration order. A new view needs a new slot here,
        // a larger count passed to mapBindings and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_avatar, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.ll_name, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_store_name, 7);
        sViewsWithIds.put(R.id.ll_remark, 8);
        sViewsWithIds.put(R.id.tv_store_introduction, 9);
        sViewsWithIds.put(R.id.ll_address, 10);
        sViewsWithIds.put(R.id.ll_withdrawal_password, 11);
        sViewsWithIds.put(R.id.tv_withdrawal_password, 12);
        sViewsWithIds.put(R.id.ll_delete_account, 13);
        sViewsWithIds.put(R.id.textView58, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShopInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShopInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots out of order; ivAvatar comes from slot 4 (R.id.iv_avatar) and ivBack
        // from slot 2 (R.id.iv_back). A slot cast to the wrong widget type fails at runtime with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
        );
        // The root comes from slot 0; its tag is cleared, and then setRootTag records this binding
        // on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This value is the only bit set here, since there are no variables to track
                // separately.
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, so this answers false for every
        // call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once this is cleared, hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start counts as pending and is replaced by 0x1 when the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
