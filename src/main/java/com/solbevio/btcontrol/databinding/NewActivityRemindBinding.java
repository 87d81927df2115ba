/*
 * Exposes the new_activity_remind layout, which holds two tab text views and two nested bindings:
 * one for the weight reminder layout and one for the water reminder layout from the waterdrink
 * package. The static overloads pair up: the short forms fill in DataBindingUtil's default
 * component and delegate to the deprecated forms, which pass R.layout.new_activity_remind to
 * ViewDataBinding. Because the nested bindings are fields, callers can reach their views, such as
 * the weight reminder list, without a second lookup.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.databinding.ActivityWaterRemindLayoutBinding;

public abstract class NewActivityRemindBinding extends ViewDataBinding {
  @NonNull
  public final ActivityWaterRemindLayoutBinding activityDrink;

  @NonNull
  public final NewActivityWeightRemindBinding activityWeight;

  @NonNull
  public final MTextView waterTabBt;

  @NonNull
  public final MTextView weightTabBt;

  /**
   * The nested bindings arrive already built. The subclass passes a local field count of 2, one
   * slot for each of them.
   */
  protected NewActivityRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityWaterRemindLayoutBinding activityDrink, NewActivityWeightRemindBinding activityWeight,
      MTextView waterTabBt, MTextView weightTabBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDrink = activityDrink;
    this.activityWeight = activityWeight;
    this.waterTabBt = waterTabBt;
    this.weightTabBt = weightTabBt;
  }

  @NonNull
  public static NewActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root, but the method still returns
    // the binding, not the parent.
    return ViewDataBinding.<NewActivityRemindBinding>inflateInternal(inflater, R.layout.new_activity_remind, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewActivityRemindBinding>inflateInternal(inflater, R.layout.new_activity_remind, null, false, component);
  }

  public static NewActivityRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityRemindBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewActivityRemindBinding)bind(component, view, R.layout.new_activity_remind);
  }
}
