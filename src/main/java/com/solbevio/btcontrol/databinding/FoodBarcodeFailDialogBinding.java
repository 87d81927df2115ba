/*
 * Binds food_barcode_fail_dialog, exposing its LinearLayout root and the two MTextView children
 * under cancel_tv and create_food_tv. inflate hands the inflated root to bind. bind looks up the
 * two children in that order and throws, naming the first absent ID, so it never returns a partly
 * filled binding.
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

public final class FoodBarcodeFailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView cancelTv;

  @NonNull
  public final MTextView createFoodTv;

  private FoodBarcodeFailDialogBinding(@NonNull LinearLayout rootView, @NonNull MTextView cancelTv,
      @NonNull MTextView createFoodTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.createFoodTv = createFoodTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodBarcodeFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodBarcodeFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.food_barcode_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodBarcodeFailDialogBinding bind(@NonNull View rootView) {
    int id;
    // If cancel_tv is missing, the block breaks with id still set to R.id.cancel_tv and
    // create_food_tv is never checked, so only the first missing ID is reported.
    missingId: {
      id = R.id.cancel_tv;
      MTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.create_food_tv;
      MTextView createFoodTv = ViewBindings.findChildViewById(rootView, id);
      if (createFoodTv == null) {
        break missingId;
      }

      // Needs a LinearLayout root for the cast.
      return new FoodBarcodeFailDialogBinding((LinearLayout) rootView, cancelTv, createFoodTv);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
