/*
 * Binds the views of the sport_card layout: a small bar chart, a data container, two image views
 * and seven text views. The inflate overloads feed the new tree to bind. bind looks each child up
 * by id in a fixed order and constructs the binding only when none is missing. The fields are
 * final, so a binding never switches to another tree; inflating again yields a new instance.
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

public final class SportCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field was found among this view's children.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final MTextView titleTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  /**
   * Receives the root plus eleven children, all already checked by bind.
   */
  private SportCardBinding(@NonNull LinearLayout rootView, @NonNull SmallBarChartView chartView,
      @NonNull LinearLayout dataView, @NonNull MTextView endTimeTv,
      @NonNull ImageView moreArrowIcon, @NonNull MTextView noDataTv,
      @NonNull MTextView startTimeTv, @NonNull MTextView timeTv, @NonNull ImageView titleIcon,
      @NonNull MTextView titleTv, @NonNull MTextView unitTv, @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.dataView = dataView;
    this.endTimeTv = endTimeTv;
    this.moreArrowIcon = moreArrowIcon;
    this.noDataTv = noDataTv;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.titleIcon = titleIcon;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and its layout params
    // unresolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the addView below does it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break carries the id of the first view
    // that could not be found.
    missingId: {
      id = R.id.chart_view;
      // The assignment casts the found view to SmallBarChartView. A view of another class under
      // chart_view throws ClassCastException here instead of being treated as missing.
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
      // The same rule applies to both ImageView lookups, moreArrowIcon and titleIcon.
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

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // Reached only if all eleven lookups succeeded; the root must itself be a LinearLayout.
      return new SportCardBinding((LinearLayout) rootView, chartView, dataView, endTimeTv,
          moreArrowIcon, noDataTv, startTimeTv, timeTv, titleIcon, titleTv, unitTv, valueTv);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
