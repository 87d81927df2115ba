/*
 * Declares the data-binding type for the plan modify dialog: sixteen final view fields, filled
 * once through the protected constructor, which a subclass calls with the views it has looked up.
 * The static inflate and bind methods all route to the ViewDataBinding helpers with this dialog's
 * layout id. The overloads without a component fill in DataBindingUtil's default component, while
 * the deprecated ones let the caller pass one explicitly.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.wheel.WheelView;

public abstract class IntermittentFastingPlanModifyDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MTextView endDayTv;

  @NonNull
  public final MTextView endLabel;

  @NonNull
  public final ImageView endTimeSelTag;

  @NonNull
  public final RelativeLayout endTimeTab;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final WheelView minWheelView;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final MTextView startDayTv;

  @NonNull
  public final MTextView startLabel;

  @NonNull
  public final ImageView startTimeSelTag;

  @NonNull
  public final RelativeLayout startTimeTab;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView timesTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * The view arguments arrive in the order the subclass casts them from its bindings array.
   * Several share a type, so swapping two MTextView or ImageView arguments would still compile but
   * wire the wrong views. _localFieldCount tells ViewDataBinding how many observable fields it
   * tracks.
   */
  protected IntermittentFastingPlanModifyDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, MTextView endDayTv, MTextView endLabel,
      ImageView endTimeSelTag, RelativeLayout endTimeTab, MTextView endTimeTv,
      WheelView hourWheelView, WheelView minWheelView, MTextView okBt, MTextView startDayTv,
      MTextView startLabel, ImageView startTimeSelTag, RelativeLayout startTimeTab,
      MTextView startTimeTv, MTextView timesTv, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.endDayTv = endDayTv;
    this.endLabel = endLabel;
    this.endTimeSelTag = endTimeSelTag;
    this.endTimeTab = endTimeTab;
    this.endTimeTv = endTimeTv;
    this.hourWheelView = hourWheelView;
    this.minWheelView = minWheelView;
    this.okBt = okBt;
    this.startDayTv = startDayTv;
    this.startLabel = startLabel;
    this.startTimeSelTag = startTimeSelTag;
    this.startTimeTab = startTimeTab;
    this.startTimeTv = startTimeTv;
    this.timesTv = timesTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static IntermittentFastingPlanModifyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight to inflateInternal rather than handled by a separate addView
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntermittentFastingPlanModifyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.intermittent_fasting_plan_modify_dialog and returns the binding for it;
    // the type argument assumes that layout produces this binding.
    return ViewDataBinding.<IntermittentFastingPlanModifyDialogBinding>inflateInternal(inflater, R.layout.intermittent_fasting_plan_modify_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static IntermittentFastingPlanModifyDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntermittentFastingPlanModifyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
    // to turn them into layout params.
    return ViewDataBinding.<IntermittentFastingPlanModifyDialogBinding>inflateInternal(inflater, R.layout.intermittent_fasting_plan_modify_dialog, null, false, component);
  }

  public static IntermittentFastingPlanModifyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntermittentFastingPlanModifyDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a generic binding for the view and layout id; the cast assumes
    // the view was inflated from this dialog's layout.
    return (IntermittentFastingPlanModifyDialogBinding)bind(component, view, R.layout.intermittent_fasting_plan_modify_dialog);
  }
}
