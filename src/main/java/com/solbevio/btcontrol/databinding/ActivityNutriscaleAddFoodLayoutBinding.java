/*
 * Holds typed references to the views of the add-food screen layout, so callers reach them as
 * fields instead of repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both routes end in bind, which
 * looks up each required view in a fixed order and only then calls the private constructor. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id, so a binding
 * object exists only when every listed view was found. The instance keeps no state beyond these
 * final references.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.edit.CustomEditText;

public final class ActivityNutriscaleAddFoodLayoutBinding implements ViewBinding {
  /**
   * The layout's own top-level view, kept private and exposed only through getRoot; it is the same
   * object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field from here down is final and assigned once in the constructor; when the
   * object comes from bind, none of them is null, because bind refuses to construct it otherwise.
   */
  @NonNull
  public final MTextView addBt;

  @NonNull
  public final MTextView allCaloriesTv;

  @NonNull
  public final MTextView allCaloriesUnitTv;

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
  public final ImageView cartIcon;

  @NonNull
  public final MTextView cartNumTv;

  @NonNull
  public final LinearLayout changeTypeLl;

  @NonNull
  public final ImageView chooseIv;

  @NonNull
  public final LinearLayout commitLl;

  @NonNull
  public final LinearLayout dataLl;

  /**
   * Declared as a LinearLayout, not an ImageView, because that is the type bind looks it up as;
   * treating it as an image view would not compile.
   */
  @NonNull
  public final LinearLayout deviceIv;

  @NonNull
  public final CustomEditText editText;

  @NonNull
  public final CustomEditText editText1;

  @NonNull
  public final CustomEditText fatEditText;

  @NonNull
  public final LinearLayout fatLl;

  @NonNull
  public final LinearLayout foodCartLl;

  @NonNull
  public final ImageView foodIv;

  /**
   * The only RelativeLayout among the fields; a layout change that alters this element's class
   * must change this type, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final RelativeLayout hasDeviceRl;

  @NonNull
  public final LinearLayout imgLl;

  @NonNull
  public final MTextView kcalUnitTv;

  @NonNull
  public final MTextView kjUnitTv;

  @NonNull
  public final MTextView measureBtn;

  @NonNull
  public final CustomEditText nameEditText;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final LinearLayout notDeviceLl;

  @NonNull
  public final CustomEditText proteinEditText;

  @NonNull
  public final LinearLayout proteinLl;

  @NonNull
  public final MTextView startTv;

  /**
   * A FrameLayout found inside the root, and a different object from rootView even though both
   * share this class.
   */
  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final MTextView typeValueTv;

  @NonNull
  public final LinearLayout unit1Ll;

  @NonNull
  public final MTextView unit1Tv;

  @NonNull
  public final LinearLayout unitLl;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView uniteValueTv;

  @NonNull
  public final MTextView valueTv;

  /**
   * Private, so bind is the only way to build an instance. Parameters follow the same order as the
   * fields and as the lookups in bind; adding a view means adding a field, a parameter, an
   * assignment here and a lookup there, all kept in that order.
   */
  private ActivityNutriscaleAddFoodLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView addBt, @NonNull MTextView allCaloriesTv,
      @NonNull MTextView allCaloriesUnitTv, @NonNull ImageView backImg,
      @NonNull CustomEditText caloriesEditText, @NonNull LinearLayout caloriesLl,
      @NonNull MTextView caloriesUnitTv, @NonNull CustomEditText carboEditText,
      @NonNull LinearLayout carboLl, @NonNull ImageView cartIcon, @NonNull MTextView cartNumTv,
      @NonNull LinearLayout changeTypeLl, @NonNull ImageView chooseIv,
      @NonNull LinearLayout commitLl, @NonNull LinearLayout dataLl, @NonNull LinearLayout deviceIv,
      @NonNull CustomEditText editText, @NonNull CustomEditText editText1,
      @NonNull CustomEditText fatEditText, @NonNull LinearLayout fatLl,
      @NonNull LinearLayout foodCartLl, @NonNull ImageView foodIv,
      @NonNull RelativeLayout hasDeviceRl, @NonNull LinearLayout imgLl,
      @NonNull MTextView kcalUnitTv, @NonNull MTextView kjUnitTv, @NonNull MTextView measureBtn,
      @NonNull CustomEditText nameEditText, @NonNull LinearLayout nameLl,
      @NonNull LinearLayout notDeviceLl, @NonNull CustomEditText proteinEditText,
      @NonNull LinearLayout proteinLl, @NonNull MTextView startTv, @NonNull FrameLayout topLl,
      @NonNull MTextView typeValueTv, @NonNull LinearLayout unit1Ll, @NonNull MTextView unit1Tv,
      @NonNull LinearLayout unitLl, @NonNull MTextView unitTv, @NonNull MTextView uniteValueTv,
      @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.allCaloriesTv = allCaloriesTv;
    this.allCaloriesUnitTv = allCaloriesUnitTv;
    this.backImg = backImg;
    this.caloriesEditText = caloriesEditText;
    this.caloriesLl = caloriesLl;
    this.caloriesUnitTv = caloriesUnitTv;
    this.carboEditText = carboEditText;
    this.carboLl = carboLl;
    this.cartIcon = cartIcon;
    this.cartNumTv = cartNumTv;
    this.changeTypeLl = changeTypeLl;
    this.chooseIv = chooseIv;
    this.commitLl = commitLl;
    this.dataLl = dataLl;
    this.deviceIv = deviceIv;
    this.editText = editText;
    this.editText1 = editText1;
    this.fatEditText = fatEditText;
    this.fatLl = fatLl;
    this.foodCartLl = foodCartLl;
    this.foodIv = foodIv;
    this.hasDeviceRl = hasDeviceRl;
    this.imgLl = imgLl;
    this.kcalUnitTv = kcalUnitTv;
    this.kjUnitTv = kjUnitTv;
    this.measureBtn = measureBtn;
    this.nameEditText = nameEditText;
    this.nameLl = nameLl;
    this.notDeviceLl = notDeviceLl;
    this.proteinEditText = proteinEditText;
    this.proteinLl = proteinLl;
    this.startTv = startTv;
    this.topLl = topLl;
    this.typeValueTv = typeValueTv;
    this.unit1Ll = unit1Ll;
    this.unit1Tv = unit1Tv;
    this.unitLl = unitLl;
    this.unitTv = unitTv;
    this.uniteValueTv = uniteValueTv;
    this.valueTv = valueTv;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
   * cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutriscaleAddFoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout parameters are not generated from any
    // container, and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutriscaleAddFoodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because when it attaches it returns the parent
    // rather than the new view; keeping false guarantees bind receives the layout's own root. The
    // parent, when given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_nutriscale_add_food_layout, parent, false);
    // Attaching is done by hand afterwards. A true flag with a null parent reaches addView on null
    // and throws a NullPointerException, so callers must supply a parent whenever they ask to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as an externally supplied root, so a layout that
    // lacks any listed id fails here instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityNutriscaleAddFoodLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is the only success path: it returns from inside, so the code after the
    // block runs only after a break, and by then id still holds the value of the lookup that
    // failed.
    missingId: {
      id = R.id.add_bt;
      // The lookup searches the views below rootView. Its generic result is inferred from the
      // variable type, so a view found with this id but of a different class fails with a
      // ClassCastException at this assignment instead of producing null.
      MTextView addBt = ViewBindings.findChildViewById(rootView, id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.all_calories_tv;
      MTextView allCaloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (allCaloriesTv == null) {
        break missingId;
      }

      id = R.id.all_calories_unit_tv;
      MTextView allCaloriesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (allCaloriesUnitTv == null) {
        break missingId;
      }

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

      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cart_num_tv;
      MTextView cartNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cartNumTv == null) {
        break missingId;
      }

      id = R.id.change_type_ll;
      LinearLayout changeTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeLl == null) {
        break missingId;
      }

      id = R.id.choose_iv;
      ImageView chooseIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseIv == null) {
        break missingId;
      }

      id = R.id.commit_ll;
      LinearLayout commitLl = ViewBindings.findChildViewById(rootView, id);
      if (commitLl == null) {
        break missingId;
      }

      id = R.id.data_ll;
      LinearLayout dataLl = ViewBindings.findChildViewById(rootView, id);
      if (dataLl == null) {
        break missingId;
      }

      id = R.id.device_iv;
      LinearLayout deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      // Looked up by the plain id editText, which is separate from the id editText1 checked next;
      // the two must stay distinct ids in the layout or both fields would point to the same view.
      id = R.id.editText;
      CustomEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editText1;
      CustomEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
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

      id = R.id.food_cart_ll;
      LinearLayout foodCartLl = ViewBindings.findChildViewById(rootView, id);
      if (foodCartLl == null) {
        break missingId;
      }

      id = R.id.food_iv;
      ImageView foodIv = ViewBindings.findChildViewById(rootView, id);
      if (foodIv == null) {
        break missingId;
      }

      id = R.id.has_device_rl;
      RelativeLayout hasDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (hasDeviceRl == null) {
        break missingId;
      }

      id = R.id.img_ll;
      LinearLayout imgLl = ViewBindings.findChildViewById(rootView, id);
      if (imgLl == null) {
        break missingId;
      }

      id = R.id.kcal_unit_tv;
      MTextView kcalUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (kcalUnitTv == null) {
        break missingId;
      }

      id = R.id.kj_unit_tv;
      MTextView kjUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (kjUnitTv == null) {
        break missingId;
      }

      id = R.id.measure_btn;
      MTextView measureBtn = ViewBindings.findChildViewById(rootView, id);
      if (measureBtn == null) {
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

      id = R.id.not_device_ll;
      LinearLayout notDeviceLl = ViewBindings.findChildViewById(rootView, id);
      if (notDeviceLl == null) {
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

      id = R.id.start_tv;
      MTextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      // Views nested inside this FrameLayout are found just the same as direct children of the
      // root, since the search is not limited to one level.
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

      id = R.id.unit1_ll;
      LinearLayout unit1Ll = ViewBindings.findChildViewById(rootView, id);
      if (unit1Ll == null) {
        break missingId;
      }

      id = R.id.unit1_tv;
      MTextView unit1Tv = ViewBindings.findChildViewById(rootView, id);
      if (unit1Tv == null) {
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

      id = R.id.unite_value_tv;
      MTextView uniteValueTv = ViewBindings.findChildViewById(rootView, id);
      if (uniteValueTv == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below proves all the ids from
      // add_bt through value_tv resolved to views of the expected types.
      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; a root of any other class
      // passed to bind throws a ClassCastException here, after all lookups have already succeeded.
      return new ActivityNutriscaleAddFoodLayoutBinding((FrameLayout) rootView, addBt,
          allCaloriesTv, allCaloriesUnitTv, backImg, caloriesEditText, caloriesLl, caloriesUnitTv,
          carboEditText, carboLl, cartIcon, cartNumTv, changeTypeLl, chooseIv, commitLl, dataLl,
          deviceIv, editText, editText1, fatEditText, fatLl, foodCartLl, foodIv, hasDeviceRl, imgLl,
          kcalUnitTv, kjUnitTv, measureBtn, nameEditText, nameLl, notDeviceLl, proteinEditText,
          proteinLl, startTv, topLl, typeValueTv, unit1Ll, unit1Tv, unitLl, unitTv, uniteValueTv,
          valueTv);
    }
    // Turns the numeric id back into its full resource name for the message. For example, if the
    // layout lacks cart_num_tv, the first ten lookups pass, the eleventh breaks out with id set to
    // R.id.cart_num_tv, and the name returned ends in ":id/cart_num_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never have to
    // null-check the binding itself; the message names only the first missing id, even if later
    // ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
