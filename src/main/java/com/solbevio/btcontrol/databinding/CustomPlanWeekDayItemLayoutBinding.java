/*
 * Binds a single week day cell: a LinearLayout root holding two MTextView labels, dayDateLabel and
 * dayWeekLabel. inflate creates the cell and passes it to bind, which resolves both labels by id.
 * The returned binding keeps the root and both labels for reuse.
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
import com.solbevio.code.view.MTextView;

public final class CustomPlanWeekDayItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView dayDateLabel;

  @NonNull
  public final MTextView dayWeekLabel;

  private CustomPlanWeekDayItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView dayDateLabel, @NonNull MTextView dayWeekLabel) {
    this.rootView = rootView;
    this.dayDateLabel = dayDateLabel;
    this.dayWeekLabel = dayWeekLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlanWeekDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlanWeekDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so requesting attachment with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.custom_plan_week_day_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlanWeekDayItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    // The two lookups run in order: if day_date_label is absent, id stays R.id.day_date_label and
    // day_week_label is never searched.
    missingId: {
      id = R.id.day_date_label;
      MTextView dayDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayDateLabel == null) {
        break missingId;
      }

      id = R.id.day_week_label;
      MTextView dayWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekLabel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout, and both labels are
      // already non-null by this point.
      return new CustomPlanWeekDayItemLayoutBinding((LinearLayout) rootView, dayDateLabel,
          dayWeekLabel);
    }
    // The message holds the resource name of the absent label, not its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
