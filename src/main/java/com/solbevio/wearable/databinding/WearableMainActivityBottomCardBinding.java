/*
 * Wraps the wearable_main_activity_bottom_card layout, whose only referenced view is its root
 * LinearLayout, so binding needs no child lookups. inflate inflates the layout, optionally adds it
 * to a parent, and hands the root to bind.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.wearable.R;

public final class WearableMainActivityBottomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WearableMainActivityBottomCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearableMainActivityBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableMainActivityBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wearable_main_activity_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableMainActivityBottomCardBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException with the message rootView; a root that is not a
    // LinearLayout fails on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WearableMainActivityBottomCardBinding((LinearLayout) rootView);
  }
}
