/*
 * Binds the blood oxygen analysis screen's FrameLayout root to typed references. These are nested
 * bindings for the chart, info panel and date scale, back and date-step icons, and the title and
 * date texts. inflate only creates the view tree and hands it to bind. bind looks up every
 * required child by ID in a fixed order and either returns a fully populated binding or throws.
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

public final class BloodOxAnalysisActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Included layouts are held as their own binding objects, so their children are reached through
   * these rather than through raw views.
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

  @NonNull
  public final DateSelectLayoutBinding dateScaleView;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final MTextView titleTv;

  private BloodOxAnalysisActivityBinding(@NonNull FrameLayout rootView,
      @NonNull WearableDataAnalysisChartView3Binding analysisChartView,
      @NonNull WearableDataAnalysisInfoPan1Binding analysisInfoPanView, @NonNull ImageView backImg,
      @NonNull ImageView dateBackIcon, @NonNull ImageView dateFowardIcon,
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

  @NonNull
  public static BloodOxAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodOxAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and the view is added afterwards, so bind gets the layout root rather
    // than the parent that LayoutInflater returns when it attaches. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.blood_ox_analysis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodOxAnalysisActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still names the first missing view,
    // and only that one is reported. Example: with date_back_icon absent, the chart, info panel
    // and back image resolve, and the break leaves id at R.id.date_back_icon.
    missingId: {
      id = R.id.analysis_chart_view;
      View analysisChartView = ViewBindings.findChildViewById(rootView, id);
      if (analysisChartView == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children and can itself throw for a
      // view missing inside it.
      WearableDataAnalysisChartView3Binding binding_analysisChartView = WearableDataAnalysisChartView3Binding.bind(analysisChartView);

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

      // The cast requires the layout's root element to be a FrameLayout.
      return new BloodOxAnalysisActivityBinding((FrameLayout) rootView, binding_analysisChartView,
          binding_analysisInfoPanView, backImg, dateBackIcon, dateFowardIcon, binding_dateScaleView,
          dateTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // local shares the label's name without clashing, because labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
