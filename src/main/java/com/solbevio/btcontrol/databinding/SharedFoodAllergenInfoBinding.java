/*
 * Binds the shared_food_allergen_info resource, whose LinearLayout root doubles as the
 * allergenCard field and holds one FlowLayout below it. inflate builds the tree and passes its
 * root to bind. bind needs just one lookup, so it throws directly instead of using a labeled
 * block.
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
import com.solbevio.view.FlowLayout;

public final class SharedFoodAllergenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allergenCard;

  @NonNull
  public final FlowLayout allergenFlow;

  /**
   * rootView and allergenCard receive the same object from bind.
   */
  private SharedFoodAllergenInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allergenCard, @NonNull FlowLayout allergenFlow) {
    this.rootView = rootView;
    this.allergenCard = allergenCard;
    this.allergenFlow = allergenFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedFoodAllergenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedFoodAllergenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand, so bind receives the inflated root. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shared_food_allergen_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedFoodAllergenInfoBinding bind(@NonNull View rootView) {
    // allergenCard is the root itself, because findChildViewById never matches the view it starts
    // from.
    LinearLayout allergenCard = (LinearLayout) rootView;

    int id = R.id.allergen_flow;
    // The FlowLayout must sit below the root. A view of another type under this id fails with
    // ClassCastException rather than the missing-view exception.
    FlowLayout allergenFlow = ViewBindings.findChildViewById(rootView, id);
    if (allergenFlow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SharedFoodAllergenInfoBinding((LinearLayout) rootView, allergenCard, allergenFlow);
  }
}
