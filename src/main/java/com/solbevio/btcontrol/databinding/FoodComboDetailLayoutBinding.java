/*
 * Inflates the food_combo_detail_layout resource and keeps typed references to its views, so
 * callers never look them up by id again. Both inflate overloads end in bind, which looks up every
 * required child in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws naming the first missing id. Three of the children are included nutrient
 * rows, which bind wraps in their own FoodNutriTargetProgressItem2Binding objects. Every reference
 * is final and set once in the private constructor, so the binding reflects the view tree as it
 * stood at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

/**
 * Holds no logic beyond lookup. Reads and writes go straight to the referenced views, so the
 * binding must not outlive the view tree it was bound to.
 */
public final class FoodComboDetailLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout, so the layout's root must
   * stay a FrameLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView addFoodBt;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final MTextView caloriesTv;

  /**
   * Holds a nested binding rather than a View. The row's root and children are reached through it,
   * and the fat and protins rows below work the same way.
   */
  @NonNull
  public final FoodNutriTargetProgressItem2Binding carbsProgressItem;

  @NonNull
  public final LinearLayout comboRemarkView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final FoodNutriTargetProgressItem2Binding fatProgressItem;

  @NonNull
  public final MTextView foodCountTips;

  @NonNull
  public final CardView foodImg;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final LinearLayout foodList;

  @NonNull
  public final LinearLayout foodListView;

  @NonNull
  public final MEditText nameEditText;

  @NonNull
  public final FoodNutriTargetProgressItem2Binding protinsProgressItem;

  @NonNull
  public final MEditText remarkEditTv;

  @NonNull
  public final MTextView remarkLettersTv;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final LinearLayout targetProgressCard;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final FrameLayout topLl;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded; no field is ever null.
   */
  private FoodComboDetailLayoutBinding(@NonNull FrameLayout rootView, @NonNull MTextView addFoodBt,
      @NonNull ImageView backImg, @NonNull LinearLayout bgLayout, @NonNull MTextView caloriesTv,
      @NonNull FoodNutriTargetProgressItem2Binding carbsProgressItem,
      @NonNull LinearLayout comboRemarkView, @NonNull ImageView deleteImg,
      @NonNull FoodNutriTargetProgressItem2Binding fatProgressItem,
      @NonNull MTextView foodCountTips, @NonNull CardView foodImg, @NonNull ImageView foodIv,
      @NonNull LinearLayout foodList, @NonNull LinearLayout foodListView,
      @NonNull MEditText nameEditText,
      @NonNull FoodNutriTargetProgressItem2Binding protinsProgressItem,
      @NonNull MEditText remarkEditTv, @NonNull MTextView remarkLettersTv, @NonNull MTextView sureTv,
      @NonNull LinearLayout targetProgressCard, @NonNull MTextView titleTv,
      @NonNull FrameLayout topLl) {
    this.rootView = rootView;
    this.addFoodBt = addFoodBt;
    this.backImg = backImg;
    this.bgLayout = bgLayout;
    this.caloriesTv = caloriesTv;
    this.carbsProgressItem = carbsProgressItem;
    this.comboRemarkView = comboRemarkView;
    this.deleteImg = deleteImg;
    this.fatProgressItem = fatProgressItem;
    this.foodCountTips = foodCountTips;
    this.foodImg = foodImg;
    this.foodIv = foodIv;
    this.foodList = foodList;
    this.foodListView = foodListView;
    this.nameEditText = nameEditText;
    this.protinsProgressItem = protinsProgressItem;
    this.remarkEditTv = remarkEditTv;
    this.remarkLettersTv = remarkLettersTv;
    this.sureTv = sureTv;
    this.targetProgressCard = targetProgressCard;
    this.titleTv = titleTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodComboDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, the root's layout_ attributes produce no
    // LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodComboDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent still
    // supplies LayoutParams, while adding the view is done separately below. If attachToParent is
    // true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.food_combo_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same views now in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FoodComboDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed.
    // Falling out of the block reaches the throw below; only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.add_food_bt;
      // findChildViewById searches below rootView, so the root itself is never matched by these
      // ids.
      MTextView addFoodBt = ViewBindings.findChildViewById(rootView, id);
      if (addFoodBt == null) {
        break missingId;
      }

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
      // Looked up as a plain View because only the nested binding knows the row's inner types.
      View carbsProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (carbsProgressItem == null) {
        break missingId;
      }
      // The nested bind does its own lookups and may throw for a child missing inside the row,
      // before the remaining ids here are checked.
      FoodNutriTargetProgressItem2Binding binding_carbsProgressItem = FoodNutriTargetProgressItem2Binding.bind(carbsProgressItem);

      id = R.id.combo_remark_view;
      LinearLayout comboRemarkView = ViewBindings.findChildViewById(rootView, id);
      if (comboRemarkView == null) {
        break missingId;
      }

      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.fat_progress_item;
      View fatProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (fatProgressItem == null) {
        break missingId;
      }
      FoodNutriTargetProgressItem2Binding binding_fatProgressItem = FoodNutriTargetProgressItem2Binding.bind(fatProgressItem);

      id = R.id.food_count_tips;
      MTextView foodCountTips = ViewBindings.findChildViewById(rootView, id);
      if (foodCountTips == null) {
        break missingId;
      }

      id = R.id.food_img;
      CardView foodImg = ViewBindings.findChildViewById(rootView, id);
      if (foodImg == null) {
        break missingId;
      }

      id = R.id.food_iv;
      ImageView foodIv = ViewBindings.findChildViewById(rootView, id);
      if (foodIv == null) {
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

      id = R.id.name_editText;
      MEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.protins_progress_item;
      View protinsProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (protinsProgressItem == null) {
        break missingId;
      }
      FoodNutriTargetProgressItem2Binding binding_protinsProgressItem = FoodNutriTargetProgressItem2Binding.bind(protinsProgressItem);

      id = R.id.remark_edit_tv;
      MEditText remarkEditTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditTv == null) {
        break missingId;
      }

      id = R.id.remark_letters_tv;
      MTextView remarkLettersTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkLettersTv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      MTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.target_progress_card;
      LinearLayout targetProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressCard == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The root cast happens last, after all lookups have passed, so a wrong root type shows up
      // as ClassCastException here rather than as a missing-id error.
      return new FoodComboDetailLayoutBinding((FrameLayout) rootView, addFoodBt, backImg, bgLayout,
          caloriesTv, binding_carbsProgressItem, comboRemarkView, deleteImg, binding_fatProgressItem,
          foodCountTips, foodImg, foodIv, foodList, foodListView, nameEditText,
          binding_protinsProgressItem, remarkEditTv, remarkLettersTv, sureTv, targetProgressCard,
          titleTv, topLl);
    }
    // Turns the failing numeric id into its full resource name for the message. For example, if
    // sure_tv is absent, the message ends with id/sure_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch that type will
    // also catch layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
