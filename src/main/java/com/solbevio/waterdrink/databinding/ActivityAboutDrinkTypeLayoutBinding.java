/*
 * Binds the activity_about_drink_type_layout layout to a typed object in two ways: by inflating
 * the layout or by wrapping a view that already exists. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.waterdrink.R;

/**
 * Typed view holder for activity_about_drink_type_layout. The layout has no views with ids, so the
 * binding only holds the root.
 */
public abstract class ActivityAboutDrinkTypeLayoutBinding extends ViewDataBinding {
  /**
   * Called by the data-binding base with the inflated root; no local fields are tracked beyond
   * what the caller passes.
   */
  protected ActivityAboutDrinkTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAboutDrinkTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so the new view is added to root only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutDrinkTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutDrinkTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_about_drink_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutDrinkTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutDrinkTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a view tree
    // itself.
    return ViewDataBinding.<ActivityAboutDrinkTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_about_drink_type_layout, null, false, component);
  }

  @NonNull
  public static ActivityAboutDrinkTypeLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, with no new inflation, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutDrinkTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_about_drink_type_layout.
    return (ActivityAboutDrinkTypeLayoutBinding)bind(component, view, R.layout.activity_about_drink_type_layout);
  }
}
