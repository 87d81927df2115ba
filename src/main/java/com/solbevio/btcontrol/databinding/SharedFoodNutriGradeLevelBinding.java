/*
 * Binds the nutri-grade level card layout, exposing its indicator view and the root card. Only one
 * child is looked up by id. The card reference is the root itself, so every binding holds the same
 * object in two fields.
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

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.FoodNutriGradeLevelIndicator;

public final class SharedFoodNutriGradeLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FoodNutriGradeLevelIndicator foodNutriGradeIndicator;

  @NonNull
  public final LinearLayout nutriGradeLevelCard;

  private SharedFoodNutriGradeLevelBinding(@NonNull LinearLayout rootView,
      @NonNull FoodNutriGradeLevelIndicator foodNutriGradeIndicator,
      @NonNull LinearLayout nutriGradeLevelCard) {
    this.rootView = rootView;
    this.foodNutriGradeIndicator = foodNutriGradeIndicator;
    this.nutriGradeLevelCard = nutriGradeLevelCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedFoodNutriGradeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedFoodNutriGradeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams and attaches by hand, so bind receives the new
    // card rather than the parent. Setting attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shared_food_nutri_grade_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedFoodNutriGradeLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.food_nutri_grade_indicator;
      FoodNutriGradeLevelIndicator foodNutriGradeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (foodNutriGradeIndicator == null) {
        break missingId;
      }

      // The card needs no lookup because it is the root view. nutriGradeLevelCard and rootView
      // reference the same LinearLayout, so changes through either field affect one view.
      LinearLayout nutriGradeLevelCard = (LinearLayout) rootView;

      return new SharedFoodNutriGradeLevelBinding((LinearLayout) rootView, foodNutriGradeIndicator,
          nutriGradeLevelCard);
    }
    // Reached only when the indicator is absent. id still holds R.id.food_nutri_grade_indicator,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
