/*
 * Declares typed fields for the five identified views of the
 * fragment_identity_verification_progress layout, plus static factories to inflate that layout or
 * bind an existing view of it. The factories without a component argument pass DataBindingUtil's
 * default component to their deprecated overloads, which hand the layout id to ViewDataBinding.
 * The subclass created there sets each field once.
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

public abstract class FragmentIdentityVerificationProgressBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final TextView textView41;

    /**
     * A subclass must pass views in this parameter order; the two ImageViews or the two TextViews
     * could be swapped without a compile error.
     */
    protected FragmentIdentityVerificationProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitle
        , ImageView imageView12
        , ImageView ivBack
        , TextView textView40
        , TextView textView41
    ) {
        // super stores the component and root; the fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.imageView12 = imageView12;
        this.ivBack = ivBack;
        this.textView40 = textView40;
        this.textView41 = textView41;
    }

    @NonNull
    public static FragmentIdentityVerificationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent root may be null; attachToRoot decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdentityVerificationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentIdentityVerificationProgressBinding>inflateInternal(inflater, R.layout.fragment_identity_verification_progress, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIdentityVerificationProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdentityVerificationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentIdentityVerificationProgressBinding>inflateInternal(inflater, R.layout.fragment_identity_verification_progress, null, false, component);
    }
    @NonNull
    public static FragmentIdentityVerificationProgressBinding bind(@NonNull View view) {
        // Binds over a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdentityVerificationProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be that layout's root; the result is cast to this type.
        return (FragmentIdentityVerificationProgressBinding) ViewDataBinding.<FragmentIdentityVerificationProgressBinding>bind(component, view, R.layout.fragment_identity_verification_progress);
    }
}
