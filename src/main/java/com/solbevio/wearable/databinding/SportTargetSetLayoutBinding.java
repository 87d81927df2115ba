/*
 * Declares typed fields for thirteen views of sport_target_set_layout, plus static factories that
 * create a data-binding object for the layout. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. The twin calls into
 * ViewDataBinding. The class is abstract, so any instance is a subclass, which fills the fields
 * once through the protected constructor.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MRadioButton;
import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public abstract class SportTargetSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout consumeRl;

  @NonNull
  public final MTextView consumeValue;

  @NonNull
  public final MRadioButton durationBt;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final Switch indexSwitch;

  @NonNull
  public final RadioGroup otherLl;

  @NonNull
  public final MTextView otherTips;

  @NonNull
  public final MTextView otherValue;

  @NonNull
  public final RelativeLayout remindRl;

  @NonNull
  public final RelativeLayout stepRl;

  @NonNull
  public final MTextView stepValue;

  @NonNull
  public final MRadioButton timeBt;

  @NonNull
  public final RelativeLayout timeRl;

  /**
   * The views arrive already found and cast by the subclass; this constructor only stores them.
   * _localFieldCount goes straight to ViewDataBinding, and the subclass shown passes 0.
   */
  protected SportTargetSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout consumeRl, MTextView consumeValue, MRadioButton durationBt,
      ImageView durationIcon, Switch indexSwitch, RadioGroup otherLl, MTextView otherTips,
      MTextView otherValue, RelativeLayout remindRl, RelativeLayout stepRl, MTextView stepValue,
      MRadioButton timeBt, RelativeLayout timeRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumeRl = consumeRl;
    this.consumeValue = consumeValue;
    this.durationBt = durationBt;
    this.durationIcon = durationIcon;
    this.indexSwitch = indexSwitch;
    this.otherLl = otherLl;
    this.otherTips = otherTips;
    this.otherValue = otherValue;
    this.remindRl = remindRl;
    this.stepRl = stepRl;
    this.stepValue = stepValue;
    this.timeBt = timeBt;
    this.timeRl = timeRl;
  }

  @NonNull
  public static SportTargetSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportTargetSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding. Unlike the view-binding classes,
    // attachToRoot is passed to the library instead of being handled with addView.
    return ViewDataBinding.<SportTargetSetLayoutBinding>inflateInternal(inflater, R.layout.sport_target_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SportTargetSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The component-free overload passes the default component down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportTargetSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the view detached; the caller must add getRoot to a
    // hierarchy.
    return ViewDataBinding.<SportTargetSetLayoutBinding>inflateInternal(inflater, R.layout.sport_target_set_layout, null, false, component);
  }

  @NonNull
  public static SportTargetSetLayoutBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportTargetSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id resolves to a binding of this class.
    return (SportTargetSetLayoutBinding)bind(component, view, R.layout.sport_target_set_layout);
  }
}
