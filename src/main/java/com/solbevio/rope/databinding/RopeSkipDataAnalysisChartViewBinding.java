/*
 * Binds the rope_skip_data_analysis_chart_view layout: a LinearLayout root holding a BarChartView
 * and three MTextView fields. bind finds them by ID and stores them in final fields, and the
 * inflate methods create the tree and defer to bind. The analysis and share bindings in this
 * package call bind on the views they find for their calorie and rope count sections, so this one
 * class serves several chart slots.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;
import com.solbevio.view.BarChartView;

public final class RopeSkipDataAnalysisChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChartView barChartView;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  private RopeSkipDataAnalysisChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull BarChartView barChartView, @NonNull MTextView timeTv, @NonNull MTextView unitTv,
      @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.timeTv = timeTv;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeSkipDataAnalysisChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeSkipDataAnalysisChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent; any
    // attaching happens in the addView below.
    View root = inflater.inflate(R.layout.rope_skip_data_analysis_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeSkipDataAnalysisChartViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Views are checked in the order bar_chart_view, time_tv, unit_tv, value_tv. id follows the
    // current lookup, so the first one not found is the one reported.
    missingId: {
      id = R.id.bar_chart_view;
      BarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new RopeSkipDataAnalysisChartViewBinding((LinearLayout) rootView, barChartView,
          timeTv, unitTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
