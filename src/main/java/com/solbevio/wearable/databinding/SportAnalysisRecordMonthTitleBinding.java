/*
 * Gives typed access to the sport_analysis_record_month_title layout, a LinearLayout root with one
 * time text view. inflate creates the tree and passes it to bind. bind can also wrap an existing
 * tree, and it fails with a NullPointerException if the text view is absent.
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
import com.solbevio.wearable.R;

public final class SportAnalysisRecordMonthTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView timeTv;

  private SportAnalysisRecordMonthTitleBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportAnalysisRecordMonthTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportAnalysisRecordMonthTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.sport_analysis_record_month_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportAnalysisRecordMonthTitleBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the check throws at once, naming time_tv
    // through its resource name.
    int id = R.id.time_tv;
    MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
    if (timeTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new SportAnalysisRecordMonthTitleBinding((LinearLayout) rootView, timeTv);
  }
}
