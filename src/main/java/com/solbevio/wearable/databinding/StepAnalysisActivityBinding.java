/*
 * Wraps the step analysis screen's layout, whose root is a FrameLayout, in typed fields for its
 * eight required children: three nested bindings for included layouts, three images and two
 * MTextView fields. Both inflate overloads build the view tree detached, add it to the parent only
 * on request, and then call bind. bind is the only place views are looked up. It throws a
 * NullPointerException naming the first absent id, so a layout edit that drops or renames one of
 * these ids fails at bind time rather than at first use.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class StepAnalysisActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by the included layout's own bind from the child found under analysis_chart_view, so its
   * views are reached through this field and not directly.
   */
  @NonNull
  public final WearableDataAnalysisChartView1Binding analysisChartView;

  @NonNull
  public final WearableDataAnalysisInfoPan1Binding analysisInfoPanView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  @NonNull
  public final DateSelectLayoutBinding dateScaleView;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final MTextView titleTv;

  private StepAnalysisActivityBinding(@NonNull FrameLayout rootView,
      @NonNull WearableDataAnalysisChartView1Binding analysisChartView,
      @NonNull WearableDataAnalysisInfoPan1Binding analysisInfoPanView,
      @NonNull ImageView backImg, @NonNull ImageView dateBackIcon, @NonNull ImageView dateFowardIcon,
      @NonNull DateSelectLayoutBinding dateScaleView, @NonNull MTextView dateTv,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.analysisChartView = analysisChartView;
    this.analysisInfoPanView = analysisInfoPanView;
    this.backImg = backImg;
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateScaleView = dateScaleView;
    this.dateTv = dateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static StepAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching happens
    // separately below, because inflate with attach set would return the parent instead of this
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.step_analysis_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepAnalysisActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. Reaching the return inside means all eight lookups succeeded.
    missingId: {
      id = R.id.analysis_chart_view;
      View analysisChartView = ViewBindings.findChildViewById(rootView, id);
      if (analysisChartView == null) {
        break missingId;
      }
      // The nested bind runs straight after its lookup, so a missing id inside the included layout
      // throws from there before the later ids here are checked.
      WearableDataAnalysisChartView1Binding binding_analysisChartView = WearableDataAnalysisChartView1Binding.bind(analysisChartView);

      id = R.id.analysis_info_pan_view;
      View analysisInfoPanView = ViewBindings.findChildViewById(rootView, id);
      if (analysisInfoPanView == null) {
        break missingId;
      }
      WearableDataAnalysisInfoPan1Binding binding_analysisInfoPanView = WearableDataAnalysisInfoPan1Binding.bind(analysisInfoPanView);

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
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
      View dateScaleView = ViewBindings.findChildViewById(rootView, id);
      if (dateScaleView == null) {
        break missingId;
      }
      DateSelectLayoutBinding binding_dateScaleView = DateSelectLayoutBinding.bind(dateScaleView);

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new StepAnalysisActivityBinding((FrameLayout) rootView, binding_analysisChartView,
          binding_analysisInfoPanView, backImg, dateBackIcon, dateFowardIcon, binding_dateScaleView,
          dateTv, titleTv);
    }
    // Converts the numeric id into its package:type/entry resource name, so a missing date_tv is
    // reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
