/*
 * Abstract data-binding holder for wearable_index_layout, whose only exposed view is the
 * RecyclerView wearableSetRl. The static inflate and bind overloads all pass
 * R.layout.wearable_index_layout to ViewDataBinding and cast the result to this type.
 * DataBindingUtil.getDefaultComponent() is supplied when no component is given.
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

public abstract class WearableIndexLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView wearableSetRl;

  /**
   * The RecyclerView is the layout's root, because the subclass passes slot 0 for it.
   */
  protected WearableIndexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wearableSetRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wearableSetRl = wearableSetRl;
  }

  public static WearableIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the RecyclerView root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<WearableIndexLayoutBinding>inflateInternal(inflater, R.layout.wearable_index_layout, null, false, component);
  }

  public static WearableIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WearableIndexLayoutBinding>inflateInternal(inflater, R.layout.wearable_index_layout, parent, attachToParent, component);
  }

  public static WearableIndexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableIndexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding.bind with this layout id instead of inflating, for a view tree
    // that already exists.
    return (WearableIndexLayoutBinding)bind(component, view, R.layout.wearable_index_layout);
  }
}
