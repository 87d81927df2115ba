/*
 * Gives typed access to the views of the add_shared_food_detail_layout resource, so callers do not
 * have to look up each id themselves. A caller either calls inflate, which inflates the resource
 * and passes its root to bind, or calls bind directly on a tree already inflated from that layout.
 * bind looks up each required id under the root and wraps included sub-layouts in their own
 * binding classes. It builds the object only when every lookup succeeds, and otherwise throws
 * naming the first missing id. All fields are final and set once in the private constructor, so an
 * instance never switches to other views.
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
import com.solbevio.code.view.MTextView;

public final class AddSharedFoodDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SharedFoodAllergenInfoBinding allergenCard;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final FoodNutriTargetProgressItemBinding caloriesProgressItem;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final FoodNutriTargetProgressItemBinding carbsProgressItem;

  @NonNull
  public final FoodNutriTargetProgressItemBinding fatProgressItem;

  @NonNull
  public final CardView foodImg;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final MTextView kjTv;

  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriCarbs;

  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriFat;

  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriProtein;

  @NonNull
  public final MTextView nameTv;

  @NonNull
  public final SharedFoodNutriGradeLevelBinding nutriGradeLevelCard;

  @NonNull
  public final LinearLayout nutriInfoCard;

  @NonNull
  public final LinearLayout nutriList;

  @NonNull
  public final ImageView nutriListExpanedBt;

  @NonNull
  public final FoodNutriTargetProgressItemBinding protinsProgressItem;

  @NonNull
  public final MTextView quantityTv;

  @NonNull
  public final FrameLayout quantityView;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final LinearLayout targetProgressCard;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final ImageView typeValueIv;

  @NonNull
  public final LinearLayout typeValueLl;

  @NonNull
  public final MTextView typeValueTv;

  @NonNull
  public final ImageView unitSetTag;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final FrameLayout unitView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the parameters follow the same alphabetical order as the fields.
   */
  private AddSharedFoodDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SharedFoodAllergenInfoBinding allergenCard, @NonNull ImageView backImg,
      @NonNull LinearLayout bgLayout, @NonNull FoodNutriTargetProgressItemBinding caloriesProgressItem,
      @NonNull MTextView caloriesTv, @NonNull FoodNutriTargetProgressItemBinding carbsProgressItem,
      @NonNull FoodNutriTargetProgressItemBinding fatProgressItem, @NonNull CardView foodImg,
      @NonNull ImageView foodIv, @NonNull MTextView kjTv,
      @NonNull ThreeMainNutriItemProgressItemBinding mainNutriCarbs,
      @NonNull ThreeMainNutriItemProgressItemBinding mainNutriFat,
      @NonNull ThreeMainNutriItemProgressItemBinding mainNutriProtein, @NonNull MTextView nameTv,
      @NonNull SharedFoodNutriGradeLevelBinding nutriGradeLevelCard,
      @NonNull LinearLayout nutriInfoCard, @NonNull LinearLayout nutriList,
      @NonNull ImageView nutriListExpanedBt,
      @NonNull FoodNutriTargetProgressItemBinding protinsProgressItem, @NonNull MTextView quantityTv,
      @NonNull FrameLayout quantityView, @NonNull MTextView sureTv,
      @NonNull LinearLayout targetProgressCard, @NonNull FrameLayout topLl,
      @NonNull ImageView typeValueIv, @NonNull LinearLayout typeValueLl,
      @NonNull MTextView typeValueTv, @NonNull ImageView unitSetTag, @NonNull MTextView unitTv,
      @NonNull FrameLayout unitView) {
    this.rootView = rootView;
    this.allergenCard = allergenCard;
    this.backImg = backImg;
    this.bgLayout = bgLayout;
    this.caloriesProgressItem = caloriesProgressItem;
    this.caloriesTv = caloriesTv;
    this.carbsProgressItem = carbsProgressItem;
    this.fatProgressItem = fatProgressItem;
    this.foodImg = foodImg;
    this.foodIv = foodIv;
    this.kjTv = kjTv;
    this.mainNutriCarbs = mainNutriCarbs;
    this.mainNutriFat = mainNutriFat;
    this.mainNutriProtein = mainNutriProtein;
    this.nameTv = nameTv;
    this.nutriGradeLevelCard = nutriGradeLevelCard;
    this.nutriInfoCard = nutriInfoCard;
    this.nutriList = nutriList;
    this.nutriListExpanedBt = nutriListExpanedBt;
    this.protinsProgressItem = protinsProgressItem;
    this.quantityTv = quantityTv;
    this.quantityView = quantityView;
    this.sureTv = sureTv;
    this.targetProgressCard = targetProgressCard;
    this.topLl = topLl;
    this.typeValueIv = typeValueIv;
    this.typeValueLl = typeValueLl;
    this.typeValueTv = typeValueTv;
    this.unitSetTag = unitSetTag;
    this.unitTv = unitTv;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSharedFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSharedFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while a
    // non-null parent still supplies the layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.add_shared_food_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the same lookups and the same failure for a
    // missing view.
    return bind(root);
  }

  @NonNull
  public static AddSharedFoodDetailLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id that was not
      // found. Lookups run in alphabetical field order, so if both kj_tv and name_tv were absent,
      // kj_tv would be the one reported.
      id = R.id.allergen_card;
      // findChildViewById searches the descendants of rootView and gives null when nothing has the
      // id. An included layout's root found this way is passed to that layout's own bind, which
      // can itself throw if the sub-layout lacks a view it requires.
      View allergenCard = ViewBindings.findChildViewById(rootView, id);
      if (allergenCard == null) {
        break missingId;
      }
      // Built right away, before the later lookups, so a broken included layout fails here before
      // the remaining ids are checked.
      SharedFoodAllergenInfoBinding binding_allergenCard = SharedFoodAllergenInfoBinding.bind(allergenCard);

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

      id = R.id.calories_progress_item;
      View caloriesProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (caloriesProgressItem == null) {
        break missingId;
      }
      FoodNutriTargetProgressItemBinding binding_caloriesProgressItem = FoodNutriTargetProgressItemBinding.bind(caloriesProgressItem);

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
      FoodNutriTargetProgressItemBinding binding_carbsProgressItem = FoodNutriTargetProgressItemBinding.bind(carbsProgressItem);

      id = R.id.fat_progress_item;
      View fatProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (fatProgressItem == null) {
        break missingId;
      }
      FoodNutriTargetProgressItemBinding binding_fatProgressItem = FoodNutriTargetProgressItemBinding.bind(fatProgressItem);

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

      id = R.id.kj_tv;
      MTextView kjTv = ViewBindings.findChildViewById(rootView, id);
      if (kjTv == null) {
        break missingId;
      }

      id = R.id.main_nutri_carbs;
      View mainNutriCarbs = ViewBindings.findChildViewById(rootView, id);
      if (mainNutriCarbs == null) {
        break missingId;
      }
      ThreeMainNutriItemProgressItemBinding binding_mainNutriCarbs = ThreeMainNutriItemProgressItemBinding.bind(mainNutriCarbs);

      id = R.id.main_nutri_fat;
      View mainNutriFat = ViewBindings.findChildViewById(rootView, id);
      if (mainNutriFat == null) {
        break missingId;
      }
      ThreeMainNutriItemProgressItemBinding binding_mainNutriFat = ThreeMainNutriItemProgressItemBinding.bind(mainNutriFat);

      id = R.id.main_nutri_protein;
      View mainNutriProtein = ViewBindings.findChildViewById(rootView, id);
      if (mainNutriProtein == null) {
        break missingId;
      }
      ThreeMainNutriItemProgressItemBinding binding_mainNutriProtein = ThreeMainNutriItemProgressItemBinding.bind(mainNutriProtein);

      id = R.id.name_tv;
      MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nutri_grade_level_card;
      View nutriGradeLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (nutriGradeLevelCard == null) {
        break missingId;
      }
      SharedFoodNutriGradeLevelBinding binding_nutriGradeLevelCard = SharedFoodNutriGradeLevelBinding.bind(nutriGradeLevelCard);

      id = R.id.nutri_info_card;
      LinearLayout nutriInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (nutriInfoCard == null) {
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

      id = R.id.protins_progress_item;
      View protinsProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (protinsProgressItem == null) {
        break missingId;
      }
      FoodNutriTargetProgressItemBinding binding_protinsProgressItem = FoodNutriTargetProgressItemBinding.bind(protinsProgressItem);

      id = R.id.quantity_tv;
      MTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.quantity_view;
      FrameLayout quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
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

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.type_value_iv;
      ImageView typeValueIv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueIv == null) {
        break missingId;
      }

      id = R.id.type_value_ll;
      LinearLayout typeValueLl = ViewBindings.findChildViewById(rootView, id);
      if (typeValueLl == null) {
        break missingId;
      }

      id = R.id.type_value_tv;
      MTextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      id = R.id.unit_set_tag;
      ImageView unitSetTag = ViewBindings.findChildViewById(rootView, id);
      if (unitSetTag == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.unit_view;
      FrameLayout unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // Reached only if no lookup broke out, so every argument is non-null; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new AddSharedFoodDetailLayoutBinding((FrameLayout) rootView, binding_allergenCard,
          backImg, bgLayout, binding_caloriesProgressItem, caloriesTv, binding_carbsProgressItem,
          binding_fatProgressItem, foodImg, foodIv, kjTv, binding_mainNutriCarbs,
          binding_mainNutriFat, binding_mainNutriProtein, nameTv, binding_nutriGradeLevelCard,
          nutriInfoCard, nutriList, nutriListExpanedBt, binding_protinsProgressItem, quantityTv,
          quantityView, sureTv, targetProgressCard, topLl, typeValueIv, typeValueLl, typeValueTv,
          unitSetTag, unitTv, unitView);
    }
    // Runs only after a break. getResourceName turns the integer id into a readable name of the
    // form package:id/kj_tv, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need not declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
