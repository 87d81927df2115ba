/*
 * Binds the four CustomTextView items of the fragment_scale_report layout to final fields. inflate
 * creates the layout and forwards its root to bind. bind finds fate_reach_count, fate_tip,
 * fate_unreach_count and fate_value under the root in that order, and either builds the binding
 * with all four or throws naming the first one missing.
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
import com.solbevio.view.text.CustomTextView;

public final class FragmentScaleReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView fateReachCount;

  @NonNull
  public final CustomTextView fateTip;

  @NonNull
  public final CustomTextView fateUnreachCount;

  @NonNull
  public final CustomTextView fateValue;

  private FragmentScaleReportBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView fateReachCount, @NonNull CustomTextView fateTip,
      @NonNull CustomTextView fateUnreachCount, @NonNull CustomTextView fateValue) {
    this.rootView = rootView;
    this.fateReachCount = fateReachCount;
    this.fateTip = fateTip;
    this.fateUnreachCount = fateUnreachCount;
    this.fateValue = fateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScaleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScaleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends LayoutParams and bind sees the layout's own root;
    // addView attaches and requires a non-null parent when asked.
    View root = inflater.inflate(R.layout.fragment_scale_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScaleReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so a root with no matching children, or
      // one that is not a ViewGroup, fails here and fate_reach_count is reported.
      id = R.id.fate_reach_count;
      CustomTextView fateReachCount = ViewBindings.findChildViewById(rootView, id);
      if (fateReachCount == null) {
        break missingId;
      }

      id = R.id.fate_tip;
      CustomTextView fateTip = ViewBindings.findChildViewById(rootView, id);
      if (fateTip == null) {
        break missingId;
      }

      id = R.id.fate_unreach_count;
      CustomTextView fateUnreachCount = ViewBindings.findChildViewById(rootView, id);
      if (fateUnreachCount == null) {
        break missingId;
      }

      id = R.id.fate_value;
      CustomTextView fateValue = ViewBindings.findChildViewById(rootView, id);
      if (fateValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed.
      return new FragmentScaleReportBinding((LinearLayout) rootView, fateReachCount, fateTip,
          fateUnreachCount, fateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
