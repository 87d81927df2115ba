/*
 * Keeps the dayContainer FrameLayout, the dayTv and valueTv MTextViews and the
 * CalendarDayCircleProgressBar of common_calendar_day_item, together with the root LinearLayout.
 * inflate creates the item and passes its root to bind. bind resolves all four children by id in a
 * fixed order. It throws NullPointerException with the resource name of the first child it cannot
 * find.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.CalendarDayCircleProgressBar;
import com.solbevio.view.R;

public final class CommonCalendarDayItemBinding implements ViewBinding {

  @NonNull
  public final FrameLayout dayContainer;

  @NonNull
  public final MTextView dayTv;

  @NonNull
  public final CalendarDayCircleProgressBar progressBar;

  @NonNull
  public final MTextView valueTv;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Assumes non-null arguments. bind is its only caller and checks each one first.
   */
  private CommonCalendarDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dayContainer, @NonNull MTextView dayTv,
      @NonNull CalendarDayCircleProgressBar progressBar, @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.dayTv = dayTv;
    this.progressBar = progressBar;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false and a parent given, the root stays detached but still gets layout
   * params generated for that parent.
   */
  @NonNull
  public static CommonCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the item root, so the root
    // is inflated unattached and added explicitly below.
    View root = inflater.inflate(R.layout.common_calendar_day_item, parent, false);
    // parent must be non-null on this path, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCalendarDayItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each break leaves id on the failing lookup. For example, without progress_bar, day_container
    // and day_tv resolve and the exception names progress_bar.
    missingId: {
      id = R.id.day_container;
      FrameLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.day_tv;
      MTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CalendarDayCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new CommonCalendarDayItemBinding((LinearLayout) rootView, dayContainer, dayTv,
          progressBar, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
