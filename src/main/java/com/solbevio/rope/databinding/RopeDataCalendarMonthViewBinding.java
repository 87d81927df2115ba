/*
 * Wraps an inflated calendar month layout whose root is a LinearLayout, giving typed access to its
 * views. The inflate overloads build the view tree and pass it to bind, which looks up the one
 * required child, reuses the root itself as the gesture view, and throws with the missing id's
 * resource name if the child is absent.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.rope.R;

public final class RopeDataCalendarMonthViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarContainer;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a child
   * by id.
   */
  @NonNull
  public final LinearLayout gestureDetectionView;

  private RopeDataCalendarMonthViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarContainer, @NonNull LinearLayout gestureDetectionView) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.gestureDetectionView = gestureDetectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeDataCalendarMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeDataCalendarMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and attaching happens through addView below. Passing attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rope_data_calendar_month_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeDataCalendarMonthViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found and the code after the block can report it.
    missingId: {
      id = R.id.calendar_container;
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it only runs after
      // calendar_container was found.
      LinearLayout gestureDetectionView = (LinearLayout) rootView;

      return new RopeDataCalendarMonthViewBinding((LinearLayout) rootView, calendarContainer,
          gestureDetectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
