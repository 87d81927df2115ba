/*
 * Binds my_food_combo_list, which holds an MTextView, a RecyclerView, a LinearLayout and an
 * included empty-state layout exposed as its own FoodListEmptyLayoutBinding. inflate builds the
 * layout and passes its root to bind. bind finds the children in order, and for empty_view it
 * finds the included root as a plain View and wraps it with FoodListEmptyLayoutBinding.bind before
 * continuing.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * A view binding for my_food_combo_list.xml.
 */
public final class MyFoodComboListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView addComboTv;

  /**
   * A nested binding rather than a View, so callers reach the included layout's children through
   * emptyView's own fields.
   */
  @NonNull
  public final FoodListEmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView foodList;

  @NonNull
  public final LinearLayout foodListView;

  private MyFoodComboListBinding(@NonNull FrameLayout rootView, @NonNull MTextView addComboTv,
      @NonNull FoodListEmptyLayoutBinding emptyView, @NonNull RecyclerView foodList,
      @NonNull LinearLayout foodListView) {
    this.rootView = rootView;
    this.addComboTv = addComboTv;
    this.emptyView = emptyView;
    this.foodList = foodList;
    this.foodListView = foodListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFoodComboListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that the inflated root, not the parent, reaches bind; attaching is
   * done by addView, which needs a non-null parent.
   */
  @NonNull
  public static MyFoodComboListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_food_combo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFoodComboListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.add_combo_tv;
      MTextView addComboTv = ViewBindings.findChildViewById(rootView, id);
      if (addComboTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Typed as View because only the included layout's root is needed here; the nested binding
      // is built from it on the next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before food_list and food_list_view are checked, so the nested binding is built even
      // when a later lookup fails and the outer bind throws.
      FoodListEmptyLayoutBinding binding_emptyView = FoodListEmptyLayoutBinding.bind(emptyView);

      id = R.id.food_list;
      RecyclerView foodList = ViewBindings.findChildViewById(rootView, id);
      if (foodList == null) {
        break missingId;
      }

      id = R.id.food_list_view;
      LinearLayout foodListView = ViewBindings.findChildViewById(rootView, id);
      if (foodListView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The nested binding is stored in place of the raw
      // empty_view.
      return new MyFoodComboListBinding((FrameLayout) rootView, addComboTv, binding_emptyView,
          foodList, foodListView);
    }
    // The message names the first id that was not found, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
