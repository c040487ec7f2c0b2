/*
 * Gives typed access to fragment_refund_after_sale's list and its SmartRefreshLayout wrapper,
 * exposed as two final fields. All six static entry points end in one of two ViewDataBinding
 * helpers, inflateInternal or bind, each keyed by the same layout resource. The overloads without
 * a component argument use the library default, and the deprecated ones accept an explicit
 * component.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvitix.merchant.R;

public abstract class FragmentRefundAfterSaleBinding extends ViewDataBinding {

    /**
     * This constructor takes the list before the refresh layout. The subclass passes its slots in
     * this parameter order, not in slot order.
     */
    protected FragmentRefundAfterSaleBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    public final RecyclerView recyclerView;

    public final SmartRefreshLayout swipeRefresh;

    public static FragmentRefundAfterSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRefundAfterSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentRefundAfterSaleBinding)inflateInternal(inflater, R.layout.fragment_refund_after_sale, root, attachToRoot, component);
    }

    public static FragmentRefundAfterSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRefundAfterSaleBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentRefundAfterSaleBinding)inflateInternal(inflater, R.layout.fragment_refund_after_sale, (ViewGroup)null, false, component);
    }

    public static FragmentRefundAfterSaleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRefundAfterSaleBinding bind(View view, Object component) {
        // Expects a view inflated from fragment_refund_after_sale, since the layout id given here
        // tells the library which binding class to build.
        return (FragmentRefundAfterSaleBinding)bind(component, view, R.layout.fragment_refund_after_sale);
    }


}
