/*
 * Gives typed access to the views of the blood_sugar_analysis_activity layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which looks up nine ids in a fixed order. For
 * three of those ids, bind hands the found view to another binding class's bind and keeps that
 * binding instead of the view. The instance is built only after every lookup succeeds; the first
 * id that is absent ends the process with an exception naming it. All fields are final and filled
 * once in the private constructor.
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
 * With a private constructor, bind is the only way to create an instance.
 */
public final class BloodSugarAnalysisActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a view: the view found under analysis_chart_view is passed to
   * WearableDataAnalysisChartView3Binding.bind, and views inside that section are reached through
   * this binding.
   */
  @NonNull
  public final WearableDataAnalysisChartView3Binding analysisChartView;

  @NonNull
  public final WearableDataAnalysisInfoPan1Binding analysisInfoPanView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  /**
   * Also a nested binding, built by DateSelectLayoutBinding.bind from the view with id
   * date_scale_view.
   */
  @NonNull
  public final DateSelectLayoutBinding dateScaleView;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final ImageView msgIv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Only stores references; all lookups and null checks happen in bind before this runs.
   */
  private BloodSugarAnalysisActivityBinding(@NonNull FrameLayout rootView,
      @NonNull WearableDataAnalysisChartView3Binding analysisChartView,
      @NonNull WearableDataAnalysisInfoPan1Binding analysisInfoPanView,
      @NonNull ImageView backImg, @NonNull ImageView dateBackIcon,
      @NonNull ImageView dateFowardIcon, @NonNull DateSelectLayoutBinding dateScaleView,
      @NonNull MTextView dateTv, @NonNull ImageView msgIv, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.analysisChartView = analysisChartView;
    this.analysisInfoPanView = analysisInfoPanView;
    this.backImg = backImg;
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateScaleView = dateScaleView;
    this.dateTv = dateTv;
    this.msgIv = msgIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodSugarAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodSugarAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, then attaches with
    // addView. Inflating with attachToRoot true would return the parent, not the root that bind
    // needs.
    View root = inflater.inflate(R.layout.blood_sugar_analysis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodSugarAnalysisActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. For example,
    // if the two analysis views are found but backImg is not, id holds R.id.backImg and that name
    // appears in the message.
    missingId: {
      id = R.id.analysis_chart_view;
      View analysisChartView = ViewBindings.findChildViewById(rootView, id);
      if (analysisChartView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the next lookup, so each nested
      // binding exists before later ids are checked.
      WearableDataAnalysisChartView3Binding analysisChartViewBinding = WearableDataAnalysisChartView3Binding.bind(analysisChartView);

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
      // Like the two analysis sections, the date scale is stored as its binding; dateScaleView in
      // the constructor call refers to this binding, not the raw view.
      DateSelectLayoutBinding dateScaleViewBinding = DateSelectLayoutBinding.bind(dateScaleView);

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.msg_iv;
      ImageView msgIv = ViewBindings.findChildViewById(rootView, id);
      if (msgIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; even then the FrameLayout cast can still
      // fail if the root is of another type.
      return new BloodSugarAnalysisActivityBinding((FrameLayout) rootView,
          analysisChartViewBinding, analysisInfoPanViewBinding, backImg, dateBackIcon,
          dateFowardIcon, dateScaleViewBinding, dateTv, msgIv, titleTv);
    }
    // getResourceName converts the numeric id into a package:type/entry name; it throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no instance with a null field is ever created, which is what
    // allows every field to be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
