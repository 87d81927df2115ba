/*
 * Binds a LinearLayout-rooted input layout holding two required NumberPickerView widgets, one
 * under decimal_num_picker and one under percentage_num_picker. inflate creates the view without
 * attaching it through the inflater, optionally adds it to the parent, then calls bind. bind finds
 * both pickers in order and either builds the binding or throws with the first missing ID.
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

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solbevio.btcontrol.R;

/**
 * A view Binding object for the {@link android.view.View} described by
 * the {@code R.layout.food_quantity_percentage_number_input_layout} XML file.
 */
@SuppressWarnings("unused")
public final class FoodQuantityPercentageNumberInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two pickers are separate views; this class does not link their values, so any combining of
   * the two is left to the caller.
   */
  @NonNull
  public final NumberPickerView decimalNumPicker;

  @NonNull
  public final NumberPickerView percentageNumPicker;

  private FoodQuantityPercentageNumberInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerView decimalNumPicker,
      @NonNull NumberPickerView percentageNumPicker) {
    this.rootView = rootView;
    this.decimalNumPicker = decimalNumPicker;
    this.percentageNumPicker = percentageNumPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodQuantityPercentageNumberInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodQuantityPercentageNumberInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.food_quantity_percentage_number_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodQuantityPercentageNumberInputLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break from the labelled block it identifies the
    // picker that was not found.
    int id;
    missingId: {
      id = R.id.decimal_num_picker;
      NumberPickerView decimalNumPicker = ViewBindings.findChildViewById(rootView, id);
      if (decimalNumPicker == null) {
        break missingId;
      }

      id = R.id.percentage_num_picker;
      NumberPickerView percentageNumPicker = ViewBindings.findChildViewById(rootView, id);
      if (percentageNumPicker == null) {
        break missingId;
      }

      // Both pickers exist at this point; rootView must also be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new FoodQuantityPercentageNumberInputLayoutBinding((LinearLayout) rootView,
          decimalNumPicker, percentageNumPicker);
    }
    // For example, if only percentage_num_picker is missing, id holds that ID here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
