/*
 * Holds typed references to the views of the food_record_card layout, so callers reach each child
 * without repeated lookups. Both inflate overloads create the view tree and then call bind, which
 * resolves every required child by id and passes them to the private constructor; a caller with an
 * already-inflated view calls bind directly. The binding only stores references, so it shares the
 * view tree with whoever owns the root.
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
import com.solbevio.view.FoodTargetProgressBar;

public final class FoodRecordCardBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind hands the same object in again as foodRecordView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView caloriesAmountTv;

  @NonNull
  public final MTextView caloriesUnitTv;

  @NonNull
  public final LinearLayout foodEntry;

  @NonNull
  public final LinearLayout foodOptions;

  @NonNull
  public final View foodOptionsEndMargin;

  @NonNull
  public final ImageView foodPlus;

  /**
   * Same object as rootView, not a separate child, because bind casts the root instead of looking
   * it up.
   */
  @NonNull
  public final FrameLayout foodRecordView;

  @NonNull
  public final ImageView foodScale;

  @NonNull
  public final View foodScaleDivier;

  @NonNull
  public final MTextView foodTargetTv;

  @NonNull
  public final ImageView foodWan;

  @NonNull
  public final ImageView foodWu;

  @NonNull
  public final ImageView foodZao;

  @NonNull
  public final FoodTargetProgressBar progressBar;

  @NonNull
  public final RelativeLayout waterAmountView;

  @NonNull
  public final LinearLayout waterProgressView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FoodRecordCardBinding(@NonNull FrameLayout rootView, @NonNull MTextView caloriesAmountTv,
      @NonNull MTextView caloriesUnitTv, @NonNull LinearLayout foodEntry,
      @NonNull LinearLayout foodOptions, @NonNull View foodOptionsEndMargin,
      @NonNull ImageView foodPlus, @NonNull FrameLayout foodRecordView,
      @NonNull ImageView foodScale, @NonNull View foodScaleDivier,
      @NonNull MTextView foodTargetTv, @NonNull ImageView foodWan, @NonNull ImageView foodWu,
      @NonNull ImageView foodZao, @NonNull FoodTargetProgressBar progressBar,
      @NonNull RelativeLayout waterAmountView, @NonNull LinearLayout waterProgressView) {
    this.rootView = rootView;
    this.caloriesAmountTv = caloriesAmountTv;
    this.caloriesUnitTv = caloriesUnitTv;
    this.foodEntry = foodEntry;
    this.foodOptions = foodOptions;
    this.foodOptionsEndMargin = foodOptionsEndMargin;
    this.foodPlus = foodPlus;
    this.foodRecordView = foodRecordView;
    this.foodScale = foodScale;
    this.foodScaleDivier = foodScaleDivier;
    this.foodTargetTv = foodTargetTv;
    this.foodWan = foodWan;
    this.foodWu = foodWu;
    this.foodZao = foodZao;
    this.progressBar = progressBar;
    this.waterAmountView = waterAmountView;
    this.waterProgressView = waterProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_* attributes and nothing
   * is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FoodRecordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false: giving parent lets the inflater build layout params for
    // it, and adding the view separately keeps root pointing at the inflated layout rather than at
    // the parent that an attaching inflate would return. With attachToParent true, parent must be
    // non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.food_record_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodRecordCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so the code after the labeled block knows which view
    // was missing.
    int id;
    // Each lookup breaks out of this block on the first null result; the return inside it runs
    // only when all fifteen lookups succeed.
    missingId: {
      id = R.id.calories_amount_tv;
      // findChildViewById searches below rootView, so a view that is absent from the inflated
      // layout, or carries another id, yields null here.
      MTextView caloriesAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesAmountTv == null) {
        break missingId;
      }

      id = R.id.calories_unit_tv;
      MTextView caloriesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesUnitTv == null) {
        break missingId;
      }

      id = R.id.food_entry;
      LinearLayout foodEntry = ViewBindings.findChildViewById(rootView, id);
      if (foodEntry == null) {
        break missingId;
      }

      id = R.id.food_options;
      LinearLayout foodOptions = ViewBindings.findChildViewById(rootView, id);
      if (foodOptions == null) {
        break missingId;
      }

      id = R.id.food_options_end_margin;
      View foodOptionsEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (foodOptionsEndMargin == null) {
        break missingId;
      }

      id = R.id.food_plus;
      ImageView foodPlus = ViewBindings.findChildViewById(rootView, id);
      if (foodPlus == null) {
        break missingId;
      }

      // The root doubles as foodRecordView, so it is cast rather than looked up; a root that is
      // not a FrameLayout fails here with ClassCastException before the remaining lookups run.
      FrameLayout foodRecordView = (FrameLayout) rootView;

      id = R.id.food_scale;
      ImageView foodScale = ViewBindings.findChildViewById(rootView, id);
      if (foodScale == null) {
        break missingId;
      }

      id = R.id.food_scale_divier;
      View foodScaleDivier = ViewBindings.findChildViewById(rootView, id);
      if (foodScaleDivier == null) {
        break missingId;
      }

      id = R.id.food_target_tv;
      MTextView foodTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (foodTargetTv == null) {
        break missingId;
      }

      id = R.id.food_wan;
      ImageView foodWan = ViewBindings.findChildViewById(rootView, id);
      if (foodWan == null) {
        break missingId;
      }

      id = R.id.food_wu;
      ImageView foodWu = ViewBindings.findChildViewById(rootView, id);
      if (foodWu == null) {
        break missingId;
      }

      id = R.id.food_zao;
      ImageView foodZao = ViewBindings.findChildViewById(rootView, id);
      if (foodZao == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FoodTargetProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.water_amount_view;
      RelativeLayout waterAmountView = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountView == null) {
        break missingId;
      }

      id = R.id.water_progress_view;
      LinearLayout waterProgressView = ViewBindings.findChildViewById(rootView, id);
      if (waterProgressView == null) {
        break missingId;
      }

      // The cast root and foodRecordView are the same object, so both fields end up referring to
      // one view.
      return new FoodRecordCardBinding((FrameLayout) rootView, caloriesAmountTv, caloriesUnitTv,
          foodEntry, foodOptions, foodOptionsEndMargin, foodPlus, foodRecordView, foodScale,
          foodScaleDivier, foodTargetTv, foodWan, foodWu, foodZao, progressBar, waterAmountView,
          waterProgressView);
    }
    // Reached only through a break; getResourceName expands the failing id to its full name, so a
    // missing food_scale gives a message ending in ":id/food_scale".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
