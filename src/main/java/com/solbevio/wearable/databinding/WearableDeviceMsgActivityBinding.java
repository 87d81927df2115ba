/*
 * Gives typed access to the views of the wearable_device_msg_activity layout through view binding,
 * with no data-binding variables and no rebinding. inflate inflates the layout detached, adds it
 * to the parent when asked, and hands the root to bind. bind looks up seven child views by id and
 * either builds the binding or throws an exception naming the first id it could not find. getRoot
 * returns the FrameLayout root held since construction.
 */
package com.solbevio.wearable.databinding;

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

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class WearableDeviceMsgActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView macTv;

  @NonNull
  public final LinearLayout macView;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final LinearLayout modelView;

  @NonNull
  public final MTextView removeDeviceTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null.
   */
  private WearableDeviceMsgActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull TextView macTv, @NonNull LinearLayout macView,
      @NonNull TextView modelTv, @NonNull LinearLayout modelView,
      @NonNull MTextView removeDeviceTv, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.macTv = macTv;
    this.macView = macView;
    this.modelTv = modelTv;
    this.modelView = modelView;
    this.removeDeviceTv = removeDeviceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearableDeviceMsgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableDeviceMsgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below still lets the parent supply layout parameters.
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wearable_device_msg_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableDeviceMsgActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so breaking out of the block leaves id on the
    // missing view. Lookups run in field order, so if both backImg and mac_tv are absent, only
    // backImg is reported.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.mac_tv;
      TextView macTv = ViewBindings.findChildViewById(rootView, id);
      if (macTv == null) {
        break missingId;
      }

      id = R.id.mac_view;
      LinearLayout macView = ViewBindings.findChildViewById(rootView, id);
      if (macView == null) {
        break missingId;
      }

      id = R.id.model_tv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.model_view;
      LinearLayout modelView = ViewBindings.findChildViewById(rootView, id);
      if (modelView == null) {
        break missingId;
      }

      id = R.id.remove_device_tv;
      MTextView removeDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (removeDeviceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new WearableDeviceMsgActivityBinding((FrameLayout) rootView, backImg, macTv, macView,
          modelTv, modelView, removeDeviceTv, titleTv);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
