/*
 * Holds typed references to the body_measure_report_data_view layout, whose root is a
 * LinearLayout. It is used directly through inflate or bind, and is also built as a nested binding
 * by BodyMeasureReportBinding and BodyMeasureReportShareBinding for their
 * body_measure_report_data_tab child. Three of its views are found by plain lookup. The fourth,
 * weight_info_pan, is passed straight to BodyMeasureDataReportBinding.bind, so binding this class
 * also validates that inner layout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class BodyMeasureReportDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsIndicatorsList;

  @NonNull
  public final MTextView reportTabBody;

  @NonNull
  public final MTextView reportTabData;

  /**
   * A nested binding over the weight_info_pan child, giving direct access to that panel's weight
   * views.
   */
  @NonNull
  public final BodyMeasureDataReportBinding weightInfoPan;

  private BodyMeasureReportDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsIndicatorsList, @NonNull MTextView reportTabBody,
      @NonNull MTextView reportTabData, @NonNull BodyMeasureDataReportBinding weightInfoPan) {
    this.rootView = rootView;
    this.detailsIndicatorsList = detailsIndicatorsList;
    this.reportTabBody = reportTabBody;
    this.reportTabData = reportTabData;
    this.weightInfoPan = weightInfoPan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyMeasureReportDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyMeasureReportDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the manual addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.body_measure_report_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyMeasureReportDataViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step records its id before searching, so a break leaves id naming the missing view
      // for the throw at the end.
      id = R.id.details_indicators_list;
      LinearLayout detailsIndicatorsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsIndicatorsList == null) {
        break missingId;
      }

      id = R.id.report_tab_body;
      MTextView reportTabBody = ViewBindings.findChildViewById(rootView, id);
      if (reportTabBody == null) {
        break missingId;
      }

      id = R.id.report_tab_data;
      MTextView reportTabData = ViewBindings.findChildViewById(rootView, id);
      if (reportTabData == null) {
        break missingId;
      }

      id = R.id.weight_info_pan;
      // Found as a plain View, because its concrete type is checked inside the nested bind.
      View weightInfoPan = ViewBindings.findChildViewById(rootView, id);
      if (weightInfoPan == null) {
        break missingId;
      }
      // The nested bind casts weightInfoPan to LinearLayout and needs all eight of its own
      // children. It throws with the inner view's id if one is absent, so the failure is never
      // reported under weight_info_pan.
      BodyMeasureDataReportBinding binding_weightInfoPan = BodyMeasureDataReportBinding.bind(weightInfoPan);

      // The cast requires this root to be a LinearLayout. The outer report bindings pass their
      // data-tab child here, so that child must be one too.
      return new BodyMeasureReportDataViewBinding((LinearLayout) rootView, detailsIndicatorsList,
          reportTabBody, reportTabData, binding_weightInfoPan);
    }
    // Only the four ids looked up directly in this method can reach this throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
