/*
 * Holds typed references to the views of a calorie indicator layout: a LinearLayout root with
 * three MTextView items and one LinearLayout child. inflate produces the view tree, and bind finds
 * each child by id in a fixed order. bind returns an immutable holder or throws a
 * NullPointerException that names the first id not found.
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
import com.solbevio.code.view.MTextView;

public final class FoodSportCaloryIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloryFoodsTv;

  @NonNull
  public final MTextView calorySportsTv;

  @NonNull
  public final MTextView caloryTargetTv;

  /**
   * A LinearLayout child, distinct from the root even though both have the same type; it is found
   * by id, while the root comes from the caller.
   */
  @NonNull
  public final LinearLayout targetIndicatorView;

  private FoodSportCaloryIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView caloryFoodsTv, @NonNull MTextView calorySportsTv,
      @NonNull MTextView caloryTargetTv, @NonNull LinearLayout targetIndicatorView) {
    this.rootView = rootView;
    this.caloryFoodsTv = caloryFoodsTv;
    this.calorySportsTv = calorySportsTv;
    this.caloryTargetTv = caloryTargetTv;
    this.targetIndicatorView = targetIndicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodSportCaloryIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodSportCaloryIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.food_sport_calory_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodSportCaloryIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.calory_foods_tv;
      MTextView caloryFoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (caloryFoodsTv == null) {
        break missingId;
      }

      id = R.id.calory_sports_tv;
      MTextView calorySportsTv = ViewBindings.findChildViewById(rootView, id);
      if (calorySportsTv == null) {
        break missingId;
      }

      id = R.id.calory_target_tv;
      MTextView caloryTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (caloryTargetTv == null) {
        break missingId;
      }

      id = R.id.target_indicator_view;
      LinearLayout targetIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (targetIndicatorView == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only after all four children were found.
      return new FoodSportCaloryIndicatorBinding((LinearLayout) rootView, caloryFoodsTv,
          calorySportsTv, caloryTargetTv, targetIndicatorView);
    }
    // id still holds the value set just before the failed lookup; for example,
    // target_indicator_view if only that child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
