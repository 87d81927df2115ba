/*
 * Gives typed access to the sleep_week_chart_view layout: a bar chart, three plain views for
 * awake, deep and light, and two text views. The inflate overloads inflate that layout and pass
 * its root to bind, which can also wrap a tree inflated elsewhere. bind resolves the six children
 * by id in order and throws a NullPointerException naming the first one that is absent. The
 * private constructor sets each final field once.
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
import com.solbevio.view.SleepBarChartView;
import com.solbevio.wearable.R;

public final class SleepWeekChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View awakeFlag;

  @NonNull
  public final View deepFlag;

  @NonNull
  public final View lightFlag;

  @NonNull
  public final SleepBarChartView sleepChartView;

  @NonNull
  public final MTextView sleepTimeTv;

  @NonNull
  public final MTextView timeTv;

  private SleepWeekChartViewBinding(@NonNull LinearLayout rootView, @NonNull View awakeFlag,
      @NonNull View deepFlag, @NonNull View lightFlag,
      @NonNull SleepBarChartView sleepChartView, @NonNull MTextView sleepTimeTv,
      @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.awakeFlag = awakeFlag;
    this.deepFlag = deepFlag;
    this.lightFlag = lightFlag;
    this.sleepChartView = sleepChartView;
    this.sleepTimeTv = sleepTimeTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepWeekChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepWeekChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated LinearLayout root and not the
    // parent; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.sleep_week_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepWeekChartViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips construction and falls through to the error path,
    // with id still set to the view just looked up. For example, a tree lacking sleep_time_tv
    // reports that id after the four earlier lookups succeed.
    missingId: {
      id = R.id.awake_flag;
      View awakeFlag = ViewBindings.findChildViewById(rootView, id);
      if (awakeFlag == null) {
        break missingId;
      }

      id = R.id.deep_flag;
      View deepFlag = ViewBindings.findChildViewById(rootView, id);
      if (deepFlag == null) {
        break missingId;
      }

      id = R.id.light_flag;
      View lightFlag = ViewBindings.findChildViewById(rootView, id);
      if (lightFlag == null) {
        break missingId;
      }

      id = R.id.sleep_chart_view;
      SleepBarChartView sleepChartView = ViewBindings.findChildViewById(rootView, id);
      if (sleepChartView == null) {
        break missingId;
      }

      id = R.id.sleep_time_tv;
      MTextView sleepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SleepWeekChartViewBinding((LinearLayout) rootView, awakeFlag, deepFlag, lightFlag,
          sleepChartView, sleepTimeTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
