/*
 * Binds water_calendar_day_item, a LinearLayout root holding day_tv, an MTextView, and
 * progress_bar, a WaterTargetCircleProgressBar. Both inflate overloads end in bind, which resolves
 * the two children in order and builds the instance only when both exist.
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

public final class WaterCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView dayTv;

  @NonNull
  public final WaterTargetCircleProgressBar progressBar;

  private WaterCalendarDayItemBinding(@NonNull LinearLayout rootView, @NonNull MTextView dayTv,
      @NonNull WaterTargetCircleProgressBar progressBar) {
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
  public static WaterCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the view is not attached here. Attachment happens below
    // only when asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.water_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterCalendarDayItemBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so on a break it still holds the id that came back null.
    // For example, if day_tv resolves but progress_bar does not, progress_bar's resource name goes
    // into the exception.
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new WaterCalendarDayItemBinding((LinearLayout) rootView, dayTv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
