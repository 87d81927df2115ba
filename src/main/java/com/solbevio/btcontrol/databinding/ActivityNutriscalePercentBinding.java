/*
 * Gives typed access to the views of the activity_nutriscale_percent layout. inflate inflates that
 * layout and passes its root to bind. bind looks up each required id below the root and either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find.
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
import com.solbevio.btcontrol.nutriscale.view.NurPercentSeekBar;
import com.solbevio.code.view.MTextView;

/**
 * bind creates every instance and supplies only views it found, so each public field is non-null
 * for the binding's lifetime.
 */
public final class ActivityNutriscalePercentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView carbAmountTv;

  @NonNull
  public final ImageView carbIv;

  @NonNull
  public final MTextView carbPercentTv;

  @NonNull
  public final MTextView fatAmountTv;

  @NonNull
  public final ImageView fatIv;

  @NonNull
  public final MTextView fatPercentTv;

  /**
   * Typed as the app's own seek bar class. A view of another class at nur_seek_bar fails with a
   * ClassCastException inside bind, not with the missing-view exception.
   */
  @NonNull
  public final NurPercentSeekBar nurSeekBar;

  @NonNull
  public final MTextView proteinAmountTv;

  @NonNull
  public final ImageView proteinIv;

  @NonNull
  public final MTextView proteinPercentTv;

  @NonNull
  public final LinearLayout resetLl;

  @NonNull
  public final MTextView tipsTv;

  /**
   * Parameter order matches the alphabetical lookup order in bind. Adding a view means adding a
   * field, a parameter and an argument in the same position.
   */
  private ActivityNutriscalePercentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull MTextView carbAmountTv, @NonNull ImageView carbIv,
      @NonNull MTextView carbPercentTv, @NonNull MTextView fatAmountTv, @NonNull ImageView fatIv,
      @NonNull MTextView fatPercentTv, @NonNull NurPercentSeekBar nurSeekBar,
      @NonNull MTextView proteinAmountTv, @NonNull ImageView proteinIv,
      @NonNull MTextView proteinPercentTv, @NonNull LinearLayout resetLl,
      @NonNull MTextView tipsTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.carbAmountTv = carbAmountTv;
    this.carbIv = carbIv;
    this.carbPercentTv = carbPercentTv;
    this.fatAmountTv = fatAmountTv;
    this.fatIv = fatIv;
    this.fatPercentTv = fatPercentTv;
    this.nurSeekBar = nurSeekBar;
    this.proteinAmountTv = proteinAmountTv;
    this.proteinIv = proteinIv;
    this.proteinPercentTv = proteinPercentTv;
    this.resetLl = resetLl;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutriscalePercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends its LayoutParams type to the inflated root. The root is attached only when
   * attachToParent is true, and then parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityNutriscalePercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nutriscale_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutriscalePercentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.carb_amount_tv;
      MTextView carbAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (carbAmountTv == null) {
        break missingId;
      }

      id = R.id.carb_iv;
      ImageView carbIv = ViewBindings.findChildViewById(rootView, id);
      if (carbIv == null) {
        break missingId;
      }

      id = R.id.carb_percent_tv;
      MTextView carbPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (carbPercentTv == null) {
        break missingId;
      }

      id = R.id.fat_amount_tv;
      MTextView fatAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (fatAmountTv == null) {
        break missingId;
      }

      id = R.id.fat_iv;
      ImageView fatIv = ViewBindings.findChildViewById(rootView, id);
      if (fatIv == null) {
        break missingId;
      }

      id = R.id.fat_percent_tv;
      MTextView fatPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (fatPercentTv == null) {
        break missingId;
      }

      id = R.id.nur_seek_bar;
      // Example: if nur_seek_bar is absent, the seven lookups before it succeed, this one returns
      // null, and the thrown message ends with "id/nur_seek_bar".
      NurPercentSeekBar nurSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (nurSeekBar == null) {
        break missingId;
      }

      id = R.id.protein_amount_tv;
      MTextView proteinAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (proteinAmountTv == null) {
        break missingId;
      }

      id = R.id.protein_iv;
      ImageView proteinIv = ViewBindings.findChildViewById(rootView, id);
      if (proteinIv == null) {
        break missingId;
      }

      id = R.id.protein_percent_tv;
      MTextView proteinPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (proteinPercentTv == null) {
        break missingId;
      }

      id = R.id.reset_ll;
      LinearLayout resetLl = ViewBindings.findChildViewById(rootView, id);
      if (resetLl == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Runs only when all 13 lookups succeeded. The cast requires the layout's root to be a
      // FrameLayout.
      return new ActivityNutriscalePercentBinding((FrameLayout) rootView, backImg, carbAmountTv,
          carbIv, carbPercentTv, fatAmountTv, fatIv, fatPercentTv, nurSeekBar, proteinAmountTv,
          proteinIv, proteinPercentTv, resetLl, tipsTv);
    }
    // The resource name identifies the missing id in readable form, for example ending in
    // "id/tips_tv" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
