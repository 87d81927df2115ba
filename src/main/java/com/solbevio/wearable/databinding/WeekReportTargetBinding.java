/*
 * Binds the week_report_target layout and exposes its three progress views with their titles, plus
 * the last-week and this-week target texts, as typed fields. Both inflate overloads inflate the
 * layout and delegate to bind. bind looks up each child by id in a fixed order and builds the
 * binding only after all eight are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.view.ProgressView;

public final class WeekReportTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloriesTitleTv;

  @NonNull
  public final ProgressView caloriesView;

  @NonNull
  public final MTextView distanceTitleTv;

  @NonNull
  public final ProgressView distanceView;

  @NonNull
  public final MTextView lastWeekTargetTv;

  @NonNull
  public final MTextView stepTitleTv;

  @NonNull
  public final ProgressView stepView;

  @NonNull
  public final MTextView thisWeekTargetTv;

  /**
   * Private so that every instance comes from bind with all views already found and non-null.
   */
  private WeekReportTargetBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView caloriesTitleTv, @NonNull ProgressView caloriesView,
      @NonNull MTextView distanceTitleTv, @NonNull ProgressView distanceView,
      @NonNull MTextView lastWeekTargetTv, @NonNull MTextView stepTitleTv,
      @NonNull ProgressView stepView, @NonNull MTextView thisWeekTargetTv) {
    this.rootView = rootView;
    this.caloriesTitleTv = caloriesTitleTv;
    this.caloriesView = caloriesView;
    this.distanceTitleTv = distanceTitleTv;
    this.distanceView = distanceView;
    this.lastWeekTargetTv = lastWeekTargetTv;
    this.stepTitleTv = stepTitleTv;
    this.stepView = stepView;
    this.thisWeekTargetTv = thisWeekTargetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekReportTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root stays the layout
    // root that bind expects. parent only supplies layout parameters here, and it must be non-null
    // when attaching.
    View root = inflater.inflate(R.layout.week_report_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekReportTargetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names the view that was not
    // found. For example, a missing stepView stops the search there, and this_week_target_tv is
    // never checked.
    missingId: {
      id = R.id.calories_title_tv;
      MTextView caloriesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTitleTv == null) {
        break missingId;
      }

      id = R.id.caloriesView;
      ProgressView caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.distance_title_tv;
      MTextView distanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitleTv == null) {
        break missingId;
      }

      id = R.id.distanceView;
      ProgressView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.last_week_target_tv;
      MTextView lastWeekTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekTargetTv == null) {
        break missingId;
      }

      id = R.id.step_title_tv;
      MTextView stepTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleTv == null) {
        break missingId;
      }

      id = R.id.stepView;
      ProgressView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.this_week_target_tv;
      MTextView thisWeekTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekTargetTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new WeekReportTargetBinding((LinearLayout) rootView, caloriesTitleTv, caloriesView,
          distanceTitleTv, distanceView, lastWeekTargetTv, stepTitleTv, stepView, thisWeekTargetTv);
    }
    // Converts the failing numeric id into its resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
