/*
 * Binds the trend details dialog layout: an average text, a background layout, a date text and a
 * SizeSuitLines trend chart under a LinearLayout root. Both inflate overloads feed the inflated
 * root to bind. bind looks up the four children in order and builds the instance only if all of
 * them exist, and otherwise throws naming the first one missing.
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
import com.solbevio.btcontrol.widget.SizeSuitLines;
import com.solbevio.code.view.MTextView;

public final class BodyCircumferenceTrendDetalisDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView aveText;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final MTextView dateText;

  @NonNull
  public final SizeSuitLines trendView;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private BodyCircumferenceTrendDetalisDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView aveText, @NonNull LinearLayout bgLayout, @NonNull MTextView dateText,
      @NonNull SizeSuitLines trendView) {
    this.rootView = rootView;
    this.aveText = aveText;
    this.bgLayout = bgLayout;
    this.dateText = dateText;
    this.trendView = trendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCircumferenceTrendDetalisDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCircumferenceTrendDetalisDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the dialog's own root; attachToParent true then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.body_circumference_trend_detalis_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCircumferenceTrendDetalisDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A null result from any lookup leaves the block with id set to that view's id. For example, a
    // layout with aveText and bgLayout but no dateText reports dateText, and trendView is never
    // searched for.
    missingId: {
      id = R.id.aveText;
      MTextView aveText = ViewBindings.findChildViewById(rootView, id);
      if (aveText == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      MTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.trendView;
      SizeSuitLines trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BodyCircumferenceTrendDetalisDialogBinding((LinearLayout) rootView, aveText,
          bgLayout, dateText, trendView);
    }
    // Converts the failing id to its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
