/*
 * Holds typed references to the views of the questionnaire_first_predict_layout resource: three
 * MTextView fields and one GradientCurveView under a LinearLayout root. Both inflate overloads
 * funnel into bind. bind looks up every required child by id and either builds the binding or
 * throws naming the first id it could not find, so a binding never exists with a null field.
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

public final class QuestionnaireFirstPredictLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView firstPredictExpectedWeightTv;

  @NonNull
  public final MTextView firstPredictFinalDateTv;

  @NonNull
  public final MTextView firstPredictFinalWeightTv;

  @NonNull
  public final GradientCurveView firstPredictView;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private QuestionnaireFirstPredictLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView firstPredictExpectedWeightTv, @NonNull MTextView firstPredictFinalDateTv,
      @NonNull MTextView firstPredictFinalWeightTv, @NonNull GradientCurveView firstPredictView) {
    this.rootView = rootView;
    this.firstPredictExpectedWeightTv = firstPredictExpectedWeightTv;
    this.firstPredictFinalDateTv = firstPredictFinalDateTv;
    this.firstPredictFinalWeightTv = firstPredictFinalWeightTv;
    this.firstPredictView = firstPredictView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireFirstPredictLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root receives layout
   * params built for that parent. Attaching is then done by addView, so attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static QuestionnaireFirstPredictLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_first_predict_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireFirstPredictLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and the first null stops the block, so only the first missing id
    // is reported even if several are absent.
    missingId: {
      id = R.id.first_predict_expected_weight_tv;
      MTextView firstPredictExpectedWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPredictExpectedWeightTv == null) {
        break missingId;
      }

      id = R.id.first_predict_final_date_tv;
      MTextView firstPredictFinalDateTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPredictFinalDateTv == null) {
        break missingId;
      }

      id = R.id.first_predict_final_weight_tv;
      MTextView firstPredictFinalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPredictFinalWeightTv == null) {
        break missingId;
      }

      id = R.id.first_predict_view;
      GradientCurveView firstPredictView = ViewBindings.findChildViewById(rootView, id);
      if (firstPredictView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new QuestionnaireFirstPredictLayoutBinding((LinearLayout) rootView,
          firstPredictExpectedWeightTv, firstPredictFinalDateTv, firstPredictFinalWeightTv,
          firstPredictView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
