/*
 * Gives typed access to eighteen views of the goal card layout plus its FrameLayout root. bind
 * resolves seventeen of them as children of the root by id, in field order. It takes goalView to
 * be the root itself, so goalView and getRoot() return the same object. If any child lookup fails,
 * bind throws with the missing id's resource name instead of returning a partial binding, so every
 * field of a returned instance is set. Both inflate methods end in bind, and the one-argument form
 * builds a detached tree.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.WeightPlanProgressView;
import com.solbevio.code.view.MTextView;

public final class GoalCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout goalBarContainer;

  @NonNull
  public final LinearLayout goalFinishView;

  @NonNull
  public final MTextView goalPercentFlagTv;

  @NonNull
  public final MTextView goalPercentValueTv;

  /**
   * goalProgressBar has the custom WeightPlanProgressView type, so the view under
   * goal_progress_bar must be that class or a subclass. Otherwise the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final WeightPlanProgressView goalProgressBar;

  @NonNull
  public final LinearLayout goalProgressView;

  @NonNull
  public final MTextView goalUnitTv;

  @NonNull
  public final MTextView goalValueTv;

  /**
   * goalView refers to the root FrameLayout, the same object as rootView, rather than to a
   * separate child.
   */
  @NonNull
  public final FrameLayout goalView;

  @NonNull
  public final MTextView goalWeightValueTv;

  @NonNull
  public final LinearLayout modifyGoal;

  @NonNull
  public final MTextView planDaysTv;

  @NonNull
  public final MTextView planDaysUnitTv;

  @NonNull
  public final LinearLayout setGoal;

  @NonNull
  public final MTextView setNewGoalTv;

  @NonNull
  public final MTextView setOrModifyGoalTv;

  @NonNull
  public final MTextView weightLoseUnitTv;

  @NonNull
  public final MTextView weightLoseValueTv;

  private GoalCardBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout goalBarContainer, @NonNull LinearLayout goalFinishView,
      @NonNull MTextView goalPercentFlagTv, @NonNull MTextView goalPercentValueTv,
      @NonNull WeightPlanProgressView goalProgressBar, @NonNull LinearLayout goalProgressView,
      @NonNull MTextView goalUnitTv, @NonNull MTextView goalValueTv, @NonNull FrameLayout goalView,
      @NonNull MTextView goalWeightValueTv, @NonNull LinearLayout modifyGoal,
      @NonNull MTextView planDaysTv, @NonNull MTextView planDaysUnitTv,
      @NonNull LinearLayout setGoal, @NonNull MTextView setNewGoalTv,
      @NonNull MTextView setOrModifyGoalTv, @NonNull MTextView weightLoseUnitTv,
      @NonNull MTextView weightLoseValueTv) {
    this.rootView = rootView;
    this.goalBarContainer = goalBarContainer;
    this.goalFinishView = goalFinishView;
    this.goalPercentFlagTv = goalPercentFlagTv;
    this.goalPercentValueTv = goalPercentValueTv;
    this.goalProgressBar = goalProgressBar;
    this.goalProgressView = goalProgressView;
    this.goalUnitTv = goalUnitTv;
    this.goalValueTv = goalValueTv;
    this.goalView = goalView;
    this.goalWeightValueTv = goalWeightValueTv;
    this.modifyGoal = modifyGoal;
    this.planDaysTv = planDaysTv;
    this.planDaysUnitTv = planDaysUnitTv;
    this.setGoal = setGoal;
    this.setNewGoalTv = setNewGoalTv;
    this.setOrModifyGoalTv = setOrModifyGoalTv;
    this.weightLoseUnitTv = weightLoseUnitTv;
    this.weightLoseValueTv = weightLoseValueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no parent and unattached, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the card's own root, which bind
    // needs. When attachToParent is true the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.goal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the first view that was not
      // found. If only goal_progress_bar is missing, the first four lookups succeed and the
      // message reports goal_progress_bar.
      id = R.id.goal_bar_container;
      RelativeLayout goalBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalBarContainer == null) {
        break missingId;
      }

      id = R.id.goal_finish_view;
      LinearLayout goalFinishView = ViewBindings.findChildViewById(rootView, id);
      if (goalFinishView == null) {
        break missingId;
      }

      id = R.id.goal_percent_flag_tv;
      MTextView goalPercentFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (goalPercentFlagTv == null) {
        break missingId;
      }

      id = R.id.goal_percent_value_tv;
      MTextView goalPercentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (goalPercentValueTv == null) {
        break missingId;
      }

      id = R.id.goal_progress_bar;
      WeightPlanProgressView goalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressBar == null) {
        break missingId;
      }

      id = R.id.goal_progress_view;
      LinearLayout goalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressView == null) {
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

      // findChildViewById skips the view it is called on, so goalView is not searched for and the
      // root is assigned directly. This cast runs before the remaining lookups, so a root that is
      // not a FrameLayout throws ClassCastException here even if a later child is missing.
      FrameLayout goalView = (FrameLayout) rootView;

      id = R.id.goal_weight_value_tv;
      MTextView goalWeightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightValueTv == null) {
        break missingId;
      }

      id = R.id.modify_goal;
      LinearLayout modifyGoal = ViewBindings.findChildViewById(rootView, id);
      if (modifyGoal == null) {
        break missingId;
      }

      id = R.id.plan_days_tv;
      MTextView planDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (planDaysTv == null) {
        break missingId;
      }

      id = R.id.plan_days_unit_tv;
      MTextView planDaysUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (planDaysUnitTv == null) {
        break missingId;
      }

      id = R.id.set_goal;
      LinearLayout setGoal = ViewBindings.findChildViewById(rootView, id);
      if (setGoal == null) {
        break missingId;
      }

      id = R.id.set_new_goal_tv;
      MTextView setNewGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (setNewGoalTv == null) {
        break missingId;
      }

      id = R.id.set_or_modify_goal_tv;
      MTextView setOrModifyGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (setOrModifyGoalTv == null) {
        break missingId;
      }

      id = R.id.weight_lose_unit_tv;
      MTextView weightLoseUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightLoseUnitTv == null) {
        break missingId;
      }

      id = R.id.weight_lose_value_tv;
      MTextView weightLoseValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightLoseValueTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as goalView, so both fields reference one
      // FrameLayout.
      return new GoalCardBinding((FrameLayout) rootView, goalBarContainer, goalFinishView,
          goalPercentFlagTv, goalPercentValueTv, goalProgressBar, goalProgressView, goalUnitTv,
          goalValueTv, goalView, goalWeightValueTv, modifyGoal, planDaysTv, planDaysUnitTv, setGoal,
          setNewGoalTv, setOrModifyGoalTv, weightLoseUnitTv, weightLoseValueTv);
    }
    // getResourceName turns the stored integer id into its package:type/entry name for the
    // message. It is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
