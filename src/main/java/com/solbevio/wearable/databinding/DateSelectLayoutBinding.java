/*
 * Wraps date_select_layout in typed fields. The inflate overloads create the layout and then
 * always go through bind, which finds the four text views by id and builds the instance. If any of
 * the four is absent, bind throws a NullPointerException naming that id, so a layout edit that
 * drops or renames one fails at binding time.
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

/**
 * Typed references for the day / week / month / year scale selector that the analysis screens
 * include.
 */
public final class DateSelectLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView dayTv;

  @NonNull
  public final MTextView monthTv;

  @NonNull
  public final MTextView weekTv;

  @NonNull
  public final MTextView yearTv;

  private DateSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView dayTv,
      @NonNull MTextView monthTv, @NonNull MTextView weekTv, @NonNull MTextView yearTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.monthTv = monthTv;
    this.weekTv = weekTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true, then added by
    // hand. This way root is the layout's own top view, not the parent that LayoutInflater returns
    // when it attaches. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.date_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still set to the
    // id that was not found. Checks run in the order day, month, week, year, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.day_tv;
      MTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      MTextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      MTextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.year_tv;
      MTextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      return new DateSelectLayoutBinding((LinearLayout) rootView, dayTv, monthTv, weekTv, yearTv);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
