/*
 * Binds the date_select_view_ymd layout, which holds year, month and day WheelView wheels inside a
 * container under a LinearLayout root. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up four children in order and throws a NullPointerException naming
 * the first missing id. dateTimePickerView is filled with the root itself rather than found by a
 * search. Fields are set once in the private constructor.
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
import com.solbevio.view.wheel.WheelView;

public final class DateSelectViewYmdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by id, separate from the root.
   */
  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final WheelView dateSelectWheelViewDay;

  @NonNull
  public final WheelView dateSelectWheelViewMonth;

  @NonNull
  public final WheelView dateSelectWheelViewYear;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout dateTimePickerView;

  /**
   * Only bind calls this, after all four wheel and container lookups returned non-null. The root
   * is passed twice, as rootView and as dateTimePickerView.
   */
  private DateSelectViewYmdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout datePickerContainer, @NonNull WheelView dateSelectWheelViewDay,
      @NonNull WheelView dateSelectWheelViewMonth, @NonNull WheelView dateSelectWheelViewYear,
      @NonNull LinearLayout dateTimePickerView) {
    this.rootView = rootView;
    this.datePickerContainer = datePickerContainer;
    this.dateSelectWheelViewDay = dateSelectWheelViewDay;
    this.dateSelectWheelViewMonth = dateSelectWheelViewMonth;
    this.dateSelectWheelViewYear = dateSelectWheelViewYear;
    this.dateTimePickerView = dateTimePickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSelectViewYmdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSelectViewYmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.date_select_view_ymd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSelectViewYmdBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    // Lookups run in the order container, day, month, year. For example, if only the year wheel is
    // missing, the first three succeed and year is reported.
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

      // findChildViewById skips the root, so this field comes from a direct cast, which throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout dateTimePickerView = (LinearLayout) rootView;

      return new DateSelectViewYmdBinding((LinearLayout) rootView, datePickerContainer,
          dateSelectWheelViewDay, dateSelectWheelViewMonth, dateSelectWheelViewYear,
          dateTimePickerView);
    }
    // id still holds the failed lookup and is turned into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
