/*
 * Holds typed references to the chart view and four text views of the sleep_day_chart_view layout.
 * Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere. bind looks up
 * each child by id and throws a NullPointerException naming the first one it cannot find. The
 * private constructor sets every field once.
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
import com.solbevio.view.SleepQualityChartView;
import com.solbevio.wearable.R;

public final class SleepDayChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final SleepQualityChartView sleepChartView;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView valueTv;

  private SleepDayChartViewBinding(@NonNull LinearLayout rootView, @NonNull MTextView endTimeTv,
      @NonNull SleepQualityChartView sleepChartView, @NonNull MTextView startTimeTv,
      @NonNull MTextView timeTv, @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.endTimeTv = endTimeTv;
    this.sleepChartView = sleepChartView;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepDayChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepDayChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, because inflating with attachToRoot true would return the parent
    // instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.sleep_day_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepDayChartViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so leaving this block early leaves the missing view's id
    // in it. For example, if end_time_tv is found but sleep_chart_view is not, the message names
    // sleep_chart_view and the later ids are never checked.
    missingId: {
      id = R.id.end_time_tv;
      MTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.sleep_chart_view;
      SleepQualityChartView sleepChartView = ViewBindings.findChildViewById(rootView, id);
      if (sleepChartView == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      MTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new SleepDayChartViewBinding((LinearLayout) rootView, endTimeTv, sleepChartView,
          startTimeTv, timeTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
