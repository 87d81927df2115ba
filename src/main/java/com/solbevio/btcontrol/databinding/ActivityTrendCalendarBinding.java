/*
 * Holds typed references to the eight views of the activity_trend_calendar layout, whose root is a
 * LinearLayout; among them are a CalendarPickerView and several MTextView labels. The inflate
 * overloads create the tree without attaching it, add it to a parent only when asked, and pass it
 * to bind. bind searches the tree for each view by id in a fixed order and constructs the instance
 * only when every one is present. A missing view stops binding with a NullPointerException naming
 * the resource, so a returned instance never holds a null field.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.CalendarPickerView;
import com.solbevio.code.view.MTextView;

public final class ActivityTrendCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final RelativeLayout commonTitleLl;

  @NonNull
  public final MTextView dateText;

  @NonNull
  public final MTextView selectAllBt;

  @NonNull
  public final MTextView sureBto;

  @NonNull
  public final MTextView titleText;

  private ActivityTrendCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout bottomLayout, @NonNull CalendarPickerView calendarView,
      @NonNull RelativeLayout commonTitleLl, @NonNull MTextView dateText,
      @NonNull MTextView selectAllBt, @NonNull MTextView sureBto, @NonNull MTextView titleText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomLayout = bottomLayout;
    this.calendarView = calendarView;
    this.commonTitleLl = commonTitleLl;
    this.dateText = dateText;
    this.selectAllBt = selectAllBt;
    this.sureBto = sureBto;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attachment happens below, so that root stays
    // the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_trend_calendar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and id is set first, so on break it still holds the id that
    // failed. If calendarView is absent, backImg and bottomLayout were already found, and the
    // message names calendarView.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.common_title_ll;
      RelativeLayout commonTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLl == null) {
        break missingId;
      }

      id = R.id.dateText;
      MTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.select_all_bt;
      MTextView selectAllBt = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBt == null) {
        break missingId;
      }

      id = R.id.sureBto;
      MTextView sureBto = ViewBindings.findChildViewById(rootView, id);
      if (sureBto == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast fails if the layout's root is not a LinearLayout.
      return new ActivityTrendCalendarBinding((LinearLayout) rootView, backImg, bottomLayout,
          calendarView, commonTitleLl, dateText, selectAllBt, sureBto, titleText);
    }
    // Converts the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
