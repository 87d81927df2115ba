/*
 * Binds the intermittent_fasting_plan_item layout, a FrameLayout root, to an object exposing five
 * required children. These are name, description and selected-tag text views, an image, and a
 * LinearLayout for stars. The inflate overloads create the root and call bind, which checks the
 * ids in a fixed order and throws on the first missing one.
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

public final class IntermittentFastingPlanItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView descTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MTextView name;

  @NonNull
  public final MTextView selectedTag;

  @NonNull
  public final LinearLayout stars;

  private IntermittentFastingPlanItemBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView descTv, @NonNull ImageView img, @NonNull MTextView name,
      @NonNull MTextView selectedTag, @NonNull LinearLayout stars) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.img = img;
    this.name = name;
    this.selectedTag = selectedTag;
    this.stars = stars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's root rather than the parent,
    // which matters when a list container is passed as parent.
    View root = inflater.inflate(R.layout.intermittent_fasting_plan_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingPlanItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before the lookup, so after a break it names the missing view.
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

      id = R.id.selected_tag;
      MTextView selectedTag = ViewBindings.findChildViewById(rootView, id);
      if (selectedTag == null) {
        break missingId;
      }

      id = R.id.stars;
      LinearLayout stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new IntermittentFastingPlanItemBinding((FrameLayout) rootView, descTv, img, name,
          selectedTag, stars);
    }
    // Example: if selected_tag is absent, desc_tv, img and name pass and id is left as
    // R.id.selected_tag, so the exception names it. stars is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
