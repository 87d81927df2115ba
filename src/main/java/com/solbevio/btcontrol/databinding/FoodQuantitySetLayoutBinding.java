/*
 * Holds typed references to the views of the food quantity setting layout, so callers can reach
 * them without repeated lookups. Either inflate method builds the view tree and hands it to bind.
 * bind finds each required child by id, wraps the two included sub-layouts in their own binding
 * objects and returns an immutable holder. A missing child stops binding with a
 * NullPointerException naming the resource id, so any layout edit that removes or renames one of
 * these ids must be matched here.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FoodQuantitySetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView floatNumTab;

  /**
   * Binding for an included sub-layout, built by that class's own bind, so its children are
   * reached through this object rather than directly.
   */
  @NonNull
  public final FoodQuantityPercentageNumberInputLayoutBinding percentageNumInputPan;

  @NonNull
  public final MTextView percentageNumTab;

  @NonNull
  public final VirtualNumKeyboardLayoutBinding virtualNumKeyboard;

  private FoodQuantitySetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView floatNumTab,
      @NonNull FoodQuantityPercentageNumberInputLayoutBinding percentageNumInputPan,
      @NonNull MTextView percentageNumTab,
      @NonNull VirtualNumKeyboardLayoutBinding virtualNumKeyboard) {
    this.rootView = rootView;
    this.floatNumTab = floatNumTab;
    this.percentageNumInputPan = percentageNumInputPan;
    this.percentageNumTab = percentageNumTab;
    this.virtualNumKeyboard = virtualNumKeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodQuantitySetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodQuantitySetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done
    // below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.food_quantity_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodQuantitySetLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.float_num_tab;
      MTextView floatNumTab = ViewBindings.findChildViewById(rootView, id);
      if (floatNumTab == null) {
        break missingId;
      }

      id = R.id.percentage_num_input_pan;
      View percentageNumInputPan = ViewBindings.findChildViewById(rootView, id);
      if (percentageNumInputPan == null) {
        break missingId;
      }
      // Binding the included view can itself throw if one of its own required children is missing.
      FoodQuantityPercentageNumberInputLayoutBinding binding_percentageNumInputPan = FoodQuantityPercentageNumberInputLayoutBinding.bind(percentageNumInputPan);

      id = R.id.percentage_num_tab;
      MTextView percentageNumTab = ViewBindings.findChildViewById(rootView, id);
      if (percentageNumTab == null) {
        break missingId;
      }

      id = R.id.virtual_num_keyboard;
      View virtualNumKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (virtualNumKeyboard == null) {
        break missingId;
      }
      VirtualNumKeyboardLayoutBinding binding_virtualNumKeyboard = VirtualNumKeyboardLayoutBinding.bind(virtualNumKeyboard);

      return new FoodQuantitySetLayoutBinding((FrameLayout) rootView, floatNumTab,
          binding_percentageNumInputPan, percentageNumTab, binding_virtualNumKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
