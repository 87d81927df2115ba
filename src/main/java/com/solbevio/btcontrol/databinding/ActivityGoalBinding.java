/*
 * Holds typed references to the views of the activity_goal layout so callers can use them without
 * repeated lookups. Callers get an instance from one of the inflate overloads, which build the
 * view tree and pass it to bind, or call bind directly on a tree that already exists. bind looks
 * up each of the eighteen required child views by id and constructs the binding only when all of
 * them are found. The first id that is absent ends the lookup with an exception naming it. The
 * root must be a LinearLayout, and every field is final, so the references stay fixed for the life
 * of the binding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class ActivityGoalBinding implements ViewBinding {
  /**
   * The top of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView bWheelview;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView goalHisEntry;

  @NonNull
  public final MTextView goalSetDescTv;

  @NonNull
  public final MTextView goalSetTitleTv;

  @NonNull
  public final MTextView goalSure;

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
  public final CustomReportViewForGoalWegiht reportView;

  @NonNull
  public final LinearLayout rulerView;

  @NonNull
  public final MTextView titleText;

  @NonNull
  public final LinearLayout weelView;

  @NonNull
  public final MTextView weightState;

  @NonNull
  public final LinearLayout weightStateLl;

  @NonNull
  public final WheelView ysWheelView;

  /**
   * Private, so within this class only bind creates instances, and it calls this only after every
   * reference passed in has been found non-null.
   */
  private ActivityGoalBinding(@NonNull LinearLayout rootView, @NonNull WheelView bWheelview,
      @NonNull ImageView backImg, @NonNull MTextView goalHisEntry, @NonNull MTextView goalSetDescTv,
      @NonNull MTextView goalSetTitleTv, @NonNull MTextView goalSure,
      @NonNull RulerWheel1 goalWeightRuler, @NonNull MTextView goalWeightRulerUnit,
      @NonNull MTextView goalWeightRulerValue, @NonNull CustomTextView heightTextViewFeet,
      @NonNull CustomTextView heightTextViewInch, @NonNull CustomReportViewForGoalWegiht reportView,
      @NonNull LinearLayout rulerView, @NonNull MTextView titleText,
      @NonNull LinearLayout weelView, @NonNull MTextView weightState,
      @NonNull LinearLayout weightStateLl, @NonNull WheelView ysWheelView) {
    this.rootView = rootView;
    this.bWheelview = bWheelview;
    this.backImg = backImg;
    this.goalHisEntry = goalHisEntry;
    this.goalSetDescTv = goalSetDescTv;
    this.goalSetTitleTv = goalSetTitleTv;
    this.goalSure = goalSure;
    this.goalWeightRuler = goalWeightRuler;
    this.goalWeightRulerUnit = goalWeightRulerUnit;
    this.goalWeightRulerValue = goalWeightRulerValue;
    this.heightTextViewFeet = heightTextViewFeet;
    this.heightTextViewInch = heightTextViewInch;
    this.reportView = reportView;
    this.rulerView = rulerView;
    this.titleText = titleText;
    this.weelView = weelView;
    this.weightState = weightState;
    this.weightStateLl = weightStateLl;
    this.ysWheelView = ysWheelView;
  }

  /**
   * Returns the same LinearLayout that bind received, that is, the top view of activity_goal
   * rather than any parent it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back detached and has no layout params taken from a container, so the caller
   * must place it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. Passing parent
    // still lets the inflater build the root's LayoutParams from the parent's type, and root stays
    // the layout's own top view instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of activity_goal. The LinearLayout cast at the end throws
   * ClassCastException otherwise, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityGoalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was missing.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path below
    // and skips the constructor call.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported.
      id = R.id.bWheelview;
      // findChildViewById searches under rootView and returns null when no view has this id. The
      // result takes its type from the local variable, so a view of another class under this id
      // fails with ClassCastException here.
      WheelView bWheelview = ViewBindings.findChildViewById(rootView, id);
      if (bWheelview == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.goal_his_entry;
      MTextView goalHisEntry = ViewBindings.findChildViewById(rootView, id);
      if (goalHisEntry == null) {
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

      id = R.id.goal_sure;
      MTextView goalSure = ViewBindings.findChildViewById(rootView, id);
      if (goalSure == null) {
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

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // All eighteen lookups succeeded at this point, so every argument is non-null, matching the
      // @NonNull fields.
      return new ActivityGoalBinding((LinearLayout) rootView, bWheelview, backImg, goalHisEntry,
          goalSetDescTv, goalSetTitleTv, goalSure, goalWeightRuler, goalWeightRulerUnit,
          goalWeightRulerValue, heightTextViewFeet, heightTextViewInch, reportView, rulerView,
          titleText, weelView, weightState, weightStateLl, ysWheelView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name; for goal_sure that is a string ending in id/goal_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
