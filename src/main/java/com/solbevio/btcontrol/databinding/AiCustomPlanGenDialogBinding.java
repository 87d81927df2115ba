/*
 * Wraps the plan-generation dialog layout: a root LinearLayout holding a Lottie animation, a
 * progress container and four step rows, where each step row is itself a full
 * AiCustomPlanGenProgerssItemLayoutBinding. Callers either inflate the layout through inflate,
 * which always ends in bind, or pass an existing root straight to bind. bind resolves every child
 * once, and the final fields then keep those same view objects for the life of the binding. A
 * missing child makes bind throw instead of returning a partial binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solbevio.btcontrol.R;

public final class AiCustomPlanGenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout progressItems;

  /**
   * Each step field is a nested binding, so a step row's views are reached as step1.progressBar
   * and so on, not through separate fields on this class.
   */
  @NonNull
  public final AiCustomPlanGenProgerssItemLayoutBinding step1;

  @NonNull
  public final AiCustomPlanGenProgerssItemLayoutBinding step2;

  @NonNull
  public final AiCustomPlanGenProgerssItemLayoutBinding step3;

  @NonNull
  public final AiCustomPlanGenProgerssItemLayoutBinding step4;

  private AiCustomPlanGenDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull LinearLayout progressItems,
      @NonNull AiCustomPlanGenProgerssItemLayoutBinding step1,
      @NonNull AiCustomPlanGenProgerssItemLayoutBinding step2,
      @NonNull AiCustomPlanGenProgerssItemLayoutBinding step3,
      @NonNull AiCustomPlanGenProgerssItemLayoutBinding step4) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.progressItems = progressItems;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the root to, which is the same view object that was
    // inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static AiCustomPlanGenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCustomPlanGenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent only
    // builds layout params, and attaching is done by hand below so that root is always the
    // layout's own root view.
    View root = inflater.inflate(R.layout.ai_custom_plan_gen_dialog, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCustomPlanGenDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so on a break it holds the first missing id in lookup order.
    // For example, if lottie_view is present but progress_items is absent, the message names
    // progress_items.
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.progress_items;
      LinearLayout progressItems = ViewBindings.findChildViewById(rootView, id);
      if (progressItems == null) {
        break missingId;
      }

      id = R.id.step_1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }
      // Binding the step row here means a row missing one of its own children throws from the
      // nested bind, and that error names the inner id, not step_1.
      AiCustomPlanGenProgerssItemLayoutBinding binding_step1 = AiCustomPlanGenProgerssItemLayoutBinding.bind(step1);

      id = R.id.step_2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }
      AiCustomPlanGenProgerssItemLayoutBinding binding_step2 = AiCustomPlanGenProgerssItemLayoutBinding.bind(step2);

      id = R.id.step_3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }
      AiCustomPlanGenProgerssItemLayoutBinding binding_step3 = AiCustomPlanGenProgerssItemLayoutBinding.bind(step3);

      id = R.id.step_4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }
      AiCustomPlanGenProgerssItemLayoutBinding binding_step4 = AiCustomPlanGenProgerssItemLayoutBinding.bind(step4);

      // The cast assumes the layout root is a LinearLayout; a root of any other type fails with
      // ClassCastException here, even after every lookup succeeded.
      return new AiCustomPlanGenDialogBinding((LinearLayout) rootView, lottieView, progressItems,
          binding_step1, binding_step2, binding_step3, binding_step4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
