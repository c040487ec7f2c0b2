/*
 * Holds the four typed views of fragment_search_content, set once in the constructor. It also
 * offers static factories that either inflate R.layout.fragment_search_content or bind an existing
 * view of it. The overloads without a component supply DataBindingUtil.getDefaultComponent and
 * forward to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind with the
 * layout id.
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

/** Typed view holder for R.layout.fragment_search_content. */
public abstract class FragmentSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivSearchIcon;

  /**
   * Views are stored in parameter order; ivBack and ivSearchIcon share a type, so swapping them in
   * a subclass call would still compile.
   */
  protected FragmentSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.FrameLayout fragmentContainer,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivSearchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivSearchIcon = ivSearchIcon;
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentSearchContentBinding>inflateInternal(inflater, R.layout.fragment_search_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchContentBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false give a detached tree whose root layout attributes are not resolved
    // against a parent.
    return ViewDataBinding.<FragmentSearchContentBinding>inflateInternal(inflater, R.layout.fragment_search_content, null, false, bindingComponent);
  }

  public static FragmentSearchContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchContentBinding bind(View view, @Nullable Object bindingComponent) {
    // The layout id lets the library build the matching binding for view; the cast narrows the
    // ViewDataBinding it returns.
    return (FragmentSearchContentBinding)bind(bindingComponent, view, R.layout.fragment_search_content);
  }
}
