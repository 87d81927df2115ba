/*
 * Binds the rope_data_calendar_activity layout: a FrameLayout root holding image and text views
 * plus three included sections that get their own bindings (the month calendar, the record list
 * and the record summary). bind walks ten ids in a fixed order. For each included section, it
 * finds the section's root view and passes it to that section's own bind, so checking the views
 * inside a section is left to that class. The first absent top-level id stops the walk and
 * produces a NullPointerException naming it. inflate creates the tree and delegates to bind.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeDataCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * A nested binding, not a view; its root is the view found under id calendar_view.
   */
  @NonNull
  public final RopeDataCalendarMonthViewBinding calendarView;

  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final RopeRecordListLayoutBinding recordsView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RopeRecordSummaryLayoutBinding summaryView;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final MTextView todayTv;

  /**
   * Receives nested bindings already built by bind for the three included sections, alongside the
   * plain views.
   */
  private RopeDataCalendarActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull RopeDataCalendarMonthViewBinding calendarView,
      @NonNull ImageView dateBackIcon, @NonNull ImageView dateFowardIcon,
      @NonNull MTextView dateTv, @NonNull RopeRecordListLayoutBinding recordsView,
      @NonNull ImageView shareIcon, @NonNull RopeRecordSummaryLayoutBinding summaryView,
      @NonNull MTextView titleTv, @NonNull MTextView todayTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.calendarView = calendarView;
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateTv = dateTv;
    this.recordsView = recordsView;
    this.shareIcon = shareIcon;
    this.summaryView = summaryView;
    this.titleTv = titleTv;
    this.todayTv = todayTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeDataCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeDataCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added separately when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.rope_data_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeDataCalendarActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and any break leaves it on the id that was not found. For
    // example, if records_view is absent after backImg, calendar_view and the three date views
    // were found, id ends at R.id.records_view.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // Looked up as a plain View because only its subtree matters here; the section's binding is
      // built from it next.
      View calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      // The section is bound right after it is found, so if a later top-level id is missing, the
      // method still throws and this section binding is discarded.
      RopeDataCalendarMonthViewBinding binding_calendarView = RopeDataCalendarMonthViewBinding.bind(calendarView);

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

      id = R.id.records_view;
      View recordsView = ViewBindings.findChildViewById(rootView, id);
      if (recordsView == null) {
        break missingId;
      }
      // Same pattern as calendar_view: locate the included root, then let its own binding class
      // bind the views inside it.
      RopeRecordListLayoutBinding binding_recordsView = RopeRecordListLayoutBinding.bind(recordsView);

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.summary_view;
      View summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }
      // The summary section is bound the same way, and it is the last nested binding before the
      // two remaining text lookups.
      RopeRecordSummaryLayoutBinding binding_summaryView = RopeRecordSummaryLayoutBinding.bind(summaryView);

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.today_tv;
      MTextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout. The three nested bindings are passed in place of
      // their root views.
      return new RopeDataCalendarActivityBinding((FrameLayout) rootView, backImg,
          binding_calendarView, dateBackIcon, dateFowardIcon, dateTv, binding_recordsView,
          shareIcon, binding_summaryView, titleTv, todayTv);
    }
    // getResourceName gives the full name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
