/*
 * Binds the intermittent_fasting_notification_small layout, a LinearLayout root with one required
 * title TextView, through inflate overloads that all end in bind.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class IntermittentFastingNotificationSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationTitle;

  private IntermittentFastingNotificationSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingNotificationSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingNotificationSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.intermittent_fasting_notification_small, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingNotificationSmallBinding bind(@NonNull View rootView) {
    int id;
    // If the one lookup fails, id still holds R.id.notification_title, and the code after the
    // block names it in the exception.
    missingId: {
      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new IntermittentFastingNotificationSmallBinding((LinearLayout) rootView,
          notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
