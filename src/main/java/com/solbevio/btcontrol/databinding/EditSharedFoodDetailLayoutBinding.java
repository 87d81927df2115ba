/*
 * Holds typed references to the views of the edit_shared_food_detail_layout layout, whose root is
 * a FrameLayout. A caller either inflates the layout through one of the inflate methods or hands
 * an already inflated tree to bind. Both paths end in bind, which resolves every required id under
 * the root and then passes the results to the private constructor. Included sub-layouts are not
 * kept as raw views but wrapped in their own binding classes, whose bind runs on the child that
 * was found. Every field is final, so an instance is a fixed snapshot of one view tree and this
 * class never looks a view up again.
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

public final class EditSharedFoodDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, already cast to FrameLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object rather than a view: bind wraps the child found under allergen_card with
   * SharedFoodAllergenInfoBinding.bind, so the inner views of that include are reached through
   * this field.
   */
  @NonNull
  public final SharedFoodAllergenInfoBinding allergenCard;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bgLayout;

  /**
   * One of four FoodNutriTargetProgressItemBinding fields, together with the carbs, fat and
   * protins ones. Each wraps the include found under its own id, so although they share one class,
   * their inner fields point to different views.
   */
  @NonNull
  public final FoodNutriTargetProgressItemBinding caloriesProgressItem;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final FoodNutriTargetProgressItemBinding carbsProgressItem;

  @NonNull
  public final MTextView dateTitleTv;

  @NonNull
  public final LinearLayout dateTypeTitleView;

  @NonNull
  public final FoodNutriTargetProgressItemBinding fatProgressItem;

  @NonNull
  public final CardView foodImg;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final MTextView kjTv;

  /**
   * The three ThreeMainNutriItemProgressItemBinding fields wrap separate includes found under
   * main_nutri_carbs, main_nutri_fat and main_nutri_protein, in that lookup order.
   */
  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriCarbs;

  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriFat;

  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriProtein;

  @NonNull
  public final MTextView nameTv;

  /**
   * Wraps the include found under nutri_grade_level_card with
   * SharedFoodNutriGradeLevelBinding.bind, so it is a binding object and not a view.
   */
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
  public final ImageView unitSetTag;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final FrameLayout unitView;

  /**
   * Private, so instances come only from bind, which has already found every view before calling
   * it. Each reference is stored as given, in the same order as bind looks the ids up.
   */
  private EditSharedFoodDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SharedFoodAllergenInfoBinding allergenCard, @NonNull ImageView backImg,
      @NonNull LinearLayout bgLayout, @NonNull FoodNutriTargetProgressItemBinding caloriesProgressItem,
      @NonNull MTextView caloriesTv, @NonNull FoodNutriTargetProgressItemBinding carbsProgressItem,
      @NonNull MTextView dateTitleTv, @NonNull LinearLayout dateTypeTitleView,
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
      @NonNull ImageView unitSetTag, @NonNull MTextView unitTv, @NonNull FrameLayout unitView) {
    this.rootView = rootView;
    this.allergenCard = allergenCard;
    this.backImg = backImg;
    this.bgLayout = bgLayout;
    this.caloriesProgressItem = caloriesProgressItem;
    this.caloriesTv = caloriesTv;
    this.carbsProgressItem = carbsProgressItem;
    this.dateTitleTv = dateTitleTv;
    this.dateTypeTitleView = dateTypeTitleView;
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
    this.unitSetTag = unitSetTag;
    this.unitTv = unitTv;
    this.unitView = unitView;
  }

  /**
   * Returns the same FrameLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static EditSharedFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSharedFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the call returns the layout's own FrameLayout and
    // not the parent, which is what bind needs. The parent, when given, is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.edit_shared_food_detail_layout, parent, false);
    // Attaching is done by hand after inflating. The parent must be non-null whenever
    // attachToParent is true, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one not found under rootView. Each
   * nested binding is built right after its include is found, so any failure inside a nested bind
   * happens before the later ids here are checked.
   */
  @NonNull
  public static EditSharedFoodDetailLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allergen_card;
      // Kept as a plain View because it is only handed to the include's binding class and is not
      // stored in a field.
      View allergenCard = ViewBindings.findChildViewById(rootView, id);
      if (allergenCard == null) {
        break missingId;
      }
      SharedFoodAllergenInfoBinding binding_allergenCard = SharedFoodAllergenInfoBinding.bind(allergenCard);

      id = R.id.backImg;
      // The generic lookup result is cast to the type of the local at this assignment, so a view
      // of another class carrying this id throws ClassCastException rather than being treated as
      // missing.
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

      id = R.id.date_title_tv;
      MTextView dateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTv == null) {
        break missingId;
      }

      id = R.id.date_type_title_view;
      LinearLayout dateTypeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeTitleView == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a FrameLayout. A tree with a different root type
      // gets past all the lookups and then fails here with ClassCastException.
      return new EditSharedFoodDetailLayoutBinding((FrameLayout) rootView, binding_allergenCard,
          backImg, bgLayout, binding_caloriesProgressItem, caloriesTv, binding_carbsProgressItem,
          dateTitleTv, dateTypeTitleView, binding_fatProgressItem, foodImg, foodIv, kjTv,
          binding_mainNutriCarbs, binding_mainNutriFat, binding_mainNutriProtein, nameTv,
          binding_nutriGradeLevelCard, nutriInfoCard, nutriList, nutriListExpanedBt,
          binding_protinsProgressItem, quantityTv, quantityView, sureTv, targetProgressCard,
          topLl, unitSetTag, unitTv, unitView);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName gives it in package:type/entry form. For example, if backImg and kj_tv are
    // both missing, backImg is checked first, so only id/backImg appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // catch a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
