/*
 * Wraps R.layout.widgets_small_progress_layout_v2, whose root is a WeightPlanProgressView rather
 * than a plain ProgressBar: inflate builds it and passes it to bind, which rejects null, casts the
 * root and stores that one view as both rootView and weightSamllProgress, the same field name used
 * with a ProgressBar type in WidgetsSmallProgressLayoutBinding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.WeightPlanProgressView;

public final class WidgetsSmallProgressLayoutV2Binding implements ViewBinding {
  @NonNull
  private final WeightPlanProgressView rootView;

  /**
   * Same object as rootView, typed as WeightPlanProgressView so callers reach its own methods
   * without a cast.
   */
  @NonNull
  public final WeightPlanProgressView weightSamllProgress;

  private WidgetsSmallProgressLayoutV2Binding(@NonNull WeightPlanProgressView rootView,
      @NonNull WeightPlanProgressView weightSamllProgress) {
    this.rootView = rootView;
    this.weightSamllProgress = weightSamllProgress;
  }

  @Override
  @NonNull
  public WeightPlanProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsSmallProgressLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsSmallProgressLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view rather than parent, and parent, when
    // non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.widgets_small_progress_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsSmallProgressLayoutV2Binding bind(@NonNull View rootView) {
    // A null root would pass the cast, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root were changed to another view class, this cast would throw
    // ClassCastException.
    WeightPlanProgressView weightSamllProgress = (WeightPlanProgressView) rootView;

    return new WidgetsSmallProgressLayoutV2Binding((WeightPlanProgressView) rootView, weightSamllProgress);
  }
}
