/*
 * Binds the eleven required child views of the activity_goal_st layout to final fields of one
 * object. It has the same shape as the activity_goal binding but fewer views, and some ids have
 * other classes: goalSure and goalWeightRulerValue are CustomTextView here. inflate builds the
 * tree and passes its top view to bind. bind resolves each id in a fixed order and either returns
 * a fully filled binding or throws, naming the first id it could not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.CustomReportViewForGoalWegiht;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.WheelView;

public final class ActivityGoalStBinding implements ViewBinding {
  /**
   * Top view of activity_goal_st, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView bWheelview;

  @NonNull
  public final CustomTextView goalSure;

  @NonNull
  public final MTextView goalWeightRulerUnit;

  @NonNull
  public final CustomTextView goalWeightRulerValue;

  @NonNull
  public final CustomTextView heightTextViewFeet;

  @NonNull
  public final CustomTextView heightTextViewInch;

  @NonNull
  public final CustomReportViewForGoalWegiht reportView;

  @NonNull
  public final MTextView tipTitle;

  @NonNull
  public final MTextView weightState;

  @NonNull
  public final LinearLayout weightStateLl;

  @NonNull
  public final WheelView ysWheelView;

  /**
   * Called only from bind, after every lookup has returned a view, so no argument is null.
   */
  private ActivityGoalStBinding(@NonNull LinearLayout rootView, @NonNull WheelView bWheelview,
      @NonNull CustomTextView goalSure, @NonNull MTextView goalWeightRulerUnit,
      @NonNull CustomTextView goalWeightRulerValue, @NonNull CustomTextView heightTextViewFeet,
      @NonNull CustomTextView heightTextViewInch, @NonNull CustomReportViewForGoalWegiht reportView,
      @NonNull MTextView tipTitle, @NonNull MTextView weightState,
      @NonNull LinearLayout weightStateLl, @NonNull WheelView ysWheelView) {
    this.rootView = rootView;
    this.bWheelview = bWheelview;
    this.goalSure = goalSure;
    this.goalWeightRulerUnit = goalWeightRulerUnit;
    this.goalWeightRulerValue = goalWeightRulerValue;
    this.heightTextViewFeet = heightTextViewFeet;
    this.heightTextViewInch = heightTextViewInch;
    this.reportView = reportView;
    this.tipTitle = tipTitle;
    this.weightState = weightState;
    this.weightStateLl = weightStateLl;
    this.ysWheelView = ysWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalStBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root stays the layout's top view for bind.
    // Attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_goal_st, parent, false);
    // Needs a non-null parent; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalStBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can report exactly the one that failed.
    int id;
    missingId: {
      id = R.id.bWheelview;
      WheelView bWheelview = ViewBindings.findChildViewById(rootView, id);
      if (bWheelview == null) {
        break missingId;
      }

      id = R.id.goal_sure;
      // In this layout the id must be a CustomTextView. A view of another class under goal_sure
      // fails with ClassCastException instead of a missing-view error.
      CustomTextView goalSure = ViewBindings.findChildViewById(rootView, id);
      if (goalSure == null) {
        break missingId;
      }

      id = R.id.goal_weight_ruler_unit;
      MTextView goalWeightRulerUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightRulerUnit == null) {
        break missingId;
      }

      id = R.id.goal_weight_ruler_value;
      CustomTextView goalWeightRulerValue = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.reportView;
      CustomReportViewForGoalWegiht reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      // tipTitle belongs only to this layout; the activity_goal binding has no such field.
      id = R.id.tipTitle;
      MTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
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

      // The cast requires the layout's top view to be a LinearLayout, as getRoot declares.
      return new ActivityGoalStBinding((LinearLayout) rootView, bWheelview, goalSure,
          goalWeightRulerUnit, goalWeightRulerValue, heightTextViewFeet, heightTextViewInch,
          reportView, tipTitle, weightState, weightStateLl, ysWheelView);
    }
    // Only a break from the labeled block reaches this point; the numeric id becomes its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
