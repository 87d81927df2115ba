/*
 * Turns the quick_add_food_record_layout resource into one object that holds typed, non-null
 * references to its FrameLayout root and 26 views below it, so callers read fields instead of
 * calling findViewById. Control runs one way: either inflate overload builds the view tree and
 * hands its root to bind, which resolves every id in a fixed order and only then calls the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. The only state is
 * the final fields, which never change after construction.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

public final class QuickAddFoodRecordLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object handed to bind, cast from
   * View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView aiCalcTv;

  @NonNull
  public final RelativeLayout aiLoadingRl;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MEditText caloriesEditText;

  @NonNull
  public final LinearLayout caloriesLl;

  @NonNull
  public final MTextView caloriesUnitTv;

  @NonNull
  public final MEditText carboEditText;

  @NonNull
  public final LinearLayout carboLl;

  @NonNull
  public final MEditText fatEditText;

  @NonNull
  public final LinearLayout fatLl;

  @NonNull
  public final CardView foodImg;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final MTextView hotUnitSetBt;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MEditText nameEditText;

  @NonNull
  public final MEditText proteinEditText;

  @NonNull
  public final LinearLayout proteinLl;

  @NonNull
  public final MTextView quantityTv;

  @NonNull
  public final LinearLayout quantityView;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final MTextView typeValueTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final LinearLayout unitView;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments unchanged and
   * does no checks, relying on bind having rejected nulls. The arguments follow the field order,
   * so adding a view means changing the signature, the assignments and the single call in bind
   * together.
   */
  private QuickAddFoodRecordLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView aiCalcTv, @NonNull RelativeLayout aiLoadingRl, @NonNull ImageView backImg,
      @NonNull MEditText caloriesEditText, @NonNull LinearLayout caloriesLl,
      @NonNull MTextView caloriesUnitTv, @NonNull MEditText carboEditText,
      @NonNull LinearLayout carboLl, @NonNull MEditText fatEditText, @NonNull LinearLayout fatLl,
      @NonNull CardView foodImg, @NonNull ImageView foodIv, @NonNull MTextView hotUnitSetBt,
      @NonNull ImageView loadingIv, @NonNull ProgressBar loadingProgressBar,
      @NonNull MEditText nameEditText, @NonNull MEditText proteinEditText,
      @NonNull LinearLayout proteinLl, @NonNull MTextView quantityTv,
      @NonNull LinearLayout quantityView, @NonNull MTextView sureTv, @NonNull FrameLayout topLl,
      @NonNull RecyclerView typeRv, @NonNull MTextView typeValueTv, @NonNull MTextView unitTv,
      @NonNull LinearLayout unitView) {
    this.rootView = rootView;
    this.aiCalcTv = aiCalcTv;
    this.aiLoadingRl = aiLoadingRl;
    this.backImg = backImg;
    this.caloriesEditText = caloriesEditText;
    this.caloriesLl = caloriesLl;
    this.caloriesUnitTv = caloriesUnitTv;
    this.carboEditText = carboEditText;
    this.carboLl = carboLl;
    this.fatEditText = fatEditText;
    this.fatLl = fatLl;
    this.foodImg = foodImg;
    this.foodIv = foodIv;
    this.hotUnitSetBt = hotUnitSetBt;
    this.loadingIv = loadingIv;
    this.loadingProgressBar = loadingProgressBar;
    this.nameEditText = nameEditText;
    this.proteinEditText = proteinEditText;
    this.proteinLl = proteinLl;
    this.quantityTv = quantityTv;
    this.quantityView = quantityView;
    this.sureTv = sureTv;
    this.topLl = topLl;
    this.typeRv = typeRv;
    this.typeValueTv = typeValueTv;
    this.unitTv = unitTv;
    this.unitView = unitView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, matching the cast made in bind, so
   * callers can use FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes from the XML are not applied until
   * the view is added somewhere.
   */
  @NonNull
  public static QuickAddFoodRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickAddFoodRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params from it.
    // Attaching is always done by hand afterwards, because inflating with attach set to true would
    // return the parent instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.quick_add_food_record_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Returns a binding only when all 26 ids are found. Every failed lookup breaks out of the
   * labeled block and skips the return, so the throw at the end is reached only through a break.
   * The root must be a FrameLayout, or the cast in the return throws ClassCastException after all
   * the lookups have succeeded.
   */
  @NonNull
  public static QuickAddFoodRecordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception names the first missing view.
    int id;
    missingId: {
      // findChildViewById searches each direct child's subtree in turn and returns the first
      // match, never the root itself. If an id occurs twice below the root, the view in the
      // earliest child wins. The result's type is not checked, so a view of another type under
      // this id fails at the assignment with ClassCastException.
      id = R.id.ai_calc_tv;
      MTextView aiCalcTv = ViewBindings.findChildViewById(rootView, id);
      if (aiCalcTv == null) {
        break missingId;
      }

      id = R.id.ai_loading_rl;
      RelativeLayout aiLoadingRl = ViewBindings.findChildViewById(rootView, id);
      if (aiLoadingRl == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.calories_editText;
      MEditText caloriesEditText = ViewBindings.findChildViewById(rootView, id);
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
      MEditText carboEditText = ViewBindings.findChildViewById(rootView, id);
      if (carboEditText == null) {
        break missingId;
      }

      id = R.id.carbo_ll;
      LinearLayout carboLl = ViewBindings.findChildViewById(rootView, id);
      if (carboLl == null) {
        break missingId;
      }

      id = R.id.fat_editText;
      MEditText fatEditText = ViewBindings.findChildViewById(rootView, id);
      if (fatEditText == null) {
        break missingId;
      }

      id = R.id.fat_ll;
      LinearLayout fatLl = ViewBindings.findChildViewById(rootView, id);
      if (fatLl == null) {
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

      id = R.id.hot_unit_set_bt;
      MTextView hotUnitSetBt = ViewBindings.findChildViewById(rootView, id);
      if (hotUnitSetBt == null) {
        break missingId;
      }

      id = R.id.loading_iv;
      ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.name_editText;
      MEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.protein_editText;
      MEditText proteinEditText = ViewBindings.findChildViewById(rootView, id);
      if (proteinEditText == null) {
        break missingId;
      }

      id = R.id.protein_ll;
      LinearLayout proteinLl = ViewBindings.findChildViewById(rootView, id);
      if (proteinLl == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      MTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.quantity_view;
      LinearLayout quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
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

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.type_value_tv;
      MTextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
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

      return new QuickAddFoodRecordLayoutBinding((FrameLayout) rootView, aiCalcTv, aiLoadingRl,
          backImg, caloriesEditText, caloriesLl, caloriesUnitTv, carboEditText, carboLl,
          fatEditText, fatLl, foodImg, foodIv, hotUnitSetBt, loadingIv, loadingProgressBar,
          nameEditText, proteinEditText, proteinLl, quantityTv, quantityView, sureTv, topLl, typeRv,
          typeValueTv, unitTv, unitView);
    }
    // id still holds the value set just before the failed lookup. For example, if food_iv is
    // absent, the first eleven lookups succeed, the break happens with id equal to R.id.food_iv,
    // and getResourceName gives its package:id/food_iv form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so both inflate overloads pass it straight to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
