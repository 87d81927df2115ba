/*
 * Gives typed access to the views of the blood_sugar_card layout, whose root is a LinearLayout and
 * whose chart is a SmallLineChartView. Callers inflate through either inflate overload or pass an
 * existing root to bind, and both paths reach the same checks. bind resolves ten ids in a fixed
 * order and builds the instance only when all of them are present; otherwise it throws, naming the
 * first missing id. Fields are final and assigned once in the private constructor.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.SmallLineChartView;
import com.solbevio.wearable.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class BloodSugarCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout root must be a LinearLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view carrying chart_view must be a SmallLineChartView; a view of another class makes the
   * assignment in bind fail at runtime rather than yield null.
   */
  @NonNull
  public final SmallLineChartView chartView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final MTextView noDataTv;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  /**
   * Assigns only; bind has already confirmed every argument is non-null.
   */
  private BloodSugarCardBinding(@NonNull LinearLayout rootView,
      @NonNull SmallLineChartView chartView, @NonNull LinearLayout dataView,
      @NonNull MTextView endTimeTv, @NonNull ImageView moreArrowIcon,
      @NonNull MTextView noDataTv, @NonNull MTextView startTimeTv, @NonNull MTextView timeTv,
      @NonNull ImageView titleIcon, @NonNull MTextView unitTv, @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.dataView = dataView;
    this.endTimeTv = endTimeTv;
    this.moreArrowIcon = moreArrowIcon;
    this.noDataTv = noDataTv;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.titleIcon = titleIcon;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodSugarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodSugarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card root rather than the parent; the parent
    // is passed only so the root gets layout params from it. Attaching, when asked for, is then
    // done by addView.
    View root = inflater.inflate(R.layout.blood_sugar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All creation paths end here, so the missing-view checks always run.
    return bind(root);
  }

  @NonNull
  public static BloodSugarCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup so it still names the failing view after a break. For
    // example, if every view up to time_tv is present but title_icon is absent, the message names
    // R.id.title_icon.
    missingId: {
      id = R.id.chart_view;
      // findChildViewById returns null when no view below rootView has the id, which the null
      // check turns into a break.
      SmallLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      MTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.more_arrow_icon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      MTextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      MTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only if all ten lookups found their views.
      return new BloodSugarCardBinding((LinearLayout) rootView, chartView, dataView, endTimeTv,
          moreArrowIcon, noDataTv, startTimeTv, timeTv, titleIcon, unitTv, valueTv);
    }
    // getResourceName yields a package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning, no instance with a null field can exist, which is
    // what allows every field to be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
