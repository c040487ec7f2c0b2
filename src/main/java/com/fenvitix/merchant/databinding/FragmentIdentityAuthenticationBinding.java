/*
 * Declares the typed view fields of the fragment_identity_authentication layout and the static
 * entry points that inflate it or attach to an already inflated view. Each entry point without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The subclass created there fills every field once through the protected constructor.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvitix.merchant.R;

public abstract class FragmentIdentityAuthenticationBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etName;

    /**
     * Declared as TextView, unlike the EditText et fields, so only TextView methods are reachable
     * here without a cast.
     */
    @NonNull
    public final TextView etPhone;

    @NonNull
    public final EditText etStoreLocation;

    @NonNull
    public final EditText etStoreName;

    @NonNull
    public final CardView formCard;

    @NonNull
    public final TextView goHome;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBack;

    /**
     * In FragmentIdentityAuthenticationBindingImpl this receives slot 0, the root-level view.
     */
    @NonNull
    public final LinearLayout llIdentity;

    @NonNull
    public final CardView merchantCard;

    /**
     * Neither RecyclerView gets an adapter or layout manager in this class.
     */
    @NonNull
    public final RecyclerView rvBusinessLicense;

    @NonNull
    public final RecyclerView rvStorePhotos;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final TextView textView44;

    @NonNull
    public final TextView textView45;

    @NonNull
    public final TextView textView46;

    @NonNull
    public final TextView textView47;

    @NonNull
    public final TextView textView48;

    @NonNull
    public final TextView textView49;

    @NonNull
    public final TextView textView50;

    @NonNull
    public final TextView textView51;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView tvPromptInformation;

    /**
     * Parameters are in alphabetical order of field name, and a subclass must pass views in
     * exactly this order. Many parameters share the type TextView, so a swapped pair would still
     * compile.
     */
    protected FragmentIdentityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSubmit
        , EditText etIdCard
        , EditText etName
        , TextView etPhone
        , EditText etStoreLocation
        , EditText etStoreName
        , CardView formCard
        , TextView goHome
        , ImageView imageView
        , ImageView ivBack
        , LinearLayout llIdentity
        , CardView merchantCard
        , RecyclerView rvBusinessLicense
        , RecyclerView rvStorePhotos
        , TextView textView
        , TextView textView42
        , TextView textView44
        , TextView textView45
        , TextView textView46
        , TextView textView47
        , TextView textView48
        , TextView textView49
        , TextView textView50
        , TextView textView51
        , ConstraintLayout titleBar
        , TextView tvPromptInformation
    ) {
        // _localFieldCount sizes the base class's table of observed fields;
        // FragmentIdentityAuthenticationBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etStoreLocation = etStoreLocation;
        this.etStoreName = etStoreName;
        this.formCard = formCard;
        this.goHome = goHome;
        this.imageView = imageView;
        this.ivBack = ivBack;
        this.llIdentity = llIdentity;
        this.merchantCard = merchantCard;
        this.rvBusinessLicense = rvBusinessLicense;
        this.rvStorePhotos = rvStorePhotos;
        this.textView = textView;
        this.textView42 = textView42;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView49 = textView49;
        this.textView50 = textView50;
        this.textView51 = textView51;
        this.titleBar = titleBar;
        this.tvPromptInformation = tvPromptInformation;
    }

    @NonNull
    public static FragmentIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set; it is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentIdentityAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_identity_authentication, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and, through the overload below, no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the returned root detached, so the caller must add it to a
        // hierarchy.
        return ViewDataBinding.<FragmentIdentityAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_identity_authentication, null, false, component);
    }
    @NonNull
    public static FragmentIdentityAuthenticationBinding bind(@NonNull View view) {
        // Same as bind(view, component) with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdentityAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_identity_authentication tree; the
        // result is cast to this type.
        return (FragmentIdentityAuthenticationBinding) ViewDataBinding.<FragmentIdentityAuthenticationBinding>bind(component, view, R.layout.fragment_identity_authentication);
    }
}
