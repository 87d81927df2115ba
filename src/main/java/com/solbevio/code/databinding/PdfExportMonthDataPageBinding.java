/*
 * Binds the PDF export month page layout, exposing its root LinearLayout and two MTextView
 * children. inflate creates the tree, optionally attaches it to parent, and then calls bind. bind
 * searches under the root for both children. It returns a binding only when both are found;
 * otherwise it throws an exception naming the first missing view.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.R;
import com.solbevio.code.view.MTextView;

public final class PdfExportMonthDataPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView monthAgeHeightTv;

  @NonNull
  public final MTextView monthTitle;

  private PdfExportMonthDataPageBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView monthAgeHeightTv, @NonNull MTextView monthTitle) {
    this.rootView = rootView;
    this.monthAgeHeightTv = monthAgeHeightTv;
    this.monthTitle = monthTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportMonthDataPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportMonthDataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the inflated view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_export_month_data_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfExportMonthDataPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break, id holds the view that was not
    // found. When both views exist, the block returns and the code after it is never reached.
    missingId: {
      id = R.id.month_age_height_tv;
      MTextView monthAgeHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (monthAgeHeightTv == null) {
        break missingId;
      }

      id = R.id.month_title;
      MTextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      return new PdfExportMonthDataPageBinding((LinearLayout) rootView, monthAgeHeightTv,
          monthTitle);
    }
    // For example, if month_title is absent, id equals R.id.month_title and the message ends with
    // that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
