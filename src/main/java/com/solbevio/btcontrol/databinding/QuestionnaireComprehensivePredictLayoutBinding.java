/*
 * Gives typed access to the questionnaire_comprehensive_predict_layout tree: a LinearLayout root
 * plus nine descendants, among them a GradientCurveView and several MTextView labels. inflate
 * builds the tree from the layout resource and hands it to bind; bind can also be called on an
 * existing tree. bind checks the nine IDs in declaration order and builds the holder only once
 * every one is found, so all public fields are non-null for the life of the object.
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
import com.solbevio.btcontrol.solution.view.GradientCurveView;
import com.solbevio.code.view.MTextView;

public final class QuestionnaireComprehensivePredictLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object that was given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout comprePredictAllLl;

  @NonNull
  public final MTextView comprePredictDateTv;

  @NonNull
  public final MTextView comprePredictExpectedWeightTv;

  @NonNull
  public final LinearLayout comprePredictLightLl;

  @NonNull
  public final MTextView comprePredictRetestTv;

  @NonNull
  public final MTextView comprePredictTitle1Tv;

  @NonNull
  public final MTextView comprePredictTitle2Tv;

  @NonNull
  public final MTextView comprePredictTitle3Tv;

  /**
   * Assigned from an unchecked generic lookup, so a view with this ID that is not a
   * GradientCurveView causes a ClassCastException inside bind.
   */
  @NonNull
  public final GradientCurveView comprePredictView;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private QuestionnaireComprehensivePredictLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout comprePredictAllLl, @NonNull MTextView comprePredictDateTv,
      @NonNull MTextView comprePredictExpectedWeightTv,
      @NonNull LinearLayout comprePredictLightLl, @NonNull MTextView comprePredictRetestTv,
      @NonNull MTextView comprePredictTitle1Tv, @NonNull MTextView comprePredictTitle2Tv,
      @NonNull MTextView comprePredictTitle3Tv, @NonNull GradientCurveView comprePredictView) {
    this.rootView = rootView;
    this.comprePredictAllLl = comprePredictAllLl;
    this.comprePredictDateTv = comprePredictDateTv;
    this.comprePredictExpectedWeightTv = comprePredictExpectedWeightTv;
    this.comprePredictLightLl = comprePredictLightLl;
    this.comprePredictRetestTv = comprePredictRetestTv;
    this.comprePredictTitle1Tv = comprePredictTitle1Tv;
    this.comprePredictTitle2Tv = comprePredictTitle2Tv;
    this.comprePredictTitle3Tv = comprePredictTitle3Tv;
    this.comprePredictView = comprePredictView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireComprehensivePredictLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireComprehensivePredictLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the layout's own root, which bind
    // requires; a true flag would make LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.questionnaire_comprehensive_predict_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireComprehensivePredictLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id set to the ID just looked up, which the code after the block uses for
    // the message.
    missingId: {
      id = R.id.compre_predict_all_ll;
      LinearLayout comprePredictAllLl = ViewBindings.findChildViewById(rootView, id);
      if (comprePredictAllLl == null) {
        break missingId;
      }

      id = R.id.compre_predict_date_tv;
      MTextView comprePredictDateTv = ViewBindings.findChildViewById(rootView, id);
      if (comprePredictDateTv == null) {
        break missingId;
      }

      id = R.id.compre_predict_expected_weight_tv;
      MTextView comprePredictExpectedWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (comprePredictExpectedWeightTv == null) {
        break missingId;
      }

      id = R.id.compre_predict_light_ll;
      LinearLayout comprePredictLightLl = ViewBindings.findChildViewById(rootView, id);
      if (comprePredictLightLl == null) {
        break missingId;
      }

      id = R.id.compre_predict_retest_tv;
      MTextView comprePredictRetestTv = ViewBindings.findChildViewById(rootView, id);
      if (comprePredictRetestTv == null) {
        break missingId;
      }

      id = R.id.compre_predict_title1_tv;
      MTextView comprePredictTitle1Tv = ViewBindings.findChildViewById(rootView, id);
      if (comprePredictTitle1Tv == null) {
        break missingId;
      }

      id = R.id.compre_predict_title2_tv;
      MTextView comprePredictTitle2Tv = ViewBindings.findChildViewById(rootView, id);
      if (comprePredictTitle2Tv == null) {
        break missingId;
      }

      id = R.id.compre_predict_title3_tv;
      MTextView comprePredictTitle3Tv = ViewBindings.findChildViewById(rootView, id);
      if (comprePredictTitle3Tv == null) {
        break missingId;
      }

      id = R.id.compre_predict_view;
      GradientCurveView comprePredictView = ViewBindings.findChildViewById(rootView, id);
      if (comprePredictView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new QuestionnaireComprehensivePredictLayoutBinding((LinearLayout) rootView,
          comprePredictAllLl, comprePredictDateTv, comprePredictExpectedWeightTv,
          comprePredictLightLl, comprePredictRetestTv, comprePredictTitle1Tv,
          comprePredictTitle2Tv, comprePredictTitle3Tv, comprePredictView);
    }
    // For example, a tree that lacks compre_predict_title2_tv but holds the six IDs checked before
    // it fails here with a message ending in id/compre_predict_title2_tv; nothing after that ID is
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
