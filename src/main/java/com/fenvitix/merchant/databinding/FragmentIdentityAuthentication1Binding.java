/*
 * Holds typed references to the 25 id-bearing views of fragment_identity_authentication1: a title
 * bar with back button, a form of text inputs for name, ID card, store name and store location,
 * two RecyclerViews for licence and store images, two CardViews, a submit TextView and many label
 * TextViews. A subclass passes each view once through the constructor, which stores it in a final,
 * non-null field. The static inflate and bind overloads create that subclass for this layout;
 * overloads without a component argument use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones.
 */
package com.fenvitix.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvitix.merchant.R;

/** Typed view holder for R.layout.fragment_identity_authentication1. */
public abstract class FragmentIdentityAuthentication1Binding extends ViewDataBinding {
  /**
   * Declared as a TextView, so any tap handling is set on it by outside code rather than through a
   * Button API.
   */
  @NonNull
  public final android.widget.TextView btnSubmit;

  /**
   * The text fields etIdCard, etName, etStoreLocation and etStoreName are EditText, so their
   * contents come from getText() when the form is read.
   */
  @NonNull
  public final android.widget.EditText etIdCard;

  @NonNull
  public final android.widget.EditText etName;

  /**
   * Declared as TextView rather than EditText, so only TextView methods are reachable through this
   * field without a cast.
   */
  @NonNull
  public final android.widget.TextView etPhone;

  @NonNull
  public final android.widget.EditText etStoreLocation;

  @NonNull
  public final android.widget.EditText etStoreName;

  @NonNull
  public final androidx.cardview.widget.CardView formCard;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llIdentity;

  @NonNull
  public final androidx.cardview.widget.CardView merchantCard;

  /**
   * Both RecyclerViews arrive with no adapter or layout manager set by the binding; code that uses
   * them must supply both before items appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBusinessLicense;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStorePhotos;

  /**
   * The textView fields are plain TextViews with no binding logic; their names stand as they are
   * and say nothing of their content.
   */
  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView textView42;

  @NonNull
  public final android.widget.TextView textView44;

  @NonNull
  public final android.widget.TextView textView45;

  @NonNull
  public final android.widget.TextView textView46;

  @NonNull
  public final android.widget.TextView textView47;

  @NonNull
  public final android.widget.TextView textView48;

  @NonNull
  public final android.widget.TextView textView49;

  @NonNull
  public final android.widget.TextView textView50;

  @NonNull
  public final android.widget.TextView textView51;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleBar;

  /**
   * A TextView like the labels; the binding never writes to it.
   */
  @NonNull
  public final android.widget.TextView tvPromptInformation;

  /**
   * Parameters come in alphabetical field order; many share the TextView or EditText type, so a
   * slot placed in the wrong position compiles and binds the wrong view.
   */
  protected FragmentIdentityAuthentication1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnSubmit,
      android.widget.EditText etIdCard,
      android.widget.EditText etName,
      android.widget.TextView etPhone,
      android.widget.EditText etStoreLocation,
      android.widget.EditText etStoreName,
      androidx.cardview.widget.CardView formCard,
      android.widget.ImageView imageView,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llIdentity,
      androidx.cardview.widget.CardView merchantCard,
      androidx.recyclerview.widget.RecyclerView rvBusinessLicense,
      androidx.recyclerview.widget.RecyclerView rvStorePhotos,
      android.widget.TextView textView,
      android.widget.TextView textView42,
      android.widget.TextView textView44,
      android.widget.TextView textView45,
      android.widget.TextView textView46,
      android.widget.TextView textView47,
      android.widget.TextView textView48,
      android.widget.TextView textView49,
      android.widget.TextView textView50,
      android.widget.TextView textView51,
      androidx.constraintlayout.widget.ConstraintLayout titleBar,
      android.widget.TextView tvPromptInformation) {
    // The super call must run first; every field is final and assigned exactly once afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etStoreLocation = etStoreLocation;
    this.etStoreName = etStoreName;
    this.formCard = formCard;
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
  public static FragmentIdentityAuthentication1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityAuthentication1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the tree takes root's layout params without being added; true adds
    // it.
    return ViewDataBinding.<FragmentIdentityAuthentication1Binding>inflateInternal(inflater, R.layout.fragment_identity_authentication1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentIdentityAuthentication1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityAuthentication1Binding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false return a detached root with no parent layout params.
    return ViewDataBinding.<FragmentIdentityAuthentication1Binding>inflateInternal(inflater, R.layout.fragment_identity_authentication1, null, false, bindingComponent);
  }

  public static FragmentIdentityAuthentication1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityAuthentication1Binding bind(View view, @Nullable Object bindingComponent) {
    // The view must be inflated from fragment_identity_authentication1, since the lookup is keyed
    // on that layout id; the result is cast to this type.
    return (FragmentIdentityAuthentication1Binding)bind(bindingComponent, view, R.layout.fragment_identity_authentication1);
  }
}
