/*
 * Declares the abstract data-binding type for water_target_layout. It extends ViewDataBinding and
 * leaves inflation and binding to that runtime rather than looking up views itself. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart, which supplies the layout id.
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

public abstract class WaterTargetLayoutBinding extends ViewDataBinding {
  /**
   * Protected on an abstract class, so instances come from inflateInternal or bind rather than
   * from callers.
   */
  protected WaterTargetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; inflateInternal inflates the layout and
    // returns its binding.
    return ViewDataBinding.<WaterTargetLayoutBinding>inflateInternal(inflater, R.layout.water_target_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path with no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<WaterTargetLayoutBinding>inflateInternal(inflater, R.layout.water_target_layout, null, false, component);
  }

  @NonNull
  public static WaterTargetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterTargetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for this view and layout id, and the cast
    // expects that binding to be of this type.
    return (WaterTargetLayoutBinding)bind(component, view, R.layout.water_target_layout);
  }
}
