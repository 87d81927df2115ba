/*
 * View binding for the first data analysis chart layout. It holds the root LinearLayout, a
 * BarChartView and three MTextView children. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and then hands it to bind. bind looks up each child by id in a
 * fixed order and either returns a binding with every reference non-null or throws, so a caller
 * never gets a partial binding.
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

public final class WearableDataAnalysisChartView1Binding implements ViewBinding {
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

  private WearableDataAnalysisChartView1Binding(@NonNull LinearLayout rootView,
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
    // Returns the root typed as LinearLayout instead of plain View.
    return rootView;
  }

  @NonNull
  public static WearableDataAnalysisChartView1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableDataAnalysisChartView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that bind receives the layout's own root rather than
    // the parent; attaching happens afterwards.
    View root = inflater.inflate(R.layout.wearable_data_analysis_chart_view_1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableDataAnalysisChartView1Binding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first missing child.
    int id;
    // Each null lookup breaks out of this labeled block to the error path below; reaching the
    // return means all four views were found.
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

      // The cast relies on the layout's root being a LinearLayout.
      return new WearableDataAnalysisChartView1Binding((LinearLayout) rootView, barChartView,
          timeTv, unitTv, valueTv);
    }
    // For example, if unit_tv is absent, id is R.id.unit_tv and the message carries its full
    // resource name in package:id/unit_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
