/*
 * Holds typed references to the views of a date-select layout: a close icon, three wheel views for
 * day, month and year, an OK text and a title. Callers either inflate the layout through inflate,
 * which always ends in bind, or pass an already inflated root straight to bind. bind fails fast
 * with an exception naming the first required view it cannot find, so a constructed binding always
 * has every field set.
 */
package com.solbevio.view.databinding;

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
import com.solbevio.view.R;
import com.solbevio.view.wheel.WheelView;

public final class CommonDateSelectViewV2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final WheelView dateSelectWheelViewDay;

  @NonNull
  public final WheelView dateSelectWheelViewMonth;

  @NonNull
  public final WheelView dateSelectWheelViewYear;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final MTextView titleTv;

  private CommonDateSelectViewV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull WheelView dateSelectWheelViewDay, @NonNull WheelView dateSelectWheelViewMonth,
      @NonNull WheelView dateSelectWheelViewYear, @NonNull MTextView okBt,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dateSelectWheelViewDay = dateSelectWheelViewDay;
    this.dateSelectWheelViewMonth = dateSelectWheelViewMonth;
    this.dateSelectWheelViewYear = dateSelectWheelViewYear;
    this.okBt = okBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDateSelectViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateSelectViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params;
    // attachment happens below, where attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_date_select_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateSelectViewV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view; the last id tried is reported.
    int id;
    // Lookups run in a fixed order from close icon to title; for example, if the day wheel is
    // absent, id still holds R.id.date_select_wheel_view_day at the break, and the month, year, OK
    // and title views are never searched.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_day;
      WheelView dateSelectWheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewDay == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_month;
      WheelView dateSelectWheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewMonth == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_year;
      WheelView dateSelectWheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewYear == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CommonDateSelectViewV2Binding((LinearLayout) rootView, closeIcon,
          dateSelectWheelViewDay, dateSelectWheelViewMonth, dateSelectWheelViewYear, okBt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
