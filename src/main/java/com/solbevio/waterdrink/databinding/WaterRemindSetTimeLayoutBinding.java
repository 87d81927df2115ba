/*
 * Binds a time-picking layout with an hour WheelView, a minute WheelView and a TextView. inflate
 * builds water_remind_set_time_layout and passes the root to bind. bind resolves hourWheelView,
 * midle_fu_tv and minWheelView in that order and stops at the first one it does not find. The root
 * LinearLayout is also exposed as rootLl.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.wheel.WheelView;
import com.solbevio.waterdrink.R;

public final class WaterRemindSetTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is kept here; the wheel's items and listeners are not set in this class.
   */
  @NonNull
  public final WheelView hourWheelView;

  /**
   * Found by bind between the two wheels; its content comes from the layout.
   */
  @NonNull
  public final TextView midleFuTv;

  @NonNull
  public final WheelView minWheelView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLl;

  private WaterRemindSetTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView hourWheelView, @NonNull TextView midleFuTv,
      @NonNull WheelView minWheelView, @NonNull LinearLayout rootLl) {
    this.rootView = rootView;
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
  public static WaterRemindSetTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterRemindSetTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keep the returned view as the layout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.water_remind_set_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterRemindSetTimeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the exception names whichever of the three views was
    // not found.
    int id;
    missingId: {
      id = R.id.hourWheelView;
      WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView == null) {
        break missingId;
      }

      id = R.id.midle_fu_tv;
      TextView midleFuTv = ViewBindings.findChildViewById(rootView, id);
      if (midleFuTv == null) {
        break missingId;
      }

      id = R.id.minWheelView;
      WheelView minWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minWheelView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new WaterRemindSetTimeLayoutBinding((LinearLayout) rootView, hourWheelView, midleFuTv,
          minWheelView, rootLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
