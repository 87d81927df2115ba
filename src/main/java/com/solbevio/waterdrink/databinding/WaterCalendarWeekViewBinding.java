/*
 * Binds water_calendar_week_view, whose whole content is one LinearLayout. bind looks up no
 * children, so apart from the null test and the cast it cannot fail, and calendarWeekView refers
 * to the same object as the root.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.waterdrink.R;

public final class WaterCalendarWeekViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarWeekView;

  private WaterCalendarWeekViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarWeekView) {
    this.rootView = rootView;
    this.calendarWeekView = calendarWeekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterCalendarWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterCalendarWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The next step attaches the view on request and throws if
    // parent is null at that point.
    View root = inflater.inflate(R.layout.water_calendar_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterCalendarWeekViewBinding bind(@NonNull View rootView) {
    // A null rootView would otherwise cast to null and produce a binding with null fields, so it
    // is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout calendarWeekView = (LinearLayout) rootView;

    return new WaterCalendarWeekViewBinding((LinearLayout) rootView, calendarWeekView);
  }
}
