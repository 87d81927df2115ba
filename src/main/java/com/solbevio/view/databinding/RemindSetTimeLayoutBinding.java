/*
 * Holds typed references into the remind_set_time_layout tree: two WheelView children, a TextView
 * checked between them, and the LinearLayout root, which is exposed both as rootLl and through
 * getRoot. bind resolves the three children in a fixed order and stops at the first absent one.
 * Both inflate and bind therefore either return a fully populated instance or throw.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.wheel.WheelView;

public final class RemindSetTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final TextView midleFuTv;

  @NonNull
  public final WheelView minWheelView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout rootLl;

  private RemindSetTimeLayoutBinding(@NonNull LinearLayout rootView,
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
  public static RemindSetTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindSetTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root, which bind needs. The
    // parent, which must be non-null when attachToParent is true, is then added to by hand.
    View root = inflater.inflate(R.layout.remind_set_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindSetTimeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both wheels missing, only hourWheelView is
      // named, because the break happens before minWheelView is checked.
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

      // Taken from the root rather than looked up, so the layout needs no child carrying this id.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new RemindSetTimeLayoutBinding((LinearLayout) rootView, hourWheelView, midleFuTv,
          minWheelView, rootLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
