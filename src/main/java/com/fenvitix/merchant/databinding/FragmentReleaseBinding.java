/*
 * Gives typed access to the 24 views of the fragment_release layout. These include a title bar, a
 * scrolling body, three image lists, text inputs for description, parameters, price and quantity,
 * and an AI row with a loading icon. The protected constructor receives each view and stores it in
 * a public final field, so the fragment can read inputs and attach adapters and listeners without
 * id lookups. The static inflate and bind overloads all pass R.layout.fragment_release to
 * ViewDataBinding helpers, either with the library's default component or with a caller-supplied
 * one.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvitix.merchant.R;
import com.fenvitix.merchant.app.weight.AmountEditText;

public abstract class FragmentReleaseBinding extends ViewDataBinding {

    /**
     * The subclass supplies these 24 views in exactly this parameter order, casting each slot to
     * the declared type. Reordering, removing or retyping a parameter needs a matching change to
     * the subclass's argument list and to the layout.
     */
    protected FragmentReleaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clTitle, EditText etDescription, EditText etParameters, AmountEditText etPrice, EditText etQuantity, ImageView imageView20, ImageView ivAi, ImageView ivLoading, LinearLayout llAi, NestedScrollView nestedScrollView, RecyclerView rvDetailImages, RecyclerView rvDetailImagesVideo, RecyclerView rvMainImages, TextView textView69, TextView textView70, TextView tvAi, TextView tvCategory, TextView tvCommodityQuantityLeft, TextView tvCommodityQuantityRight, TextView tvCondition, TextView tvProductLocation, TextView tvPublish, TextView tvShipping, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.clTitle = clTitle;
        this.etDescription = etDescription;
        this.etParameters = etParameters;
        this.etPrice = etPrice;
        this.etQuantity = etQuantity;
        this.imageView20 = imageView20;
        this.ivAi = ivAi;
        this.ivLoading = ivLoading;
        this.llAi = llAi;
        this.nestedScrollView = nestedScrollView;
        this.rvDetailImages = rvDetailImages;
        this.rvDetailImagesVideo = rvDetailImagesVideo;
        this.rvMainImages = rvMainImages;
        this.textView69 = textView69;
        this.textView70 = textView70;
        this.tvAi = tvAi;
        this.tvCategory = tvCategory;
        this.tvCommodityQuantityLeft = tvCommodityQuantityLeft;
        this.tvCommodityQuantityRight = tvCommodityQuantityRight;
        this.tvCondition = tvCondition;
        this.tvProductLocation = tvProductLocation;
        this.tvPublish = tvPublish;
        this.tvShipping = tvShipping;
        this.tvTitle = tvTitle;
    }
    public final ConstraintLayout clTitle;

    public final EditText etDescription;

    public final EditText etParameters;

    /**
     * This is the app's own AmountEditText rather than a platform EditText, so the et_price view
     * in the layout must be of that class for the cast during construction to succeed.
     */
    public final AmountEditText etPrice;

    public final EditText etQuantity;

    public final ImageView imageView20;

    public final ImageView ivAi;

    public final ImageView ivLoading;

    public final LinearLayout llAi;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView rvDetailImages;

    public final RecyclerView rvDetailImagesVideo;

    public final RecyclerView rvMainImages;

    public final TextView textView69;

    public final TextView textView70;

    public final TextView tvAi;

    public final TextView tvCategory;

    public final TextView tvCommodityQuantityLeft;

    public final TextView tvCommodityQuantityRight;

    public final TextView tvCondition;

    public final TextView tvProductLocation;

    public final TextView tvPublish;

    public final TextView tvShipping;

    public final TextView tvTitle;

    public static FragmentReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component. The object returned is
        // the concrete subclass the library picks for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentReleaseBinding)inflateInternal(inflater, R.layout.fragment_release, root, attachToRoot, component);
    }

    public static FragmentReleaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReleaseBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, leaving the caller to add the root view.
        return (FragmentReleaseBinding)inflateInternal(inflater, R.layout.fragment_release, (ViewGroup)null, false, component);
    }

    public static FragmentReleaseBinding bind(View view) {
        // Wraps a view that has already been inflated. It should be the root of a fragment_release
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReleaseBinding bind(View view, Object component) {
        return (FragmentReleaseBinding)bind(component, view, R.layout.fragment_release);
    }


}
