/*
 * Concrete binding for fragment_release_address. mapBindings fills a ten-slot array from the view
 * tree: slot 0 is the root ConstraintLayout, and slots 1 to 9 come from the id table in the static
 * block. The private constructor casts each slot to the type the parent expects. Because the
 * layout binds no data, rebinding only toggles a dirty flag: invalidateAll sets it, and
 * executeBindings clears it.
 */
package com.fenvitix.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.fenvitix.merchant.R;

public class FragmentReleaseAddressBindingImpl extends FragmentReleaseAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FragmentReleaseAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots hold the root at index 0 plus the nine ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentReleaseAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots appear shuffled. For
        // example, et_search is slot 5 and lands second as etSearch, and fl_map_container is slot
        // 7 and is cast to MapView for flMapContainer.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (EditText)bindings[5], (MapView)bindings[7], (ImageView)bindings[2], (LinearLayout)bindings[4], (RecyclerView)bindings[9], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set without keeping it, since the layout declares none.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so any change is
        // reported as not needing a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.linearLayout14, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.textView68, 6);
        sViewsWithIds.put(R.id.fl_map_container, 7);
        sViewsWithIds.put(R.id.tv_nearby_title, 8);
        sViewsWithIds.put(R.id.rv_nearby_addresses, 9);
    }
}
