/*
 * Binds the week_month_select_dialog layout, exposing an ImageView, a LinearLayout, two MTextViews
 * and a WheelView under a FrameLayout root. inflate reads the layout and hands the view to bind.
 * bind looks up the five children in a fixed order and constructs the instance only when every one
 * is found. Otherwise it throws a NullPointerException naming the first missing id. getRoot
 * returns the FrameLayout, so callers can attach or show the whole tree without a cast.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;
import com.solbevio.view.wheel.WheelView;

public final class WeekMonthSelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * A container found by id below the root; its own children are not bound here.
   */
  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final MTextView sureBt;

  @NonNull
  public final MTextView titleTv;

  /**
   * Only the reference is bound; the wheel's items and selection are left to whoever uses this
   * binding.
   */
  @NonNull
  public final WheelView wheelView;

  private WeekMonthSelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout datePickerContainer,
      @NonNull MTextView sureBt, @NonNull MTextView titleTv, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.datePickerContainer = datePickerContainer;
    this.sureBt = sureBt;
    this.titleTv = titleTv;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type to FrameLayout.
    return rootView;
  }

  @NonNull
  public static WeekMonthSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekMonthSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_month_select_dialog, parent, false);
    // Adding the view here, rather than in the inflater call, keeps the value passed to bind as
    // the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekMonthSelectDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups search below rootView in field order; the first null ends the block with id naming
      // that view.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.date_picker_container;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids around it, so it must match
      // the layout exactly as written.
      id = R.id.sureBt;
      MTextView sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new WeekMonthSelectDialogBinding((FrameLayout) rootView, closeIcon, datePickerContainer,
          sureBt, titleTv, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
