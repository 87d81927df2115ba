/*
 * Binds the remind_set_time_duration_layout tree, whose FrameLayout root holds one
 * PickerScrollView child. Inflation always ends in bind, which looks up the picker and fails with
 * that view's resource name if it is absent.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.PickerScrollView;
import com.solbevio.view.R;

public final class RemindSetTimeDurationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PickerScrollView pickerScrollView;

  /**
   * Same object as the one getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final FrameLayout rootLl;

  private RemindSetTimeDurationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PickerScrollView pickerScrollView, @NonNull FrameLayout rootLl) {
    this.rootView = rootView;
    this.pickerScrollView = pickerScrollView;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindSetTimeDurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindSetTimeDurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the layout root itself, then attaches it by
    // hand. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.remind_set_time_duration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindSetTimeDurationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.picker_scroll_view;
      PickerScrollView pickerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pickerScrollView == null) {
        break missingId;
      }

      // The root doubles as rootLl, so only the picker needs a lookup. A root that is not a
      // FrameLayout throws ClassCastException here rather than the NullPointerException below.
      FrameLayout rootLl = (FrameLayout) rootView;

      return new RemindSetTimeDurationLayoutBinding((FrameLayout) rootView, pickerScrollView,
          rootLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
