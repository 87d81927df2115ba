/*
 * Gives typed access to the views of the calories_analysis_activity layout, whose root is a
 * FrameLayout. Both inflate overloads feed bind, which looks up eight ids in a fixed order. For
 * three of those ids, bind wraps the found view in another binding class: the chart section, the
 * info panel and the date scale. The instance is created only when every lookup succeeds;
 * otherwise bind throws, naming the first id it could not find. All fields are final and set once
 * in the private constructor.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class CaloriesAnalysisActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to FrameLayout, so any other root type raises
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view, made by WearableDataAnalysisChartView1Binding.bind from
   * the view found under analysis_chart_view; views inside that section are reached through it.
   */
  @NonNull
  public final WearableDataAnalysisChartView1Binding analysisChartView;

  /**
   * Also a nested binding, created from the view with id analysis_info_pan_view.
   */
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

  /**
   * Stores references only; bind has checked all of them before calling.
   */
  private CaloriesAnalysisActivityBinding(@NonNull FrameLayout rootView,
      @NonNull WearableDataAnalysisChartView1Binding analysisChartView,
      @NonNull WearableDataAnalysisInfoPan1Binding analysisInfoPanView,
      @NonNull ImageView backImg, @NonNull ImageView dateBackIcon,
      @NonNull ImageView dateFowardIcon, @NonNull DateSelectLayoutBinding dateScaleView,
      @NonNull MTextView dateTv, @NonNull MTextView titleTv) {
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

  @NonNull
  public static CaloriesAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaloriesAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false, inflate returns the root itself, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.calories_analysis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaloriesAnalysisActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so at the throw it names the view that failed. For
    // example, if date_back_icon is found but date_foward_icon is not, the message names
    // R.id.date_foward_icon.
    missingId: {
      id = R.id.analysis_chart_view;
      View analysisChartView = ViewBindings.findChildViewById(rootView, id);
      if (analysisChartView == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before any later lookup.
      WearableDataAnalysisChartView1Binding analysisChartViewBinding = WearableDataAnalysisChartView1Binding.bind(analysisChartView);

      id = R.id.analysis_info_pan_view;
      View analysisInfoPanView = ViewBindings.findChildViewById(rootView, id);
      if (analysisInfoPanView == null) {
        break missingId;
      }
      WearableDataAnalysisInfoPan1Binding analysisInfoPanViewBinding = WearableDataAnalysisInfoPan1Binding.bind(analysisInfoPanView);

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
      // The date scale is kept as its binding, and this binding is what the constructor receives
      // as dateScaleView.
      DateSelectLayoutBinding dateScaleViewBinding = DateSelectLayoutBinding.bind(dateScaleView);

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

      // Reached only when all eight lookups succeeded; the FrameLayout cast can still fail if the
      // root is of another type.
      return new CaloriesAnalysisActivityBinding((FrameLayout) rootView, analysisChartViewBinding,
          analysisInfoPanViewBinding, backImg, dateBackIcon, dateFowardIcon, dateScaleViewBinding,
          dateTv, titleTv);
    }
    // getResourceName produces a package:type/entry name for the message and throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance with a null field is ever built, which is what allows every
    // field to be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
