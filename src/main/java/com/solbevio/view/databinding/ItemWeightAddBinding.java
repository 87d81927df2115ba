/*
 * Binds one inflated item_weight_add tree to typed fields for its LinearLayout root, two
 * ImageViews, a RulerWheel and two CustomTextViews. Both inflate overloads end in bind, which
 * looks up each required id in turn. It then either builds the immutable binding or throws, naming
 * the first id it could not find. Callers place the tree through getRoot and reach the children
 * through the public fields.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.ruler.RulerWheel;
import com.solbevio.view.text.CustomTextView;

public final class ItemWeightAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSure;

  @NonNull
  public final ImageView addWeightCancel;

  @NonNull
  public final RulerWheel addWeightRuler;

  @NonNull
  public final CustomTextView addWeightRulerUnit;

  @NonNull
  public final CustomTextView addWeightRulerValue;

  private ItemWeightAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView addSure,
      @NonNull ImageView addWeightCancel, @NonNull RulerWheel addWeightRuler,
      @NonNull CustomTextView addWeightRulerUnit, @NonNull CustomTextView addWeightRulerValue) {
    this.rootView = rootView;
    this.addSure = addSure;
    this.addWeightCancel = addWeightCancel;
    this.addWeightRuler = addWeightRuler;
    this.addWeightRulerUnit = addWeightRulerUnit;
    this.addWeightRulerValue = addWeightRulerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns this layout's own root rather than the parent;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_weight_add, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.add_sure;
      ImageView addSure = ViewBindings.findChildViewById(rootView, id);
      if (addSure == null) {
        break missingId;
      }

      id = R.id.add_weight_cancel;
      ImageView addWeightCancel = ViewBindings.findChildViewById(rootView, id);
      if (addWeightCancel == null) {
        break missingId;
      }

      id = R.id.add_weight_ruler;
      // The typed assignment also checks class: a view at add_weight_ruler that is not a
      // RulerWheel throws ClassCastException here instead of the missing-view error.
      RulerWheel addWeightRuler = ViewBindings.findChildViewById(rootView, id);
      if (addWeightRuler == null) {
        break missingId;
      }

      id = R.id.add_weight_ruler_unit;
      CustomTextView addWeightRulerUnit = ViewBindings.findChildViewById(rootView, id);
      if (addWeightRulerUnit == null) {
        break missingId;
      }

      id = R.id.add_weight_ruler_value;
      CustomTextView addWeightRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (addWeightRulerValue == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast then requires the root itself to be a
      // LinearLayout.
      return new ItemWeightAddBinding((LinearLayout) rootView, addSure, addWeightCancel,
          addWeightRuler, addWeightRulerUnit, addWeightRulerValue);
    }
    // If both add_sure and add_weight_ruler are absent, the message ends in id/add_sure, because
    // the first gap stops the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
