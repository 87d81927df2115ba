/*
 * Wraps the plan summary screen, whose root FrameLayout holds a back image, a title, an
 * adjust-plan text control and a days-of-week container. It also holds text views for start,
 * target and difference weights, dates, motivations, health condition and restricted foods.
 * inflate builds the layout and always passes its root to bind. bind resolves all sixteen children
 * in a fixed order and either returns a binding holding every one of them or throws, naming the
 * first absent id. Fields are final and set once, so a binding always refers to the views it was
 * built from.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class AiCustomPlanSummaryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView adjustPlanBt;

  @NonNull
  public final ImageView backImg;

  /**
   * Only the LinearLayout container is bound here; its individual day children have no fields and
   * must be reached through this view.
   */
  @NonNull
  public final LinearLayout daysOfWeek;

  /**
   * Each weight row comes as a label/value pair: diffWeightLabel with diffWeightValTv, and
   * likewise for the init and target rows. A row's caption and its number are therefore set on
   * separate views.
   */
  @NonNull
  public final MTextView diffWeightLabel;

  @NonNull
  public final MTextView diffWeightValTv;

  @NonNull
  public final MTextView healthConditionTv;

  @NonNull
  public final MTextView initWeightLabel;

  @NonNull
  public final MTextView initWeightValTv;

  @NonNull
  public final MTextView motivationsDateTv;

  @NonNull
  public final MTextView motivationsValTv;

  @NonNull
  public final MTextView restrictedFoodsTv;

  @NonNull
  public final MTextView startDateTimeTv;

  @NonNull
  public final MTextView targetDateTv;

  @NonNull
  public final MTextView targetWeightLabel;

  @NonNull
  public final MTextView targetWeightValTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * The parameters follow the same order as the lookups in bind. The call in bind must pass them
   * in exactly this order, because most share the type MTextView, so a swap would still compile
   * but wire views to the wrong fields.
   */
  private AiCustomPlanSummaryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView adjustPlanBt, @NonNull ImageView backImg, @NonNull LinearLayout daysOfWeek,
      @NonNull MTextView diffWeightLabel, @NonNull MTextView diffWeightValTv,
      @NonNull MTextView healthConditionTv, @NonNull MTextView initWeightLabel,
      @NonNull MTextView initWeightValTv, @NonNull MTextView motivationsDateTv,
      @NonNull MTextView motivationsValTv, @NonNull MTextView restrictedFoodsTv,
      @NonNull MTextView startDateTimeTv, @NonNull MTextView targetDateTv,
      @NonNull MTextView targetWeightLabel, @NonNull MTextView targetWeightValTv,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.adjustPlanBt = adjustPlanBt;
    this.backImg = backImg;
    this.daysOfWeek = daysOfWeek;
    this.diffWeightLabel = diffWeightLabel;
    this.diffWeightValTv = diffWeightValTv;
    this.healthConditionTv = healthConditionTv;
    this.initWeightLabel = initWeightLabel;
    this.initWeightValTv = initWeightValTv;
    this.motivationsDateTv = motivationsDateTv;
    this.motivationsValTv = motivationsValTv;
    this.restrictedFoodsTv = restrictedFoodsTv;
    this.startDateTimeTv = startDateTimeTv;
    this.targetDateTv = targetDateTv;
    this.targetWeightLabel = targetWeightLabel;
    this.targetWeightValTv = targetWeightValTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root. Its layout params come from the parent given to inflate, or
    // from none if it was inflated without one.
    return rootView;
  }

  @NonNull
  public static AiCustomPlanSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the layout params on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCustomPlanSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. If it were, inflate would return the parent
    // rather than the layout root, and bind would search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.ai_custom_plan_summary_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCustomPlanSummaryActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each step stores the id before its lookup, so when a view is absent the break leaves id on
    // that view. For example, with fifteen views present and only title_tv missing, the message
    // names title_tv; with several missing, it names the earliest in this order.
    missingId: {
      id = R.id.adjust_plan_bt;
      MTextView adjustPlanBt = ViewBindings.findChildViewById(rootView, id);
      if (adjustPlanBt == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.days_of_week;
      LinearLayout daysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeek == null) {
        break missingId;
      }

      id = R.id.diff_weight_label;
      MTextView diffWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (diffWeightLabel == null) {
        break missingId;
      }

      id = R.id.diff_weight_val_tv;
      MTextView diffWeightValTv = ViewBindings.findChildViewById(rootView, id);
      if (diffWeightValTv == null) {
        break missingId;
      }

      id = R.id.health_condition_tv;
      MTextView healthConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionTv == null) {
        break missingId;
      }

      id = R.id.init_weight_label;
      MTextView initWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (initWeightLabel == null) {
        break missingId;
      }

      id = R.id.init_weight_val_tv;
      MTextView initWeightValTv = ViewBindings.findChildViewById(rootView, id);
      if (initWeightValTv == null) {
        break missingId;
      }

      id = R.id.motivations_date_tv;
      MTextView motivationsDateTv = ViewBindings.findChildViewById(rootView, id);
      if (motivationsDateTv == null) {
        break missingId;
      }

      id = R.id.motivations_val_tv;
      MTextView motivationsValTv = ViewBindings.findChildViewById(rootView, id);
      if (motivationsValTv == null) {
        break missingId;
      }

      id = R.id.restricted_foods_tv;
      MTextView restrictedFoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (restrictedFoodsTv == null) {
        break missingId;
      }

      id = R.id.start_date_time_tv;
      MTextView startDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeTv == null) {
        break missingId;
      }

      id = R.id.target_date_tv;
      MTextView targetDateTv = ViewBindings.findChildViewById(rootView, id);
      if (targetDateTv == null) {
        break missingId;
      }

      id = R.id.target_weight_label;
      MTextView targetWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetWeightLabel == null) {
        break missingId;
      }

      id = R.id.target_weight_val_tv;
      MTextView targetWeightValTv = ViewBindings.findChildViewById(rootView, id);
      if (targetWeightValTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast, even when every child was found.
      return new AiCustomPlanSummaryActivityBinding((FrameLayout) rootView, adjustPlanBt, backImg,
          daysOfWeek, diffWeightLabel, diffWeightValTv, healthConditionTv, initWeightLabel,
          initWeightValTv, motivationsDateTv, motivationsValTv, restrictedFoodsTv, startDateTimeTv,
          targetDateTv, targetWeightLabel, targetWeightValTv, titleTv);
    }
    // Reached only through a break; getResourceName turns the int id back into its
    // package:type/name form so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
