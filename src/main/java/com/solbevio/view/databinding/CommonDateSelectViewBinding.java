/*
 * Binds the date-select layout, whose LinearLayout root holds a view named dateCancle, two
 * ImageView buttons and three WheelView columns for day, month and year. Both inflate overloads
 * produce a root view and pass it to bind, and callers with an inflated root can call bind
 * directly. bind looks up every child by id and builds a holder of final fields. A missing child
 * stops construction with an exception naming the absent id, so a binding is returned only when
 * all six views exist.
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

import com.solbevio.view.R;
import com.solbevio.view.wheel.WheelView;

public final class CommonDateSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dateCancle;

  @NonNull
  public final ImageView dateSelectButtonNo;

  @NonNull
  public final ImageView dateSelectButtonOk;

  @NonNull
  public final WheelView dateSelectWheelViewDay;

  @NonNull
  public final WheelView dateSelectWheelViewMonth;

  @NonNull
  public final WheelView dateSelectWheelViewYear;

  private CommonDateSelectViewBinding(@NonNull LinearLayout rootView, @NonNull View dateCancle,
      @NonNull ImageView dateSelectButtonNo, @NonNull ImageView dateSelectButtonOk,
      @NonNull WheelView dateSelectWheelViewDay, @NonNull WheelView dateSelectWheelViewMonth,
      @NonNull WheelView dateSelectWheelViewYear) {
    this.rootView = rootView;
    this.dateCancle = dateCancle;
    this.dateSelectButtonNo = dateSelectButtonNo;
    this.dateSelectButtonOk = dateSelectButtonOk;
    this.dateSelectWheelViewDay = dateSelectWheelViewDay;
    this.dateSelectWheelViewMonth = dateSelectWheelViewMonth;
    this.dateSelectWheelViewYear = dateSelectWheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDateSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the returned view is the layout root itself, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.common_date_select_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateSelectViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still
    // holding the failing resource id; for example, if date_select_button_ok is absent, the throw
    // names that id and the wheel views are never searched.
    missingId: {
      id = R.id.date_cancle;
      View dateCancle = ViewBindings.findChildViewById(rootView, id);
      if (dateCancle == null) {
        break missingId;
      }

      id = R.id.date_select_button_no;
      ImageView dateSelectButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectButtonNo == null) {
        break missingId;
      }

      id = R.id.date_select_button_ok;
      ImageView dateSelectButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectButtonOk == null) {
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

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException.
      return new CommonDateSelectViewBinding((LinearLayout) rootView, dateCancle,
          dateSelectButtonNo, dateSelectButtonOk, dateSelectWheelViewDay,
          dateSelectWheelViewMonth, dateSelectWheelViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
