/*
 * Binds the hint bubble layout, whose LinearLayout root holds one required text view, tips_tv.
 * Inflate or bind both yield a binding whose reportItemHintBooble field and getRoot refer to the
 * same root. If tips_tv is missing, bind throws a NullPointerException naming it.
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

public final class ReportItemHintBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a separate child.
   */
  @NonNull
  public final LinearLayout reportItemHintBooble;

  @NonNull
  public final MTextView tipsTv;

  private ReportItemHintBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportItemHintBooble, @NonNull MTextView tipsTv) {
    this.rootView = rootView;
    this.reportItemHintBooble = reportItemHintBooble;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemHintBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemHintBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; a true attachToParent
    // triggers addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.report_item_hint_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemHintBubbleBinding bind(@NonNull View rootView) {
    // The cast happens before the child lookup, so a non-LinearLayout root fails with a
    // ClassCastException even if tips_tv exists.
    LinearLayout reportItemHintBooble = (LinearLayout) rootView;

    int id = R.id.tips_tv;
    MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
    // There is only one child, so the check is inline rather than in a labeled block.
    if (tipsTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ReportItemHintBubbleBinding((LinearLayout) rootView, reportItemHintBooble, tipsTv);
  }
}
