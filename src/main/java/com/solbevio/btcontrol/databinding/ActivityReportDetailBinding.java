/*
 * Gives typed access to the report-detail layout. bind looks up the RecyclerView with id
 * details_indicators_list under the given root and treats the root itself as slideLayout, so the
 * root must be a LinearLayout. The inflate overloads build R.layout.activity_report_detail and go
 * through bind, which throws naming the id if the list is missing.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * A view binding.
 */
public final class ActivityReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailsIndicatorsList;

  /**
   * Same object as rootView: bind assigns the root to both, so getRoot() and slideLayout are
   * interchangeable.
   */
  @NonNull
  public final LinearLayout slideLayout;

  private ActivityReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailsIndicatorsList, @NonNull LinearLayout slideLayout) {
    this.rootView = rootView;
    this.detailsIndicatorsList = detailsIndicatorsList;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.details_indicators_list;
      RecyclerView detailsIndicatorsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsIndicatorsList == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so a root that is not a LinearLayout throws
      // ClassCastException at this point, after the list was already found.
      LinearLayout slideLayout = (LinearLayout) rootView;

      return new ActivityReportDetailBinding((LinearLayout) rootView, detailsIndicatorsList,
          slideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
