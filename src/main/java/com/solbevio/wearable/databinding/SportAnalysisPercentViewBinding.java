/*
 * Gives typed access to the sport_analysis_percent_view layout, a LinearLayout holding a pie chart
 * and a linear container. Callers get an instance from inflate, or from bind on an existing tree.
 * The activity-level binding uses bind, through its included sub-layout. The fields are set once
 * by the private constructor.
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

import com.solbevio.view.PieChartView;
import com.solbevio.wearable.R;

public final class SportAnalysisPercentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final LinearLayout sportsPercentList;

  private SportAnalysisPercentViewBinding(@NonNull LinearLayout rootView,
      @NonNull PieChartView pieChartView, @NonNull LinearLayout sportsPercentList) {
    this.rootView = rootView;
    this.pieChartView = pieChartView;
    this.sportsPercentList = sportsPercentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportAnalysisPercentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportAnalysisPercentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root rather than the parent, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.sport_analysis_percent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportAnalysisPercentViewBinding bind(@NonNull View rootView) {
    int id;
    // There are only two lookups. If pie_chart_view is absent, the break leaves its id in id and
    // sports_percent_list is never checked.
    missingId: {
      id = R.id.pie_chart_view;
      PieChartView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.sports_percent_list;
      LinearLayout sportsPercentList = ViewBindings.findChildViewById(rootView, id);
      if (sportsPercentList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new SportAnalysisPercentViewBinding((LinearLayout) rootView, pieChartView,
          sportsPercentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
