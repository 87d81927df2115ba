/*
 * Binds a card layout rooted in a LinearLayout: a small bar chart, value and unit texts for rope
 * count, duration, time and calories, start and end time labels, a no-data text, two images and
 * two container layouts. inflate builds the tree and passes it to bind, which resolves fifteen
 * children by id in alphabetical order and then reuses the root as wearableMainCard. The first
 * missing id aborts binding with a NullPointerException carrying that id's resource name. A layout
 * change that drops or renames any of these ids therefore fails at bind time rather than when the
 * view is used.
 */
package com.solbevio.rope.databinding;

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

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;
import com.solbevio.view.SmallBarChartView;

public final class RopeMainCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloriesUnitTv;

  @NonNull
  public final MTextView caloriesValueTv;

  /**
   * SmallBarChartView is a custom view, so the element under chart_view must be that class or a
   * subclass, or the generic lookup's cast throws.
   */
  @NonNull
  public final SmallBarChartView chartView;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final MTextView noDataTv;

  @NonNull
  public final ImageView optionMore;

  @NonNull
  public final MTextView ropeDurationTv;

  @NonNull
  public final LinearLayout ropeInfoView;

  @NonNull
  public final RelativeLayout ropeTrendView;

  @NonNull
  public final MTextView ropeValueTv;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView timeUnitTv;

  @NonNull
  public final MTextView unitTv;

  /**
   * The root layout again, not a separate child: this field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout wearableMainCard;

  /**
   * Only bind calls this constructor, and only after every reference has been found non-null.
   */
  private RopeMainCardBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView caloriesUnitTv, @NonNull MTextView caloriesValueTv,
      @NonNull SmallBarChartView chartView, @NonNull MTextView endTimeTv,
      @NonNull ImageView moreArrowIcon, @NonNull MTextView noDataTv,
      @NonNull ImageView optionMore, @NonNull MTextView ropeDurationTv,
      @NonNull LinearLayout ropeInfoView, @NonNull RelativeLayout ropeTrendView,
      @NonNull MTextView ropeValueTv, @NonNull MTextView startTimeTv, @NonNull MTextView timeTv,
      @NonNull MTextView timeUnitTv, @NonNull MTextView unitTv,
      @NonNull LinearLayout wearableMainCard) {
    this.rootView = rootView;
    this.caloriesUnitTv = caloriesUnitTv;
    this.caloriesValueTv = caloriesValueTv;
    this.chartView = chartView;
    this.endTimeTv = endTimeTv;
    this.moreArrowIcon = moreArrowIcon;
    this.noDataTv = noDataTv;
    this.optionMore = optionMore;
    this.ropeDurationTv = ropeDurationTv;
    this.ropeInfoView = ropeInfoView;
    this.ropeTrendView = ropeTrendView;
    this.ropeValueTv = ropeValueTv;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.timeUnitTv = timeUnitTv;
    this.unitTv = unitTv;
    this.wearableMainCard = wearableMainCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is false.
    // Attaching happens through addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rope_main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeMainCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the first identifier whose view
    // is missing. With several missing ids, the alphabetically earliest one is reported.
    missingId: {
      id = R.id.calories_unit_tv;
      MTextView caloriesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesUnitTv == null) {
        break missingId;
      }

      id = R.id.calories_value_tv;
      MTextView caloriesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueTv == null) {
        break missingId;
      }

      id = R.id.chart_view;
      // A view under chart_view of a different class throws ClassCastException here, not the
      // missing-view exception.
      SmallBarChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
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

      id = R.id.option_more;
      ImageView optionMore = ViewBindings.findChildViewById(rootView, id);
      if (optionMore == null) {
        break missingId;
      }

      id = R.id.rope_duration_tv;
      MTextView ropeDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeDurationTv == null) {
        break missingId;
      }

      id = R.id.rope_info_view;
      LinearLayout ropeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (ropeInfoView == null) {
        break missingId;
      }

      id = R.id.rope_trend_view;
      RelativeLayout ropeTrendView = ViewBindings.findChildViewById(rootView, id);
      if (ropeTrendView == null) {
        break missingId;
      }

      id = R.id.rope_value_tv;
      MTextView ropeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeValueTv == null) {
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

      id = R.id.time_unit_tv;
      MTextView timeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (timeUnitTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The cast runs after all fifteen lookups, so a missing id is reported before a wrong root
      // type would be.
      LinearLayout wearableMainCard = (LinearLayout) rootView;

      return new RopeMainCardBinding((LinearLayout) rootView, caloriesUnitTv, caloriesValueTv,
          chartView, endTimeTv, moreArrowIcon, noDataTv, optionMore, ropeDurationTv, ropeInfoView,
          ropeTrendView, ropeValueTv, startTimeTv, timeTv, timeUnitTv, unitTv, wearableMainCard);
    }
    // Reached only by break; getResourceName converts the stored id into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
