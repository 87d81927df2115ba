/*
 * Binds water_calendar_week_day_item, which carries the same child ids as the day item, day_tv and
 * progress_bar, under a LinearLayout root. inflate hands the new root to bind. bind checks each
 * child in turn and throws a NullPointerException naming the first one that is absent.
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

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.view.WaterTargetCircleProgressBar;

public final class WaterCalendarWeekDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView dayTv;

  @NonNull
  public final WaterTargetCircleProgressBar progressBar;

  private WaterCalendarWeekDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView dayTv, @NonNull WaterTargetCircleProgressBar progressBar) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterCalendarWeekDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterCalendarWeekDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves the add under the caller's control, and parent only
    // shapes the layout params. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.water_calendar_week_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterCalendarWeekDayItemBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved, so the failure message after the labeled block can name
    // it. day_tv is checked before progress_bar, so if both are missing, day_tv is the one
    // reported.
    int id;
    missingId: {
      id = R.id.day_tv;
      MTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      WaterTargetCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new WaterCalendarWeekDayItemBinding((LinearLayout) rootView, dayTv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
