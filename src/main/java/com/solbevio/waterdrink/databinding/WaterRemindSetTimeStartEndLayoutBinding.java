/*
 * Binds a time-range picker: hour and minute WheelViews, matching end_ hour and minute WheelViews,
 * and a middle View, all under a LinearLayout root. bind looks up end_hourWheelView,
 * end_minWheelView, hourWheelView, midle_fu_tv and minWheelView in that order. It builds the
 * binding only when all five exist; otherwise the first absent id is reported in a
 * NullPointerException. Some ids match those in the single-time layout, but each binding searches
 * only below its own root.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.wheel.WheelView;
import com.solbevio.waterdrink.R;

public final class WaterRemindSetTimeStartEndLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Hour wheel of the end_ pair, resolved first by bind.
   */
  @NonNull
  public final WheelView endHourWheelView;

  /**
   * Minute wheel of the end_ pair.
   */
  @NonNull
  public final WheelView endMinWheelView;

  @NonNull
  public final WheelView hourWheelView;

  /**
   * Typed as plain View here, unlike the TextView with the same id in
   * WaterRemindSetTimeLayoutBinding, so only View methods are available without a cast.
   */
  @NonNull
  public final View midleFuTv;

  @NonNull
  public final WheelView minWheelView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLl;

  /**
   * Private; only bind constructs it, after all five lookups have succeeded.
   */
  private WaterRemindSetTimeStartEndLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView endHourWheelView, @NonNull WheelView endMinWheelView,
      @NonNull WheelView hourWheelView, @NonNull View midleFuTv, @NonNull WheelView minWheelView,
      @NonNull LinearLayout rootLl) {
    this.rootView = rootView;
    this.endHourWheelView = endHourWheelView;
    this.endMinWheelView = endMinWheelView;
    this.hourWheelView = hourWheelView;
    this.midleFuTv = midleFuTv;
    this.minWheelView = minWheelView;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterRemindSetTimeStartEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterRemindSetTimeStartEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.water_remind_set_time_start_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterRemindSetTimeStartEndLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress for the error message.
    int id;
    // With end_hourWheelView present and end_minWheelView absent, control breaks here at the
    // second check, and the exception names end_minWheelView.
    missingId: {
      id = R.id.end_hourWheelView;
      WheelView endHourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (endHourWheelView == null) {
        break missingId;
      }

      id = R.id.end_minWheelView;
      WheelView endMinWheelView = ViewBindings.findChildViewById(rootView, id);
      if (endMinWheelView == null) {
        break missingId;
      }

      id = R.id.hourWheelView;
      WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView == null) {
        break missingId;
      }

      id = R.id.midle_fu_tv;
      View midleFuTv = ViewBindings.findChildViewById(rootView, id);
      if (midleFuTv == null) {
        break missingId;
      }

      id = R.id.minWheelView;
      WheelView minWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minWheelView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new WaterRemindSetTimeStartEndLayoutBinding((LinearLayout) rootView, endHourWheelView,
          endMinWheelView, hourWheelView, midleFuTv, minWheelView, rootLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
