/*
 * Binds the views of the rope_skip_data_analysis_activity layout to typed final fields so callers
 * never look them up themselves. Callers start at one of the two inflate methods, or at bind with
 * a view that is already inflated. inflate builds the view tree and hands its root to bind. bind
 * finds each required child by ID and wraps the four nested sections (info pan, two charts, date
 * header) in their own binding objects. It then passes everything to the private constructor. If a
 * lookup finds nothing, binding ends with a NullPointerException naming that ID, so a finished
 * instance never holds a null view.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.databinding.CommonDateSelectHeaderLayoutBinding;
import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeSkipDataAnalysisActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RopeSkipDataAnalysisInfoPanBinding analysisInfoPanView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView calendarIcon;

  /**
   * Holds a nested binding; ropeCountAnalysisChartView uses the same binding type, and the two
   * differ only by the ID each was found under.
   */
  @NonNull
  public final RopeSkipDataAnalysisChartViewBinding caloryAnalysisChartView;

  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  @NonNull
  public final CommonDateSelectHeaderLayoutBinding dateScaleView;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final RopeSkipDataAnalysisChartViewBinding ropeCountAnalysisChartView;

  @NonNull
  public final ImageView shareBt;

  @NonNull
  public final MTextView titleTv;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private RopeSkipDataAnalysisActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RopeSkipDataAnalysisInfoPanBinding analysisInfoPanView,
      @NonNull ImageView backImg, @NonNull ImageView calendarIcon,
      @NonNull RopeSkipDataAnalysisChartViewBinding caloryAnalysisChartView,
      @NonNull ImageView dateBackIcon, @NonNull ImageView dateFowardIcon,
      @NonNull CommonDateSelectHeaderLayoutBinding dateScaleView, @NonNull MTextView dateTv,
      @NonNull RopeSkipDataAnalysisChartViewBinding ropeCountAnalysisChartView,
      @NonNull ImageView shareBt, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.analysisInfoPanView = analysisInfoPanView;
    this.backImg = backImg;
    this.calendarIcon = calendarIcon;
    this.caloryAnalysisChartView = caloryAnalysisChartView;
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateScaleView = dateScaleView;
    this.dateTv = dateTv;
    this.ropeCountAnalysisChartView = ropeCountAnalysisChartView;
    this.shareBt = shareBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeSkipDataAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeSkipDataAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns this layout's own root
    // rather than the parent, and bind needs that root. When a parent is given, it still supplies
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.rope_skip_data_analysis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a view missing here throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static RopeSkipDataAnalysisActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    // Checks run in the order written and stop at the first absent view, and the later views are
    // never searched.
    missingId: {
      id = R.id.analysis_info_pan_view;
      View analysisInfoPanView = ViewBindings.findChildViewById(rootView, id);
      if (analysisInfoPanView == null) {
        break missingId;
      }
      // A nested section is bound as soon as its view is found. Its own bind may throw for an ID
      // missing inside it before the outer views after it are checked.
      RopeSkipDataAnalysisInfoPanBinding binding_analysisInfoPanView = RopeSkipDataAnalysisInfoPanBinding.bind(analysisInfoPanView);

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.calory_analysis_chart_view;
      View caloryAnalysisChartView = ViewBindings.findChildViewById(rootView, id);
      if (caloryAnalysisChartView == null) {
        break missingId;
      }
      RopeSkipDataAnalysisChartViewBinding binding_caloryAnalysisChartView = RopeSkipDataAnalysisChartViewBinding.bind(caloryAnalysisChartView);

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
      View dateScaleView = ViewBindings.findChildViewById(rootView, id);
      if (dateScaleView == null) {
        break missingId;
      }
      CommonDateSelectHeaderLayoutBinding binding_dateScaleView = CommonDateSelectHeaderLayoutBinding.bind(dateScaleView);

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.rope_count_analysis_chart_view;
      View ropeCountAnalysisChartView = ViewBindings.findChildViewById(rootView, id);
      if (ropeCountAnalysisChartView == null) {
        break missingId;
      }
      RopeSkipDataAnalysisChartViewBinding binding_ropeCountAnalysisChartView = RopeSkipDataAnalysisChartViewBinding.bind(ropeCountAnalysisChartView);

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new RopeSkipDataAnalysisActivityBinding((FrameLayout) rootView,
          binding_analysisInfoPanView, backImg, calendarIcon, binding_caloryAnalysisChartView,
          dateBackIcon, dateFowardIcon, binding_dateScaleView, dateTv,
          binding_ropeCountAnalysisChartView, shareBt, titleTv);
    }
    // Only reachable through a break. For example, if every view before date_tv is found but
    // date_tv is not, the message carries date_tv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
