/*
 * Gives typed access to the sleep_percent_pan_view layout: a pie chart, three plain views for
 * awake, deep and light, and a time and a percent text view for each of those three. A caller
 * inflates the layout through inflate or wraps an existing tree with bind. bind resolves all ten
 * children by id in a fixed order and stops at the first miss with a NullPointerException that
 * names it. The fields are final and set once by the private constructor.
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
import com.solbevio.view.PieChartView;
import com.solbevio.wearable.R;

public final class SleepPercentPanViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View awakeFlag;

  @NonNull
  public final View deepFlag;

  @NonNull
  public final View lightFlag;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final MTextView sleepAwakePercentTv;

  @NonNull
  public final MTextView sleepAwakeTimeTv;

  @NonNull
  public final MTextView sleepDeepPercentTv;

  @NonNull
  public final MTextView sleepDeepTimeTv;

  @NonNull
  public final MTextView sleepLightPercentTv;

  @NonNull
  public final MTextView sleepLightTimeTv;

  private SleepPercentPanViewBinding(@NonNull LinearLayout rootView, @NonNull View awakeFlag,
      @NonNull View deepFlag, @NonNull View lightFlag, @NonNull PieChartView pieChartView,
      @NonNull MTextView sleepAwakePercentTv, @NonNull MTextView sleepAwakeTimeTv,
      @NonNull MTextView sleepDeepPercentTv, @NonNull MTextView sleepDeepTimeTv,
      @NonNull MTextView sleepLightPercentTv, @NonNull MTextView sleepLightTimeTv) {
    this.rootView = rootView;
    this.awakeFlag = awakeFlag;
    this.deepFlag = deepFlag;
    this.lightFlag = lightFlag;
    this.pieChartView = pieChartView;
    this.sleepAwakePercentTv = sleepAwakePercentTv;
    this.sleepAwakeTimeTv = sleepAwakeTimeTv;
    this.sleepDeepPercentTv = sleepDeepPercentTv;
    this.sleepDeepTimeTv = sleepDeepTimeTv;
    this.sleepLightPercentTv = sleepLightPercentTv;
    this.sleepLightTimeTv = sleepLightTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepPercentPanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and attachToParent is false; the
    // three-argument form with attachToParent true needs a non-null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepPercentPanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. The parent only supplies layout params, and attaching happens separately.
    View root = inflater.inflate(R.layout.sleep_percent_pan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepPercentPanViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries the id of the view that was null into
    // the message below. With awake_flag and deep_flag present but light_flag absent, the
    // exception names light_flag and the remaining seven lookups are skipped.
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

      id = R.id.pie_chart_view;
      // findChildViewById infers its return type from the variable, so a view with this id but a
      // different class fails with ClassCastException rather than the missing-view exception.
      PieChartView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.sleep_awake_percent_tv;
      MTextView sleepAwakePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepAwakePercentTv == null) {
        break missingId;
      }

      id = R.id.sleep_awake_time_tv;
      MTextView sleepAwakeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepAwakeTimeTv == null) {
        break missingId;
      }

      id = R.id.sleep_deep_percent_tv;
      MTextView sleepDeepPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDeepPercentTv == null) {
        break missingId;
      }

      id = R.id.sleep_deep_time_tv;
      MTextView sleepDeepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDeepTimeTv == null) {
        break missingId;
      }

      id = R.id.sleep_light_percent_tv;
      MTextView sleepLightPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepLightPercentTv == null) {
        break missingId;
      }

      id = R.id.sleep_light_time_tv;
      MTextView sleepLightTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepLightTimeTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast fails for any other root class.
      return new SleepPercentPanViewBinding((LinearLayout) rootView, awakeFlag, deepFlag, lightFlag,
          pieChartView, sleepAwakePercentTv, sleepAwakeTimeTv, sleepDeepPercentTv, sleepDeepTimeTv,
          sleepLightPercentTv, sleepLightTimeTv);
    }
    // Converts the numeric id into its resource name, so the message gives the layout's id name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
