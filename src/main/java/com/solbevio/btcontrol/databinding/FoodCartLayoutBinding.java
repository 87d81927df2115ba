/*
 * Binds food_cart_layout, a CardView root holding a calorie total text and its unit text, a cart
 * icon, a cart count text and a commit LinearLayout. bind resolves those five children in order
 * and throws, naming the first one missing. The sixth field, foodCartLl, is never looked up
 * because it is the root CardView itself.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FoodCartLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MTextView allCaloriesTv;

  @NonNull
  public final MTextView allCaloriesUnitTv;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final MTextView cartNumTv;

  @NonNull
  public final LinearLayout commitLl;

  /**
   * Same object as rootView, taken from the root rather than found by ID.
   */
  @NonNull
  public final CardView foodCartLl;

  private FoodCartLayoutBinding(@NonNull CardView rootView, @NonNull MTextView allCaloriesTv,
      @NonNull MTextView allCaloriesUnitTv, @NonNull ImageView cartIcon,
      @NonNull MTextView cartNumTv, @NonNull LinearLayout commitLl, @NonNull CardView foodCartLl) {
    this.rootView = rootView;
    this.allCaloriesTv = allCaloriesTv;
    this.allCaloriesUnitTv = allCaloriesUnitTv;
    this.cartIcon = cartIcon;
    this.cartNumTv = cartNumTv;
    this.commitLl = commitLl;
    this.foodCartLl = foodCartLl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView does, and only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.food_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodCartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If all_calories_tv, all_calories_unit_tv and cart_icon are found but cart_num_tv is not, id
    // stays R.id.cart_num_tv, the exception names it and commit_ll is never checked.
    missingId: {
      id = R.id.all_calories_tv;
      MTextView allCaloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (allCaloriesTv == null) {
        break missingId;
      }

      id = R.id.all_calories_unit_tv;
      MTextView allCaloriesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (allCaloriesUnitTv == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cart_num_tv;
      MTextView cartNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cartNumTv == null) {
        break missingId;
      }

      id = R.id.commit_ll;
      LinearLayout commitLl = ViewBindings.findChildViewById(rootView, id);
      if (commitLl == null) {
        break missingId;
      }

      // Needs a CardView root. Any other type throws ClassCastException here, after all five
      // children were found, which is a different failure from a missing child.
      CardView foodCartLl = (CardView) rootView;

      return new FoodCartLayoutBinding((CardView) rootView, allCaloriesTv, allCaloriesUnitTv,
          cartIcon, cartNumTv, commitLl, foodCartLl);
    }
    // Built only after a break, so id is always the first ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
