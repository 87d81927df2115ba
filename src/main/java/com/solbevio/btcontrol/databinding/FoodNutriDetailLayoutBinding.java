/*
 * Wraps an inflated nutrient-detail layout whose FrameLayout root holds two image views, a top
 * frame, a text view and, for each of sixteen nutrients, a LinearLayout row paired with an
 * MEditText, exposing each view as a final field. Callers either use an inflate overload, which
 * always ends in bind, or pass an already inflated view straight to bind. bind looks up every
 * required view in a fixed order and calls the private constructor only once all lookups have
 * succeeded, so a built instance never has a null field. If any lookup fails, bind throws instead
 * of returning a partial binding, and the message names the first missing ID.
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
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

/**
 * A view Binding object for the {@link android.view.View} described by
 * the {@code R.layout.food_nutri_detail_layout} XML file.
 */
@SuppressWarnings("unused")
public final class FoodNutriDetailLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view, typed FrameLayout by the cast in bind; it stays private and is
   * handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each nutrient has a LinearLayout field and an MEditText field with the Et suffix; bind looks
   * the two up separately, so the layout must give both of them IDs.
   */
  @NonNull
  public final LinearLayout addedSugar;

  @NonNull
  public final MEditText addedSugarEt;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout calcium;

  @NonNull
  public final MEditText calciumEt;

  @NonNull
  public final LinearLayout cholesterol;

  @NonNull
  public final MEditText cholesterolEt;

  @NonNull
  public final LinearLayout dietaryFiber;

  @NonNull
  public final MEditText dietaryFiberEt;

  @NonNull
  public final LinearLayout iron;

  @NonNull
  public final MEditText ironEt;

  @NonNull
  public final LinearLayout monounsaturatedFat;

  @NonNull
  public final MEditText monounsaturatedFatEt;

  @NonNull
  public final LinearLayout niacin;

  @NonNull
  public final MEditText niacinEt;

  @NonNull
  public final LinearLayout polyunsaturatedFat;

  @NonNull
  public final MEditText polyunsaturatedFatEt;

  @NonNull
  public final LinearLayout potassium;

  @NonNull
  public final MEditText potassiumEt;

  @NonNull
  public final LinearLayout saturatedFat;

  @NonNull
  public final MEditText saturatedFatEt;

  @NonNull
  public final LinearLayout sodium;

  @NonNull
  public final MEditText sodiumEt;

  @NonNull
  public final LinearLayout sugarAlcohol;

  @NonNull
  public final MEditText sugarAlcoholEt;

  /**
   * This class sets no listeners on sureBt or backImg; it only holds the references.
   */
  @NonNull
  public final ImageView sureBt;

  /**
   * topLl is the one FrameLayout among the looked-up views, so changing its type in the layout
   * means changing this field type too, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final LinearLayout transFat;

  @NonNull
  public final MEditText transFatEt;

  /**
   * The only MTextView field in this binding; every other text-bearing view here is an MEditText.
   */
  @NonNull
  public final MTextView typeValueTv;

  @NonNull
  public final LinearLayout vitaminA;

  @NonNull
  public final MEditText vitaminAEt;

  @NonNull
  public final LinearLayout vitaminC;

  @NonNull
  public final MEditText vitaminCEt;

  @NonNull
  public final LinearLayout vitaminD;

  @NonNull
  public final MEditText vitaminDEt;

  /**
   * Private, so instances come only from bind after every argument is known to be non-null; many
   * arguments share a type, so the order must match the call in bind exactly, because a swap would
   * still compile.
   */
  private FoodNutriDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addedSugar, @NonNull MEditText addedSugarEt,
      @NonNull ImageView backImg, @NonNull LinearLayout calcium, @NonNull MEditText calciumEt,
      @NonNull LinearLayout cholesterol, @NonNull MEditText cholesterolEt,
      @NonNull LinearLayout dietaryFiber, @NonNull MEditText dietaryFiberEt,
      @NonNull LinearLayout iron, @NonNull MEditText ironEt,
      @NonNull LinearLayout monounsaturatedFat, @NonNull MEditText monounsaturatedFatEt,
      @NonNull LinearLayout niacin, @NonNull MEditText niacinEt,
      @NonNull LinearLayout polyunsaturatedFat, @NonNull MEditText polyunsaturatedFatEt,
      @NonNull LinearLayout potassium, @NonNull MEditText potassiumEt,
      @NonNull LinearLayout saturatedFat, @NonNull MEditText saturatedFatEt,
      @NonNull LinearLayout sodium, @NonNull MEditText sodiumEt,
      @NonNull LinearLayout sugarAlcohol, @NonNull MEditText sugarAlcoholEt,
      @NonNull ImageView sureBt, @NonNull FrameLayout topLl, @NonNull LinearLayout transFat,
      @NonNull MEditText transFatEt, @NonNull MTextView typeValueTv,
      @NonNull LinearLayout vitaminA, @NonNull MEditText vitaminAEt,
      @NonNull LinearLayout vitaminC, @NonNull MEditText vitaminCEt,
      @NonNull LinearLayout vitaminD, @NonNull MEditText vitaminDEt) {
    // Only assignments happen here; no view is modified, so building the binding has no effect on
    // the view hierarchy.
    this.rootView = rootView;
    this.addedSugar = addedSugar;
    this.addedSugarEt = addedSugarEt;
    this.backImg = backImg;
    this.calcium = calcium;
    this.calciumEt = calciumEt;
    this.cholesterol = cholesterol;
    this.cholesterolEt = cholesterolEt;
    this.dietaryFiber = dietaryFiber;
    this.dietaryFiberEt = dietaryFiberEt;
    this.iron = iron;
    this.ironEt = ironEt;
    this.monounsaturatedFat = monounsaturatedFat;
    this.monounsaturatedFatEt = monounsaturatedFatEt;
    this.niacin = niacin;
    this.niacinEt = niacinEt;
    this.polyunsaturatedFat = polyunsaturatedFat;
    this.polyunsaturatedFatEt = polyunsaturatedFatEt;
    this.potassium = potassium;
    this.potassiumEt = potassiumEt;
    this.saturatedFat = saturatedFat;
    this.saturatedFatEt = saturatedFatEt;
    this.sodium = sodium;
    this.sodiumEt = sodiumEt;
    this.sugarAlcohol = sugarAlcohol;
    this.sugarAlcoholEt = sugarAlcoholEt;
    this.sureBt = sureBt;
    this.topLl = topLl;
    this.transFat = transFat;
    this.transFatEt = transFatEt;
    this.typeValueTv = typeValueTv;
    this.vitaminA = vitaminA;
    this.vitaminAEt = vitaminAEt;
    this.vitaminC = vitaminC;
    this.vitaminCEt = vitaminCEt;
    this.vitaminD = vitaminD;
    this.vitaminDEt = vitaminDEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodNutriDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodNutriDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout parameters suited to it, and
    // attaching is always false here; attaching through the inflater would return the parent
    // rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.food_nutri_detail_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FoodNutriDetailLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id and then breaks out of this block on null; only a complete set reaches the
    // return inside it, so leaving the block always means a failure.
    missingId: {
      id = R.id.added_sugar;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID; the result takes the type of the variable it is assigned to, so a view of another
      // class fails with ClassCastException rather than null.
      LinearLayout addedSugar = ViewBindings.findChildViewById(rootView, id);
      if (addedSugar == null) {
        break missingId;
      }

      id = R.id.added_sugar_et;
      MEditText addedSugarEt = ViewBindings.findChildViewById(rootView, id);
      if (addedSugarEt == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.calcium;
      LinearLayout calcium = ViewBindings.findChildViewById(rootView, id);
      if (calcium == null) {
        break missingId;
      }

      // Lookups run in this fixed order; if only calcium_et were absent, the first four lookups
      // succeed, this fifth one sets id to R.id.calcium_et and gets null, and the exception names
      // that resource.
      id = R.id.calcium_et;
      MEditText calciumEt = ViewBindings.findChildViewById(rootView, id);
      if (calciumEt == null) {
        break missingId;
      }

      id = R.id.cholesterol;
      LinearLayout cholesterol = ViewBindings.findChildViewById(rootView, id);
      if (cholesterol == null) {
        break missingId;
      }

      id = R.id.cholesterol_et;
      MEditText cholesterolEt = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolEt == null) {
        break missingId;
      }

      id = R.id.dietary_fiber;
      LinearLayout dietaryFiber = ViewBindings.findChildViewById(rootView, id);
      if (dietaryFiber == null) {
        break missingId;
      }

      id = R.id.dietary_fiber_et;
      MEditText dietaryFiberEt = ViewBindings.findChildViewById(rootView, id);
      if (dietaryFiberEt == null) {
        break missingId;
      }

      id = R.id.iron;
      LinearLayout iron = ViewBindings.findChildViewById(rootView, id);
      if (iron == null) {
        break missingId;
      }

      id = R.id.iron_et;
      MEditText ironEt = ViewBindings.findChildViewById(rootView, id);
      if (ironEt == null) {
        break missingId;
      }

      id = R.id.monounsaturated_fat;
      LinearLayout monounsaturatedFat = ViewBindings.findChildViewById(rootView, id);
      if (monounsaturatedFat == null) {
        break missingId;
      }

      id = R.id.monounsaturated_fat_et;
      MEditText monounsaturatedFatEt = ViewBindings.findChildViewById(rootView, id);
      if (monounsaturatedFatEt == null) {
        break missingId;
      }

      id = R.id.niacin;
      LinearLayout niacin = ViewBindings.findChildViewById(rootView, id);
      if (niacin == null) {
        break missingId;
      }

      id = R.id.niacin_et;
      MEditText niacinEt = ViewBindings.findChildViewById(rootView, id);
      if (niacinEt == null) {
        break missingId;
      }

      id = R.id.polyunsaturated_fat;
      LinearLayout polyunsaturatedFat = ViewBindings.findChildViewById(rootView, id);
      if (polyunsaturatedFat == null) {
        break missingId;
      }

      id = R.id.polyunsaturated_fat_et;
      MEditText polyunsaturatedFatEt = ViewBindings.findChildViewById(rootView, id);
      if (polyunsaturatedFatEt == null) {
        break missingId;
      }

      id = R.id.potassium;
      LinearLayout potassium = ViewBindings.findChildViewById(rootView, id);
      if (potassium == null) {
        break missingId;
      }

      id = R.id.potassium_et;
      MEditText potassiumEt = ViewBindings.findChildViewById(rootView, id);
      if (potassiumEt == null) {
        break missingId;
      }

      id = R.id.saturated_fat;
      LinearLayout saturatedFat = ViewBindings.findChildViewById(rootView, id);
      if (saturatedFat == null) {
        break missingId;
      }

      id = R.id.saturated_fat_et;
      MEditText saturatedFatEt = ViewBindings.findChildViewById(rootView, id);
      if (saturatedFatEt == null) {
        break missingId;
      }

      id = R.id.sodium;
      LinearLayout sodium = ViewBindings.findChildViewById(rootView, id);
      if (sodium == null) {
        break missingId;
      }

      id = R.id.sodium_et;
      MEditText sodiumEt = ViewBindings.findChildViewById(rootView, id);
      if (sodiumEt == null) {
        break missingId;
      }

      id = R.id.sugar_alcohol;
      LinearLayout sugarAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (sugarAlcohol == null) {
        break missingId;
      }

      id = R.id.sugar_alcohol_et;
      MEditText sugarAlcoholEt = ViewBindings.findChildViewById(rootView, id);
      if (sugarAlcoholEt == null) {
        break missingId;
      }

      id = R.id.sure_bt;
      ImageView sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.trans_fat;
      LinearLayout transFat = ViewBindings.findChildViewById(rootView, id);
      if (transFat == null) {
        break missingId;
      }

      id = R.id.trans_fat_et;
      MEditText transFatEt = ViewBindings.findChildViewById(rootView, id);
      if (transFatEt == null) {
        break missingId;
      }

      // Like every view here, typeValueTv is required; this method has no optional lookups.
      id = R.id.type_value_tv;
      MTextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      id = R.id.vitamin_A;
      LinearLayout vitaminA = ViewBindings.findChildViewById(rootView, id);
      if (vitaminA == null) {
        break missingId;
      }

      id = R.id.vitamin_A_et;
      MEditText vitaminAEt = ViewBindings.findChildViewById(rootView, id);
      if (vitaminAEt == null) {
        break missingId;
      }

      id = R.id.vitamin_C;
      LinearLayout vitaminC = ViewBindings.findChildViewById(rootView, id);
      if (vitaminC == null) {
        break missingId;
      }

      id = R.id.vitamin_C_et;
      MEditText vitaminCEt = ViewBindings.findChildViewById(rootView, id);
      if (vitaminCEt == null) {
        break missingId;
      }

      id = R.id.vitamin_D;
      LinearLayout vitaminD = ViewBindings.findChildViewById(rootView, id);
      if (vitaminD == null) {
        break missingId;
      }

      id = R.id.vitamin_D_et;
      MEditText vitaminDEt = ViewBindings.findChildViewById(rootView, id);
      if (vitaminDEt == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups; a root of another type can pass every
      // lookup and still fail at this cast with a ClassCastException.
      return new FoodNutriDetailLayoutBinding((FrameLayout) rootView, addedSugar, addedSugarEt,
          backImg, calcium, calciumEt, cholesterol, cholesterolEt, dietaryFiber, dietaryFiberEt,
          iron, ironEt, monounsaturatedFat, monounsaturatedFatEt, niacin, niacinEt,
          polyunsaturatedFat, polyunsaturatedFatEt, potassium, potassiumEt, saturatedFat,
          saturatedFatEt, sodium, sodiumEt, sugarAlcohol, sugarAlcoholEt, sureBt, topLl, transFat,
          transFatEt, typeValueTv, vitaminA, vitaminAEt, vitaminC, vitaminCEt, vitaminD,
          vitaminDEt);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; this
    // String is separate from the block label of the same name, since labels and variables do not
    // clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller can never receive a binding with an
    // unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
