/*
 * Gives typed access to nine views of the fragment_release_address layout: a title bar with a back
 * icon and title, a search field, an AMap map view, and a nearby-address list with its heading.
 * The views arrive through the protected constructor and are kept in public final fields for the
 * fragment to wire up. Inflation and binding go through the static overloads, which all pass
 * R.layout.fragment_release_address to ViewDataBinding helpers. The deprecated overloads let a
 * caller supply its own component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.fenvitix.merchant.R;

public abstract class FragmentReleaseAddressBinding extends ViewDataBinding {

    /**
     * The subclass matches these parameters slot by slot. Adding a view with an id means adding a
     * parameter, a field, an assignment and a slot together, or the casts in the subclass go out
     * of step.
     */
    protected FragmentReleaseAddressBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clTitle, EditText etSearch, MapView flMapContainer, ImageView ivBack, LinearLayout linearLayout14, RecyclerView rvNearbyAddresses, TextView textView68, TextView tvNearbyTitle, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.clTitle = clTitle;
        this.etSearch = etSearch;
        this.flMapContainer = flMapContainer;
        this.ivBack = ivBack;
        this.linearLayout14 = linearLayout14;
        this.rvNearbyAddresses = rvNearbyAddresses;
        this.textView68 = textView68;
        this.tvNearbyTitle = tvNearbyTitle;
        this.tvTitle = tvTitle;
    }
    public final ConstraintLayout clTitle;

    public final EditText etSearch;

    /**
     * Typed as the AMap MapView rather than a container layout, so this field is the map itself.
     */
    public final MapView flMapContainer;

    public final ImageView ivBack;

    public final LinearLayout linearLayout14;

    public final RecyclerView rvNearbyAddresses;

    public final TextView textView68;

    public final TextView tvNearbyTitle;

    public final TextView tvTitle;

    public static FragmentReleaseAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, then inflates under root, attaching only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReleaseAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentReleaseAddressBinding)inflateInternal(inflater, R.layout.fragment_release_address, root, attachToRoot, component);
    }

    public static FragmentReleaseAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReleaseAddressBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return (FragmentReleaseAddressBinding)inflateInternal(inflater, R.layout.fragment_release_address, (ViewGroup)null, false, component);
    }

    public static FragmentReleaseAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReleaseAddressBinding bind(View view, Object component) {
        // The cast relies on the library returning the binding class registered for
        // fragment_release_address.
        return (FragmentReleaseAddressBinding)bind(component, view, R.layout.fragment_release_address);
    }


}
