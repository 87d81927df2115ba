/*
 * Binds the AI calorie-algorithm section: a result text, a loading container holding an image and
 * a progress bar, and a tips text, all under a LinearLayout root. It is bound either on its own
 * or, as SportCaloryCalDialogBindingImpl does, by calling bind on the included view taken from a
 * parent layout. In both paths, bind is the only place the five children are resolved.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class SportCaloryAiAlgorithmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView aiCalcTv;

  @NonNull
  public final RelativeLayout aiLoadingRl;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MTextView vipTryTips;

  private SportCaloryAiAlgorithmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView aiCalcTv, @NonNull RelativeLayout aiLoadingRl,
      @NonNull ImageView loadingIv, @NonNull ProgressBar loadingProgressBar,
      @NonNull MTextView vipTryTips) {
    this.rootView = rootView;
    this.aiCalcTv = aiCalcTv;
    this.aiLoadingRl = aiLoadingRl;
    this.loadingIv = loadingIv;
    this.loadingProgressBar = loadingProgressBar;
    this.vipTryTips = vipTryTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCaloryAiAlgorithmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCaloryAiAlgorithmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater returns the parent, and bind would
    // search the parent instead of this section. The manual addView keeps the returned root as the
    // section itself.
    View root = inflater.inflate(R.layout.sport_calory_ai_algorithm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCaloryAiAlgorithmLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order and id always tracks the current one. A miss at
    // loading_iv, the third, skips the progress bar and tips checks and reports loading_iv.
    missingId: {
      id = R.id.ai_calc_tv;
      MTextView aiCalcTv = ViewBindings.findChildViewById(rootView, id);
      if (aiCalcTv == null) {
        break missingId;
      }

      id = R.id.ai_loading_rl;
      RelativeLayout aiLoadingRl = ViewBindings.findChildViewById(rootView, id);
      if (aiLoadingRl == null) {
        break missingId;
      }

      id = R.id.loading_iv;
      ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.vip_try_tips;
      MTextView vipTryTips = ViewBindings.findChildViewById(rootView, id);
      if (vipTryTips == null) {
        break missingId;
      }

      // When called on an included view, that view itself must be a LinearLayout or this cast
      // throws ClassCastException.
      return new SportCaloryAiAlgorithmLayoutBinding((LinearLayout) rootView, aiCalcTv,
          aiLoadingRl, loadingIv, loadingProgressBar, vipTryTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
