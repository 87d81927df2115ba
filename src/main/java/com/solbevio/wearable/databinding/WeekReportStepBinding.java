/*
 * Wraps an inflated week_report_step layout in one object whose root must be a LinearLayout, and
 * exposes its four text views caloriesValueTv, kmTv, legValueTv and stepsTv.
 * WeekReportShareBinding builds one through bind for the view under step_layout. bind throws,
 * naming the first absent id in that order.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class WeekReportStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloriesValueTv;

  @NonNull
  public final MTextView kmTv;

  @NonNull
  public final MTextView legValueTv;

  @NonNull
  public final MTextView stepsTv;

  /**
   * The constructor is private, so bind is the only way to create an instance, and then all four
   * views are present.
   */
  private WeekReportStepBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView caloriesValueTv, @NonNull MTextView kmTv, @NonNull MTextView legValueTv,
      @NonNull MTextView stepsTv) {
    this.rootView = rootView;
    this.caloriesValueTv = caloriesValueTv;
    this.kmTv = kmTv;
    this.legValueTv = legValueTv;
    this.stepsTv = stepsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekReportStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching; attaching happens next only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.week_report_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekReportStepBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The ids are checked in the order calories_value_tv, km_tv, leg_value_tv, steps_tv, so if
    // both km_tv and steps_tv are absent the message names km_tv.
    missingId: {
      id = R.id.calories_value_tv;
      MTextView caloriesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueTv == null) {
        break missingId;
      }

      id = R.id.km_tv;
      MTextView kmTv = ViewBindings.findChildViewById(rootView, id);
      if (kmTv == null) {
        break missingId;
      }

      id = R.id.leg_value_tv;
      MTextView legValueTv = ViewBindings.findChildViewById(rootView, id);
      if (legValueTv == null) {
        break missingId;
      }

      id = R.id.steps_tv;
      MTextView stepsTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all four
      // ids were found.
      return new WeekReportStepBinding((LinearLayout) rootView, caloriesValueTv, kmTv, legValueTv,
          stepsTv);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
