/*
 * Gives typed access to the sport_analysis_activity layout, whose root is a FrameLayout. It holds
 * three images, date and title text, three LinearLayout containers, a RecyclerView, and four
 * included sub-layouts exposed as their own binding objects. The inflate overloads inflate that
 * layout and pass the root to bind. bind looks up the children by id in a fixed order. Each
 * included sub-layout is found as a plain View and then handed to that binding's own bind. The
 * private constructor stores all results once.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class SportAnalysisActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout dataAllView;

  @NonNull
  public final LinearLayout dataInTimeView;

  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  /**
   * This is a binding object rather than a view; its views are reached through its own fields and
   * getRoot.
   */
  @NonNull
  public final DateSelectLayoutBinding dateScaleView;

  @NonNull
  public final LinearLayout dateTimeView;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final SportBarChartViewBinding sportBarChartView;

  @NonNull
  public final RecyclerView sportRecordsView;

  @NonNull
  public final SportAnalysisSummaryInfoPanBinding sportSummaryInfoPan;

  @NonNull
  public final SportAnalysisPercentViewBinding sportsPercentView;

  @NonNull
  public final MTextView titleTv;

  private SportAnalysisActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout dataAllView, @NonNull LinearLayout dataInTimeView,
      @NonNull ImageView dateBackIcon, @NonNull ImageView dateFowardIcon,
      @NonNull DateSelectLayoutBinding dateScaleView, @NonNull LinearLayout dateTimeView,
      @NonNull MTextView dateTv, @NonNull SportBarChartViewBinding sportBarChartView,
      @NonNull RecyclerView sportRecordsView,
      @NonNull SportAnalysisSummaryInfoPanBinding sportSummaryInfoPan,
      @NonNull SportAnalysisPercentViewBinding sportsPercentView, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.dataAllView = dataAllView;
    this.dataInTimeView = dataInTimeView;
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateScaleView = dateScaleView;
    this.dateTimeView = dateTimeView;
    this.dateTv = dateTv;
    this.sportBarChartView = sportBarChartView;
    this.sportRecordsView = sportRecordsView;
    this.sportSummaryInfoPan = sportSummaryInfoPan;
    this.sportsPercentView = sportsPercentView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the FrameLayout itself, which bind needs; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.sport_analysis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportAnalysisActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so on break the message below names the view that was
    // missing. If backImg and data_all_view exist but data_in_time_view does not, that id is
    // reported and nothing after it is looked up.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.data_all_view;
      LinearLayout dataAllView = ViewBindings.findChildViewById(rootView, id);
      if (dataAllView == null) {
        break missingId;
      }

      id = R.id.data_in_time_view;
      LinearLayout dataInTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dataInTimeView == null) {
        break missingId;
      }

      id = R.id.date_back_icon;
      ImageView dateBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateBackIcon == null) {
        break missingId;
      }

      id = R.id.date_foward_icon;
      ImageView dateFowardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateFowardIcon == null) {
        break missingId;
      }

      id = R.id.date_scale_view;
      // The include is looked up as a plain View because only its presence is checked here; its
      // contents are resolved by DateSelectLayoutBinding.bind.
      View dateScaleView = ViewBindings.findChildViewById(rootView, id);
      if (dateScaleView == null) {
        break missingId;
      }
      // This runs before the later ids are checked, so anything this call throws ends the lookup
      // here, before date_time_view.
      DateSelectLayoutBinding binding_dateScaleView = DateSelectLayoutBinding.bind(dateScaleView);

      id = R.id.date_time_view;
      LinearLayout dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.sport_bar_chart_view;
      View sportBarChartView = ViewBindings.findChildViewById(rootView, id);
      if (sportBarChartView == null) {
        break missingId;
      }
      // This follows the same pattern as the date sub-layout: the included chart tree is bound
      // right away, and any exception from this call stops this bind before sport_records_view is
      // looked up.
      SportBarChartViewBinding binding_sportBarChartView = SportBarChartViewBinding.bind(sportBarChartView);

      id = R.id.sport_records_view;
      RecyclerView sportRecordsView = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordsView == null) {
        break missingId;
      }

      id = R.id.sport_summary_info_pan;
      View sportSummaryInfoPan = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryInfoPan == null) {
        break missingId;
      }
      SportAnalysisSummaryInfoPanBinding binding_sportSummaryInfoPan = SportAnalysisSummaryInfoPanBinding.bind(sportSummaryInfoPan);

      id = R.id.sports_percent_view;
      View sportsPercentView = ViewBindings.findChildViewById(rootView, id);
      if (sportsPercentView == null) {
        break missingId;
      }
      SportAnalysisPercentViewBinding binding_sportsPercentView = SportAnalysisPercentViewBinding.bind(sportsPercentView);

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Needs a FrameLayout root. The sub-layouts go in as their binding objects, not as the raw
      // views found above.
      return new SportAnalysisActivityBinding((FrameLayout) rootView, backImg, dataAllView,
          dataInTimeView, dateBackIcon, dateFowardIcon, binding_dateScaleView, dateTimeView, dateTv,
          binding_sportBarChartView, sportRecordsView, binding_sportSummaryInfoPan,
          binding_sportsPercentView, titleTv);
    }
    // Names an id from this layout only; exceptions from the sub-layout binds leave this method
    // before reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
