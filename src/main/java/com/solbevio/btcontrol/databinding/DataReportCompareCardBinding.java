/*
 * Binds the data_report_compare_card layout: a LinearLayout root and three MTextView children.
 * Both inflate overloads inflate the layout and pass the result to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it builds the binding, whose fields are set once in the private constructor.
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

public final class DataReportCompareCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView report30BestTv;

  @NonNull
  public final MTextView reportCompareLastLabel;

  @NonNull
  public final MTextView reportCompareLastTv;

  /**
   * Reached only from bind, after all three lookups returned non-null views.
   */
  private DataReportCompareCardBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView report30BestTv, @NonNull MTextView reportCompareLastLabel,
      @NonNull MTextView reportCompareLastTv) {
    this.rootView = rootView;
    this.report30BestTv = report30BestTv;
    this.reportCompareLastLabel = reportCompareLastLabel;
    this.reportCompareLastTv = reportCompareLastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and without layout parameters built from its XML
   * attributes.
   */
  @NonNull
  public static DataReportCompareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataReportCompareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is never attached at this step; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.data_report_compare_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataReportCompareCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    // A null result breaks here with id still set, so report_compare_last_tv is reported only if
    // the first two lookups succeeded.
    missingId: {
      id = R.id.report_30_best_tv;
      MTextView report30BestTv = ViewBindings.findChildViewById(rootView, id);
      if (report30BestTv == null) {
        break missingId;
      }

      id = R.id.report_compare_last_label;
      MTextView reportCompareLastLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportCompareLastLabel == null) {
        break missingId;
      }

      id = R.id.report_compare_last_tv;
      MTextView reportCompareLastTv = ViewBindings.findChildViewById(rootView, id);
      if (reportCompareLastTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DataReportCompareCardBinding((LinearLayout) rootView, report30BestTv,
          reportCompareLastLabel, reportCompareLastTv);
    }
    // getResourceName turns the failing integer id into its full package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
