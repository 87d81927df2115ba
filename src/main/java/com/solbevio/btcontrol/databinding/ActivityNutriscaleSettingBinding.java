/*
 * Gives typed access to the six required views of the activity_nutriscale_setting layout. inflate
 * inflates the layout, optionally attaches the root to a parent and calls bind. bind either
 * returns a fully populated binding or throws with the name of the first missing id.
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

/**
 * Only bind creates instances, and it passes only views that were found, so no field of a returned
 * binding is null.
 */
public final class ActivityNutriscaleSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout caloriesLl;

  @NonNull
  public final LinearLayout foodLl;

  @NonNull
  public final LinearLayout percentLl;

  @NonNull
  public final MTextView targetTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Arguments arrive in the same order as bind's lookups, which is alphabetical by id.
   */
  private ActivityNutriscaleSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout caloriesLl, @NonNull LinearLayout foodLl,
      @NonNull LinearLayout percentLl, @NonNull MTextView targetTv, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.caloriesLl = caloriesLl;
    this.foodLl = foodLl;
    this.percentLl = percentLl;
    this.targetTv = targetTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutriscaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutriscaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. Attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nutriscale_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutriscaleSettingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // A failed lookup breaks here with id left on the failing id. Example: if percent_ll is
    // missing, the first three lookups succeed and the message ends with "id/percent_ll".
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.calories_ll;
      LinearLayout caloriesLl = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLl == null) {
        break missingId;
      }

      id = R.id.food_ll;
      LinearLayout foodLl = ViewBindings.findChildViewById(rootView, id);
      if (foodLl == null) {
        break missingId;
      }

      id = R.id.percent_ll;
      LinearLayout percentLl = ViewBindings.findChildViewById(rootView, id);
      if (percentLl == null) {
        break missingId;
      }

      id = R.id.target_tv;
      MTextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new ActivityNutriscaleSettingBinding((FrameLayout) rootView, backImg, caloriesLl,
          foodLl, percentLl, targetTv, titleTv);
    }
    // Converts the failing integer id into its "package:type/entry" name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
