/*
 * Inflates or attaches the my_food_list layout and holds its add-food text view, empty-state
 * include, RecyclerView and inner LinearLayout in final fields, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which looks each required child up by id
 * in a fixed order. It builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The empty-state child is wrapped in
 * its own FoodListEmptyLayoutBinding, so its inner views are reached through that nested object.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class MyFoodListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView addFoodTv;

  @NonNull
  public final FoodListEmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView foodList;

  @NonNull
  public final LinearLayout foodListView;

  private MyFoodListBinding(@NonNull LinearLayout rootView, @NonNull MTextView addFoodTv,
      @NonNull FoodListEmptyLayoutBinding emptyView, @NonNull RecyclerView foodList,
      @NonNull LinearLayout foodListView) {
    this.rootView = rootView;
    this.addFoodTv = addFoodTv;
    this.emptyView = emptyView;
    this.foodList = foodList;
    this.foodListView = foodListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so parent
    // only supplies layout params here. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.my_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFoodListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id it was
    // searching for, so the single error path after the block reports the right name.
    missingId: {
      id = R.id.add_food_tv;
      MTextView addFoodTv = ViewBindings.findChildViewById(rootView, id);
      if (addFoodTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the include here means that binding's own bind can also fail on a missing child,
      // before food_list is even checked.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MyFoodListBinding((LinearLayout) rootView, addFoodTv, binding_emptyView, foodList,
          foodListView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
