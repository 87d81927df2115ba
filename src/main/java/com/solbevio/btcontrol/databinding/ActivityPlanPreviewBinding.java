/*
 * Holds typed references to the views of the plan-preview layout, whose root is a FrameLayout.
 * inflate creates the layout and hands the root to bind. bind looks up each required child by id
 * and builds the binding through the private constructor only when all of them are found. Lookups
 * run in a fixed order inside a labeled block; the first failed lookup exits the block, and bind
 * throws with that view's resource name. Callers reach the views through the public final fields
 * and the root through getRoot.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.solution.view.FoodPreCarViewV2;
import com.solbevio.btcontrol.solution.view.GradientCurveView;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.CustomReportViewForPlanWeight;

public final class ActivityPlanPreviewBinding implements ViewBinding {
  /**
   * Same object as rootFl, because bind passes the root view into both parameters.
   */
  private final FrameLayout rootView;

  public final ImageView backImg;

  public final MTextView bmiDesc1Tv;

  public final MTextView bmiDesc2Tv;

  public final MTextView bmiLevelTv;

  public final CustomReportViewForPlanWeight bmiStandardView;

  public final MTextView bmiValueTv;

  public final MTextView caloriesValueTv;

  public final MTextView carbTv;

  public final MTextView countdownTv;

  public final MTextView dietAdviseTv;

  public final MTextView fatTv;

  public final MTextView labelType1Tv;

  public final MTextView labelType2Tv;

  public final LinearLayout planCountdownLl;

  public final GradientCurveView planLineView;

  public final MTextView planTargetDateWeightTv;

  public final MTextView previewFinalDateTv;

  public final MTextView previewFinalWeightTv;

  public final MTextView proteinTv;

  public final MTextView restartBtn;

  public final MTextView rhymeAdviseTv;

  /**
   * Not looked up as a child: it is the root view itself, cast to FrameLayout.
   */
  public final FrameLayout rootFl;

  public final FoodPreCarViewV2 threeStandardView;

  public final LinearLayout usePlanLl;

  public final LinearLayout vipBuyLl;

  public final LinearLayout vipFeatureItems;

  public final LinearLayout vipFeatureLl;

  public final LinearLayout vipTipsLl;

  /**
   * Stores references only. bind has already checked every argument for null, so no field is ever
   * null.
   */
  private ActivityPlanPreviewBinding(FrameLayout rootView, ImageView backImg, MTextView bmiDesc1Tv,
      MTextView bmiDesc2Tv, MTextView bmiLevelTv, CustomReportViewForPlanWeight bmiStandardView,
      MTextView bmiValueTv, MTextView caloriesValueTv, MTextView carbTv, MTextView countdownTv,
      MTextView dietAdviseTv, MTextView fatTv, MTextView labelType1Tv, MTextView labelType2Tv,
      LinearLayout planCountdownLl, GradientCurveView planLineView, MTextView planTargetDateWeightTv,
      MTextView previewFinalDateTv, MTextView previewFinalWeightTv, MTextView proteinTv,
      MTextView restartBtn, MTextView rhymeAdviseTv, FrameLayout rootFl,
      FoodPreCarViewV2 threeStandardView, LinearLayout usePlanLl, LinearLayout vipBuyLl,
      LinearLayout vipFeatureItems, LinearLayout vipFeatureLl, LinearLayout vipTipsLl) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bmiDesc1Tv = bmiDesc1Tv;
    this.bmiDesc2Tv = bmiDesc2Tv;
    this.bmiLevelTv = bmiLevelTv;
    this.bmiStandardView = bmiStandardView;
    this.bmiValueTv = bmiValueTv;
    this.caloriesValueTv = caloriesValueTv;
    this.carbTv = carbTv;
    this.countdownTv = countdownTv;
    this.dietAdviseTv = dietAdviseTv;
    this.fatTv = fatTv;
    this.labelType1Tv = labelType1Tv;
    this.labelType2Tv = labelType2Tv;
    this.planCountdownLl = planCountdownLl;
    this.planLineView = planLineView;
    this.planTargetDateWeightTv = planTargetDateWeightTv;
    this.previewFinalDateTv = previewFinalDateTv;
    this.previewFinalWeightTv = previewFinalWeightTv;
    this.proteinTv = proteinTv;
    this.restartBtn = restartBtn;
    this.rhymeAdviseTv = rhymeAdviseTv;
    this.rootFl = rootFl;
    this.threeStandardView = threeStandardView;
    this.usePlanLl = usePlanLl;
    this.vipBuyLl = vipBuyLl;
    this.vipFeatureItems = vipFeatureItems;
    this.vipFeatureLl = vipFeatureLl;
    this.vipTipsLl = vipTipsLl;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPlanPreviewBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityPlanPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false keeps
    // the root detached. The root is then attached by hand only when asked, so bind always
    // receives the layout root rather than the parent. If attachToParent is true with a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_plan_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout, and ids are searched among its descendants.
   * The root itself must be a FrameLayout, or the cast further down throws ClassCastException.
   */
  public static ActivityPlanPreviewBinding bind(View rootView) {
    // On the first missing child view, leave the block with its id in `id`.
    int id;
    // Each id is written before its lookup, so after a break the variable names the view that was
    // not found; when several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bmi_desc1_tv;
      MTextView bmiDesc1Tv = ViewBindings.findChildViewById(rootView, id);
      if (bmiDesc1Tv == null) {
        break missingId;
      }

      id = R.id.bmi_desc2_tv;
      MTextView bmiDesc2Tv = ViewBindings.findChildViewById(rootView, id);
      if (bmiDesc2Tv == null) {
        break missingId;
      }

      id = R.id.bmi_level_tv;
      MTextView bmiLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiLevelTv == null) {
        break missingId;
      }

      id = R.id.bmi_standard_view;
      // findChildViewById is generic, so the type is checked only by the cast in this assignment.
      // A view with this id but another class throws ClassCastException rather than the
      // missing-view error.
      CustomReportViewForPlanWeight bmiStandardView = ViewBindings.findChildViewById(rootView, id);
      if (bmiStandardView == null) {
        break missingId;
      }

      id = R.id.bmi_value_tv;
      MTextView bmiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiValueTv == null) {
        break missingId;
      }

      id = R.id.calories_value_tv;
      MTextView caloriesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueTv == null) {
        break missingId;
      }

      id = R.id.carb_tv;
      MTextView carbTv = ViewBindings.findChildViewById(rootView, id);
      if (carbTv == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      MTextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.diet_advise_tv;
      MTextView dietAdviseTv = ViewBindings.findChildViewById(rootView, id);
      if (dietAdviseTv == null) {
        break missingId;
      }

      id = R.id.fat_tv;
      MTextView fatTv = ViewBindings.findChildViewById(rootView, id);
      if (fatTv == null) {
        break missingId;
      }

      id = R.id.label_type1_tv;
      MTextView labelType1Tv = ViewBindings.findChildViewById(rootView, id);
      if (labelType1Tv == null) {
        break missingId;
      }

      id = R.id.label_type2_tv;
      MTextView labelType2Tv = ViewBindings.findChildViewById(rootView, id);
      if (labelType2Tv == null) {
        break missingId;
      }

      id = R.id.plan_countdown_ll;
      LinearLayout planCountdownLl = ViewBindings.findChildViewById(rootView, id);
      if (planCountdownLl == null) {
        break missingId;
      }

      id = R.id.plan_line_view;
      GradientCurveView planLineView = ViewBindings.findChildViewById(rootView, id);
      if (planLineView == null) {
        break missingId;
      }

      id = R.id.plan_target_date_weight_tv;
      MTextView planTargetDateWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (planTargetDateWeightTv == null) {
        break missingId;
      }

      id = R.id.preview_final_date_tv;
      MTextView previewFinalDateTv = ViewBindings.findChildViewById(rootView, id);
      if (previewFinalDateTv == null) {
        break missingId;
      }

      id = R.id.preview_final_weight_tv;
      MTextView previewFinalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (previewFinalWeightTv == null) {
        break missingId;
      }

      id = R.id.protein_tv;
      MTextView proteinTv = ViewBindings.findChildViewById(rootView, id);
      if (proteinTv == null) {
        break missingId;
      }

      id = R.id.restart_btn;
      MTextView restartBtn = ViewBindings.findChildViewById(rootView, id);
      if (restartBtn == null) {
        break missingId;
      }

      id = R.id.rhyme_advise_tv;
      MTextView rhymeAdviseTv = ViewBindings.findChildViewById(rootView, id);
      if (rhymeAdviseTv == null) {
        break missingId;
      }

      // The root fills the rootFl slot; it needs no lookup and cannot be missing, so no break
      // follows.
      FrameLayout rootRoot = (FrameLayout) rootView;

      id = R.id.three_standard_view;
      FoodPreCarViewV2 threeStandardView = ViewBindings.findChildViewById(rootView, id);
      if (threeStandardView == null) {
        break missingId;
      }

      id = R.id.use_plan_ll;
      LinearLayout usePlanLl = ViewBindings.findChildViewById(rootView, id);
      if (usePlanLl == null) {
        break missingId;
      }

      id = R.id.vip_buy_ll;
      LinearLayout vipBuyLl = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyLl == null) {
        break missingId;
      }

      id = R.id.vip_feature_items;
      LinearLayout vipFeatureItems = ViewBindings.findChildViewById(rootView, id);
      if (vipFeatureItems == null) {
        break missingId;
      }

      id = R.id.vip_feature_ll;
      LinearLayout vipFeatureLl = ViewBindings.findChildViewById(rootView, id);
      if (vipFeatureLl == null) {
        break missingId;
      }

      id = R.id.vip_tips_ll;
      LinearLayout vipTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (vipTipsLl == null) {
        break missingId;
      }

      // Reached only when all 27 child lookups succeed, since every failure breaks out of the
      // block past this return.
      return new ActivityPlanPreviewBinding((FrameLayout) rootView, backImg, bmiDesc1Tv,
          bmiDesc2Tv, bmiLevelTv, bmiStandardView, bmiValueTv, caloriesValueTv, carbTv, countdownTv,
          dietAdviseTv, fatTv, labelType1Tv, labelType2Tv, planCountdownLl, planLineView,
          planTargetDateWeightTv, previewFinalDateTv, previewFinalWeightTv, proteinTv, restartBtn,
          rhymeAdviseTv, rootRoot, threeStandardView, usePlanLl, vipBuyLl, vipFeatureItems,
          vipFeatureLl, vipTipsLl);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so binding a layout that lacks a required view
    // crashes here rather than on later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
