/*
 * Abstract binding for a settings screen that is built from two included rows. Its fields hold the
 * child bindings of those includes, so callers reach the switch and the interval row's views
 * through enableOption and timeOption rather than through views of their own. Every inflate and
 * bind overload ends in ViewDataBinding with heart_detection_set_layout, which picks the concrete
 * class. Overloads without a component use DataBindingUtil's default.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

/**
 * Abstract data binding for heart_detection_set_layout. It exposes its two included setting rows:
 * the on/off switch and the detection interval row.
 */
public abstract class HeartDetectionSetLayoutBinding extends ViewDataBinding {
  /**
   * A child binding, not a View: the switch's own views and variables are reached through it.
   */
  @NonNull
  public final SettingItemSwitchBinding enableOption;

  /**
   * The interval row's child binding, used the same way as enableOption.
   */
  @NonNull
  public final SettingItemInfoMoreBinding timeOption;

  protected HeartDetectionSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemSwitchBinding enableOption, SettingItemInfoMoreBinding timeOption) {
    // Both child bindings are stored once here and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.enableOption = enableOption;
    this.timeOption = timeOption;
  }

  @NonNull
  public static HeartDetectionSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeartDetectionSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // May attach the inflated tree to root when attachToRoot is true; the layout id picks the
    // binding class.
    return ViewDataBinding.<HeartDetectionSetLayoutBinding>inflateInternal(inflater, R.layout.heart_detection_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeartDetectionSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeartDetectionSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view and sets its
    // layout params.
    return ViewDataBinding.<HeartDetectionSetLayoutBinding>inflateInternal(inflater, R.layout.heart_detection_set_layout, null, false, component);
  }

  public static HeartDetectionSetLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeartDetectionSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if view is the root of heart_detection_set_layout.
    return (HeartDetectionSetLayoutBinding)bind(component, view, R.layout.heart_detection_set_layout);
  }
}
