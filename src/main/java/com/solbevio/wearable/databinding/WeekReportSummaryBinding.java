/*
 * Holds typed references to the views of the week_report_summary layout, so callers can fill in
 * the weekly summary without repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind, which finds each required child by id and passes it to the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere. Each field
 * is assigned once and refers to a view inside getRoot(). If any required child is absent, no
 * binding is returned and a NullPointerException names the first missing id in lookup order.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.view.RadarView;

public final class WeekReportSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * LinearLayout to match the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The rows for calories, days, distance, steps, time and times each follow the same four-field
   * pattern: a diff icon, the diff container, the diff text and the value text. The time row also
   * has extra text views declared further down.
   */
  @NonNull
  public final ImageView caloriesDiffIv;

  @NonNull
  public final LinearLayout caloriesDiffLl;

  @NonNull
  public final MTextView caloriesDiffTv;

  @NonNull
  public final MTextView caloriesValueTv;

  @NonNull
  public final ImageView daysDiffIv;

  @NonNull
  public final LinearLayout daysDiffLl;

  @NonNull
  public final MTextView daysDiffTv;

  @NonNull
  public final MTextView daysValueTv;

  @NonNull
  public final ImageView distanceDiffIv;

  @NonNull
  public final LinearLayout distanceDiffLl;

  @NonNull
  public final MTextView distanceDiffTv;

  @NonNull
  public final MTextView distanceValueTv;

  @NonNull
  public final ImageView knowIv;

  /**
   * Custom chart view from the wearable view package; bind requires it like every other child, so
   * a tree without this id fails to bind.
   */
  @NonNull
  public final RadarView radarView;

  @NonNull
  public final ImageView stepsDiffIv;

  @NonNull
  public final LinearLayout stepsDiffLl;

  @NonNull
  public final MTextView stepsDiffTv;

  @NonNull
  public final MTextView stepsValueTv;

  @NonNull
  public final ImageView timeDiffIv;

  @NonNull
  public final LinearLayout timeDiffLl;

  @NonNull
  public final MTextView timeDiffTv;

  @NonNull
  public final MTextView timeTitleTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView timeTv1;

  @NonNull
  public final MTextView timeValueTv;

  @NonNull
  public final ImageView timesDiffIv;

  @NonNull
  public final LinearLayout timesDiffLl;

  @NonNull
  public final MTextView timesDiffTv;

  @NonNull
  public final MTextView timesValueTv;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already been checked for null; the parameter order must match the call at the end of bind.
   */
  private WeekReportSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView caloriesDiffIv,
      @NonNull LinearLayout caloriesDiffLl, @NonNull MTextView caloriesDiffTv,
      @NonNull MTextView caloriesValueTv, @NonNull ImageView daysDiffIv,
      @NonNull LinearLayout daysDiffLl, @NonNull MTextView daysDiffTv,
      @NonNull MTextView daysValueTv, @NonNull ImageView distanceDiffIv,
      @NonNull LinearLayout distanceDiffLl, @NonNull MTextView distanceDiffTv,
      @NonNull MTextView distanceValueTv, @NonNull ImageView knowIv, @NonNull RadarView radarView,
      @NonNull ImageView stepsDiffIv, @NonNull LinearLayout stepsDiffLl,
      @NonNull MTextView stepsDiffTv, @NonNull MTextView stepsValueTv, @NonNull ImageView timeDiffIv,
      @NonNull LinearLayout timeDiffLl, @NonNull MTextView timeDiffTv, @NonNull MTextView timeTitleTv,
      @NonNull MTextView timeTv, @NonNull MTextView timeTv1, @NonNull MTextView timeValueTv,
      @NonNull ImageView timesDiffIv, @NonNull LinearLayout timesDiffLl,
      @NonNull MTextView timesDiffTv, @NonNull MTextView timesValueTv) {
    this.rootView = rootView;
    this.caloriesDiffIv = caloriesDiffIv;
    this.caloriesDiffLl = caloriesDiffLl;
    this.caloriesDiffTv = caloriesDiffTv;
    this.caloriesValueTv = caloriesValueTv;
    this.daysDiffIv = daysDiffIv;
    this.daysDiffLl = daysDiffLl;
    this.daysDiffTv = daysDiffTv;
    this.daysValueTv = daysValueTv;
    this.distanceDiffIv = distanceDiffIv;
    this.distanceDiffLl = distanceDiffLl;
    this.distanceDiffTv = distanceDiffTv;
    this.distanceValueTv = distanceValueTv;
    this.knowIv = knowIv;
    this.radarView = radarView;
    this.stepsDiffIv = stepsDiffIv;
    this.stepsDiffLl = stepsDiffLl;
    this.stepsDiffTv = stepsDiffTv;
    this.stepsValueTv = stepsValueTv;
    this.timeDiffIv = timeDiffIv;
    this.timeDiffLl = timeDiffLl;
    this.timeDiffTv = timeDiffTv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.timeTv1 = timeTv1;
    this.timeValueTv = timeValueTv;
    this.timesDiffIv = timesDiffIv;
    this.timesDiffLl = timesDiffLl;
    this.timesDiffTv = timesDiffTv;
    this.timesValueTv = timesValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and the
   * caller must attach it.
   */
  @NonNull
  public static WeekReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters that suit that container, but
    // always with attachToRoot false. With true, the inflater would return parent instead of the
    // layout root, and bind needs the layout root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.week_report_summary, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all the required ids, such as one inflated by a fragment,
   * as long as the root itself is a LinearLayout.
   */
  @NonNull
  public static WeekReportSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. Each step stores the id before looking it up,
    // so a break leaves id holding exactly the id that failed. For example, if calories_diff_iv is
    // found but calories_diff_ll is not, the block breaks at the second check, the message names
    // calories_diff_ll, and the later ids are never looked up.
    missingId: {
      id = R.id.calories_diff_iv;
      ImageView caloriesDiffIv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesDiffIv == null) {
        break missingId;
      }

      id = R.id.calories_diff_ll;
      LinearLayout caloriesDiffLl = ViewBindings.findChildViewById(rootView, id);
      if (caloriesDiffLl == null) {
        break missingId;
      }

      id = R.id.calories_diff_tv;
      MTextView caloriesDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesDiffTv == null) {
        break missingId;
      }

      id = R.id.calories_value_tv;
      MTextView caloriesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueTv == null) {
        break missingId;
      }

      id = R.id.days_diff_iv;
      ImageView daysDiffIv = ViewBindings.findChildViewById(rootView, id);
      if (daysDiffIv == null) {
        break missingId;
      }

      id = R.id.days_diff_ll;
      LinearLayout daysDiffLl = ViewBindings.findChildViewById(rootView, id);
      if (daysDiffLl == null) {
        break missingId;
      }

      id = R.id.days_diff_tv;
      MTextView daysDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (daysDiffTv == null) {
        break missingId;
      }

      id = R.id.days_value_tv;
      MTextView daysValueTv = ViewBindings.findChildViewById(rootView, id);
      if (daysValueTv == null) {
        break missingId;
      }

      id = R.id.distance_diff_iv;
      ImageView distanceDiffIv = ViewBindings.findChildViewById(rootView, id);
      if (distanceDiffIv == null) {
        break missingId;
      }

      id = R.id.distance_diff_ll;
      LinearLayout distanceDiffLl = ViewBindings.findChildViewById(rootView, id);
      if (distanceDiffLl == null) {
        break missingId;
      }

      id = R.id.distance_diff_tv;
      MTextView distanceDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceDiffTv == null) {
        break missingId;
      }

      id = R.id.distance_value_tv;
      MTextView distanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueTv == null) {
        break missingId;
      }

      id = R.id.know_iv;
      ImageView knowIv = ViewBindings.findChildViewById(rootView, id);
      if (knowIv == null) {
        break missingId;
      }

      id = R.id.radarView;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.steps_diff_iv;
      ImageView stepsDiffIv = ViewBindings.findChildViewById(rootView, id);
      if (stepsDiffIv == null) {
        break missingId;
      }

      id = R.id.steps_diff_ll;
      LinearLayout stepsDiffLl = ViewBindings.findChildViewById(rootView, id);
      if (stepsDiffLl == null) {
        break missingId;
      }

      id = R.id.steps_diff_tv;
      MTextView stepsDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsDiffTv == null) {
        break missingId;
      }

      id = R.id.steps_value_tv;
      MTextView stepsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsValueTv == null) {
        break missingId;
      }

      id = R.id.time_diff_iv;
      ImageView timeDiffIv = ViewBindings.findChildViewById(rootView, id);
      if (timeDiffIv == null) {
        break missingId;
      }

      id = R.id.time_diff_ll;
      LinearLayout timeDiffLl = ViewBindings.findChildViewById(rootView, id);
      if (timeDiffLl == null) {
        break missingId;
      }

      id = R.id.time_diff_tv;
      MTextView timeDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDiffTv == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      MTextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.time_tv1;
      MTextView timeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (timeTv1 == null) {
        break missingId;
      }

      id = R.id.time_value_tv;
      MTextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTv == null) {
        break missingId;
      }

      id = R.id.times_diff_iv;
      ImageView timesDiffIv = ViewBindings.findChildViewById(rootView, id);
      if (timesDiffIv == null) {
        break missingId;
      }

      id = R.id.times_diff_ll;
      LinearLayout timesDiffLl = ViewBindings.findChildViewById(rootView, id);
      if (timesDiffLl == null) {
        break missingId;
      }

      id = R.id.times_diff_tv;
      MTextView timesDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (timesDiffTv == null) {
        break missingId;
      }

      id = R.id.times_value_tv;
      MTextView timesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timesValueTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the root is not a LinearLayout, this cast
      // throws ClassCastException rather than the NullPointerException below.
      return new WeekReportSummaryBinding((LinearLayout) rootView, caloriesDiffIv, caloriesDiffLl,
          caloriesDiffTv, caloriesValueTv, daysDiffIv, daysDiffLl, daysDiffTv, daysValueTv,
          distanceDiffIv, distanceDiffLl, distanceDiffTv, distanceValueTv, knowIv, radarView,
          stepsDiffIv, stepsDiffLl, stepsDiffTv, stepsValueTv, timeDiffIv, timeDiffLl, timeDiffTv,
          timeTitleTv, timeTv, timeTv1, timeValueTv, timesDiffIv, timesDiffLl, timesDiffTv,
          timesValueTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; this
    // is why id is declared outside the block, so it is still in scope after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
