/*
 * Wraps R.layout.widgets_small_progress_layout, a layout that is one ProgressBar: inflate builds
 * it and passes it to bind, which rejects null, casts the root and stores that single view as both
 * rootView and weightSamllProgress.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

public final class WidgetsSmallProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same object as rootView; the name weightSamllProgress is used as spelled.
   */
  @NonNull
  public final ProgressBar weightSamllProgress;

  private WidgetsSmallProgressLayoutBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar weightSamllProgress) {
    this.rootView = rootView;
    this.weightSamllProgress = weightSamllProgress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsSmallProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsSmallProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ProgressBar itself, not parent; passing
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.widgets_small_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsSmallProgressLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with a ClassCastException.
    ProgressBar weightSamllProgress = (ProgressBar) rootView;

    return new WidgetsSmallProgressLayoutBinding((ProgressBar) rootView, weightSamllProgress);
  }
}
