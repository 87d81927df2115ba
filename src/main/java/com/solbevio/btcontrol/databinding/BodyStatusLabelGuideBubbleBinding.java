/*
 * Wraps the inflated guide-bubble layout. Its root LinearLayout is also exposed as the
 * bodyStatusEditGuideHintBooble field, alongside the tipsTv text view. Both inflate overloads
 * build the view tree and pass it to bind, which looks up the one child and constructs the holder.
 * Callers then reach the views through the public final fields or through getRoot.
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

public final class BodyStatusLabelGuideBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyStatusEditGuideHintBooble;

  @NonNull
  public final MTextView tipsTv;

  private BodyStatusLabelGuideBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyStatusEditGuideHintBooble, @NonNull MTextView tipsTv) {
    this.rootView = rootView;
    this.bodyStatusEditGuideHintBooble = bodyStatusEditGuideHintBooble;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyStatusLabelGuideBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyStatusLabelGuideBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent only supplies layout params. Attaching
    // happens below through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.body_status_label_guide_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyStatusLabelGuideBubbleBinding bind(@NonNull View rootView) {
    // The root itself is this view, so this field and getRoot return the same object. A root that
    // is not a LinearLayout fails here with ClassCastException.
    LinearLayout bodyStatusEditGuideHintBooble = (LinearLayout) rootView;

    int id = R.id.tips_tv;
    MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
    if (tipsTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BodyStatusLabelGuideBubbleBinding((LinearLayout) rootView,
        bodyStatusEditGuideHintBooble, tipsTv);
  }
}
