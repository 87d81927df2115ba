/*
 * Wraps an inflated drink_statistics_summary_view tree as typed references to six text views. The
 * root LinearLayout is exposed both as rootView and as drinkStatisticsSummary. Inflation goes
 * through bind. bind resolves drink_max_tv, drink_min_tv, goal_achive_tv, goal_complete_tv,
 * max_drink_date_tv and min_drink_date_tv in that order and throws on the first one missing. Only
 * a tree containing all six yields an instance, and every field then points into that one tree.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class DrinkStatisticsSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView drinkMaxTv;

  @NonNull
  public final MTextView drinkMinTv;

  /**
   * The same object as rootView; bind takes it from the root by cast, so it has no id check of its
   * own.
   */
  @NonNull
  public final LinearLayout drinkStatisticsSummary;

  @NonNull
  public final MTextView goalAchiveTv;

  @NonNull
  public final MTextView goalCompleteTv;

  @NonNull
  public final MTextView maxDrinkDateTv;

  @NonNull
  public final MTextView minDrinkDateTv;

  private DrinkStatisticsSummaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView drinkMaxTv, @NonNull MTextView drinkMinTv,
      @NonNull LinearLayout drinkStatisticsSummary, @NonNull MTextView goalAchiveTv,
      @NonNull MTextView goalCompleteTv, @NonNull MTextView maxDrinkDateTv,
      @NonNull MTextView minDrinkDateTv) {
    this.rootView = rootView;
    this.drinkMaxTv = drinkMaxTv;
    this.drinkMinTv = drinkMinTv;
    this.drinkStatisticsSummary = drinkStatisticsSummary;
    this.goalAchiveTv = goalAchiveTv;
    this.goalCompleteTv = goalCompleteTv;
    this.maxDrinkDateTv = maxDrinkDateTv;
    this.minDrinkDateTv = minDrinkDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkStatisticsSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkStatisticsSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root for bind; the parent only supplies layout params
    // unless addView runs below.
    View root = inflater.inflate(R.layout.drink_statistics_summary_view, parent, false);
    // attachToParent true needs a non-null parent, which addView is called on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkStatisticsSummaryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.drink_max_tv;
      MTextView drinkMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkMaxTv == null) {
        break missingId;
      }

      id = R.id.drink_min_tv;
      MTextView drinkMinTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkMinTv == null) {
        break missingId;
      }

      // The cast sits between lookups and leaves id as drink_min_tv; a root that is not a
      // LinearLayout throws ClassCastException here, before the later lookups.
      LinearLayout drinkStatisticsSummary = (LinearLayout) rootView;

      id = R.id.goal_achive_tv;
      MTextView goalAchiveTv = ViewBindings.findChildViewById(rootView, id);
      if (goalAchiveTv == null) {
        break missingId;
      }

      id = R.id.goal_complete_tv;
      MTextView goalCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (goalCompleteTv == null) {
        break missingId;
      }

      id = R.id.max_drink_date_tv;
      MTextView maxDrinkDateTv = ViewBindings.findChildViewById(rootView, id);
      if (maxDrinkDateTv == null) {
        break missingId;
      }

      id = R.id.min_drink_date_tv;
      MTextView minDrinkDateTv = ViewBindings.findChildViewById(rootView, id);
      if (minDrinkDateTv == null) {
        break missingId;
      }

      // Reached after all six lookups pass; rootView and drinkStatisticsSummary receive the same
      // LinearLayout.
      return new DrinkStatisticsSummaryViewBinding((LinearLayout) rootView, drinkMaxTv, drinkMinTv,
          drinkStatisticsSummary, goalAchiveTv, goalCompleteTv, maxDrinkDateTv, minDrinkDateTv);
    }
    // id holds the first missing view's id. For example, if goal_complete_tv and min_drink_date_tv
    // are both absent, only goal_complete_tv is named, because the block stops there.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended so the message identifies the missing view by name rather than
    // by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
