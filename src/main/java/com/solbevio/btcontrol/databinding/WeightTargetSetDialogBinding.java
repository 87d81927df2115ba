/*
 * Binds the weight_target_set_dialog layout, whose root is a LinearLayout, to typed fields for 16
 * child views, among them two WheelView instances, a RulerWheel1, a CustomReportViewForGoalWegiht
 * and several MTextView and CustomTextView views. The inflate overloads build the view tree and
 * pass its root to bind, which is the only way to obtain an instance. bind resolves each child in
 * a fixed order and stops at the first absent id with a NullPointerException that names it, so a
 * successful result holds a reference for every field.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.CustomReportViewForGoalWegiht;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.WheelView;

/**
 * Fields are final and assigned once in the constructor, so an instance keeps pointing at the same
 * views even if the tree is later changed.
 */
public final class WeightTargetSetDialogBinding implements ViewBinding {
  /**
   * The dialog's top LinearLayout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView bWheelview;

  @NonNull
  public final RelativeLayout closeIcon;

  @NonNull
  public final MTextView goalSetDescTv;

  @NonNull
  public final MTextView goalSetTitleTv;

  @NonNull
  public final RulerWheel1 goalWeightRuler;

  @NonNull
  public final MTextView goalWeightRulerUnit;

  @NonNull
  public final MTextView goalWeightRulerValue;

  @NonNull
  public final CustomTextView heightTextViewFeet;

  @NonNull
  public final CustomTextView heightTextViewInch;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final CustomReportViewForGoalWegiht reportView;

  @NonNull
  public final LinearLayout rulerView;

  @NonNull
  public final LinearLayout weelView;

  @NonNull
  public final MTextView weightState;

  @NonNull
  public final LinearLayout weightStateLl;

  @NonNull
  public final WheelView ysWheelView;

  /**
   * Assigns each argument to the field of the same name; no validation happens here because bind
   * has already rejected any null lookup.
   */
  private WeightTargetSetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView bWheelview, @NonNull RelativeLayout closeIcon,
      @NonNull MTextView goalSetDescTv, @NonNull MTextView goalSetTitleTv,
      @NonNull RulerWheel1 goalWeightRuler, @NonNull MTextView goalWeightRulerUnit,
      @NonNull MTextView goalWeightRulerValue, @NonNull CustomTextView heightTextViewFeet,
      @NonNull CustomTextView heightTextViewInch, @NonNull MTextView okBt,
      @NonNull CustomReportViewForGoalWegiht reportView, @NonNull LinearLayout rulerView,
      @NonNull LinearLayout weelView, @NonNull MTextView weightState,
      @NonNull LinearLayout weightStateLl, @NonNull WheelView ysWheelView) {
    this.rootView = rootView;
    this.bWheelview = bWheelview;
    this.closeIcon = closeIcon;
    this.goalSetDescTv = goalSetDescTv;
    this.goalSetTitleTv = goalSetTitleTv;
    this.goalWeightRuler = goalWeightRuler;
    this.goalWeightRulerUnit = goalWeightRulerUnit;
    this.goalWeightRulerValue = goalWeightRulerValue;
    this.heightTextViewFeet = heightTextViewFeet;
    this.heightTextViewInch = heightTextViewInch;
    this.okBt = okBt;
    this.reportView = reportView;
    this.rulerView = rulerView;
    this.weelView = weelView;
    this.weightState = weightState;
    this.weightStateLl = weightStateLl;
    this.ysWheelView = ysWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout unchanged; the public fields point at views somewhere beneath
    // it.
    return rootView;
  }

  @NonNull
  public static WeightTargetSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightTargetSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself is always told not to attach; attaching, when requested, happens on the
    // next lines through addView.
    View root = inflater.inflate(R.layout.weight_target_set_dialog, parent, false);
    // Calling with attachToParent true and a null parent dereferences null in addView, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the error only: with several ids absent, the message names the earliest one
   * in this sequence, which starts at bWheelview and ends at ysWheelView.
   */
  @NonNull
  public static WeightTargetSetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id first is what ties the reported name to the failed lookup; since the lookup
      // reads the same variable, the two can never disagree.
      id = R.id.bWheelview;
      WheelView bWheelview = ViewBindings.findChildViewById(rootView, id);
      if (bWheelview == null) {
        break missingId;
      }

      id = R.id.close_icon;
      RelativeLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.goal_set_desc_tv;
      MTextView goalSetDescTv = ViewBindings.findChildViewById(rootView, id);
      if (goalSetDescTv == null) {
        break missingId;
      }

      id = R.id.goal_set_title_tv;
      MTextView goalSetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goalSetTitleTv == null) {
        break missingId;
      }

      id = R.id.goal_weight_ruler;
      RulerWheel1 goalWeightRuler = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightRuler == null) {
        break missingId;
      }

      id = R.id.goal_weight_ruler_unit;
      MTextView goalWeightRulerUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightRulerUnit == null) {
        break missingId;
      }

      id = R.id.goal_weight_ruler_value;
      MTextView goalWeightRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightRulerValue == null) {
        break missingId;
      }

      id = R.id.height_text_view_feet;
      CustomTextView heightTextViewFeet = ViewBindings.findChildViewById(rootView, id);
      if (heightTextViewFeet == null) {
        break missingId;
      }

      id = R.id.height_text_view_inch;
      CustomTextView heightTextViewInch = ViewBindings.findChildViewById(rootView, id);
      if (heightTextViewInch == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.reportView;
      CustomReportViewForGoalWegiht reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      LinearLayout rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.weel_view;
      LinearLayout weelView = ViewBindings.findChildViewById(rootView, id);
      if (weelView == null) {
        break missingId;
      }

      id = R.id.weight_state;
      MTextView weightState = ViewBindings.findChildViewById(rootView, id);
      if (weightState == null) {
        break missingId;
      }

      id = R.id.weight_state_ll;
      LinearLayout weightStateLl = ViewBindings.findChildViewById(rootView, id);
      if (weightStateLl == null) {
        break missingId;
      }

      id = R.id.ysWheelView;
      WheelView ysWheelView = ViewBindings.findChildViewById(rootView, id);
      if (ysWheelView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root element is a LinearLayout; any
      // other root class throws ClassCastException here, after all lookups succeeded.
      return new WeightTargetSetDialogBinding((LinearLayout) rootView, bWheelview, closeIcon,
          goalSetDescTv, goalSetTitleTv, goalWeightRuler, goalWeightRulerUnit, goalWeightRulerValue,
          heightTextViewFeet, heightTextViewInch, okBt, reportView, rulerView, weelView, weightState,
          weightStateLl, ysWheelView);
    }
    // Reached only through a break, so id is always the id whose lookup returned null, for example
    // R.id.ok_bt when ok_bt is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
