/*
 * View binding for the second data analysis chart layout. It holds the root LinearLayout, a
 * TwoValueBarChartView and three MTextView children. inflate builds the tree unattached, adds it
 * to the parent only on request, and passes it to bind. bind resolves the four children by id in a
 * fixed order and returns only when all are found; otherwise it throws, naming the first missing
 * id.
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
import com.solbevio.view.TwoValueBarChartView;
import com.solbevio.wearable.R;

public final class WearableDataAnalysisChartView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoValueBarChartView barChartView;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  private WearableDataAnalysisChartView2Binding(@NonNull LinearLayout rootView,
      @NonNull TwoValueBarChartView barChartView, @NonNull MTextView timeTv,
      @NonNull MTextView unitTv, @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.timeTv = timeTv;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout so callers avoid a cast.
    return rootView;
  }

  @NonNull
  public static WearableDataAnalysisChartView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableDataAnalysisChartView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs.
    // Adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.wearable_data_analysis_chart_view_2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so parent is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableDataAnalysisChartView2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can report which one failed.
    int id;
    // A null result breaks out of this block; only a full set of four views reaches the
    // constructor.
    missingId: {
      id = R.id.bar_chart_view;
      // The chart is looked up first, so if it and a text view are both missing, the chart's id is
      // the one reported.
      TwoValueBarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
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

      // Assumes the layout root is a LinearLayout.
      return new WearableDataAnalysisChartView2Binding((LinearLayout) rootView, barChartView,
          timeTv, unitTv, valueTv);
    }
    // For example, if time_tv is missing, the loop stops at that lookup and the message ends with
    // the name of R.id.time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
