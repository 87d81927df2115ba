/*
 * Declares the data-binding type for the new_activity_add_weight_remind layout. It exposes two
 * WheelViews, a Switch, a FrameLayout, a TextView and an MTextView, all set once in the protected
 * constructor. The static factories either inflate R.layout.new_activity_add_weight_remind or bind
 * an existing view through ViewDataBinding helpers. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads accept the component
 * explicitly.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.wheel.WheelView;

public abstract class NewActivityAddWeightRemindBinding extends ViewDataBinding {
  @NonNull
  public final MTextView addSureTv;

  @NonNull
  public final Switch setActionSw;

  @NonNull
  public final FrameLayout setTypeFl;

  @NonNull
  public final TextView statusTv;

  /**
   * This wheel and the minute wheel below are separate views, filled from different slots by the
   * subclass.
   */
  @NonNull
  public final WheelView timeSelectWheelViewHour;

  @NonNull
  public final WheelView timeSelectWheelViewMinute;

  /**
   * Views arrive already resolved from the layout; _localFieldCount is passed to ViewDataBinding
   * unchanged, and the shown subclass passes 0.
   */
  protected NewActivityAddWeightRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView addSureTv, Switch setActionSw, FrameLayout setTypeFl,
      TextView statusTv, WheelView timeSelectWheelViewHour, WheelView timeSelectWheelViewMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSureTv = addSureTv;
    this.setActionSw = setActionSw;
    this.setTypeFl = setTypeFl;
    this.statusTv = statusTv;
    this.timeSelectWheelViewHour = timeSelectWheelViewHour;
    this.timeSelectWheelViewMinute = timeSelectWheelViewMinute;
  }

  @NonNull
  public static NewActivityAddWeightRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the new view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityAddWeightRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type as this class, so callers need no cast.
    return ViewDataBinding.<NewActivityAddWeightRemindBinding>inflateInternal(inflater, R.layout.new_activity_add_weight_remind, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityAddWeightRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityAddWeightRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach return a detached root view.
    return ViewDataBinding.<NewActivityAddWeightRemindBinding>inflateInternal(inflater, R.layout.new_activity_add_weight_remind, null, false, component);
  }

  public static NewActivityAddWeightRemindBinding bind(@NonNull View view) {
    // Expects a view inflated from new_activity_add_weight_remind and fills in the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityAddWeightRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind helper returns a general ViewDataBinding for this layout id, and the cast
    // narrows it.
    return (NewActivityAddWeightRemindBinding)bind(component, view, R.layout.new_activity_add_weight_remind);
  }
}
