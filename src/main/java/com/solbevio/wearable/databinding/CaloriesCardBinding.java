/*
 * Gives typed access to the views of the calories_card layout, whose root is a LinearLayout and
 * whose chart is a SmallBarChartView. Inflating through either inflate overload ends in bind,
 * which can also be given an existing root. bind finds ten ids in a fixed order and returns a
 * binding only when all are present; otherwise it throws, naming the first id it could not find.
 * Each field is final and set once by the private constructor.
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
import com.solbevio.view.SmallBarChartView;
import com.solbevio.wearable.R;

/**
 * No public constructor exists, so every instance comes from bind with all ten views found.
 */
public final class CaloriesCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout, so a root of another type raises
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view carrying chart_view must be a SmallBarChartView; a view of another class makes the
   * assignment in bind fail at runtime.
   */
  @NonNull
  public final SmallBarChartView chartView;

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
   * Only assigns; bind has already rejected any missing view.
   */
  private CaloriesCardBinding(@NonNull LinearLayout rootView,
      @NonNull SmallBarChartView chartView, @NonNull LinearLayout dataView,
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
  public static CaloriesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaloriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the card root instead of the parent,
    // while the parent still supplies the root's layout params. Attaching, when requested, happens
    // separately through addView.
    View root = inflater.inflate(R.layout.calories_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every creation path runs through bind's checks.
    return bind(root);
  }

  @NonNull
  public static CaloriesCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id ahead of each lookup keeps the failing id available after a break. For example,
    // if value_tv is the only absent view, all nine earlier lookups pass and the message names
    // R.id.value_tv.
    missingId: {
      id = R.id.chart_view;
      // findChildViewById looks below rootView and returns null when the id is absent, which the
      // null check turns into a break.
      SmallBarChartView chartView = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after all ten lookups returned views.
      return new CaloriesCardBinding((LinearLayout) rootView, chartView, dataView, endTimeTv,
          moreArrowIcon, noDataTv, startTimeTv, timeTv, titleIcon, unitTv, valueTv);
    }
    // getResourceName turns the id into a package:type/entry name and throws
    // Resources.NotFoundException if these resources do not contain the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no instance ever holds a null field, which is what
    // allows every field to be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
