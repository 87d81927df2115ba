/*
 * Declares the data-binding base for time_picker_dialog: five public view fields and the static
 * factories. The fields are a close ImageView, hour and minute WheelViews, and two MTextViews.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the time_picker_dialog
 * layout, and both bind overloads go through ViewDataBinding.bind; the instance returned is cast
 * to this type. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.wheel.WheelView;

public abstract class TimePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final WheelView minWheelView;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final MTextView titleTv;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its table of observed
   * fields.
   */
  protected TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, WheelView hourWheelView, WheelView minWheelView, MTextView okBt,
      MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.hourWheelView = hourWheelView;
    this.minWheelView = minWheelView;
    this.okBt = okBt;
    this.titleTv = titleTv;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimePickerDialogBinding>inflateInternal(inflater, R.layout.time_picker_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root keeps no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimePickerDialogBinding>inflateInternal(inflater, R.layout.time_picker_dialog, null, false, component);
  }

  public static TimePickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from time_picker_dialog; ViewDataBinding.bind selects
    // the binding class registered for that layout id.
    return (TimePickerDialogBinding)bind(component, view, R.layout.time_picker_dialog);
  }
}
