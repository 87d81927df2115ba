/*
 * Binds the views of custom_if_fast_remind_notification_layout, whose FrameLayout root holds text
 * views for title, time, tips, progress and the remind and success hour and minute values, plus an
 * ImageView for status and a LinearLayout for the success group. inflate builds the view tree and
 * passes it to bind. bind looks up ten children by id, in alphabetical field order, and throws on
 * the first one missing.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.R;

public final class CustomIfFastRemindNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView remindHourTv;

  @NonNull
  public final TextView remindMinsTv;

  /**
   * The same object as rootView, exposed under the layout's root id rather than found by a lookup.
   */
  @NonNull
  public final FrameLayout remindRootFl;

  @NonNull
  public final ImageView statusImgIv;

  @NonNull
  public final TextView successHoureTv;

  @NonNull
  public final LinearLayout successLl;

  @NonNull
  public final TextView successMinTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  private CustomIfFastRemindNotificationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView progressTv, @NonNull TextView remindHourTv,
      @NonNull TextView remindMinsTv, @NonNull FrameLayout remindRootFl,
      @NonNull ImageView statusImgIv, @NonNull TextView successHoureTv,
      @NonNull LinearLayout successLl, @NonNull TextView successMinTv, @NonNull TextView timeTv,
      @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.progressTv = progressTv;
    this.remindHourTv = remindHourTv;
    this.remindMinsTv = remindMinsTv;
    this.remindRootFl = remindRootFl;
    this.statusImgIv = statusImgIv;
    this.successHoureTv = successHoureTv;
    this.successLl = successLl;
    this.successMinTv = successMinTv;
    this.timeTv = timeTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIfFastRemindNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIfFastRemindNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so parent can still supply layout params; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_if_fast_remind_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIfFastRemindNotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.remind_hour_tv;
      TextView remindHourTv = ViewBindings.findChildViewById(rootView, id);
      if (remindHourTv == null) {
        break missingId;
      }

      id = R.id.remind_mins_tv;
      TextView remindMinsTv = ViewBindings.findChildViewById(rootView, id);
      if (remindMinsTv == null) {
        break missingId;
      }

      // remindRootFl is not looked up: it is the root itself, so this cast throws
      // ClassCastException for a non-FrameLayout root before any later child is checked.
      FrameLayout remindRootFl = (FrameLayout) rootView;

      id = R.id.status_img_iv;
      ImageView statusImgIv = ViewBindings.findChildViewById(rootView, id);
      if (statusImgIv == null) {
        break missingId;
      }

      id = R.id.success_houre_tv;
      TextView successHoureTv = ViewBindings.findChildViewById(rootView, id);
      if (successHoureTv == null) {
        break missingId;
      }

      id = R.id.success_ll;
      LinearLayout successLl = ViewBindings.findChildViewById(rootView, id);
      if (successLl == null) {
        break missingId;
      }

      id = R.id.success_min_tv;
      TextView successMinTv = ViewBindings.findChildViewById(rootView, id);
      if (successMinTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and remindRootFl are passed as the same FrameLayout, so getRoot() and
      // remindRootFl refer to one view.
      return new CustomIfFastRemindNotificationLayoutBinding((FrameLayout) rootView, progressTv,
          remindHourTv, remindMinsTv, remindRootFl, statusImgIv, successHoureTv, successLl,
          successMinTv, timeTv, tipsTv, titleTv);
    }
    // id still holds the first id whose lookup returned null. Example: if success_ll is absent,
    // the six earlier lookups succeed, id stays at R.id.success_ll, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
