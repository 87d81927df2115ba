/*
 * Exposes the ten required views of the food_type_card layout as final typed fields. inflate
 * creates the layout and passes its root to bind. bind resolves each id in the same order as the
 * fields. It either returns a complete holder or throws for the first id it does not find. The
 * holder only keeps references: it sets no text, adds no children and attaches no listeners.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FoodTypeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBt;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final ImageView expandIcon;

  /**
   * Only the container is bound; nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout foodList;

  @NonNull
  public final LinearLayout foodTypeTitle;

  @NonNull
  public final MTextView targetTv;

  @NonNull
  public final LinearLayout targetView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final View typeIconBg;

  @NonNull
  public final MTextView typeNameTv;

  private FoodTypeCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBt,
      @NonNull MTextView caloriesTv, @NonNull ImageView expandIcon, @NonNull LinearLayout foodList,
      @NonNull LinearLayout foodTypeTitle, @NonNull MTextView targetTv,
      @NonNull LinearLayout targetView, @NonNull ImageView typeIcon, @NonNull View typeIconBg,
      @NonNull MTextView typeNameTv) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.caloriesTv = caloriesTv;
    this.expandIcon = expandIcon;
    this.foodList = foodList;
    this.foodTypeTitle = foodTypeTitle;
    this.targetTv = targetTv;
    this.targetView = targetView;
    this.typeIcon = typeIcon;
    this.typeIconBg = typeIconBg;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodTypeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but never attached by the inflater; addView below
    // attaches it instead, and a null parent combined with attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.food_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTypeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_bt;
      ImageView addBt = ViewBindings.findChildViewById(rootView, id);
      if (addBt == null) {
        break missingId;
      }

      // The lookup only searches beneath this rootView, so the id resolves to this card's own view
      // even when other layouts use the same id.
      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.food_list;
      LinearLayout foodList = ViewBindings.findChildViewById(rootView, id);
      if (foodList == null) {
        break missingId;
      }

      id = R.id.food_type_title;
      LinearLayout foodTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodTypeTitle == null) {
        break missingId;
      }

      id = R.id.target_tv;
      MTextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      id = R.id.target_view;
      LinearLayout targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.type_icon_bg;
      View typeIconBg = ViewBindings.findChildViewById(rootView, id);
      if (typeIconBg == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      MTextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten ids resolve, so a root of another type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new FoodTypeCardBinding((LinearLayout) rootView, addBt, caloriesTv, expandIcon,
          foodList, foodTypeTitle, targetTv, targetView, typeIcon, typeIconBg, typeNameTv);
    }
    // Reached only by a break; id names the single view that stopped the walk, and any views after
    // it are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
