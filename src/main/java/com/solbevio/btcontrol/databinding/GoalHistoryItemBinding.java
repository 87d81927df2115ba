/*
 * Binds the goal history item layout: a LinearLayout root holding a SwipeLayout from the daimajia
 * swipe library, an ImageView, a RelativeLayout and seven text views. inflate creates the tree
 * from R.layout.goal_history_item, and bind resolves all ten children by id, in the order the
 * fields are declared. bind returns a binding only when every child is present; otherwise it
 * throws a NullPointerException that names the first missing id. getRoot returns the LinearLayout
 * the tree was bound from.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.daimajia.swipe.SwipeLayout;

public final class GoalHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView finishWeightLabelTv;

  @NonNull
  public final MTextView finishWeightValueTv;

  @NonNull
  public final MTextView goalUnitTv;

  @NonNull
  public final MTextView goalValueTv;

  @NonNull
  public final RelativeLayout infoCard;

  @NonNull
  public final MTextView initWeightLabelTv;

  @NonNull
  public final MTextView initWeightTv;

  /**
   * itemLayout is typed as the library's SwipeLayout, so the view under R.id.itemLayout must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final ImageView swipeDeleteIcon;

  @NonNull
  public final MTextView timeRangeTv;

  private GoalHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView finishWeightLabelTv, @NonNull MTextView finishWeightValueTv,
      @NonNull MTextView goalUnitTv, @NonNull MTextView goalValueTv,
      @NonNull RelativeLayout infoCard, @NonNull MTextView initWeightLabelTv,
      @NonNull MTextView initWeightTv, @NonNull SwipeLayout itemLayout,
      @NonNull ImageView swipeDeleteIcon, @NonNull MTextView timeRangeTv) {
    this.rootView = rootView;
    this.finishWeightLabelTv = finishWeightLabelTv;
    this.finishWeightValueTv = finishWeightValueTv;
    this.goalUnitTv = goalUnitTv;
    this.goalValueTv = goalValueTv;
    this.infoCard = infoCard;
    this.initWeightLabelTv = initWeightLabelTv;
    this.initWeightTv = initWeightTv;
    this.itemLayout = itemLayout;
    this.swipeDeleteIcon = swipeDeleteIcon;
    this.timeRangeTv = timeRangeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an item with no parent and not attached; the caller adds getRoot() to a container
    // to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false and added separately, so bind is handed the item's
    // own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.goal_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from finish_weight_label_tv to time_range_tv, and the first null result breaks
      // out. If info_card alone is missing, four text views were resolved, id holds
      // R.id.info_card, and the exception names it.
      id = R.id.finish_weight_label_tv;
      MTextView finishWeightLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (finishWeightLabelTv == null) {
        break missingId;
      }

      id = R.id.finish_weight_value_tv;
      MTextView finishWeightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (finishWeightValueTv == null) {
        break missingId;
      }

      id = R.id.goal_unit_tv;
      MTextView goalUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (goalUnitTv == null) {
        break missingId;
      }

      id = R.id.goal_value_tv;
      MTextView goalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (goalValueTv == null) {
        break missingId;
      }

      id = R.id.info_card;
      RelativeLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.init_weight_label_tv;
      MTextView initWeightLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (initWeightLabelTv == null) {
        break missingId;
      }

      id = R.id.init_weight_tv;
      MTextView initWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (initWeightTv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      SwipeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.swipe_delete_icon;
      ImageView swipeDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeDeleteIcon == null) {
        break missingId;
      }

      id = R.id.time_range_tv;
      MTextView timeRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTv == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView happens only after all ten lookups, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new GoalHistoryItemBinding((LinearLayout) rootView, finishWeightLabelTv,
          finishWeightValueTv, goalUnitTv, goalValueTv, infoCard, initWeightLabelTv, initWeightTv,
          itemLayout, swipeDeleteIcon, timeRangeTv);
    }
    // Reached only through a break. id holds the last id set, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
