/*
 * Holds typed references to the eleven views of the dialog_water_target_weight_layout layout and
 * offers static factories that build a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Each bind overload goes through
 * ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once by the protected
 * constructor, so a concrete subclass must locate every view before calling it.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.WheelView;
import com.solbevio.waterdrink.R;

public abstract class DialogWaterTargetWeightLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WheelView bWheelview;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MTextView curUnitTv;

  @NonNull
  public final MTextView curValueTv;

  @NonNull
  public final CustomTextView heightTextViewFeet;

  @NonNull
  public final CustomTextView heightTextViewInch;

  @NonNull
  public final FrameLayout kgFl;

  @NonNull
  public final RulerWheel1 rulerWheel;

  @NonNull
  public final LinearLayout stLbLl;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final WheelView ysWheelView;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this order. _localFieldCount is handed on to ViewDataBinding for its
   * observed-field bookkeeping.
   */
  protected DialogWaterTargetWeightLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WheelView bWheelview, ImageView closeIv, MTextView curUnitTv,
      MTextView curValueTv, CustomTextView heightTextViewFeet, CustomTextView heightTextViewInch,
      FrameLayout kgFl, RulerWheel1 rulerWheel, LinearLayout stLbLl, MTextView sureTv,
      WheelView ysWheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bWheelview = bWheelview;
    this.closeIv = closeIv;
    this.curUnitTv = curUnitTv;
    this.curValueTv = curValueTv;
    this.heightTextViewFeet = heightTextViewFeet;
    this.heightTextViewInch = heightTextViewInch;
    this.kgFl = kgFl;
    this.rulerWheel = rulerWheel;
    this.stLbLl = stLbLl;
    this.sureTv = sureTv;
    this.ysWheelView = ysWheelView;
  }

  @NonNull
  public static DialogWaterTargetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight through to the inflater; only the binding component is
    // filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterTargetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_water_target_weight_layout and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<DialogWaterTargetWeightLayoutBinding>inflateInternal(inflater, R.layout.dialog_water_target_weight_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWaterTargetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterTargetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root gets no layout params
    // from a container and is never attached.
    return ViewDataBinding.<DialogWaterTargetWeightLayoutBinding>inflateInternal(inflater, R.layout.dialog_water_target_weight_layout, null, false, component);
  }

  @NonNull
  public static DialogWaterTargetWeightLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterTargetWeightLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for view with this layout id; the cast narrows its result
    // to this type.
    return (DialogWaterTargetWeightLayoutBinding)bind(component, view, R.layout.dialog_water_target_weight_layout);
  }
}
