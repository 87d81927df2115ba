/*
 * Holds direct references to the views of the add_food_detail_layout layout, so callers make no
 * findViewById calls of their own. inflate builds the view tree and passes it to bind, which looks
 * up every required id under the root in a fixed order and stops at the first one that is absent.
 * Views that are included layouts are wrapped in their own binding classes,
 * FoodNutriTargetProgressItemBinding or ThreeMainNutriItemProgressItemBinding, and their children
 * are reached through those fields. Only a full set of views reaches the private constructor;
 * otherwise bind throws and names the missing id, so every field of a returned binding is
 * non-null.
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

/**
 * A view binding class for the layout {@code com.solbevio.btcontrol:layout/add_food_detail_layout.xml}.
 */
@SuppressWarnings("unchecked")
public final class AddFoodDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bgLayout;

  /**
   * Wraps the included view with id calories_progress_item; the other
   * FoodNutriTargetProgressItemBinding fields work the same way for carbs, fat and protins.
   */
  @NonNull
  public final FoodNutriTargetProgressItemBinding caloriesProgressItem;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final FoodNutriTargetProgressItemBinding carbsProgressItem;

  @NonNull
  public final ImageView editBt;

  @NonNull
  public final FoodNutriTargetProgressItemBinding fatProgressItem;

  @NonNull
  public final CardView foodImg;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final MTextView kjTv;

  /**
   * Like the progress items, this is one of three included-layout bindings, for carbs, fat and
   * protein, each built from its own id in bind.
   */
  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriCarbs;

  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriFat;

  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriProtein;

  @NonNull
  public final MTextView nameTv;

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
  public final MTextView typeValueTv;

  @NonNull
  public final ImageView unitSetTag;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final FrameLayout unitView;

  /**
   * Private and called only from bind after every lookup has succeeded, so it does no checks of
   * its own and just stores what it receives.
   */
  private AddFoodDetailLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout bgLayout,
      @NonNull FoodNutriTargetProgressItemBinding caloriesProgressItem,
      @NonNull MTextView caloriesTv,
      @NonNull FoodNutriTargetProgressItemBinding carbsProgressItem, @NonNull ImageView editBt,
      @NonNull FoodNutriTargetProgressItemBinding fatProgressItem, @NonNull CardView foodImg,
      @NonNull ImageView foodIv, @NonNull MTextView kjTv,
      @NonNull ThreeMainNutriItemProgressItemBinding mainNutriCarbs,
      @NonNull ThreeMainNutriItemProgressItemBinding mainNutriFat,
      @NonNull ThreeMainNutriItemProgressItemBinding mainNutriProtein, @NonNull MTextView nameTv,
      @NonNull LinearLayout nutriInfoCard, @NonNull LinearLayout nutriList,
      @NonNull ImageView nutriListExpanedBt,
      @NonNull FoodNutriTargetProgressItemBinding protinsProgressItem,
      @NonNull MTextView quantityTv, @NonNull FrameLayout quantityView, @NonNull MTextView sureTv,
      @NonNull LinearLayout targetProgressCard, @NonNull FrameLayout topLl,
      @NonNull MTextView typeValueTv, @NonNull ImageView unitSetTag, @NonNull MTextView unitTv,
      @NonNull FrameLayout unitView) {
    // Fields are final and assigned once here, so a binding points at the same views for its whole
    // lifetime.
    this.rootView = rootView;
    this.backImg = backImg;
    this.bgLayout = bgLayout;
    this.caloriesProgressItem = caloriesProgressItem;
    this.caloriesTv = caloriesTv;
    this.carbsProgressItem = carbsProgressItem;
    this.editBt = editBt;
    this.fatProgressItem = fatProgressItem;
    this.foodImg = foodImg;
    this.foodIv = foodIv;
    this.kjTv = kjTv;
    this.mainNutriCarbs = mainNutriCarbs;
    this.mainNutriFat = mainNutriFat;
    this.mainNutriProtein = mainNutriProtein;
    this.nameTv = nameTv;
    this.nutriInfoCard = nutriInfoCard;
    this.nutriList = nutriList;
    this.nutriListExpanedBt = nutriListExpanedBt;
    this.protinsProgressItem = protinsProgressItem;
    this.quantityTv = quantityTv;
    this.quantityView = quantityView;
    this.sureTv = sureTv;
    this.targetProgressCard = targetProgressCard;
    this.topLl = topLl;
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
  public static AddFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to anything and gets no layout parameters from a
    // parent; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, whatever attachToParent says; the root is added afterwards, so the
    // method always returns a binding of the layout's own root and not of parent. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.add_food_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFoodDetailLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Labeled block: any failed lookup breaks out to the single throw after it, and only a run
    // with every view present returns from inside.
    missingId: {
      id = R.id.backImg;
      // ViewBindings.findChildViewById searches below rootView and returns null when the id is
      // absent, which is the only case that breaks out.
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
      // Included layouts are found as plain View and passed to their binding's bind only after the
      // null check, so a missing include is reported by this method under its own id.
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

      id = R.id.edit_bt;
      ImageView editBt = ViewBindings.findChildViewById(rootView, id);
      if (editBt == null) {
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
      // The three ThreeMainNutriItemProgressItemBinding includes follow the same pattern:
      // main_nutri_carbs, main_nutri_fat and main_nutri_protein.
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

      // rootView is cast without a check, so a root of another type throws ClassCastException
      // here, after all lookups have passed.
      return new AddFoodDetailLayoutBinding((FrameLayout) rootView, backImg, bgLayout,
          binding_caloriesProgressItem, caloriesTv, binding_carbsProgressItem, editBt,
          binding_fatProgressItem, foodImg, foodIv, kjTv, binding_mainNutriCarbs,
          binding_mainNutriFat, binding_mainNutriProtein, nameTv, nutriInfoCard, nutriList,
          nutriListExpanedBt, binding_protinsProgressItem, quantityTv, quantityView, sureTv,
          targetProgressCard, topLl, typeValueTv, unitSetTag, unitTv, unitView);
    }
    // Turns the failed numeric id into its full resource name; for example, a break at id =
    // R.id.unit_view gives a name ending in id/unit_view. If both unit_tv and unit_view are
    // missing, only unit_tv is named, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
