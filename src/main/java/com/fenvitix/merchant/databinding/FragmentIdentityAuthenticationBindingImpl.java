/*
 * Wires the 26 view slots of one layout into the typed fields of
 * FragmentIdentityAuthenticationBinding and evaluates no expressions. mapBindings walks the root
 * once using the static id table. The private constructor then casts the resulting slots in the
 * superclass's parameter order, and a single dirty-flag word drives rebind requests.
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

public class FragmentIdentityAuthenticationBindingImpl extends FragmentIdentityAuthenticationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids 1 to 24 use the same slots as in FragmentIdentityAuthentication1BindingImpl; go_home
        // adds slot 25.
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
        sViewsWithIds.put(R.id.go_home, 25);
    }

    public FragmentIdentityAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 to 25; a smaller count would make the bindings[25] cast below
        // throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parameters. For example, btnSubmit comes from
        // bindings[24] because btn_submit sits at 24, goHome comes from bindings[25], and
        // llIdentity comes from slot 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[24]
            , (EditText) bindings[18]
            , (EditText) bindings[15]
            , (TextView) bindings[20]
            , (EditText) bindings[12]
            , (EditText) bindings[9]
            , (CardView) bindings[6]
            , (TextView) bindings[25]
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
        // Tag clearing and setRootTag happen before invalidateAll, so the rebind request comes
        // after every field is set.
        this.llIdentity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The constructor's call replaces the field's all-ones start value with 1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, matching the 0 observed fields passed to the superclass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, ignores the value, and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole binding step; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
