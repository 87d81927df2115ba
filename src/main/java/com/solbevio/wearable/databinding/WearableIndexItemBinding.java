/*
 * Abstract data-binding holder for the wearable_index_item layout, exposing an icon, a name text
 * view and the RelativeLayout stepRl. Each static inflate and bind overload passes
 * R.layout.wearable_index_item to ViewDataBinding. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), so callers normally need only inflate(inflater, parent,
 * attachToParent) or bind(view).
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public abstract class WearableIndexItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MTextView itemName;

  @NonNull
  public final RelativeLayout stepRl;

  /**
   * The views come from the subclass, which reads them out of its bindings array; there, stepRl is
   * the layout's root.
   */
  protected WearableIndexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIcon, MTextView itemName, RelativeLayout stepRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.stepRl = stepRl;
  }

  public static WearableIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WearableIndexItemBinding>inflateInternal(inflater, R.layout.wearable_index_item, null, false, component);
  }

  public static WearableIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing a parent with attachToParent false gives the root the parent's layout parameters
    // without adding it, and the caller adds it later.
    return ViewDataBinding.<WearableIndexItemBinding>inflateInternal(inflater, R.layout.wearable_index_item, parent, attachToParent, component);
  }

  public static WearableIndexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableIndexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from wearable_index_item, casting the library's result to this
    // type.
    return (WearableIndexItemBinding)bind(component, view, R.layout.wearable_index_item);
  }
}
