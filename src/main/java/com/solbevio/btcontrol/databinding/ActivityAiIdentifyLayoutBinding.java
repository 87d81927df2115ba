/*
 * Binds activity_ai_identify_layout, the screen that lists the foods recognised in a meal photo:
 * back, photo, date and meal title, the food list, total calories (kcal and kJ), the three macro
 * progress items (included layouts, wrapped in ThreeMainNutriItemProgressItemBinding), "add food"
 * and confirm. bind finds every child by id in a fixed order and throws a NullPointerException
 * that names the first id it could not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * Immutable after bind: every public field is final and set only by the private constructor, which
 * bind calls once all twelve lookups have succeeded, so a returned binding never holds a null
 * view.
 */
public final class ActivityAiIdentifyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout whose root is
   * another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView addFoodTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final MTextView dateTitleTv;

  @NonNull
  public final MTextView dateTypeTitleView;

  @NonNull
  public final ImageView foodImgView;

  @NonNull
  public final RecyclerView foodListRv;

  @NonNull
  public final MTextView kjTv;

  /**
   * The three macro fields hold nested bindings of included layouts, not views; their children are
   * reached through each nested binding's own fields.
   */
  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriCarbs;

  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriFat;

  @NonNull
  public final ThreeMainNutriItemProgressItemBinding mainNutriProtein;

  @NonNull
  public final MTextView sureTv;

  private ActivityAiIdentifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView addFoodTv, @NonNull ImageView backImg, @NonNull MTextView caloriesTv,
      @NonNull MTextView dateTitleTv, @NonNull MTextView dateTypeTitleView,
      @NonNull ImageView foodImgView, @NonNull RecyclerView foodListRv, @NonNull MTextView kjTv,
      @NonNull ThreeMainNutriItemProgressItemBinding mainNutriCarbs,
      @NonNull ThreeMainNutriItemProgressItemBinding mainNutriFat,
      @NonNull ThreeMainNutriItemProgressItemBinding mainNutriProtein, @NonNull MTextView sureTv) {
    this.rootView = rootView;
    this.addFoodTv = addFoodTv;
    this.backImg = backImg;
    this.caloriesTv = caloriesTv;
    this.dateTitleTv = dateTitleTv;
    this.dateTypeTitleView = dateTypeTitleView;
    this.foodImgView = foodImgView;
    this.foodListRv = foodListRv;
    this.kjTv = kjTv;
    this.mainNutriCarbs = mainNutriCarbs;
    this.mainNutriFat = mainNutriFat;
    this.mainNutriProtein = mainNutriProtein;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiIdentifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes get no LayoutParams from
    // a parent, and the caller has to add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiIdentifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, using parent only to build layout
    // params. The next line adds the view, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_ai_identify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the same lookups apply whether or not the view is
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAiIdentifyLayoutBinding bind(@NonNull View rootView) {
    // The first child that is not found ends the lookup; its id is named in the exception.
    int id;
    // Example: if add_food_tv is found but backImg is not, id equals R.id.backImg at the break, so
    // that id is reported and calories_tv and the later ids are never searched.
    missingId: {
      id = R.id.add_food_tv;
      // The declared type fixes the expected class: a view with this id but of another type throws
      // ClassCastException on assignment, not the NullPointerException below.
      MTextView addFoodTv = ViewBindings.findChildViewById(rootView, id);
      if (addFoodTv == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.date_title_tv;
      MTextView dateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTv == null) {
        break missingId;
      }

      id = R.id.date_type_title_view;
      MTextView dateTypeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeTitleView == null) {
        break missingId;
      }

      id = R.id.food_img_view;
      ImageView foodImgView = ViewBindings.findChildViewById(rootView, id);
      if (foodImgView == null) {
        break missingId;
      }

      id = R.id.food_list_rv;
      RecyclerView foodListRv = ViewBindings.findChildViewById(rootView, id);
      if (foodListRv == null) {
        break missingId;
      }

      id = R.id.kj_tv;
      MTextView kjTv = ViewBindings.findChildViewById(rootView, id);
      if (kjTv == null) {
        break missingId;
      }

      id = R.id.main_nutri_carbs;
      // Looked up as a plain View because it is an included layout. It is wrapped by
      // ThreeMainNutriItemProgressItemBinding.bind right away, before the fat and protein ids are
      // searched.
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

      // The lookup order decides which id is reported when several views are missing at once; for
      // example, a missing protein item is reported before a missing sure_tv.
      id = R.id.main_nutri_protein;
      View mainNutriProtein = ViewBindings.findChildViewById(rootView, id);
      if (mainNutriProtein == null) {
        break missingId;
      }
      ThreeMainNutriItemProgressItemBinding binding_mainNutriProtein = ThreeMainNutriItemProgressItemBinding.bind(mainNutriProtein);

      id = R.id.sure_tv;
      MTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast is the last check.
      return new ActivityAiIdentifyLayoutBinding((LinearLayout) rootView, addFoodTv, backImg,
          caloriesTv, dateTitleTv, dateTypeTitleView, foodImgView, foodListRv, kjTv,
          binding_mainNutriCarbs, binding_mainNutriFat, binding_mainNutriProtein, sureTv);
    }
    // Turns the int id into its resource name so the message is readable, for example ending in
    // id/kj_tv when kj_tv is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a fatal layout mismatch, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
