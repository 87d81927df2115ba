/*
 * Binds the plan list screen's views. inflate builds the layout without attaching it, adds it to
 * the parent only when asked, then hands the root to bind. bind looks up the back image, the plans
 * RecyclerView and the title text by id and stores them in final fields. Callers then reach the
 * views through getRoot and the public fields.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class IntermittentFastingPlanListActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView plans;

  @NonNull
  public final MTextView titleTv;

  private IntermittentFastingPlanListActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull RecyclerView plans, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.plans = plans;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingPlanListActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingPlanListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching is done by hand below, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.intermittent_fasting_plan_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingPlanListActivityBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so a null lookup breaks out of the block and the error names
    // that view. For example, if plans is absent, the message reports the plans resource name.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.plans;
      RecyclerView plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException unless the
      // layout's root is a FrameLayout.
      return new IntermittentFastingPlanListActivityBinding((FrameLayout) rootView, backImg, plans,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
