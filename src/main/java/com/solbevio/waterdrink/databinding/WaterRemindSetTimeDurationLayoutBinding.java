/*
 * Binds the reminder duration picker layout: a FrameLayout root wrapping one PickerScrollView.
 * bind resolves add_duration_type_wv and reuses the root as rootLl, so rootLl, rootView and
 * getRoot all refer to one FrameLayout.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.view.PickerScrollView;

public final class WaterRemindSetTimeDurationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by bind from add_duration_type_wv.
   */
  @NonNull
  public final PickerScrollView addDurationTypeWv;

  /**
   * Typed as FrameLayout and the same object as rootView.
   */
  @NonNull
  public final FrameLayout rootLl;

  private WaterRemindSetTimeDurationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PickerScrollView addDurationTypeWv, @NonNull FrameLayout rootLl) {
    this.rootView = rootView;
    this.addDurationTypeWv = addDurationTypeWv;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterRemindSetTimeDurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterRemindSetTimeDurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.water_remind_set_time_duration_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterRemindSetTimeDurationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_duration_type_wv;
      // This is the only lookup; if the picker is absent, the error path reports this id.
      PickerScrollView addDurationTypeWv = ViewBindings.findChildViewById(rootView, id);
      if (addDurationTypeWv == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must be a FrameLayout, or this throws ClassCastException.
      FrameLayout rootLl = (FrameLayout) rootView;

      return new WaterRemindSetTimeDurationLayoutBinding((FrameLayout) rootView, addDurationTypeWv,
          rootLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
