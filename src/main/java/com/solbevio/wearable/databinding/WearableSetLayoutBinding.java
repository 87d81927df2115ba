/*
 * Declares the set layout's single view field, the RecyclerView wearableSetRl, and the static
 * entry points that produce its binding. Inflating goes through ViewDataBinding.inflateInternal
 * with R.layout.wearable_set_layout. Binding an existing view goes through ViewDataBinding's bind
 * for that id, and each result is cast to this abstract type.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.R;

public abstract class WearableSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView wearableSetRl;

  /**
   * Protected, so only subclasses build it; wearableSetRl is fixed once here.
   */
  protected WearableSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wearableSetRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wearableSetRl = wearableSetRl;
  }

  @NonNull
  public static WearableSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through unchanged.
    return ViewDataBinding.<WearableSetLayoutBinding>inflateInternal(inflater, R.layout.wearable_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WearableSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds getRoot() where it belongs.
    return ViewDataBinding.<WearableSetLayoutBinding>inflateInternal(inflater, R.layout.wearable_set_layout, null, false, component);
  }

  public static WearableSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that bind returns for the wearable_set_layout id to this
    // type.
    return (WearableSetLayoutBinding) bind(component, view, R.layout.wearable_set_layout);
  }
}
