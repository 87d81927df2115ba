/*
 * Wraps the fasting_his_share layout, whose root is a FrameLayout, in twelve fields. Nine of these
 * fields are plain views. The other three are nested bindings: a month calendar from another
 * package, the info summary and the record container. inflate yields a detached root and bind
 * resolves the fields in a fixed order. Each nested binding is created as soon as its include root
 * is found, so the result is a tree whose subtrees were checked by their own bind methods. A
 * missing ID here, or an exception from a nested bind, aborts the whole call; no partial binding
 * is ever returned.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.databinding.CommonMonthCalendarViewBinding;

public final class FastingHisShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final FrameLayout bgContainer;

  /**
   * Binding from com.solbevio.view.databinding, so the calendar subtree's layout is defined
   * outside this package.
   */
  @NonNull
  public final CommonMonthCalendarViewBinding calendarView;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * Field and ID keep the spelling hisInfoSumary / his_info_sumary; code referring to it must
   * match exactly.
   */
  @NonNull
  public final FastingHisInfoSummaryBinding hisInfoSumary;

  /**
   * Its root is also the record list, because FastingHisRecordContainerBinding.bind casts the view
   * with ID records to LinearLayout.
   */
  @NonNull
  public final FastingHisRecordContainerBinding records;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed only as View, so any view class with ID skin_top_view is accepted.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView timeStampTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  /**
   * Thirteen references assigned once; the private constructor is reachable only through bind.
   */
  private FastingHisShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView appQrcodeImg,
      @NonNull FrameLayout bgContainer, @NonNull CommonMonthCalendarViewBinding calendarView,
      @NonNull LinearLayout cardContainer, @NonNull FastingHisInfoSummaryBinding hisInfoSumary,
      @NonNull FastingHisRecordContainerBinding records, @NonNull ScrollView scrollView,
      @NonNull View skinTopView, @NonNull MTextView timeStampTv, @NonNull CircleImageView userIcon,
      @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.bgContainer = bgContainer;
    this.calendarView = calendarView;
    this.cardContainer = cardContainer;
    this.hisInfoSumary = hisInfoSumary;
    this.records = records;
    this.scrollView = scrollView;
    this.skinTopView = skinTopView;
    this.timeStampTv = timeStampTv;
    this.userIcon = userIcon;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingHisShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the share root is built with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingHisShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.fasting_his_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingHisShareBinding bind(@NonNull View rootView) {
    // id always holds the step in progress, so the error path names the include or view whose
    // lookup failed.
    int id;
    missingId: {
      // Order: app_qrcode_img, bg_container, calendar_view, card_container, his_info_sumary,
      // records, scroll_view, skin_top_view, time_stamp_tv, user_icon, user_icon_view,
      // user_name_tv.
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.bg_container;
      FrameLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      View calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      // Nested bind runs before card_container is looked up, so an exception from the calendar
      // binding leaves every later view unchecked.
      CommonMonthCalendarViewBinding binding_calendarView = CommonMonthCalendarViewBinding.bind(calendarView);

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.his_info_sumary;
      View hisInfoSumary = ViewBindings.findChildViewById(rootView, id);
      if (hisInfoSumary == null) {
        break missingId;
      }
      // Example: if his_info_sumary exists but its total_times card is missing,
      // FastingHisInfoSummaryBinding.bind throws naming total_times. Records and everything after
      // it are then never searched.
      FastingHisInfoSummaryBinding binding_hisInfoSumary = FastingHisInfoSummaryBinding.bind(hisInfoSumary);

      id = R.id.records;
      View records = ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }
      // A records view that is not a LinearLayout fails inside this nested call with
      // ClassCastException, not with the missing-ID error.
      FastingHisRecordContainerBinding binding_records = FastingHisRecordContainerBinding.bind(records);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      // Accepted as any View, so this lookup can fail only by absence, never by type.
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.time_stamp_tv;
      MTextView timeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (timeStampTv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // CircleImageView is a project view; a different view class under user_icon throws
      // ClassCastException at this assignment.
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

      // Nested fields receive the binding objects, not the raw include roots found above.
      return new FastingHisShareBinding((FrameLayout) rootView, appQrcodeImg, bgContainer,
          binding_calendarView, cardContainer, binding_hisInfoSumary, binding_records, scrollView,
          skinTopView, timeStampTv, userIcon, userIconView, userNameTv);
    }
    // Reached only through a break, meaning a direct lookup in this layout returned null; nested
    // failures never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
