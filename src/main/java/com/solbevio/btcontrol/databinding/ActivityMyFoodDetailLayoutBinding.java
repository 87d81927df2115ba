/*
 * Turns the activity_my_food_detail_layout view tree into one object whose fields point at its
 * child views by type. inflate parses the layout, optionally adds the root to a parent, and then
 * hands the root to bind. bind can also be called directly on a root inflated elsewhere. bind
 * looks up sixty-three IDs below the root in a fixed order. It then either builds the binding
 * through the private constructor or throws a NullPointerException naming the first ID it could
 * not find. Instances hold nothing beyond these references, so every field points at a live view
 * inside the tree returned by getRoot.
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
import com.solbevio.view.edit.CustomEditText;

/**
 * Typed handles to every view of activity_my_food_detail_layout. Because bind throws instead of
 * passing null, every field is non-null once an instance exists.
 */
public final class ActivityMyFoodDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows View to FrameLayout
   * so callers get the root without a cast. It is the same object passed to bind, never the parent
   * given to inflate.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field's declared type is checked when bind assigns the lookup result to a local of that
   * type. If the view under that ID has another class, bind throws ClassCastException at that
   * assignment rather than the NullPointerException used for absent IDs. The same holds for every
   * field below.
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

  /**
   * The *EditText fields are typed CustomEditText while the *Et fields are MEditText, so the two
   * groups are not interchangeable wherever a specific type is required.
   */
  @NonNull
  public final CustomEditText caloriesEditText;

  @NonNull
  public final LinearLayout caloriesLl;

  @NonNull
  public final MTextView caloriesUnitTv;

  @NonNull
  public final CustomEditText carboEditText;

  @NonNull
  public final LinearLayout carboLl;

  @NonNull
  public final LinearLayout cholesterol;

  @NonNull
  public final MEditText cholesterolEt;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final LinearLayout dietaryFiber;

  @NonNull
  public final MEditText dietaryFiberEt;

  @NonNull
  public final CustomEditText fatEditText;

  @NonNull
  public final LinearLayout fatLl;

  /**
   * Held as a CardView, so ImageView methods are available only through foodIv and the other
   * ImageView fields.
   */
  @NonNull
  public final CardView foodImg;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final MTextView hotUnitSetBt;

  @NonNull
  public final LinearLayout imgLl;

  @NonNull
  public final LinearLayout iron;

  @NonNull
  public final MEditText ironEt;

  @NonNull
  public final LinearLayout monounsaturatedFat;

  @NonNull
  public final MEditText monounsaturatedFatEt;

  @NonNull
  public final CustomEditText nameEditText;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final LinearLayout niacin;

  @NonNull
  public final MEditText niacinEt;

  @NonNull
  public final LinearLayout nutriTagLl;

  @NonNull
  public final LinearLayout polyunsaturatedFat;

  @NonNull
  public final MEditText polyunsaturatedFatEt;

  @NonNull
  public final LinearLayout potassium;

  @NonNull
  public final MEditText potassiumEt;

  @NonNull
  public final CustomEditText proteinEditText;

  @NonNull
  public final LinearLayout proteinLl;

  @NonNull
  public final CustomEditText quantityEditText;

  @NonNull
  public final LinearLayout quantityLl;

  @NonNull
  public final MTextView quantityTv;

  @NonNull
  public final MTextView quantityUnitTv;

  @NonNull
  public final LinearLayout quantityView;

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

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final MTextView tagTv;

  /**
   * Declared FrameLayout, unlike the LinearLayout fields whose names end the same way. Changing
   * the XML element type of top_ll therefore means changing both this field and its local in bind.
   */
  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final LinearLayout transFat;

  @NonNull
  public final MEditText transFatEt;

  @NonNull
  public final MTextView typeValueTv;

  @NonNull
  public final LinearLayout unitLl;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final LinearLayout unitView;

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
   * Private, so bind is the only way to create an instance. The parameters follow the same order
   * as the lookups in bind. Many of them share a type, so swapping two LinearLayout or MEditText
   * arguments still compiles but makes each field point at the other view.
   */
  private ActivityMyFoodDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addedSugar, @NonNull MEditText addedSugarEt, @NonNull ImageView backImg, @NonNull LinearLayout calcium, @NonNull MEditText calciumEt, @NonNull CustomEditText caloriesEditText, @NonNull LinearLayout caloriesLl, @NonNull MTextView caloriesUnitTv, @NonNull CustomEditText carboEditText, @NonNull LinearLayout carboLl, @NonNull LinearLayout cholesterol, @NonNull MEditText cholesterolEt, @NonNull ImageView deleteImg, @NonNull LinearLayout dietaryFiber, @NonNull MEditText dietaryFiberEt, @NonNull CustomEditText fatEditText, @NonNull LinearLayout fatLl, @NonNull CardView foodImg, @NonNull ImageView foodIv, @NonNull MTextView hotUnitSetBt, @NonNull LinearLayout imgLl, @NonNull LinearLayout iron, @NonNull MEditText ironEt, @NonNull LinearLayout monounsaturatedFat, @NonNull MEditText monounsaturatedFatEt, @NonNull CustomEditText nameEditText, @NonNull LinearLayout nameLl, @NonNull LinearLayout niacin, @NonNull MEditText niacinEt, @NonNull LinearLayout nutriTagLl, @NonNull LinearLayout polyunsaturatedFat, @NonNull MEditText polyunsaturatedFatEt, @NonNull LinearLayout potassium, @NonNull MEditText potassiumEt, @NonNull CustomEditText proteinEditText, @NonNull LinearLayout proteinLl, @NonNull CustomEditText quantityEditText, @NonNull LinearLayout quantityLl, @NonNull MTextView quantityTv, @NonNull MTextView quantityUnitTv, @NonNull LinearLayout quantityView, @NonNull LinearLayout saturatedFat, @NonNull MEditText saturatedFatEt, @NonNull LinearLayout sodium, @NonNull MEditText sodiumEt, @NonNull LinearLayout sugarAlcohol, @NonNull MEditText sugarAlcoholEt, @NonNull MTextView sureTv, @NonNull ImageView tagIv, @NonNull MTextView tagTv, @NonNull FrameLayout topLl, @NonNull LinearLayout transFat, @NonNull MEditText transFatEt, @NonNull MTextView typeValueTv, @NonNull LinearLayout unitLl, @NonNull MTextView unitTv, @NonNull LinearLayout unitView, @NonNull LinearLayout vitaminA, @NonNull MEditText vitaminAEt, @NonNull LinearLayout vitaminC, @NonNull MEditText vitaminCEt, @NonNull LinearLayout vitaminD, @NonNull MEditText vitaminDEt) {
    // Each field keeps the reference found in the tree, so changes made through a field show on
    // the displayed view.
    this.rootView = rootView;
    this.addedSugar = addedSugar;
    this.addedSugarEt = addedSugarEt;
    this.backImg = backImg;
    this.calcium = calcium;
    this.calciumEt = calciumEt;
    this.caloriesEditText = caloriesEditText;
    this.caloriesLl = caloriesLl;
    this.caloriesUnitTv = caloriesUnitTv;
    this.carboEditText = carboEditText;
    this.carboLl = carboLl;
    this.cholesterol = cholesterol;
    this.cholesterolEt = cholesterolEt;
    this.deleteImg = deleteImg;
    this.dietaryFiber = dietaryFiber;
    this.dietaryFiberEt = dietaryFiberEt;
    this.fatEditText = fatEditText;
    this.fatLl = fatLl;
    this.foodImg = foodImg;
    this.foodIv = foodIv;
    this.hotUnitSetBt = hotUnitSetBt;
    this.imgLl = imgLl;
    this.iron = iron;
    this.ironEt = ironEt;
    this.monounsaturatedFat = monounsaturatedFat;
    this.monounsaturatedFatEt = monounsaturatedFatEt;
    this.nameEditText = nameEditText;
    this.nameLl = nameLl;
    this.niacin = niacin;
    this.niacinEt = niacinEt;
    this.nutriTagLl = nutriTagLl;
    this.polyunsaturatedFat = polyunsaturatedFat;
    this.polyunsaturatedFatEt = polyunsaturatedFatEt;
    this.potassium = potassium;
    this.potassiumEt = potassiumEt;
    this.proteinEditText = proteinEditText;
    this.proteinLl = proteinLl;
    this.quantityEditText = quantityEditText;
    this.quantityLl = quantityLl;
    this.quantityTv = quantityTv;
    this.quantityUnitTv = quantityUnitTv;
    this.quantityView = quantityView;
    this.saturatedFat = saturatedFat;
    this.saturatedFatEt = saturatedFatEt;
    this.sodium = sodium;
    this.sodiumEt = sodiumEt;
    this.sugarAlcohol = sugarAlcohol;
    this.sugarAlcoholEt = sugarAlcoholEt;
    this.sureTv = sureTv;
    this.tagIv = tagIv;
    this.tagTv = tagTv;
    this.topLl = topLl;
    this.transFat = transFat;
    this.transFatEt = transFatEt;
    this.typeValueTv = typeValueTv;
    this.unitLl = unitLl;
    this.unitTv = unitTv;
    this.unitView = unitView;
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
    // Returns the view given to bind. When inflate attached it, this is the child that was added,
    // not the parent.
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML produce no LayoutParams until the
   * view is added to some container.
   */
  @NonNull
  public static ActivityMyFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the addView branch of the three-argument overload is
    // skipped and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityMyFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for that
    // parent type. Attaching is done by the explicit addView, because inflating with attach set
    // would return the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_my_food_detail_layout, parent, false);
    // By the time addView runs, the root already carries LayoutParams built from the XML for this
    // parent. It is therefore appended as the last child with its declared sizes kept.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView has already run, a failure in bind leaves the root attached to parent while
    // the exception propagates to the caller.
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws, never a partial one. rootView must be the root of
   * this layout, and it must be a FrameLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityMyFoodDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that was not
    // found. The label and the String declared after the block live in separate namespaces, so
    // they can share the name missingId.
    missingId: {
      // Lookups search the views below rootView in this fixed order. If several IDs are absent,
      // only the first one in this order is reported.
      id = R.id.added_sugar;
      // findChildViewById returns null when rootView is not a ViewGroup. In that case this first
      // lookup already fails, and bind reports added_sugar as missing whatever the real cause.
      LinearLayout addedSugar = ViewBindings.findChildViewById(rootView, id);
      // A failed check breaks out of the labeled block instead of returning, so all failures share
      // the single throw after it.
      if (addedSugar == null) {
        break missingId;
      }

      id = R.id.added_sugar_et;
      // A local found here reaches a field only through the constructor call. A new lookup must
      // also get a constructor parameter, a field and an assignment, or the view is found and then
      // dropped.
      MEditText addedSugarEt = ViewBindings.findChildViewById(rootView, id);
      if (addedSugarEt == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // Example: if the XML lacks both calcium and vitamin_D, the first break happens here with id
      // equal to R.id.calcium. The message then names calcium, and vitamin_D is never looked up.
      id = R.id.calcium;
      LinearLayout calcium = ViewBindings.findChildViewById(rootView, id);
      if (calcium == null) {
        break missingId;
      }

      id = R.id.calcium_et;
      MEditText calciumEt = ViewBindings.findChildViewById(rootView, id);
      if (calciumEt == null) {
        break missingId;
      }

      // IDs keep the exact spelling of the XML, mixed case included, as in calories_editText and
      // backImg. Renaming one in the layout removes its R.id constant, and this line stops
      // compiling.
      id = R.id.calories_editText;
      CustomEditText caloriesEditText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesEditText == null) {
        break missingId;
      }

      id = R.id.calories_ll;
      LinearLayout caloriesLl = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLl == null) {
        break missingId;
      }

      id = R.id.calories_unit_tv;
      MTextView caloriesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesUnitTv == null) {
        break missingId;
      }

      id = R.id.carbo_editText;
      CustomEditText carboEditText = ViewBindings.findChildViewById(rootView, id);
      if (carboEditText == null) {
        break missingId;
      }

      id = R.id.carbo_ll;
      LinearLayout carboLl = ViewBindings.findChildViewById(rootView, id);
      if (carboLl == null) {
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

      // Views are matched by ID alone. If more than one descendant carries deleteImg, the one
      // reached first in child order is returned and the others get no field.
      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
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

      id = R.id.fat_editText;
      CustomEditText fatEditText = ViewBindings.findChildViewById(rootView, id);
      if (fatEditText == null) {
        break missingId;
      }

      id = R.id.fat_ll;
      LinearLayout fatLl = ViewBindings.findChildViewById(rootView, id);
      if (fatLl == null) {
        break missingId;
      }

      // The generic lookup result is cast to CardView on assignment. If food_img names another
      // view class, the ClassCastException comes from this line before any later ID is checked.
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

      id = R.id.hot_unit_set_bt;
      MTextView hotUnitSetBt = ViewBindings.findChildViewById(rootView, id);
      if (hotUnitSetBt == null) {
        break missingId;
      }

      id = R.id.img_ll;
      LinearLayout imgLl = ViewBindings.findChildViewById(rootView, id);
      if (imgLl == null) {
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

      id = R.id.name_editText;
      CustomEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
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

      id = R.id.nutri_tag_ll;
      LinearLayout nutriTagLl = ViewBindings.findChildViewById(rootView, id);
      if (nutriTagLl == null) {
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

      id = R.id.protein_editText;
      CustomEditText proteinEditText = ViewBindings.findChildViewById(rootView, id);
      if (proteinEditText == null) {
        break missingId;
      }

      id = R.id.protein_ll;
      LinearLayout proteinLl = ViewBindings.findChildViewById(rootView, id);
      if (proteinLl == null) {
        break missingId;
      }

      id = R.id.quantity_editText;
      CustomEditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.quantity_ll;
      LinearLayout quantityLl = ViewBindings.findChildViewById(rootView, id);
      if (quantityLl == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      MTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.quantity_unit_tv;
      MTextView quantityUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityUnitTv == null) {
        break missingId;
      }

      id = R.id.quantity_view;
      LinearLayout quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      // Rows and their edit fields are checked separately. Finding saturated_fat says nothing
      // about saturated_fat_et, which gets its own lookup next.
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

      id = R.id.sure_tv;
      MTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      MTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // top_ll must resolve to a FrameLayout. A LinearLayout under this ID fails the cast here,
      // even though the neighbouring *_ll lookups expect LinearLayout.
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

      // Views are only located here. bind sets no text, visibility or listeners, so each view
      // starts with whatever the XML gave it.
      id = R.id.type_value_tv;
      MTextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      id = R.id.unit_ll;
      LinearLayout unitLl = ViewBindings.findChildViewById(rootView, id);
      if (unitLl == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.unit_view;
      LinearLayout unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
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

      // Last lookup. Reaching the return below means all sixty-three children were found.
      id = R.id.vitamin_D_et;
      MEditText vitaminDEt = ViewBindings.findChildViewById(rootView, id);
      if (vitaminDEt == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a wrong root type shows up only
      // when all IDs are present.
      return new ActivityMyFoodDetailLayoutBinding((FrameLayout) rootView, addedSugar, addedSugarEt, backImg, calcium, calciumEt, caloriesEditText, caloriesLl, caloriesUnitTv, carboEditText, carboLl, cholesterol, cholesterolEt, deleteImg, dietaryFiber, dietaryFiberEt, fatEditText, fatLl, foodImg, foodIv, hotUnitSetBt, imgLl, iron, ironEt, monounsaturatedFat, monounsaturatedFatEt, nameEditText, nameLl, niacin, niacinEt, nutriTagLl, polyunsaturatedFat, polyunsaturatedFatEt, potassium, potassiumEt, proteinEditText, proteinLl, quantityEditText, quantityLl, quantityTv, quantityUnitTv, quantityView, saturatedFat, saturatedFatEt, sodium, sodiumEt, sugarAlcohol, sugarAlcoholEt, sureTv, tagIv, tagTv, topLl, transFat, transFatEt, typeValueTv, unitLl, unitTv, unitView, vitaminA, vitaminAEt, vitaminC, vitaminCEt, vitaminD, vitaminDEt);
    }
    // This line is reached only through a break, so id always holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so the calcium example reads "Missing
    // required view with ID: " followed by the package and id/calcium. The failure is thrown as
    // NullPointerException, so callers that want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
