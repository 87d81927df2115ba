/*
 * Binds the eleven CustomTextView items of the fragment_resistance_report layout to final fields.
 * inflate builds the layout and passes its root to bind. bind looks each id up in turn and either
 * constructs the binding with all eleven or throws naming the first id not found. Every field has
 * the same type, so the only type rule is that each id must hold a CustomTextView or a subtype of
 * it.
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
import com.solbevio.view.text.CustomTextView;

public final class FragmentResistanceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView bodyAgeUnit;

  @NonNull
  public final CustomTextView bodyAgeValue;

  @NonNull
  public final CustomTextView goalWeightUnit;

  @NonNull
  public final CustomTextView goalWeightValue;

  @NonNull
  public final CustomTextView reachValue;

  @NonNull
  public final CustomTextView scoreValue;

  @NonNull
  public final CustomTextView standardWeightUnit;

  @NonNull
  public final CustomTextView standardWeightValue;

  @NonNull
  public final CustomTextView unReachCount;

  @NonNull
  public final CustomTextView weightControlUnit;

  @NonNull
  public final CustomTextView weightControlValue;

  /**
   * Takes the eleven views in the same order bind finds them; since all share one type, swapping
   * two arguments still compiles and would attach views to the wrong fields.
   */
  private FragmentResistanceReportBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView bodyAgeUnit, @NonNull CustomTextView bodyAgeValue,
      @NonNull CustomTextView goalWeightUnit, @NonNull CustomTextView goalWeightValue,
      @NonNull CustomTextView reachValue, @NonNull CustomTextView scoreValue,
      @NonNull CustomTextView standardWeightUnit, @NonNull CustomTextView standardWeightValue,
      @NonNull CustomTextView unReachCount, @NonNull CustomTextView weightControlUnit,
      @NonNull CustomTextView weightControlValue) {
    this.rootView = rootView;
    this.bodyAgeUnit = bodyAgeUnit;
    this.bodyAgeValue = bodyAgeValue;
    this.goalWeightUnit = goalWeightUnit;
    this.goalWeightValue = goalWeightValue;
    this.reachValue = reachValue;
    this.scoreValue = scoreValue;
    this.standardWeightUnit = standardWeightUnit;
    this.standardWeightValue = standardWeightValue;
    this.unReachCount = unReachCount;
    this.weightControlUnit = weightControlUnit;
    this.weightControlValue = weightControlValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResistanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no LayoutParams until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResistanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind works on the layout's own root; addView attaches afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resistance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResistanceReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed; with bodyAgeValue and scoreValue both
    // missing, bodyAgeValue is checked first and is the one reported.
    missingId: {
      // Ids in this layout are camelCase, so the field names match them directly and the error
      // message shows names such as id/bodyAgeUnit.
      id = R.id.bodyAgeUnit;
      CustomTextView bodyAgeUnit = ViewBindings.findChildViewById(rootView, id);
      if (bodyAgeUnit == null) {
        break missingId;
      }

      id = R.id.bodyAgeValue;
      CustomTextView bodyAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (bodyAgeValue == null) {
        break missingId;
      }

      id = R.id.goalWeightUnit;
      CustomTextView goalWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightUnit == null) {
        break missingId;
      }

      id = R.id.goalWeightValue;
      CustomTextView goalWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightValue == null) {
        break missingId;
      }

      id = R.id.reachValue;
      CustomTextView reachValue = ViewBindings.findChildViewById(rootView, id);
      if (reachValue == null) {
        break missingId;
      }

      id = R.id.scoreValue;
      CustomTextView scoreValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.standardWeightUnit;
      CustomTextView standardWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (standardWeightUnit == null) {
        break missingId;
      }

      id = R.id.standardWeightValue;
      CustomTextView standardWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (standardWeightValue == null) {
        break missingId;
      }

      id = R.id.unReachCount;
      CustomTextView unReachCount = ViewBindings.findChildViewById(rootView, id);
      if (unReachCount == null) {
        break missingId;
      }

      id = R.id.weightControlUnit;
      CustomTextView weightControlUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightControlUnit == null) {
        break missingId;
      }

      id = R.id.weightControlValue;
      CustomTextView weightControlValue = ViewBindings.findChildViewById(rootView, id);
      if (weightControlValue == null) {
        break missingId;
      }

      // Runs only after all eleven lookups pass; the LinearLayout cast then throws
      // ClassCastException if the layout root is another type.
      return new FragmentResistanceReportBinding((LinearLayout) rootView, bodyAgeUnit,
          bodyAgeValue, goalWeightUnit, goalWeightValue, reachValue, scoreValue, standardWeightUnit,
          standardWeightValue, unReachCount, weightControlUnit, weightControlValue);
    }
    // getResourceName gives the package:type/entry form, so a missing unReachCount is reported by
    // that name rather than by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
