/*
 * Binds the notify card layout: a FrameLayout root with closeIcon, icon and msgTv children.
 * inflate builds the card and forwards it to bind, which searches for the three children and
 * returns a binding only when all of them exist. The card root itself is also exposed as
 * customPlanNotifyView.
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

public final class CustomPlanNotifyCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * This is the same object as the root returned by getRoot. It is never searched for, so it
   * cannot cause a missing-view error.
   */
  @NonNull
  public final FrameLayout customPlanNotifyView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MTextView msgTv;

  private CustomPlanNotifyCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIcon, @NonNull FrameLayout customPlanNotifyView,
      @NonNull ImageView icon, @NonNull MTextView msgTv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.customPlanNotifyView = customPlanNotifyView;
    this.icon = icon;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlanNotifyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlanNotifyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_plan_notify_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlanNotifyCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root itself carries this view, so it is taken by a cast instead of a child search. A
      // root that is not a FrameLayout throws ClassCastException here, after closeIcon has already
      // been found.
      FrameLayout customPlanNotifyView = (FrameLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      return new CustomPlanNotifyCardBinding((FrameLayout) rootView, closeIcon,
          customPlanNotifyView, icon, msgTv);
    }
    // id holds whichever of close_icon, icon or msg_tv was searched last, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
