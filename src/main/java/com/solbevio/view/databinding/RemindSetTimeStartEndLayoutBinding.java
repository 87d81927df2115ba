/*
 * Binds the remind_set_time_start_end_layout tree, exposing four WheelView children, a plain View
 * called midleFuTv, and the LinearLayout root under both getRoot and rootLl. The inflate overloads
 * create the tree unattached, optionally add it to a parent, and pass it to bind. bind checks the
 * five children in declaration order and throws with the resource name of the first absent one. A
 * successfully built instance never holds a null field.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.wheel.WheelView;

public final class RemindSetTimeStartEndLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView endHourWheelView;

  @NonNull
  public final WheelView endMinWheelView;

  @NonNull
  public final WheelView hourWheelView;

  /**
   * Declared as plain View, so using any subtype's methods needs a cast by the caller.
   */
  @NonNull
  public final View midleFuTv;

  @NonNull
  public final WheelView minWheelView;

  @NonNull
  public final LinearLayout rootLl;

  private RemindSetTimeStartEndLayoutBinding(@NonNull LinearLayout rootView,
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
  public static RemindSetTimeStartEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindSetTimeStartEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind. The parent is used
    // only for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.remind_set_time_start_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindSetTimeStartEndLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The end wheels are checked before the start wheels. If end_minWheelView and hourWheelView
      // are both absent, the message names end_minWheelView.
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

      // rootLl and rootView are one object. The cast throws ClassCastException when the tree's
      // root is not a LinearLayout.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new RemindSetTimeStartEndLayoutBinding((LinearLayout) rootView, endHourWheelView,
          endMinWheelView, hourWheelView, midleFuTv, minWheelView, rootLl);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
