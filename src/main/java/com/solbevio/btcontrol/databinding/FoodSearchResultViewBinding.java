/*
 * Holds typed references to the food search result view: an included empty-state layout, a
 * RecyclerView and a LinearLayout inside a FrameLayout root. bind looks up the three children in
 * order and wraps the empty-state view in its own binding. It fails with a NullPointerException
 * naming the first missing id.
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

public final class FoodSearchResultViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View; use emptyView.getRoot() to reach the included view
   * itself, for example to toggle its visibility.
   */
  @NonNull
  public final FoodListEmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView foodList;

  @NonNull
  public final LinearLayout resultLayout;

  private FoodSearchResultViewBinding(@NonNull FrameLayout rootView,
      @NonNull FoodListEmptyLayoutBinding emptyView, @NonNull RecyclerView foodList,
      @NonNull LinearLayout resultLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.foodList = foodList;
    this.resultLayout = resultLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodSearchResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodSearchResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; the addView below runs only when attachToParent is
    // true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.food_search_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodSearchResultViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Bound before food_list is checked, so a missing child inside the empty layout is reported
      // before a missing food_list.
      FoodListEmptyLayoutBinding binding_emptyView = FoodListEmptyLayoutBinding.bind(emptyView);

      id = R.id.food_list;
      RecyclerView foodList = ViewBindings.findChildViewById(rootView, id);
      if (foodList == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      return new FoodSearchResultViewBinding((FrameLayout) rootView, binding_emptyView, foodList,
          resultLayout);
    }
    // id names the first failed lookup, and the message appends the resource name returned for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
