/*
 * Gives typed access to the child views of the sport_analysis_summary_info_pan layout through
 * final fields, so callers need no lookups of their own. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds every required child by id and only then calls the
 * private constructor. A missing child stops it with an exception that names the missing resource.
 * The binding keeps only the views it was given, so one instance belongs to exactly one inflated
 * tree.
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

public final class SportAnalysisSummaryInfoPanBinding implements ViewBinding {
  /**
   * The root of the inflated layout; getRoot returns this view, and bind found every public field
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView totalTimeTv;

  @NonNull
  public final LinearLayout value1;

  @NonNull
  public final MTextView value1LabelTv;

  @NonNull
  public final MTextView value1Tv;

  @NonNull
  public final LinearLayout value2;

  @NonNull
  public final MTextView value2LabelTv;

  @NonNull
  public final MTextView value2Tv;

  @NonNull
  public final LinearLayout value3;

  @NonNull
  public final MTextView value3LabelTv;

  @NonNull
  public final MTextView value3Tv;

  @NonNull
  public final LinearLayout value4;

  @NonNull
  public final MTextView value4LabelTv;

  @NonNull
  public final MTextView value4Tv;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private SportAnalysisSummaryInfoPanBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView totalTimeTv, @NonNull LinearLayout value1,
      @NonNull MTextView value1LabelTv, @NonNull MTextView value1Tv, @NonNull LinearLayout value2,
      @NonNull MTextView value2LabelTv, @NonNull MTextView value2Tv, @NonNull LinearLayout value3,
      @NonNull MTextView value3LabelTv, @NonNull MTextView value3Tv, @NonNull LinearLayout value4,
      @NonNull MTextView value4LabelTv, @NonNull MTextView value4Tv) {
    this.rootView = rootView;
    this.totalTimeTv = totalTimeTv;
    this.value1 = value1;
    this.value1LabelTv = value1LabelTv;
    this.value1Tv = value1Tv;
    this.value2 = value2;
    this.value2LabelTv = value2LabelTv;
    this.value2Tv = value2Tv;
    this.value3 = value3;
    this.value3LabelTv = value3LabelTv;
    this.value3Tv = value3Tv;
    this.value4 = value4;
    this.value4LabelTv = value4LabelTv;
    this.value4Tv = value4Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout params are not resolved against any container
   * and the root stays detached; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static SportAnalysisSummaryInfoPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportAnalysisSummaryInfoPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, so bind
    // always receives the freshly inflated root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.sport_analysis_summary_info_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportAnalysisSummaryInfoPanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so on exit it still holds the id of the view that was not found.
    missingId: {
      id = R.id.total_time_tv;
      // Lookups run in this order and stop at the first null, so only the first missing view is
      // reported. For example, if value_2 is absent, the first four lookups succeed and the break
      // happens with id equal to R.id.value_2, which the message then names.
      MTextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      id = R.id.value_1;
      LinearLayout value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value_1_label_tv;
      MTextView value1LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value1LabelTv == null) {
        break missingId;
      }

      id = R.id.value_1_tv;
      MTextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      id = R.id.value_2;
      LinearLayout value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value_2_label_tv;
      MTextView value2LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value2LabelTv == null) {
        break missingId;
      }

      id = R.id.value_2_tv;
      MTextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      id = R.id.value_3;
      LinearLayout value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value_3_label_tv;
      MTextView value3LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value3LabelTv == null) {
        break missingId;
      }

      id = R.id.value_3_tv;
      MTextView value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (value3Tv == null) {
        break missingId;
      }

      id = R.id.value_4;
      LinearLayout value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value_4_label_tv;
      MTextView value4LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value4LabelTv == null) {
        break missingId;
      }

      id = R.id.value_4_tv;
      MTextView value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (value4Tv == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found. The cast requires the root itself to
      // be a LinearLayout; if it is not, a ClassCastException is thrown instead of the
      // NullPointerException below.
      return new SportAnalysisSummaryInfoPanBinding((LinearLayout) rootView, totalTimeTv, value1,
          value1LabelTv, value1Tv, value2, value2LabelTv, value2Tv, value3, value3LabelTv, value3Tv,
          value4, value4LabelTv, value4Tv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
