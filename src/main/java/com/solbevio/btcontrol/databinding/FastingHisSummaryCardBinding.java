/*
 * Binds the fasting_his_summary_card layout, a LinearLayout root with a label text view and a
 * value text view, to typed fields. The inflate overloads create the view and hand it to bind,
 * which can also be called directly on an existing view. bind looks up both children and throws on
 * the first one it cannot find.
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

public final class FastingHisSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView labelTv;

  @NonNull
  public final MTextView valueTv;

  private FastingHisSummaryCardBinding(@NonNull LinearLayout rootView, @NonNull MTextView labelTv,
      @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingHisSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingHisSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate: the parent only supplies layout params here, and addView runs
    // below just when attachToParent is true.
    View root = inflater.inflate(R.layout.fasting_his_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingHisSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first id that was not found;
    // label_tv is checked before value_tv, so if both are absent label_tv is reported.
    missingId: {
      id = R.id.label_tv;
      MTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new FastingHisSummaryCardBinding((LinearLayout) rootView, labelTv, valueTv);
    }
    // Turning the numeric id into its resource name makes the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
