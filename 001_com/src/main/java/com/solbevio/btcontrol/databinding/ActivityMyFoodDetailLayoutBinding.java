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
import com.solbevio.view.edit.CustomEditText;

/**
 * Typed handles to every view of activity_my_food_detail_layout. Because bind throws instead of
 * passing null, every field is non-null once an instance exists.
 */
public final class ActivityMyFoodDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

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
  public final ImageView deleteImg;

  @NonNull
  public final CustomEditText fatEditText;

  @NonNull
  public final LinearLayout fatLl;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final LinearLayout imgLl;

  @NonNull
  public final CustomEditText nameEditText;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final CustomEditText proteinEditText;

  @NonNull
  public final LinearLayout proteinLl;

  @NonNull
  public final CustomEditText quantityEditText;

  @NonNull
  public final LinearLayout quantityLl;

  @NonNull
  public final MTextView quantityUnitTv;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final MTextView typeValueTv;

  @NonNull
  public final LinearLayout unitLl;

  private ActivityMyFoodDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull CustomEditText caloriesEditText,
      @NonNull LinearLayout caloriesLl, @NonNull MTextView caloriesUnitTv,
      @NonNull CustomEditText carboEditText, @NonNull LinearLayout carboLl,
      @NonNull ImageView deleteImg, @NonNull CustomEditText fatEditText,
      @NonNull LinearLayout fatLl, @NonNull ImageView foodIv, @NonNull LinearLayout imgLl,
      @NonNull CustomEditText nameEditText, @NonNull LinearLayout nameLl,
      @NonNull CustomEditText proteinEditText, @NonNull LinearLayout proteinLl,
      @NonNull CustomEditText quantityEditText, @NonNull LinearLayout quantityLl,
      @NonNull MTextView quantityUnitTv, @NonNull MTextView sureTv, @NonNull FrameLayout topLl,
      @NonNull MTextView typeValueTv, @NonNull LinearLayout unitLl) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.caloriesEditText = caloriesEditText;
    this.caloriesLl = caloriesLl;
    this.caloriesUnitTv = caloriesUnitTv;
    this.carboEditText = carboEditText;
    this.carboLl = carboLl;
    this.deleteImg = deleteImg;
    this.fatEditText = fatEditText;
    this.fatLl = fatLl;
    this.foodIv = foodIv;
    this.imgLl = imgLl;
    this.nameEditText = nameEditText;
    this.nameLl = nameLl;
    this.proteinEditText = proteinEditText;
    this.proteinLl = proteinLl;
    this.quantityEditText = quantityEditText;
    this.quantityLl = quantityLl;
    this.quantityUnitTv = quantityUnitTv;
    this.sureTv = sureTv;
    this.topLl = topLl;
    this.typeValueTv = typeValueTv;
    this.unitLl = unitLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML produce no LayoutParams until the
   * view is added to some container.
   */
  @NonNull
  public static ActivityMyFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    if (attachToParent) {
      parent.addView(root);
    }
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
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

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

      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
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

      id = R.id.food_iv;
      ImageView foodIv = ViewBindings.findChildViewById(rootView, id);
      if (foodIv == null) {
        break missingId;
      }

      id = R.id.img_ll;
      LinearLayout imgLl = ViewBindings.findChildViewById(rootView, id);
      if (imgLl == null) {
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

      id = R.id.quantity_unit_tv;
      MTextView quantityUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityUnitTv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      MTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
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

      id = R.id.unit_ll;
      LinearLayout unitLl = ViewBindings.findChildViewById(rootView, id);
      if (unitLl == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a wrong root type shows up only
      // when all IDs are present.
      return new ActivityMyFoodDetailLayoutBinding((FrameLayout) rootView, backImg,
          caloriesEditText, caloriesLl, caloriesUnitTv, carboEditText, carboLl, deleteImg,
          fatEditText, fatLl, foodIv, imgLl, nameEditText, nameLl, proteinEditText, proteinLl,
          quantityEditText, quantityLl, quantityUnitTv, sureTv, topLl, typeValueTv, unitLl);
    }
    // This line is reached only through a break, so id always holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
