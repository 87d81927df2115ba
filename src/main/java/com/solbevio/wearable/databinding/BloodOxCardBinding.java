/*
 * Binds the blood oxygen card, whose LinearLayout root holds a small line chart and a data
 * section. It also holds start, end and current time texts, value and unit texts, a no-data text
 * and two icons. bind resolves all ten children by ID in a fixed order and returns the binding or
 * throws, naming the first absent view. inflate only creates the tree and delegates to bind. No
 * child is an included layout, so every field is a plain view found directly.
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

public final class BloodOxCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held under its own chart type, so the view with chart_view must be a SmallLineChartView.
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

  private BloodOxCardBinding(@NonNull LinearLayout rootView,
      @NonNull SmallLineChartView chartView, @NonNull LinearLayout dataView,
      @NonNull MTextView endTimeTv, @NonNull ImageView moreArrowIcon, @NonNull MTextView noDataTv,
      @NonNull MTextView startTimeTv, @NonNull MTextView timeTv, @NonNull ImageView titleIcon,
      @NonNull MTextView unitTv, @NonNull MTextView valueTv) {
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
  public static BloodOxCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the card is detached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodOxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the card root itself. Adding to parent afterwards
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.blood_ox_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodOxCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and set id first, so a break leaves id at the first missing
    // child. Example: with no_data_tv absent, the four earlier views resolve and the message names
    // no_data_tv.
    missingId: {
      id = R.id.chart_view;
      // findChildViewById returns the view cast to the variable's type, so a child with this ID
      // but another class fails with ClassCastException.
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

      // The root is cast to LinearLayout, so the card's root element must be one.
      return new BloodOxCardBinding((LinearLayout) rootView, chartView, dataView, endTimeTv,
          moreArrowIcon, noDataTv, startTimeTv, timeTv, titleIcon, unitTv, valueTv);
    }
    // Reached only after a break. A missing view surfaces as a NullPointerException carrying the
    // full resource name, never as a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
