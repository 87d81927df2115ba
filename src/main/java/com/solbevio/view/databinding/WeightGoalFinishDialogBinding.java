/*
 * Wraps the weight_goal_finish_dialog layout in a holder with typed references to its seven
 * MTextView children, all under a FrameLayout root. The inflate methods build the view tree and
 * pass it to bind. bind looks up each child by id in a fixed order, then either builds the holder
 * or throws an exception naming the first id it could not find. Callers keep the returned instance
 * and reach the views through its public final fields. getRoot returns the top view for the caller
 * to show or attach.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class WeightGoalFinishDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView goalUnitTv;

  @NonNull
  public final MTextView goalValueTv;

  @NonNull
  public final MTextView planDaysTv;

  @NonNull
  public final MTextView planDaysUnitTv;

  @NonNull
  public final MTextView setNewGoalBt;

  @NonNull
  public final MTextView weightLoseUnitTv;

  @NonNull
  public final MTextView weightLoseValueTv;

  private WeightGoalFinishDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView goalUnitTv, @NonNull MTextView goalValueTv,
      @NonNull MTextView planDaysTv, @NonNull MTextView planDaysUnitTv,
      @NonNull MTextView setNewGoalBt, @NonNull MTextView weightLoseUnitTv,
      @NonNull MTextView weightLoseValueTv) {
    this.rootView = rootView;
    this.goalUnitTv = goalUnitTv;
    this.goalValueTv = goalValueTv;
    this.planDaysTv = planDaysTv;
    this.planDaysUnitTv = planDaysUnitTv;
    this.setNewGoalBt = setNewGoalBt;
    this.weightLoseUnitTv = weightLoseUnitTv;
    this.weightLoseValueTv = weightLoseValueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightGoalFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root, and no parent layout params are applied to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightGoalFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent. Attaching is done by hand below, so both paths hand the same view to bind.
    View root = inflater.inflate(R.layout.weight_goal_finish_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightGoalFinishDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was
    // missing. Reaching the constructor means all seven were found.
    missingId: {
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

      id = R.id.set_new_goal_bt;
      MTextView setNewGoalBt = ViewBindings.findChildViewById(rootView, id);
      if (setNewGoalBt == null) {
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

      // The cast assumes the layout's root element is a FrameLayout. Any other root type fails
      // here with ClassCastException.
      return new WeightGoalFinishDialogBinding((FrameLayout) rootView, goalUnitTv, goalValueTv,
          planDaysTv, planDaysUnitTv, setNewGoalBt, weightLoseUnitTv, weightLoseValueTv);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
