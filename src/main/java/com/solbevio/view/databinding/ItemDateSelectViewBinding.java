/*
 * Wraps the item_date_select_view layout as final fields: a LinearLayout root with three WheelView
 * children whose ids name day, month and year, two ImageView children with no and ok ids, and a
 * plain View. inflate creates the tree and hands it to bind. bind looks up the six children in
 * declaration order and throws on the first one absent, so every field of a returned binding is
 * non-null.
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

/**
 * A view Binding object can inflate xml layout R.layout.item_date_select_view.
 */
@SuppressWarnings("unchecked")
public final class ItemDateSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so callers reach only View methods without a cast.
   */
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

  private ItemDateSelectViewBinding(@NonNull LinearLayout rootView, @NonNull View dateCancle,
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
  public static ItemDateSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from. Layout_
    // attributes on the root element are dropped, and a container that later adds the root
    // supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_select_view, parent, false);
    // A true flag with a null parent fails here with NullPointerException, because addView is
    // called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // For example, if the day and month wheels resolve but date_select_wheel_view_year does not,
    // the exception names the year wheel's id.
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

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // of the tree is not a LinearLayout.
      return new ItemDateSelectViewBinding((LinearLayout) rootView, dateCancle, dateSelectButtonNo,
          dateSelectButtonOk, dateSelectWheelViewDay, dateSelectWheelViewMonth,
          dateSelectWheelViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
