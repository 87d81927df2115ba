/*
 * Declares the reminder layout's one view field, the alarmsList LinearLayout, and the static entry
 * points that produce its binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.wearable_remind_layout. Both bind overloads end in ViewDataBinding's bind for the
 * same layout id.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

public abstract class WearableRemindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alarmsList;

  /**
   * Only subclasses call this; WearableRemindLayoutBindingImpl passes the LinearLayout from slot 1
   * of its mapped bindings.
   */
  protected WearableRemindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alarmsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmsList = alarmsList;
  }

  @NonNull
  public static WearableRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers of this overload never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged, so attaching follows the inflater's
    // usual rules for those two arguments.
    return ViewDataBinding.<WearableRemindLayoutBinding>inflateInternal(inflater, R.layout.wearable_remind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WearableRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() in a view
    // hierarchy itself.
    return ViewDataBinding.<WearableRemindLayoutBinding>inflateInternal(inflater, R.layout.wearable_remind_layout, null, false, component);
  }

  public static WearableRemindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableRemindLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view through the wearable_remind_layout id, then narrows the
    // general ViewDataBinding result to this type.
    return (WearableRemindLayoutBinding)bind(component, view, R.layout.wearable_remind_layout);
  }
}
