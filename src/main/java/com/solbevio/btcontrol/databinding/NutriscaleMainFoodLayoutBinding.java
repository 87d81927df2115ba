/*
 * Gives typed access to the four required views of the nutriscale_main_food_layout layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which checks each id in turn and
 * either returns a fully filled binding or throws, naming the first absent view.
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

public final class NutriscaleMainFoodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailLl;

  @NonNull
  public final MTextView dietNameTv;

  @NonNull
  public final ImageView dietTypeIcon;

  @NonNull
  public final MTextView totalCaloriesTv;

  /**
   * Private; bind calls it only once all four lookups are non-null.
   */
  private NutriscaleMainFoodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLl, @NonNull MTextView dietNameTv, @NonNull ImageView dietTypeIcon,
      @NonNull MTextView totalCaloriesTv) {
    this.rootView = rootView;
    this.detailLl = detailLl;
    this.dietNameTv = dietNameTv;
    this.dietTypeIcon = dietTypeIcon;
    this.totalCaloriesTv = totalCaloriesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutriscaleMainFoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutriscaleMainFoodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout's own root, which bind needs for its search and its
    // LinearLayout cast; the parent only lends layout params.
    View root = inflater.inflate(R.layout.nutriscale_main_food_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutriscaleMainFoodLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // With diet_name_tv and total_calories_tv both absent, the block exits at diet_name_tv and
    // that is the id reported.
    missingId: {
      id = R.id.detail_ll;
      LinearLayout detailLl = ViewBindings.findChildViewById(rootView, id);
      if (detailLl == null) {
        break missingId;
      }

      id = R.id.diet_name_tv;
      MTextView dietNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dietNameTv == null) {
        break missingId;
      }

      id = R.id.diet_type_icon;
      ImageView dietTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dietTypeIcon == null) {
        break missingId;
      }

      id = R.id.total_calories_tv;
      MTextView totalCaloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCaloriesTv == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout throws a ClassCastException here.
      return new NutriscaleMainFoodLayoutBinding((LinearLayout) rootView, detailLl, dietNameTv,
          dietTypeIcon, totalCaloriesTv);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
