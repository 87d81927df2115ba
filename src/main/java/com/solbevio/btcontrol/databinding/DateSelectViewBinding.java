/*
 * Binds the date_select_view layout, which holds four WheelView wheels for month, day, hour and
 * minute, plus a container and a title MTextView. Both inflate overloads inflate the layout and
 * pass the result to bind. bind looks up six children in order and throws a NullPointerException
 * naming the first missing id. dateTimePickerView is not looked up; bind fills it with the root
 * itself. The private constructor sets every field once, so a returned binding has no null views.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.wheel.WheelView;

public final class DateSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id, distinct from the root.
   */
  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final WheelView dateSelectWheelViewDay;

  @NonNull
  public final WheelView dateSelectWheelViewHour;

  @NonNull
  public final WheelView dateSelectWheelViewMinute;

  @NonNull
  public final WheelView dateSelectWheelViewMonth;

  /**
   * Holds the same object as rootView and getRoot, because bind casts the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout dateTimePickerView;

  @NonNull
  public final MTextView goalSetTitleTv;

  /**
   * Reached only from bind after all six child lookups succeeded. rootView and dateTimePickerView
   * receive the same view.
   */
  private DateSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout datePickerContainer, @NonNull WheelView dateSelectWheelViewDay,
      @NonNull WheelView dateSelectWheelViewHour, @NonNull WheelView dateSelectWheelViewMinute,
      @NonNull WheelView dateSelectWheelViewMonth, @NonNull LinearLayout dateTimePickerView,
      @NonNull MTextView goalSetTitleTv) {
    this.rootView = rootView;
    this.datePickerContainer = datePickerContainer;
    this.dateSelectWheelViewDay = dateSelectWheelViewDay;
    this.dateSelectWheelViewHour = dateSelectWheelViewHour;
    this.dateSelectWheelViewMinute = dateSelectWheelViewMinute;
    this.dateSelectWheelViewMonth = dateSelectWheelViewMonth;
    this.dateTimePickerView = dateTimePickerView;
    this.goalSetTitleTv = goalSetTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.date_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSelectViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    // Lookups run in a fixed order: container, day, hour, minute, month, then title. The id
    // reported on failure is the first missing one in that order.
    missingId: {
      id = R.id.date_picker_container;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_day;
      WheelView dateSelectWheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewDay == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_hour;
      WheelView dateSelectWheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewHour == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_minute;
      WheelView dateSelectWheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewMinute == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_month;
      WheelView dateSelectWheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewMonth == null) {
        break missingId;
      }

      // The root fills this field directly, not through findChildViewById, which searches only
      // descendants. A non-LinearLayout root fails this cast with ClassCastException before the
      // title lookup runs.
      LinearLayout dateTimePickerView = (LinearLayout) rootView;

      // The title is looked up after the root cast, so a wrong root type is reported before a
      // missing title.
      id = R.id.goal_set_title_tv;
      MTextView goalSetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goalSetTitleTv == null) {
        break missingId;
      }

      return new DateSelectViewBinding((LinearLayout) rootView, datePickerContainer,
          dateSelectWheelViewDay, dateSelectWheelViewHour, dateSelectWheelViewMinute,
          dateSelectWheelViewMonth, dateTimePickerView, goalSetTitleTv);
    }
    // id holds whichever lookup broke out of the block, converted to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
