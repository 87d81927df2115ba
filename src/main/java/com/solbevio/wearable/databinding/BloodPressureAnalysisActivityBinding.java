/*
 * Binds the blood pressure analysis screen's FrameLayout root. It holds nested bindings for the
 * chart, info panel and date scale, back and date-step icons, a message icon, and the title and
 * date texts. It mirrors BloodOxAnalysisActivityBinding, but its chart uses
 * WearableDataAnalysisChartView2Binding and it adds msg_iv. inflate builds the tree, and bind
 * resolves all nine children in order, returning the binding or throwing on the first absent ID.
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

public final class BloodPressureAnalysisActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the chart view 2 binding, so the included layout must carry that binding's children
   * or its nested bind throws.
   */
  @NonNull
  public final WearableDataAnalysisChartView2Binding analysisChartView;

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

  /**
   * The message icon is the one child this screen has beyond the blood oxygen analysis layout.
   */
  @NonNull
  public final ImageView msgIv;

  @NonNull
  public final MTextView titleTv;

  private BloodPressureAnalysisActivityBinding(@NonNull FrameLayout rootView,
      @NonNull WearableDataAnalysisChartView2Binding analysisChartView,
      @NonNull WearableDataAnalysisInfoPan1Binding analysisInfoPanView, @NonNull ImageView backImg,
      @NonNull ImageView dateBackIcon, @NonNull ImageView dateFowardIcon,
      @NonNull DateSelectLayoutBinding dateScaleView, @NonNull MTextView dateTv,
      @NonNull ImageView msgIv, @NonNull MTextView titleTv) {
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
  public static BloodPressureAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodPressureAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this layout's root and not the parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.blood_pressure_analysis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodPressureAnalysisActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view. Example: if
    // msg_iv is absent, the seven earlier children resolve and the exception names msg_iv, while
    // title_tv is never checked.
    missingId: {
      id = R.id.analysis_chart_view;
      View analysisChartView = ViewBindings.findChildViewById(rootView, id);
      if (analysisChartView == null) {
        break missingId;
      }
      // This nested bind validates the included chart layout's own children and may throw before
      // any later view here is looked up.
      WearableDataAnalysisChartView2Binding binding_analysisChartView = WearableDataAnalysisChartView2Binding.bind(analysisChartView);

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
      // The date scale is an included layout too, so its children must also all be present for
      // bind to succeed.
      DateSelectLayoutBinding binding_dateScaleView = DateSelectLayoutBinding.bind(dateScaleView);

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

      // The cast requires a FrameLayout root, and the argument order must match the private
      // constructor's parameter list.
      return new BloodPressureAnalysisActivityBinding((FrameLayout) rootView,
          binding_analysisChartView, binding_analysisInfoPanView, backImg, dateBackIcon,
          dateFowardIcon, binding_dateScaleView, dateTv, msgIv, titleTv);
    }
    // getResourceName gives the package:type/name form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
