/*
 * Binds food_allergen_item_layout, whose whole content is one MTextView root. bind has no children
 * to find: it only rejects null and casts the root.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FoodAllergenItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MTextView rootView;

  private FoodAllergenItemLayoutBinding(@NonNull MTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodAllergenItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodAllergenItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_allergen_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodAllergenItemLayoutBinding bind(@NonNull View rootView) {
    // Rejects null first, since casting null would succeed and leave the binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an MTextView.
    return new FoodAllergenItemLayoutBinding((MTextView) rootView);
  }
}
