/*
 * Holds typed references to the views of one inflated layout and evaluates no binding expressions.
 * A static table gives each view id a slot. The public constructor has mapBindings fill an array
 * of those slots from the root view, and the private constructor casts each slot and passes it to
 * the superclass. Rebinding state is one flag word: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.fenvitix.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvitix.merchant.R;

public class FragmentIdentityAuthentication1BindingImpl extends FragmentIdentityAuthentication1Binding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its index in the bindings array; index 0 is not listed because the
        // root-level view fills that slot. Changing an index here means changing the matching cast
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.merchant_card, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.form_card, 6);
        sViewsWithIds.put(R.id.textView44, 7);
        sViewsWithIds.put(R.id.textView45, 8);
        sViewsWithIds.put(R.id.et_store_name, 9);
        sViewsWithIds.put(R.id.textView46, 10);
        sViewsWithIds.put(R.id.textView47, 11);
        sViewsWithIds.put(R.id.et_store_location, 12);
        sViewsWithIds.put(R.id.textView48, 13);
        sViewsWithIds.put(R.id.textView42, 14);
        sViewsWithIds.put(R.id.et_name, 15);
        sViewsWithIds.put(R.id.textView49, 16);
        sViewsWithIds.put(R.id.textView51, 17);
        sViewsWithIds.put(R.id.et_id_card, 18);
        sViewsWithIds.put(R.id.textView50, 19);
        sViewsWithIds.put(R.id.et_phone, 20);
        sViewsWithIds.put(R.id.rv_business_license, 21);
        sViewsWithIds.put(R.id.rv_store_photos, 22);
        sViewsWithIds.put(R.id.tv_prompt_information, 23);
        sViewsWithIds.put(R.id.btn_submit, 24);
    }

    public FragmentIdentityAuthentication1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length, one more than the highest index, 24, so every cast below stays
        // in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityAuthentication1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; the leading 0 means no
        // observed fields are registered.
        super(bindingComponent, root, 0
            , (TextView) bindings[24]
            , (EditText) bindings[18]
            , (EditText) bindings[15]
            , (TextView) bindings[20]
            , (EditText) bindings[12]
            , (EditText) bindings[9]
            , (CardView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (CardView) bindings[3]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[23]
            );
        // The root's tag is cleared, then setRootTag records this binding on the root.
        // invalidateAll comes last so the rebind is requested only after every field is set.
        this.llIdentity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any non-zero value marks a pending rebind; the lock keeps this write from interleaving
        // with the reset in executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, binding only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
