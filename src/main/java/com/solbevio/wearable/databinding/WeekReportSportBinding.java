/*
 * Wraps an inflated week_report_sport layout in one object whose root must be a LinearLayout, and
 * exposes 26 of its child views as typed fields. Calories, distance, step and time each get a
 * value text plus a diff container, diff icon and diff text. Calories, distance and time also get
 * a title text, and distance and time each get a RelativeLayout. Four numbered icons and knowIv
 * complete the set. WeekReportShareBinding calls bind for the view under sport_layout, and both
 * inflate overloads end in bind too. bind checks each id in declaration order and throws on the
 * first absent one, so a partial tree never yields an instance.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * The constructor is private, so each instance comes from bind and every one of the 26 fields
 * points at a view found under the root at bind time.
 */
public final class WeekReportSportBinding implements ViewBinding {
  /**
   * This is the LinearLayout passed to bind; WeekReportShareBinding reaches it through
   * sportLayout.getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The calories, distance, step and time groups share one pattern: a DiffLl container with a
   * DiffIv icon and a DiffTv text. Code updating one group can look up the matching fields of
   * another by swapping the prefix.
   */
  @NonNull
  public final ImageView caloriesDiffIv;

  @NonNull
  public final LinearLayout caloriesDiffLl;

  @NonNull
  public final MTextView caloriesDiffTv;

  @NonNull
  public final MTextView caloriesTitleTv;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final ImageView distanceDiffIv;

  @NonNull
  public final LinearLayout distanceDiffLl;

  @NonNull
  public final MTextView distanceDiffTv;

  /**
   * distanceRl and timeRl are the only RelativeLayout fields; calories and step have no matching
   * container field.
   */
  @NonNull
  public final RelativeLayout distanceRl;

  @NonNull
  public final MTextView distanceTitleTv;

  @NonNull
  public final MTextView distanceTv;

  /**
   * The fields icon1 to icon4 come from the ids icon_1 to icon_4; the field names drop the
   * underscore.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView knowIv;

  @NonNull
  public final ImageView stepDiffIv;

  @NonNull
  public final LinearLayout stepDiffLl;

  @NonNull
  public final MTextView stepDiffTv;

  /**
   * Unlike the other three groups, step has no title text field, only stepTv and its three diff
   * views.
   */
  @NonNull
  public final MTextView stepTv;

  @NonNull
  public final ImageView timeDiffIv;

  @NonNull
  public final LinearLayout timeDiffLl;

  @NonNull
  public final MTextView timeDiffTv;

  @NonNull
  public final RelativeLayout timeRl;

  @NonNull
  public final MTextView timeTitleTv;

  @NonNull
  public final MTextView timeTv;

  private WeekReportSportBinding(@NonNull LinearLayout rootView, @NonNull ImageView caloriesDiffIv,
      @NonNull LinearLayout caloriesDiffLl, @NonNull MTextView caloriesDiffTv,
      @NonNull MTextView caloriesTitleTv, @NonNull MTextView caloriesTv,
      @NonNull ImageView distanceDiffIv, @NonNull LinearLayout distanceDiffLl,
      @NonNull MTextView distanceDiffTv, @NonNull RelativeLayout distanceRl,
      @NonNull MTextView distanceTitleTv, @NonNull MTextView distanceTv, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView knowIv, @NonNull ImageView stepDiffIv, @NonNull LinearLayout stepDiffLl,
      @NonNull MTextView stepDiffTv, @NonNull MTextView stepTv, @NonNull ImageView timeDiffIv,
      @NonNull LinearLayout timeDiffLl, @NonNull MTextView timeDiffTv, @NonNull RelativeLayout timeRl,
      @NonNull MTextView timeTitleTv, @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.caloriesDiffIv = caloriesDiffIv;
    this.caloriesDiffLl = caloriesDiffLl;
    this.caloriesDiffTv = caloriesDiffTv;
    this.caloriesTitleTv = caloriesTitleTv;
    this.caloriesTv = caloriesTv;
    this.distanceDiffIv = distanceDiffIv;
    this.distanceDiffLl = distanceDiffLl;
    this.distanceDiffTv = distanceDiffTv;
    this.distanceRl = distanceRl;
    this.distanceTitleTv = distanceTitleTv;
    this.distanceTv = distanceTv;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.knowIv = knowIv;
    this.stepDiffIv = stepDiffIv;
    this.stepDiffLl = stepDiffLl;
    this.stepDiffTv = stepDiffTv;
    this.stepTv = stepTv;
    this.timeDiffIv = timeDiffIv;
    this.timeDiffLl = timeDiffLl;
    this.timeDiffTv = timeDiffTv;
    this.timeRl = timeRl;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false, so no parent
   * supplies the root's layout params and the root stays detached.
   */
  @NonNull
  public static WeekReportSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false keeps the inflater
    // from attaching; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.week_report_sport, parent, false);
    // When attachToParent is true, parent must be non-null because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekReportSportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run in field declaration order, so when several ids are missing the exception names
    // the earliest one. For example, calories_diff_iv is reported ahead of time_tv.
    missingId: {
      id = R.id.calories_diff_iv;
      // Each lookup goes through ViewBindings.findChildViewById on rootView, and a null result
      // sends control past the block to the throw.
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

      id = R.id.calories_title_tv;
      MTextView caloriesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTitleTv == null) {
        break missingId;
      }

      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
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

      id = R.id.distance_rl;
      RelativeLayout distanceRl = ViewBindings.findChildViewById(rootView, id);
      if (distanceRl == null) {
        break missingId;
      }

      id = R.id.distance_title_tv;
      MTextView distanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitleTv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      MTextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.know_iv;
      ImageView knowIv = ViewBindings.findChildViewById(rootView, id);
      if (knowIv == null) {
        break missingId;
      }

      id = R.id.step_diff_iv;
      ImageView stepDiffIv = ViewBindings.findChildViewById(rootView, id);
      if (stepDiffIv == null) {
        break missingId;
      }

      id = R.id.step_diff_ll;
      LinearLayout stepDiffLl = ViewBindings.findChildViewById(rootView, id);
      if (stepDiffLl == null) {
        break missingId;
      }

      id = R.id.step_diff_tv;
      MTextView stepDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (stepDiffTv == null) {
        break missingId;
      }

      id = R.id.step_tv;
      MTextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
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

      id = R.id.time_rl;
      RelativeLayout timeRl = ViewBindings.findChildViewById(rootView, id);
      if (timeRl == null) {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      // When this is reached through WeekReportShareBinding, the view under sport_layout must
      // therefore be a LinearLayout.
      return new WeekReportSportBinding((LinearLayout) rootView, caloriesDiffIv, caloriesDiffLl,
          caloriesDiffTv, caloriesTitleTv, caloriesTv, distanceDiffIv, distanceDiffLl,
          distanceDiffTv, distanceRl, distanceTitleTv, distanceTv, icon1, icon2, icon3, icon4,
          knowIv, stepDiffIv, stepDiffLl, stepDiffTv, stepTv, timeDiffIv, timeDiffLl, timeDiffTv,
          timeRl, timeTitleTv, timeTv);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the first
    // missing view, such as one ending in id/calories_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
