/*
 * Binds the rope_report_activity layout to typed fields. The layout is a FrameLayout root with a
 * NestedScrollView, two image views, a LinearLayout and three embedded sub-layouts. bind finds
 * each child by id in a fixed order. For each embedded sub-layout, it passes the found view to
 * that sub-layout's own binding class and stores the result, so callers reach nested views through
 * those objects. The first missing id raises a NullPointerException naming it.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.rope.R;

public final class RopeReportActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Holds a nested binding built from the view with id continue_rope_info_view, not the view
   * itself; reportInfoCard and speedChartView work the same way for their ids.
   */
  @NonNull
  public final RopeContinueInfoViewBinding continueRopeInfoView;

  @NonNull
  public final RopeReportInfoPanBinding reportInfoCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RopeSpeedChartViewBinding speedChartView;

  @NonNull
  public final LinearLayout topBk;

  private RopeReportActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull RopeContinueInfoViewBinding continueRopeInfoView,
      @NonNull RopeReportInfoPanBinding reportInfoCard, @NonNull NestedScrollView scrollView,
      @NonNull ImageView shareIcon, @NonNull RopeSpeedChartViewBinding speedChartView,
      @NonNull LinearLayout topBk) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.continueRopeInfoView = continueRopeInfoView;
    this.reportInfoCard = reportInfoCard;
    this.scrollView = scrollView;
    this.shareIcon = shareIcon;
    this.speedChartView = speedChartView;
    this.topBk = topBk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rope_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeReportActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.continue_rope_info_view;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by the nested bind call below.
      View continueRopeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (continueRopeInfoView == null) {
        break missingId;
      }
      // The nested bind runs before the outer lookups continue. Any exception it throws escapes
      // this method, bypasses the missingId path and ends binding before report_info_card is
      // searched.
      RopeContinueInfoViewBinding continueRopeInfoViewBinding = RopeContinueInfoViewBinding.bind(continueRopeInfoView);

      id = R.id.report_info_card;
      View reportInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (reportInfoCard == null) {
        break missingId;
      }
      RopeReportInfoPanBinding reportInfoCardBinding = RopeReportInfoPanBinding.bind(reportInfoCard);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.speed_chart_view;
      View speedChartView = ViewBindings.findChildViewById(rootView, id);
      if (speedChartView == null) {
        break missingId;
      }
      // A failure in this nested bind surfaces only after backImg, both earlier sub-layouts,
      // scrollView and shareIcon have all been found.
      RopeSpeedChartViewBinding speedChartViewBinding = RopeSpeedChartViewBinding.bind(speedChartView);

      id = R.id.top_bk;
      LinearLayout topBk = ViewBindings.findChildViewById(rootView, id);
      if (topBk == null) {
        break missingId;
      }

      // Passes the nested binding objects rather than the views found for them, and casts the root
      // to FrameLayout, which throws a ClassCastException for any other root type.
      return new RopeReportActivityBinding((FrameLayout) rootView, backImg,
          continueRopeInfoViewBinding, reportInfoCardBinding, scrollView, shareIcon,
          speedChartViewBinding, topBk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
