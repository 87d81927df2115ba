/*
 * Gives typed access to the views of the sleep_analysis_activity layout. inflate builds the tree
 * without attaching it, optionally adds it to a parent, and then passes the layout's own root to
 * bind. bind looks up each required view by id, in a fixed order. Four of the children are wrapped
 * in their own binding classes, so their inner views are reached through nested fields. If any
 * lookup fails, bind stops at the first missing id and throws, naming that id, so a partly filled
 * binding is never returned.
 */
package com.solbevio.wearable.databinding;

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

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class SleepAnalysisActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  /**
   * This field holds the nested binding for this child, not the child view itself; the view is
   * found by id and then passed to DateSelectLayoutBinding.bind.
   */
  @NonNull
  public final DateSelectLayoutBinding dateScaleView;

  @NonNull
  public final LinearLayout dateTimeView;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final SleepDayChartViewBinding sleepAnalysisDayView;

  @NonNull
  public final SleepWeekChartViewBinding sleepAnalysisWeekView;

  @NonNull
  public final SleepPercentPanViewBinding sleepPercentPanView;

  @NonNull
  public final MTextView titleTv;

  private SleepAnalysisActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView dateBackIcon, @NonNull ImageView dateFowardIcon,
      @NonNull DateSelectLayoutBinding dateScaleView, @NonNull LinearLayout dateTimeView,
      @NonNull MTextView dateTv, @NonNull SleepDayChartViewBinding sleepAnalysisDayView,
      @NonNull SleepWeekChartViewBinding sleepAnalysisWeekView,
      @NonNull SleepPercentPanViewBinding sleepPercentPanView, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateScaleView = dateScaleView;
    this.dateTimeView = dateTimeView;
    this.dateTv = dateTv;
    this.sleepAnalysisDayView = sleepAnalysisDayView;
    this.sleepAnalysisWeekView = sleepAnalysisWeekView;
    this.sleepPercentPanView = sleepPercentPanView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the call returns the layout's root
    // rather than the parent, which is the view bind needs. Passing the parent still lets the
    // layout parameters be computed from it.
    View root = inflater.inflate(R.layout.sleep_analysis_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws before
      // bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepAnalysisActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Only a fully successful pass reaches the return inside the block.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.date_back_icon;
      ImageView dateBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateBackIcon == null) {
        break missingId;
      }

      id = R.id.date_foward_icon;
      ImageView dateFowardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateFowardIcon == null) {
        break missingId;
      }

      id = R.id.date_scale_view;
      View dateScaleView = ViewBindings.findChildViewById(rootView, id);
      if (dateScaleView == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on this child, so a view missing inside it fails
      // there with that binding's own error.
      DateSelectLayoutBinding binding_dateScaleView = DateSelectLayoutBinding.bind(dateScaleView);

      id = R.id.date_time_view;
      LinearLayout dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_day_view;
      View sleepAnalysisDayView = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisDayView == null) {
        break missingId;
      }
      SleepDayChartViewBinding binding_sleepAnalysisDayView = SleepDayChartViewBinding.bind(sleepAnalysisDayView);

      id = R.id.sleep_analysis_week_view;
      View sleepAnalysisWeekView = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisWeekView == null) {
        break missingId;
      }
      SleepWeekChartViewBinding binding_sleepAnalysisWeekView = SleepWeekChartViewBinding.bind(sleepAnalysisWeekView);

      id = R.id.sleep_percent_pan_view;
      View sleepPercentPanView = ViewBindings.findChildViewById(rootView, id);
      if (sleepPercentPanView == null) {
        break missingId;
      }
      SleepPercentPanViewBinding binding_sleepPercentPanView = SleepPercentPanViewBinding.bind(sleepPercentPanView);

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every lookup
      // has already succeeded.
      return new SleepAnalysisActivityBinding((FrameLayout) rootView, backImg, dateBackIcon,
          dateFowardIcon, binding_dateScaleView, dateTimeView, dateTv,
          binding_sleepAnalysisDayView, binding_sleepAnalysisWeekView, binding_sleepPercentPanView,
          titleTv);
    }
    // Reached only through a break, and the resource name of the first absent id, in the order
    // checked above, is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
