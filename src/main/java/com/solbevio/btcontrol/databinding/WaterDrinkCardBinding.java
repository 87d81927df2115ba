/*
 * Binds the water_drink_card layout, a FrameLayout root with seventeen typed views, among them a
 * WaveView and two groups of shortcut fields, each a LinearLayout, an ImageView and an MTextView.
 * inflate builds the tree and passes it to bind, which looks views up by id in field order and
 * throws a NullPointerException naming the first id it cannot find. The field waterDrinkView is
 * never looked up: it is the root itself, so it and getRoot return the same object.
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
import com.solbevio.waterdrink.view.WaveView;

public final class WaterDrinkCardBinding implements ViewBinding {
  /**
   * The top-level FrameLayout; waterDrinkView below holds this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout drinkEntry;

  @NonNull
  public final ImageView waterAddIcon;

  @NonNull
  public final MTextView waterAmountTv;

  @NonNull
  public final RelativeLayout waterAmountView;

  /**
   * Taken from rootView in bind rather than found by id, so it and the private root are one view,
   * and a change made through either reference shows in both.
   */
  @NonNull
  public final FrameLayout waterDrinkView;

  @NonNull
  public final ImageView waterGoalCompleteImg;

  @NonNull
  public final LinearLayout waterGoalNoneView;

  @NonNull
  public final MTextView waterProgressTv;

  @NonNull
  public final LinearLayout waterProgressView;

  @NonNull
  public final ImageView waterRoleImg;

  @NonNull
  public final LinearLayout waterShortCut1;

  @NonNull
  public final ImageView waterShortCut1Icon;

  @NonNull
  public final MTextView waterShortCut1Tv;

  @NonNull
  public final LinearLayout waterShortCut2;

  @NonNull
  public final ImageView waterShortCut2Icon;

  @NonNull
  public final MTextView waterShortCut2Tv;

  /**
   * The only field typed to WaveView; a view of another class under the waveview id makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final WaveView waveview;

  /**
   * Receives the root twice, once as rootView and once as waterDrinkView, because bind passes the
   * same reference for both.
   */
  private WaterDrinkCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout drinkEntry,
      @NonNull ImageView waterAddIcon, @NonNull MTextView waterAmountTv,
      @NonNull RelativeLayout waterAmountView, @NonNull FrameLayout waterDrinkView,
      @NonNull ImageView waterGoalCompleteImg, @NonNull LinearLayout waterGoalNoneView,
      @NonNull MTextView waterProgressTv, @NonNull LinearLayout waterProgressView,
      @NonNull ImageView waterRoleImg, @NonNull LinearLayout waterShortCut1,
      @NonNull ImageView waterShortCut1Icon, @NonNull MTextView waterShortCut1Tv,
      @NonNull LinearLayout waterShortCut2, @NonNull ImageView waterShortCut2Icon,
      @NonNull MTextView waterShortCut2Tv, @NonNull WaveView waveview) {
    this.rootView = rootView;
    this.drinkEntry = drinkEntry;
    this.waterAddIcon = waterAddIcon;
    this.waterAmountTv = waterAmountTv;
    this.waterAmountView = waterAmountView;
    this.waterDrinkView = waterDrinkView;
    this.waterGoalCompleteImg = waterGoalCompleteImg;
    this.waterGoalNoneView = waterGoalNoneView;
    this.waterProgressTv = waterProgressTv;
    this.waterProgressView = waterProgressView;
    this.waterRoleImg = waterRoleImg;
    this.waterShortCut1 = waterShortCut1;
    this.waterShortCut1Icon = waterShortCut1Icon;
    this.waterShortCut1Tv = waterShortCut1Tv;
    this.waterShortCut2 = waterShortCut2;
    this.waterShortCut2Icon = waterShortCut2Icon;
    this.waterShortCut2Tv = waterShortCut2Tv;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDrinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout attributes on the root tag that need a parent to be resolved are
    // ignored.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static WaterDrinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because inflating with attach true would return the parent instead
    // of the new root that bind needs; attaching happens below.
    View root = inflater.inflate(R.layout.water_drink_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout holding the sixteen ids searched below; the views
   * are only read, not changed.
   */
  @NonNull
  public static WaterDrinkCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its search, so a miss reports the view that failed. For example,
    // with drink_entry present but water_add_icon absent, the second check breaks out while id is
    // R.id.water_add_icon.
    missingId: {
      id = R.id.drink_entry;
      LinearLayout drinkEntry = ViewBindings.findChildViewById(rootView, id);
      if (drinkEntry == null) {
        break missingId;
      }

      id = R.id.water_add_icon;
      ImageView waterAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterAddIcon == null) {
        break missingId;
      }

      id = R.id.water_amount_tv;
      MTextView waterAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountTv == null) {
        break missingId;
      }

      id = R.id.water_amount_view;
      RelativeLayout waterAmountView = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountView == null) {
        break missingId;
      }

      // This step sets no id and cannot break out; the cast throws ClassCastException at once if
      // the root is not a FrameLayout, before the remaining lookups run.
      FrameLayout waterDrinkView = (FrameLayout) rootView;

      id = R.id.water_goal_complete_img;
      ImageView waterGoalCompleteImg = ViewBindings.findChildViewById(rootView, id);
      if (waterGoalCompleteImg == null) {
        break missingId;
      }

      id = R.id.water_goal_none_view;
      LinearLayout waterGoalNoneView = ViewBindings.findChildViewById(rootView, id);
      if (waterGoalNoneView == null) {
        break missingId;
      }

      id = R.id.water_progress_tv;
      MTextView waterProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (waterProgressTv == null) {
        break missingId;
      }

      id = R.id.water_progress_view;
      LinearLayout waterProgressView = ViewBindings.findChildViewById(rootView, id);
      if (waterProgressView == null) {
        break missingId;
      }

      id = R.id.water_role_img;
      ImageView waterRoleImg = ViewBindings.findChildViewById(rootView, id);
      if (waterRoleImg == null) {
        break missingId;
      }

      id = R.id.water_short_cut_1;
      LinearLayout waterShortCut1 = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut1 == null) {
        break missingId;
      }

      id = R.id.water_short_cut_1_icon;
      ImageView waterShortCut1Icon = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut1Icon == null) {
        break missingId;
      }

      id = R.id.water_short_cut_1_tv;
      MTextView waterShortCut1Tv = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut1Tv == null) {
        break missingId;
      }

      id = R.id.water_short_cut_2;
      LinearLayout waterShortCut2 = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut2 == null) {
        break missingId;
      }

      id = R.id.water_short_cut_2_icon;
      ImageView waterShortCut2Icon = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut2Icon == null) {
        break missingId;
      }

      id = R.id.water_short_cut_2_tv;
      MTextView waterShortCut2Tv = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut2Tv == null) {
        break missingId;
      }

      id = R.id.waveview;
      WaveView waveview = ViewBindings.findChildViewById(rootView, id);
      if (waveview == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have succeeded; rootView is passed both as the root
      // and as waterDrinkView.
      return new WaterDrinkCardBinding((FrameLayout) rootView, drinkEntry, waterAddIcon,
          waterAmountTv, waterAmountView, waterDrinkView, waterGoalCompleteImg, waterGoalNoneView,
          waterProgressTv, waterProgressView, waterRoleImg, waterShortCut1, waterShortCut1Icon,
          waterShortCut1Tv, waterShortCut2, waterShortCut2Icon, waterShortCut2Tv, waveview);
    }
    // getResourceName gives the full name of the last id set, which is the one whose lookup
    // failed, and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
