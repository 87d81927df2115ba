/*
 * View binding for the third data analysis chart layout. It holds the root LinearLayout, a
 * LineChartView and three MTextView children. inflate creates the tree detached, attaches it if
 * asked, then calls bind. bind finds each child by id in a set order, and any missing child makes
 * it throw a NullPointerException naming that id instead of returning a binding with null fields.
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
import com.solbevio.view.LineChartView;
import com.solbevio.wearable.R;

public final class WearableDataAnalysisChartView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChartView lineChartView;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  private WearableDataAnalysisChartView3Binding(@NonNull LinearLayout rootView,
      @NonNull LineChartView lineChartView, @NonNull MTextView timeTv, @NonNull MTextView unitTv,
      @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.lineChartView = lineChartView;
    this.timeTv = timeTv;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root view as a LinearLayout, fixed at construction.
    return rootView;
  }

  @NonNull
  public static WearableDataAnalysisChartView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableDataAnalysisChartView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.wearable_data_analysis_chart_view_3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableDataAnalysisChartView3Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if it fails.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw.
    missingId: {
      // This layout uses line_chart_view rather than bar_chart_view, so it is checked first.
      id = R.id.line_chart_view;
      LineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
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

      // The root must be a LinearLayout for this cast to hold.
      return new WearableDataAnalysisChartView3Binding((LinearLayout) rootView, lineChartView,
          timeTv, unitTv, valueTv);
    }
    // For example, if value_tv is the first missing view, id is R.id.value_tv and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
