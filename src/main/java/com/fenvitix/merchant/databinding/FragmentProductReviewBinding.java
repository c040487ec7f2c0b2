/*
 * Gives typed access to the two views of the fragment_product_review layout, a refresh layout and
 * a list, through two final fields instead of id lookups. Every static inflate and bind overload
 * resolves to a ViewDataBinding helper. The data binding library then builds the concrete subclass
 * and hands the views to the protected constructor, so callers never construct the class
 * themselves.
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

public abstract class FragmentProductReviewBinding extends ViewDataBinding {

    protected FragmentProductReviewBinding(Object bindingComponent, View root, int localFieldCount, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.SmartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * This field has the same name as its type. In an expression inside this class or a subclass,
     * the bare name resolves to the field, so any static member of the class must be reached
     * through its qualified name.
     */
    public final SmartRefreshLayout SmartRefreshLayout;

    public final RecyclerView recyclerView;

    public static FragmentProductReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentProductReviewBinding)inflateInternal(inflater, R.layout.fragment_product_review, root, attachToRoot, component);
    }

    public static FragmentProductReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductReviewBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the view comes back detached and the caller has to
        // add it to a parent.
        return (FragmentProductReviewBinding)inflateInternal(inflater, R.layout.fragment_product_review, (ViewGroup)null, false, component);
    }

    public static FragmentProductReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductReviewBinding bind(View view, Object component) {
        return (FragmentProductReviewBinding)bind(component, view, R.layout.fragment_product_review);
    }


}
