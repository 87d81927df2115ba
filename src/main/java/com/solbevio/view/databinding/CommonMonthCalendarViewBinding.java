/*
 * Binds the month-calendar layout: a LinearLayout root containing a calendar container, back and
 * forward ImageView icons, a date text, a gesture-detection LinearLayout, a today text and seven
 * week-day text views. Either inflate overload produces the root view and hands it to bind, which
 * resolves all thirteen children by id in a fixed order. The first child not found aborts with an
 * exception naming its id. Otherwise the views are stored in final fields that stay fixed for the
 * life of the binding.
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

public final class CommonMonthCalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  @NonNull
  public final MTextView dateTv;

  /**
   * gestureDetectionView is typed LinearLayout, so the view found under gesture_detection_view
   * must be a LinearLayout or subclass or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout gestureDetectionView;

  @NonNull
  public final MTextView todayTv;

  /**
   * weekDay1 to weekDay7 are separate fields bound to ids week_day_1 to week_day_7, in that order.
   */
  @NonNull
  public final MTextView weekDay1;

  @NonNull
  public final MTextView weekDay2;

  @NonNull
  public final MTextView weekDay3;

  @NonNull
  public final MTextView weekDay4;

  @NonNull
  public final MTextView weekDay5;

  @NonNull
  public final MTextView weekDay6;

  @NonNull
  public final MTextView weekDay7;

  private CommonMonthCalendarViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarContainer, @NonNull ImageView dateBackIcon,
      @NonNull ImageView dateFowardIcon, @NonNull MTextView dateTv,
      @NonNull LinearLayout gestureDetectionView, @NonNull MTextView todayTv,
      @NonNull MTextView weekDay1, @NonNull MTextView weekDay2, @NonNull MTextView weekDay3,
      @NonNull MTextView weekDay4, @NonNull MTextView weekDay5, @NonNull MTextView weekDay6,
      @NonNull MTextView weekDay7) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateTv = dateTv;
    this.gestureDetectionView = gestureDetectionView;
    this.todayTv = todayTv;
    this.weekDay1 = weekDay1;
    this.weekDay2 = weekDay2;
    this.weekDay3 = weekDay3;
    this.weekDay4 = weekDay4;
    this.weekDay5 = weekDay5;
    this.weekDay6 = weekDay6;
    this.weekDay7 = weekDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMonthCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMonthCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the root itself is returned even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.common_month_calendar_view, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMonthCalendarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check breaks out of the block on null, leaving id set to the failing lookup; for
    // example, if week_day_4 is absent, the three earlier week days were found and weekDay5 to
    // weekDay7 are never searched.
    missingId: {
      id = R.id.calendar_container;
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.date_back_icon;
      ImageView dateBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateBackIcon == null) {
        break missingId;
      }

      id = R.id.date_foward_icon;
      ImageView dateFowardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateFowardIcon == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.gesture_detection_view;
      LinearLayout gestureDetectionView = ViewBindings.findChildViewById(rootView, id);
      if (gestureDetectionView == null) {
        break missingId;
      }

      id = R.id.today_tv;
      MTextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.week_day_1;
      MTextView weekDay1 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay1 == null) {
        break missingId;
      }

      id = R.id.week_day_2;
      MTextView weekDay2 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay2 == null) {
        break missingId;
      }

      id = R.id.week_day_3;
      MTextView weekDay3 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay3 == null) {
        break missingId;
      }

      id = R.id.week_day_4;
      MTextView weekDay4 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay4 == null) {
        break missingId;
      }

      id = R.id.week_day_5;
      MTextView weekDay5 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay5 == null) {
        break missingId;
      }

      id = R.id.week_day_6;
      MTextView weekDay6 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay6 == null) {
        break missingId;
      }

      id = R.id.week_day_7;
      MTextView weekDay7 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay7 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast requires a LinearLayout.
      return new CommonMonthCalendarViewBinding((LinearLayout) rootView, calendarContainer,
          dateBackIcon, dateFowardIcon, dateTv, gestureDetectionView, todayTv, weekDay1, weekDay2,
          weekDay3, weekDay4, weekDay5, weekDay6, weekDay7);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and itself
    // throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
