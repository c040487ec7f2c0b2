/*
 * Declares the typed view fields of the fragment_income_details layout and the static ways to
 * inflate that layout or bind over an existing instance. Overloads lacking a component fetch
 * DataBindingUtil's default component and forward to the deprecated forms. Those forms pass the
 * layout id to ViewDataBinding.inflateInternal or bind. The concrete subclass fills all fourteen
 * fields through the protected constructor.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

public abstract class FragmentIncomeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView21;

    /**
     * The tv fields are plain TextViews; nothing in this class sets their text.
     */
    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvGoodsDesc;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvThOrderNo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are in alphabetical order by field name. Ten TextView parameters sit side by
     * side, so a subclass that swaps two of them still compiles.
     */
    protected FragmentIncomeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitle
        , ConstraintLayout constraintLayout
        , ImageView imageView6
        , ImageView ivBack
        , TextView textView19
        , TextView textView20
        , TextView textView21
        , TextView tvCreateTime
        , TextView tvFee
        , TextView tvGoodsDesc
        , TextView tvOrderNo
        , TextView tvPayType
        , TextView tvThOrderNo
        , TextView tvTitle
    ) {
        // The base constructor runs first, so the fields below are unset while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.constraintLayout = constraintLayout;
        this.imageView6 = imageView6;
        this.ivBack = ivBack;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.tvCreateTime = tvCreateTime;
        this.tvFee = tvFee;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvOrderNo = tvOrderNo;
        this.tvPayType = tvPayType;
        this.tvThOrderNo = tvThOrderNo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component, possibly null, is passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<FragmentIncomeDetailsBinding>inflateInternal(inflater, R.layout.fragment_income_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and, through the overload below, no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the result detached for the caller to attach.
        return ViewDataBinding.<FragmentIncomeDetailsBinding>inflateInternal(inflater, R.layout.fragment_income_details, null, false, component);
    }
    @NonNull
    public static FragmentIncomeDetailsBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncomeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated fragment_income_details tree.
        return (FragmentIncomeDetailsBinding) ViewDataBinding.<FragmentIncomeDetailsBinding>bind(component, view, R.layout.fragment_income_details);
    }
}
