/*
 * Holds direct references to the four text views of the weigher report layout under a LinearLayout
 * root. inflate builds the view tree from R.layout.fragment_weigher_report and passes it to bind.
 * bind looks up each child by id and either returns a binding with all four views or throws if one
 * is absent, so a returned binding never holds null views.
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

public final class FragmentWeigherReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView goalUnit;

  @NonNull
  public final CustomTextView goalValue;

  @NonNull
  public final CustomTextView weightUnit;

  @NonNull
  public final CustomTextView weightValue;

  private FragmentWeigherReportBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView goalUnit, @NonNull CustomTextView goalValue,
      @NonNull CustomTextView weightUnit, @NonNull CustomTextView weightValue) {
    this.rootView = rootView;
    this.goalUnit = goalUnit;
    this.goalValue = goalValue;
    this.weightUnit = weightUnit;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeigherReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeigherReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always receives the layout
    // root itself. When attachToParent is true, parent must not be null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_weigher_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeigherReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so when a view is missing the break leaves id naming that
      // view. For example, with goal_unit present but goal_value absent, the exception reports
      // goal_value.
      id = R.id.goal_unit;
      CustomTextView goalUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalUnit == null) {
        break missingId;
      }

      id = R.id.goal_value;
      CustomTextView goalValue = ViewBindings.findChildViewById(rootView, id);
      if (goalValue == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      CustomTextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      id = R.id.weight_value;
      CustomTextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // four views were found.
      return new FragmentWeigherReportBinding((LinearLayout) rootView, goalUnit, goalValue,
          weightUnit, weightValue);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
