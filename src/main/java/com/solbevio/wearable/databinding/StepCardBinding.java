/*
 * Binds the step card layout, a LinearLayout root, to typed fields for its ten required children:
 * a SmallBarChartView, an inner LinearLayout, six MTextView fields and two images. Every inflate
 * path ends in bind, which looks the ids up in a fixed order and throws a NullPointerException
 * naming the first absent one. On success it returns a holder whose final fields keep the same
 * views for its lifetime.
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
import com.solbevio.view.SmallBarChartView;
import com.solbevio.wearable.R;

public final class StepCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmallBarChartView chartView;

  /**
   * A LinearLayout inside the root, found by the data_view id.
   */
  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final MTextView noDataTv;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  private StepCardBinding(@NonNull LinearLayout rootView, @NonNull SmallBarChartView chartView,
      @NonNull LinearLayout dataView, @NonNull MTextView endTimeTv,
      @NonNull ImageView moreArrowIcon, @NonNull MTextView noDataTv, @NonNull MTextView startTimeTv,
      @NonNull MTextView timeTv, @NonNull ImageView titleIcon, @NonNull MTextView unitTv,
      @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.dataView = dataView;
    this.endTimeTv = endTimeTv;
    this.moreArrowIcon = moreArrowIcon;
    this.noDataTv = noDataTv;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.titleIcon = titleIcon;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-specific layout params.
   */
  @NonNull
  public static StepCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below so that the value handed to
    // bind is always the card root and not the parent.
    View root = inflater.inflate(R.layout.step_card, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every lookup share one error path; id holds whichever id was checked
    // last when a break happens.
    missingId: {
      id = R.id.chart_view;
      // findChildViewById infers its return type from this variable. A view with this id but of
      // another class fails with ClassCastException here, not with the missing-view message.
      SmallBarChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      MTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.more_arrow_icon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      MTextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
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

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast needs a LinearLayout.
      return new StepCardBinding((LinearLayout) rootView, chartView, dataView, endTimeTv,
          moreArrowIcon, noDataTv, startTimeTv, timeTv, titleIcon, unitTv, valueTv);
    }
    // Reports the first missing view by its resource name, e.g. a layout without no_data_tv fails
    // here after the chart, data_view, end_time_tv and more_arrow_icon lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
