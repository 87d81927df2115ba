/*
 * Exposes the chart and the four text views of the sport_bar_chart_view layout as typed fields.
 * Each inflate overload creates the tree and hands it to bind. bind resolves the five children by
 * id in a fixed order and fails fast, naming the first id it cannot find. The private constructor
 * then only stores the references.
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
import com.solbevio.view.BarChartView;
import com.solbevio.wearable.R;

public final class SportBarChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChartView chartView;

  @NonNull
  public final MTextView unit2Tv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView value2Tv;

  @NonNull
  public final MTextView valueTv;

  /**
   * Only bind calls this, and only after all five lookups returned non-null views.
   */
  private SportBarChartViewBinding(@NonNull LinearLayout rootView, @NonNull BarChartView chartView,
      @NonNull MTextView unit2Tv, @NonNull MTextView unitTv, @NonNull MTextView value2Tv,
      @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.unit2Tv = unit2Tv;
    this.unitTv = unitTv;
    this.value2Tv = value2Tv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportBarChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportBarChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens through the addView below
    // when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_bar_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportBarChartViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the
    // missing view. For example, a layout without unit_tv passes chart_view and unit2_tv, then
    // breaks with id set to R.id.unit_tv.
    missingId: {
      id = R.id.chart_view;
      BarChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.unit2_tv;
      MTextView unit2Tv = ViewBindings.findChildViewById(rootView, id);
      if (unit2Tv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.value2_tv;
      MTextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new SportBarChartViewBinding((LinearLayout) rootView, chartView, unit2Tv, unitTv,
          value2Tv, valueTv);
    }
    // The resource name of the failed id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
