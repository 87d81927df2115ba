/*
 * Binds one row layout: a LinearLayout root holding an ImageView icon and two MTextView labels,
 * caloryTv and foodTypeName. Callers either inflate a fresh copy, which ends in bind, or call bind
 * on a root they already have. bind resolves every child once, so later code reads the public
 * fields instead of searching the view tree again.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class CustomPlanDayFoodTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloryTv;

  @NonNull
  public final MTextView foodTypeName;

  @NonNull
  public final ImageView icon;

  private CustomPlanDayFoodTypeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView caloryTv, @NonNull MTextView foodTypeName, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.caloryTv = caloryTv;
    this.foodTypeName = foodTypeName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlanDayFoodTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlanDayFoodTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching stays
    // false here and is done by the addView below, so a caller that passes true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_plan_day_food_type_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlanDayFoodTypeItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    // Each lookup sets id before it searches, so when a step breaks out, id still names the view
    // that was not found. For example, if caloryTv resolved but the name label did not, id is
    // R.id.food_type_name.
    missingId: {
      id = R.id.calory_tv;
      MTextView caloryTv = ViewBindings.findChildViewById(rootView, id);
      if (caloryTv == null) {
        break missingId;
      }

      id = R.id.food_type_name;
      MTextView foodTypeName = ViewBindings.findChildViewById(rootView, id);
      if (foodTypeName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new CustomPlanDayFoodTypeItemLayoutBinding((LinearLayout) rootView, caloryTv,
          foodTypeName, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
