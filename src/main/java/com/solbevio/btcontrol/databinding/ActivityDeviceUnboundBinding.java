/*
 * Holds the views of the activity_device_unbound layout. inflate loads that layout and hands the
 * root to bind. bind finds the two CustomTextView children, about_okok and bound_okok, and keeps
 * them, with the LinearLayout root, in final fields for callers to read.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.text.CustomTextView;

public final class ActivityDeviceUnboundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView aboutOkok;

  @NonNull
  public final CustomTextView boundOkok;

  private ActivityDeviceUnboundBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView aboutOkok, @NonNull CustomTextView boundOkok) {
    this.rootView = rootView;
    this.aboutOkok = aboutOkok;
    this.boundOkok = boundOkok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUnboundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUnboundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. When attachToParent is true,
    // the view is added afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_device_unbound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUnboundBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If one returns null, control jumps past the return with id
    // set to that view's id, and later views are not looked up.
    missingId: {
      id = R.id.about_okok;
      CustomTextView aboutOkok = ViewBindings.findChildViewById(rootView, id);
      if (aboutOkok == null) {
        break missingId;
      }

      id = R.id.bound_okok;
      CustomTextView boundOkok = ViewBindings.findChildViewById(rootView, id);
      if (boundOkok == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a LinearLayout.
      return new ActivityDeviceUnboundBinding((LinearLayout) rootView, aboutOkok, boundOkok);
    }
    // For example, if bound_okok is missing, the exception message carries that id's resource
    // name, and aboutOkok had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
