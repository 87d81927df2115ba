/*
 * Binds a layout with a LinearLayout root and four MTextView children found by id. It can be
 * inflated standalone, or bound from an existing view, as WeekReportActivityBinding does with its
 * best_layout include. bind looks the ids up in a fixed order. The first id missing ends the
 * labeled block and throws a NullPointerException naming that id; otherwise all four views go to
 * the private constructor.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * A view Binding object can inflate an XML layout file into a specific View
 * and can hold references to any views that have an ID in the corresponding
 * layout file.
 */
public final class WeekReportBestBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloriesDateTv;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final MTextView stepDateTv;

  @NonNull
  public final MTextView stepTv;

  private WeekReportBestBinding(@NonNull LinearLayout rootView, @NonNull MTextView caloriesDateTv,
      @NonNull MTextView caloriesTv, @NonNull MTextView stepDateTv, @NonNull MTextView stepTv) {
    this.rootView = rootView;
    this.caloriesDateTv = caloriesDateTv;
    this.caloriesTv = caloriesTv;
    this.stepDateTv = stepDateTv;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekReportBestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; bind receives the inflated root, and
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.week_report_best, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekReportBestBinding bind(@NonNull View rootView) {
    // Still holds the failing id when control leaves the block by break.
    int id;
    missingId: {
      id = R.id.calories_date_tv;
      MTextView caloriesDateTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesDateTv == null) {
        break missingId;
      }

      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.step_date_tv;
      MTextView stepDateTv = ViewBindings.findChildViewById(rootView, id);
      if (stepDateTv == null) {
        break missingId;
      }

      id = R.id.step_tv;
      MTextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, as it is when this layout is
      // included by id in the weekly report screen.
      return new WeekReportBestBinding((LinearLayout) rootView, caloriesDateTv, caloriesTv,
          stepDateTv, stepTv);
    }
    // Turns the numeric id into its resource name so the error shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
