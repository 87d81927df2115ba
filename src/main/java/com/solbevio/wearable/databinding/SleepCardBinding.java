/*
 * Gives typed access to the views of the sleep_card layout, a card with a chart, time and value
 * texts, icons and a no-data text. inflate builds the tree unattached, optionally adds it to a
 * parent, and hands the layout's root to bind. bind finds each required child by id, in a fixed
 * order, and returns a binding only when all of them exist. Otherwise it throws an exception
 * naming the first missing id. The root is exposed both through getRoot and through the sleepCard
 * field.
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
import com.solbevio.view.SleepQualityChartView;
import com.solbevio.wearable.R;

public final class SleepCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleepQualityChartView chartView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final LinearLayout drinkEntry;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final MTextView noDataTv;

  /**
   * This is the same object as rootView, since bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout sleepCard;

  @NonNull
  public final ImageView sleepIcon;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  private SleepCardBinding(@NonNull LinearLayout rootView, @NonNull SleepQualityChartView chartView,
      @NonNull LinearLayout dataView, @NonNull LinearLayout drinkEntry,
      @NonNull MTextView endTimeTv, @NonNull ImageView moreArrowIcon, @NonNull MTextView noDataTv,
      @NonNull LinearLayout sleepCard, @NonNull ImageView sleepIcon, @NonNull MTextView startTimeTv,
      @NonNull MTextView timeTv, @NonNull MTextView unitTv, @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.dataView = dataView;
    this.drinkEntry = drinkEntry;
    this.endTimeTv = endTimeTv;
    this.moreArrowIcon = moreArrowIcon;
    this.noDataTv = noDataTv;
    this.sleepCard = sleepCard;
    this.sleepIcon = sleepIcon;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the card's own root. With
    // attachToParent set to true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.sleep_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null result breaks out of this block with id set to the missing view's id, which is used
    // for the exception below.
    missingId: {
      id = R.id.chart_view;
      // findChildViewById searches below rootView for this id, and the result is assigned to the
      // declared SleepQualityChartView type.
      SleepQualityChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.drink_entry;
      LinearLayout drinkEntry = ViewBindings.findChildViewById(rootView, id);
      if (drinkEntry == null) {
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

      // The root is not looked up by id but cast directly, so a root that is not a LinearLayout
      // throws ClassCastException here, before the remaining lookups.
      LinearLayout sleepCard = (LinearLayout) rootView;

      id = R.id.sleep_icon;
      ImageView sleepIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepIcon == null) {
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

      // The root is passed twice, once as rootView and once as sleepCard, so getRoot and sleepCard
      // refer to the same view.
      return new SleepCardBinding((LinearLayout) rootView, chartView, dataView, drinkEntry,
          endTimeTv, moreArrowIcon, noDataTv, sleepCard, sleepIcon, startTimeTv, timeTv, unitTv,
          valueTv);
    }
    // Only the first absent id in the order checked is reported. For example, if both unit_tv and
    // value_tv are missing, the message names unit_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
