/*
 * Binds the intermittent_fasting_history_activity layout to one immutable object whose final
 * fields hold six required children. Both inflate overloads only create the root and hand it to
 * bind. bind checks every id in a fixed order and fails on the first absent one. Three of the
 * children are included layouts, so bind passes each found view to that layout's own binding class
 * and stores the nested binding instead of the raw view.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.databinding.CommonMonthCalendarViewBinding;

public final class IntermittentFastingHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CommonMonthCalendarViewBinding calendarView;

  @NonNull
  public final FastingHisInfoSummaryBinding hisInfoSumary;

  @NonNull
  public final FastingHisRecordContainerBinding records;

  @NonNull
  public final ImageView shareBt;

  @NonNull
  public final MTextView titleTv;

  private IntermittentFastingHistoryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull CommonMonthCalendarViewBinding calendarView,
      @NonNull FastingHisInfoSummaryBinding hisInfoSumary,
      @NonNull FastingHisRecordContainerBinding records, @NonNull ImageView shareBt,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.calendarView = calendarView;
    this.hisInfoSumary = hisInfoSumary;
    this.records = records;
    this.shareBt = shareBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout root, and bind would get the wrong view. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.intermittent_fasting_history_activity, parent, false);
    // attachToParent true needs a non-null parent. The one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Reaching the return means all six were present.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      View calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      CommonMonthCalendarViewBinding binding_calendarView = CommonMonthCalendarViewBinding.bind(calendarView);

      id = R.id.his_info_sumary;
      View hisInfoSumary = ViewBindings.findChildViewById(rootView, id);
      if (hisInfoSumary == null) {
        break missingId;
      }
      FastingHisInfoSummaryBinding binding_hisInfoSumary = FastingHisInfoSummaryBinding.bind(hisInfoSumary);

      id = R.id.records;
      View records = ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }
      FastingHisRecordContainerBinding binding_records = FastingHisRecordContainerBinding.bind(records);

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, and the nested bindings are
      // passed in place of the found include views.
      return new IntermittentFastingHistoryActivityBinding((FrameLayout) rootView, backImg,
          binding_calendarView, binding_hisInfoSumary, binding_records, shareBt, titleTv);
    }
    // Example: if share_bt is absent, the first four ids pass and id still holds R.id.share_bt, so
    // the message ends with that id's full resource name. title_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
