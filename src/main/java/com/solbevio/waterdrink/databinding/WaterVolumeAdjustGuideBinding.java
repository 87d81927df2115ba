/*
 * Wraps a view whose root is itself the LinearLayout exposed as waterVolumeAdjustGuide, so both
 * fields refer to the same view. The inflate overloads inflate the layout without attaching it,
 * add it to the parent only when asked, then hand the root to bind.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.waterdrink.R;

public final class WaterVolumeAdjustGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout waterVolumeAdjustGuide;

  private WaterVolumeAdjustGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout waterVolumeAdjustGuide) {
    this.rootView = rootView;
    this.waterVolumeAdjustGuide = waterVolumeAdjustGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterVolumeAdjustGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterVolumeAdjustGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false defers attaching. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.water_volume_adjust_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterVolumeAdjustGuideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a LinearLayout.
    LinearLayout waterVolumeAdjustGuide = (LinearLayout) rootView;

    return new WaterVolumeAdjustGuideBinding((LinearLayout) rootView, waterVolumeAdjustGuide);
  }
}
