/*
 * Binds one page of the plan pager. inflate creates the item layout detached and adds it to the
 * parent only when asked. bind then looks up the description text, the image, the name text and
 * the stars container by id and builds the binding around the FrameLayout root. Each binding holds
 * the views of exactly one inflated layout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class IntermittentFastingPlanPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView descTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MTextView name;

  /**
   * The binding exposes only the stars container, not any views inside it.
   */
  @NonNull
  public final LinearLayout stars;

  private IntermittentFastingPlanPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView descTv, @NonNull ImageView img, @NonNull MTextView name,
      @NonNull LinearLayout stars) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.img = img;
    this.name = name;
    this.stars = stars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingPlanPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingPlanPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, while a parent, when given, still supplies
    // layout params. The parent must be non-null if attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.intermittent_fasting_plan_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingPlanPagerItemBinding bind(@NonNull View rootView) {
    // Checks run in the order desc_tv, img, name, stars. The first null breaks out with id still
    // set to that view, so its resource name appears in the NullPointerException.
    int id;
    missingId: {
      id = R.id.desc_tv;
      MTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      MTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stars;
      LinearLayout stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new IntermittentFastingPlanPagerItemBinding((FrameLayout) rootView, descTv, img, name,
          stars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
