/*
 * Gives typed access to the views of the blood_pressure_card layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, and bind can also be called on a tree that already exists.
 * bind looks up ten child ids in a fixed order and builds the instance only when all ten are
 * present; otherwise it throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so an instance always points at one view tree.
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
import com.solbevio.view.SmallPressureBarChartView;
import com.solbevio.wearable.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it returns one only
 * after every field has been found.
 */
public final class BloodPressureCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SmallPressureBarChartView, so the view carrying chart_view must be of that class;
   * otherwise the assignment in bind fails at runtime with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final SmallPressureBarChartView chartView;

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
   * Only stores references; all null checks have already been done in bind before this runs.
   */
  private BloodPressureCardBinding(@NonNull LinearLayout rootView,
      @NonNull SmallPressureBarChartView chartView, @NonNull LinearLayout dataView,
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
  public static BloodPressureCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from any parent and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodPressureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but parent is still passed so the inflater can build the
    // root's layout params from it. Attaching is done by addView instead, because inflating with
    // true would return the parent, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.blood_pressure_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and direct callers meet here, so the checks in bind cover every way of
    // creating a binding.
    return bind(root);
  }

  @NonNull
  public static BloodPressureCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on break the id still names the view that failed.
    // For example, if chart_view is found but data_view is not, id equals R.id.data_view when
    // control reaches the throw.
    missingId: {
      id = R.id.chart_view;
      // findChildViewById searches below rootView and returns null when nothing matches, which is
      // why every lookup is followed by a null check.
      SmallPressureBarChartView chartView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all ten lookups succeeded, so no field is ever null.
      return new BloodPressureCardBinding((LinearLayout) rootView, chartView, dataView, endTimeTv,
          moreArrowIcon, noDataTv, startTimeTv, timeTv, titleIcon, unitTv, valueTv);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no instance with a null field can exist, which is what allows every field
    // to be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
