/*
 * Holds typed references to the eight required child views of the body_measure_data_report layout,
 * whose root is a LinearLayout. Callers reach it by inflating the layout or by binding an existing
 * tree. BodyMeasureReportDataViewBinding.bind also builds one from its weight_info_pan child, so
 * this layout is nested inside that one. bind checks each id in turn and throws at the first
 * missing view, so an instance exists only when all eight were found.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.CustomReportView;

public final class BodyMeasureDataReportBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, which is the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView timeStampTv;

  @NonNull
  public final LinearLayout weightInfoView;

  @NonNull
  public final ImageView weightLevelFaceIcon;

  @NonNull
  public final RelativeLayout weightLevelFaceView;

  @NonNull
  public final MTextView weightLevelTv;

  @NonNull
  public final CustomReportView weightLevelView;

  @NonNull
  public final MTextView weightUnitTv;

  @NonNull
  public final MTextView weightValueTv;

  private BodyMeasureDataReportBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView timeStampTv, @NonNull LinearLayout weightInfoView,
      @NonNull ImageView weightLevelFaceIcon, @NonNull RelativeLayout weightLevelFaceView,
      @NonNull MTextView weightLevelTv, @NonNull CustomReportView weightLevelView,
      @NonNull MTextView weightUnitTv, @NonNull MTextView weightValueTv) {
    this.rootView = rootView;
    this.timeStampTv = timeStampTv;
    this.weightInfoView = weightInfoView;
    this.weightLevelFaceIcon = weightLevelFaceIcon;
    this.weightLevelFaceView = weightLevelFaceView;
    this.weightLevelTv = weightLevelTv;
    this.weightLevelView = weightLevelView;
    this.weightUnitTv = weightUnitTv;
    this.weightValueTv = weightValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyMeasureDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params cannot be resolved against a container, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyMeasureDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches manually below, so attachToParent true with a
    // null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.body_measure_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind surfaces after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static BodyMeasureDataReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block turns the first failed lookup into a jump to the throw. id always holds
    // the id of the lookup that failed.
    missingId: {
      id = R.id.time_stamp_tv;
      // Lookups run in this order, so when several views are absent, the exception names only the
      // first one. For example, with both weight_level_tv and weight_value_tv missing, only
      // weight_level_tv is reported.
      MTextView timeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (timeStampTv == null) {
        break missingId;
      }

      id = R.id.weight_info_view;
      LinearLayout weightInfoView = ViewBindings.findChildViewById(rootView, id);
      if (weightInfoView == null) {
        break missingId;
      }

      id = R.id.weight_level_face_icon;
      ImageView weightLevelFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (weightLevelFaceIcon == null) {
        break missingId;
      }

      id = R.id.weight_level_face_view;
      RelativeLayout weightLevelFaceView = ViewBindings.findChildViewById(rootView, id);
      if (weightLevelFaceView == null) {
        break missingId;
      }

      id = R.id.weight_level_tv;
      MTextView weightLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (weightLevelTv == null) {
        break missingId;
      }

      id = R.id.weight_level_view;
      CustomReportView weightLevelView = ViewBindings.findChildViewById(rootView, id);
      if (weightLevelView == null) {
        break missingId;
      }

      id = R.id.weight_unit_tv;
      MTextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTv == null) {
        break missingId;
      }

      id = R.id.weight_value_tv;
      MTextView weightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTv == null) {
        break missingId;
      }

      // When nested under weight_info_pan, the view found there must itself be a LinearLayout, or
      // this cast throws ClassCastException after all eight lookups succeed.
      return new BodyMeasureDataReportBinding((LinearLayout) rootView, timeStampTv, weightInfoView,
          weightLevelFaceIcon, weightLevelFaceView, weightLevelTv, weightLevelView, weightUnitTv,
          weightValueTv);
    }
    // getResourceName gives the package-qualified name, so a failure reports something ending in
    // id/time_stamp_tv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
