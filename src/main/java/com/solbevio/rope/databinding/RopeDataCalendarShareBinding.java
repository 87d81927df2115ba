/*
 * Binds the calendar share layout, a ScrollView holding a QR image, user icon, name and timestamp
 * texts, a top view and three included layouts. inflate creates the tree and hands it to bind,
 * which resolves each required view in a fixed order and wraps the included calendar, record list
 * and summary layouts in their own bindings. Binding stops at the first missing id with a
 * NullPointerException naming that resource. Children of the included layouts are reached through
 * calendarView, recordsView and summaryView rather than through fields of this class.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeDataCalendarShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  /**
   * Built by RopeDataCalendarMonthViewBinding.bind on the view found at calendar_view, so that
   * included layout's own required children must also exist.
   */
  @NonNull
  public final RopeDataCalendarMonthViewBinding calendarView;

  @NonNull
  public final RopeRecordListLayoutShareBinding recordsView;

  /**
   * Held as a plain View, so bind makes no assumption about this element's subtype.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final RopeRecordSummaryLayoutBinding summaryView;

  @NonNull
  public final MTextView timestampTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private RopeDataCalendarShareBinding(@NonNull ScrollView rootView,
      @NonNull ImageView appQrcodeImg, @NonNull RopeDataCalendarMonthViewBinding calendarView,
      @NonNull RopeRecordListLayoutShareBinding recordsView, @NonNull View skinTopView,
      @NonNull RopeRecordSummaryLayoutBinding summaryView, @NonNull MTextView timestampTv,
      @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconView,
      @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.calendarView = calendarView;
    this.recordsView = recordsView;
    this.skinTopView = skinTopView;
    this.summaryView = summaryView;
    this.timestampTv = timestampTv;
    this.userIcon = userIcon;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeDataCalendarShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeDataCalendarShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to the addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rope_data_calendar_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeDataCalendarShareBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      View calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      // A nested bind throws its own NullPointerException if the included layout lacks one of its
      // required children, naming that inner id rather than calendar_view. Its root must also be a
      // LinearLayout, or the cast inside it fails.
      RopeDataCalendarMonthViewBinding binding_calendarView = RopeDataCalendarMonthViewBinding.bind(calendarView);

      id = R.id.records_view;
      View recordsView = ViewBindings.findChildViewById(rootView, id);
      if (recordsView == null) {
        break missingId;
      }
      // Failures inside the record list layout surface from RopeRecordListLayoutShareBinding.bind,
      // not from the check above.
      RopeRecordListLayoutShareBinding binding_recordsView = RopeRecordListLayoutShareBinding.bind(recordsView);

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.summary_view;
      View summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }
      RopeRecordSummaryLayoutBinding binding_summaryView = RopeRecordSummaryLayoutBinding.bind(summaryView);

      id = R.id.timestamp_tv;
      MTextView timestampTv = ViewBindings.findChildViewById(rootView, id);
      if (timestampTv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      RelativeLayout userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup succeeded; any other root type
      // throws ClassCastException here.
      return new RopeDataCalendarShareBinding((ScrollView) rootView, appQrcodeImg,
          binding_calendarView, binding_recordsView, skinTopView, binding_summaryView, timestampTv,
          userIcon, userIconView, userNameTv);
    }
    // Reached only through a break, when id holds the identifier whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
