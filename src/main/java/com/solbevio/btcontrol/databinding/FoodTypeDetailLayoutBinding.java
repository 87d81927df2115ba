/*
 * Maps the food_type_detail_layout tree onto 21 typed fields. Three of them are
 * FoodNutriTargetProgressItem2Binding holders for the carbs, fat and protins progress blocks.
 * inflate creates the layout and passes its root to bind. bind checks each required id in a fixed
 * order, binds each nested block as soon as its container is found, and builds the holder only
 * after all ids resolve. Any absent id aborts with an exception naming it, so callers never
 * receive a holder with a null field.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FoodTypeDetailLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; it is distinct from topLl, which bind finds as a
   * descendant.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final MTextView caloriesTv;

  /**
   * Holder for the carbs block rather than the raw view; its inner views are reached through this
   * object's fields, and its container through getRoot.
   */
  @NonNull
  public final FoodNutriTargetProgressItem2Binding carbsProgressItem;

  @NonNull
  public final FoodNutriTargetProgressItem2Binding fatProgressItem;

  @NonNull
  public final LinearLayout foodAnalysisEntry;

  @NonNull
  public final LinearLayout foodEmptyView;

  /**
   * foodList and foodListView are separate ids and both are required, so each refers to a
   * different view.
   */
  @NonNull
  public final LinearLayout foodList;

  @NonNull
  public final LinearLayout foodListView;

  @NonNull
  public final LinearLayout foodTypeTitle;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final LinearLayout nutriList;

  @NonNull
  public final ImageView nutriListExpanedBt;

  @NonNull
  public final LinearLayout nutriListView;

  @NonNull
  public final FoodNutriTargetProgressItem2Binding protinsProgressItem;

  @NonNull
  public final MTextView saveAsComboBt;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final MTextView targetCaloriesTv;

  @NonNull
  public final LinearLayout targetProgressCard;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final MTextView typeValueTv;

  private FoodTypeDetailLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout bgLayout, @NonNull MTextView caloriesTv,
      @NonNull FoodNutriTargetProgressItem2Binding carbsProgressItem,
      @NonNull FoodNutriTargetProgressItem2Binding fatProgressItem,
      @NonNull LinearLayout foodAnalysisEntry, @NonNull LinearLayout foodEmptyView,
      @NonNull LinearLayout foodList, @NonNull LinearLayout foodListView,
      @NonNull LinearLayout foodTypeTitle, @NonNull MTextView msgTv,
      @NonNull LinearLayout nutriList, @NonNull ImageView nutriListExpanedBt,
      @NonNull LinearLayout nutriListView,
      @NonNull FoodNutriTargetProgressItem2Binding protinsProgressItem,
      @NonNull MTextView saveAsComboBt, @NonNull MTextView sureTv,
      @NonNull MTextView targetCaloriesTv, @NonNull LinearLayout targetProgressCard,
      @NonNull FrameLayout topLl, @NonNull MTextView typeValueTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bgLayout = bgLayout;
    this.caloriesTv = caloriesTv;
    this.carbsProgressItem = carbsProgressItem;
    this.fatProgressItem = fatProgressItem;
    this.foodAnalysisEntry = foodAnalysisEntry;
    this.foodEmptyView = foodEmptyView;
    this.foodList = foodList;
    this.foodListView = foodListView;
    this.foodTypeTitle = foodTypeTitle;
    this.msgTv = msgTv;
    this.nutriList = nutriList;
    this.nutriListExpanedBt = nutriListExpanedBt;
    this.nutriListView = nutriListView;
    this.protinsProgressItem = protinsProgressItem;
    this.saveAsComboBt = saveAsComboBt;
    this.sureTv = sureTv;
    this.targetCaloriesTv = targetCaloriesTv;
    this.targetProgressCard = targetProgressCard;
    this.topLl = topLl;
    this.typeValueTv = typeValueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodTypeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTypeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params but leaves attaching to addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.food_type_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTypeDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order, so when several views are absent the exception reports the
      // earliest one in this sequence.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.carbs_progress_item;
      View carbsProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (carbsProgressItem == null) {
        break missingId;
      }
      // Bound immediately, before fat_progress_item is checked, so a missing child inside the
      // carbs block throws from the nested bind with that child's id, even if outer ids further
      // down are also absent.
      FoodNutriTargetProgressItem2Binding binding_carbsProgressItem = FoodNutriTargetProgressItem2Binding.bind(carbsProgressItem);

      id = R.id.fat_progress_item;
      View fatProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (fatProgressItem == null) {
        break missingId;
      }
      // Same binding type as the carbs block; each call wraps a different container, so the three
      // holders never share views.
      FoodNutriTargetProgressItem2Binding binding_fatProgressItem = FoodNutriTargetProgressItem2Binding.bind(fatProgressItem);

      id = R.id.food_analysis_entry;
      LinearLayout foodAnalysisEntry = ViewBindings.findChildViewById(rootView, id);
      if (foodAnalysisEntry == null) {
        break missingId;
      }

      id = R.id.food_empty_view;
      LinearLayout foodEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (foodEmptyView == null) {
        break missingId;
      }

      id = R.id.food_list;
      LinearLayout foodList = ViewBindings.findChildViewById(rootView, id);
      if (foodList == null) {
        break missingId;
      }

      id = R.id.food_list_view;
      LinearLayout foodListView = ViewBindings.findChildViewById(rootView, id);
      if (foodListView == null) {
        break missingId;
      }

      id = R.id.food_type_title;
      LinearLayout foodTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodTypeTitle == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.nutri_list;
      LinearLayout nutriList = ViewBindings.findChildViewById(rootView, id);
      if (nutriList == null) {
        break missingId;
      }

      id = R.id.nutri_list_expaned_bt;
      ImageView nutriListExpanedBt = ViewBindings.findChildViewById(rootView, id);
      if (nutriListExpanedBt == null) {
        break missingId;
      }

      id = R.id.nutri_list_view;
      LinearLayout nutriListView = ViewBindings.findChildViewById(rootView, id);
      if (nutriListView == null) {
        break missingId;
      }

      id = R.id.protins_progress_item;
      View protinsProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (protinsProgressItem == null) {
        break missingId;
      }
      // The last nested block is bound in the middle of the sequence, so its internal checks still
      // run before save_as_combo_bt and the ids after it.
      FoodNutriTargetProgressItem2Binding binding_protinsProgressItem = FoodNutriTargetProgressItem2Binding.bind(protinsProgressItem);

      id = R.id.save_as_combo_bt;
      MTextView saveAsComboBt = ViewBindings.findChildViewById(rootView, id);
      if (saveAsComboBt == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      MTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.target_calories_tv;
      MTextView targetCaloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (targetCaloriesTv == null) {
        break missingId;
      }

      id = R.id.target_progress_card;
      LinearLayout targetProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressCard == null) {
        break missingId;
      }

      // Although topLl is also a FrameLayout, it is found by id beneath the root and is not the
      // root itself.
      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.type_value_tv;
      MTextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order and pass the nested holders instead of the raw
      // container views; the root cast throws ClassCastException for a non-FrameLayout root only
      // after every id has resolved.
      return new FoodTypeDetailLayoutBinding((FrameLayout) rootView, backImg, bgLayout,
          caloriesTv, binding_carbsProgressItem, binding_fatProgressItem, foodAnalysisEntry,
          foodEmptyView, foodList, foodListView, foodTypeTitle, msgTv, nutriList, nutriListExpanedBt,
          nutriListView, binding_protinsProgressItem, saveAsComboBt, sureTv, targetCaloriesTv,
          targetProgressCard, topLl, typeValueTv);
    }
    // Reached only through a break, with id holding the failed lookup; for example if msg_tv and
    // nutri_list are both absent, only msg_tv is reported because the walk stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
