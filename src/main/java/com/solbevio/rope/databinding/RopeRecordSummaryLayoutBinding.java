/*
 * Binds the rope_record_summary_layout views to typed fields: a LinearLayout root holding six text
 * views, numbered 1 and 2, for label, unit and value. inflate creates the layout and calls bind.
 * bind searches for all six ids in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id it did not find, so no instance has a null field.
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

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeRecordSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView label1Tv;

  @NonNull
  public final MTextView label2Tv;

  @NonNull
  public final MTextView unit1Tv;

  @NonNull
  public final MTextView unit2Tv;

  @NonNull
  public final MTextView value1Tv;

  @NonNull
  public final MTextView value2Tv;

  /**
   * Private, so every instance comes from bind, which passes only views it has checked are
   * non-null.
   */
  private RopeRecordSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView label1Tv, @NonNull MTextView label2Tv, @NonNull MTextView unit1Tv,
      @NonNull MTextView unit2Tv, @NonNull MTextView value1Tv, @NonNull MTextView value2Tv) {
    this.rootView = rootView;
    this.label1Tv = label1Tv;
    this.label2Tv = label2Tv;
    this.unit1Tv = unit1Tv;
    this.unit2Tv = unit2Tv;
    this.value1Tv = value1Tv;
    this.value2Tv = value2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeRecordSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeRecordSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rope_record_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeRecordSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order label1, label2, unit1, unit2, value1, value2. If both unit1_tv and
    // value2_tv are missing, the error names unit1_tv, because the search stops at the first null.
    missingId: {
      id = R.id.label1_tv;
      MTextView label1Tv = ViewBindings.findChildViewById(rootView, id);
      if (label1Tv == null) {
        break missingId;
      }

      id = R.id.label2_tv;
      MTextView label2Tv = ViewBindings.findChildViewById(rootView, id);
      if (label2Tv == null) {
        break missingId;
      }

      id = R.id.unit1_tv;
      MTextView unit1Tv = ViewBindings.findChildViewById(rootView, id);
      if (unit1Tv == null) {
        break missingId;
      }

      id = R.id.unit2_tv;
      MTextView unit2Tv = ViewBindings.findChildViewById(rootView, id);
      if (unit2Tv == null) {
        break missingId;
      }

      id = R.id.value1_tv;
      MTextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      id = R.id.value2_tv;
      MTextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      return new RopeRecordSummaryLayoutBinding((LinearLayout) rootView, label1Tv, label2Tv, unit1Tv,
          unit2Tv, value1Tv, value2Tv);
    }
    // getResourceName turns the int id back into its package-qualified name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
