/*
 * Wraps an inflated drink_record_summary_layout tree as typed, non-null references to its
 * children, so callers read views through fields instead of repeated id lookups. Both inflate
 * overloads build the tree from the layout resource and pass it to bind. bind resolves every
 * required child by id, so it is where a mismatch between layout and ids surfaces. An instance
 * comes only from a successful bind, after which every field is final and points into the tree
 * that getRoot returns.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class DrinkRecordSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView continusDrinkAmountTv;

  @NonNull
  public final MTextView continusDrinkDayUnitTv;

  @NonNull
  public final MTextView continusDrinkLabel;

  @NonNull
  public final RelativeLayout continusDrinkView;

  @NonNull
  public final MTextView drinkGoalFinishAmountTv;

  @NonNull
  public final MTextView drinkGoalFinishAmountUnitTv;

  @NonNull
  public final RelativeLayout drinkGoalInfoView;

  @NonNull
  public final MTextView drinkGoalLabelLabel;

  /**
   * The same object as rootView: bind takes it from the root by cast rather than by id lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final LinearLayout drinkSummaryView;

  private DrinkRecordSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView continusDrinkAmountTv, @NonNull MTextView continusDrinkDayUnitTv,
      @NonNull MTextView continusDrinkLabel, @NonNull RelativeLayout continusDrinkView,
      @NonNull MTextView drinkGoalFinishAmountTv, @NonNull MTextView drinkGoalFinishAmountUnitTv,
      @NonNull RelativeLayout drinkGoalInfoView, @NonNull MTextView drinkGoalLabelLabel,
      @NonNull LinearLayout drinkSummaryView) {
    this.rootView = rootView;
    this.continusDrinkAmountTv = continusDrinkAmountTv;
    this.continusDrinkDayUnitTv = continusDrinkDayUnitTv;
    this.continusDrinkLabel = continusDrinkLabel;
    this.continusDrinkView = continusDrinkView;
    this.drinkGoalFinishAmountTv = drinkGoalFinishAmountTv;
    this.drinkGoalFinishAmountUnitTv = drinkGoalFinishAmountUnitTv;
    this.drinkGoalInfoView = drinkGoalInfoView;
    this.drinkGoalLabelLabel = drinkGoalLabelLabel;
    this.drinkSummaryView = drinkSummaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkRecordSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkRecordSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to that container, while the literal
    // false means inflate returns the root itself for bind rather than the parent; attaching is
    // done below instead.
    View root = inflater.inflate(R.layout.drink_record_summary_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkRecordSummaryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.continus_drink_amount_tv;
      MTextView continusDrinkAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (continusDrinkAmountTv == null) {
        break missingId;
      }

      id = R.id.continus_drink_day_unit_tv;
      MTextView continusDrinkDayUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (continusDrinkDayUnitTv == null) {
        break missingId;
      }

      id = R.id.continus_drink_label;
      MTextView continusDrinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (continusDrinkLabel == null) {
        break missingId;
      }

      id = R.id.continus_drink_view;
      RelativeLayout continusDrinkView = ViewBindings.findChildViewById(rootView, id);
      if (continusDrinkView == null) {
        break missingId;
      }

      id = R.id.drink_goal_finish_amount_tv;
      MTextView drinkGoalFinishAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkGoalFinishAmountTv == null) {
        break missingId;
      }

      id = R.id.drink_goal_finish_amount_unit_tv;
      MTextView drinkGoalFinishAmountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkGoalFinishAmountUnitTv == null) {
        break missingId;
      }

      id = R.id.drink_goal_info_view;
      RelativeLayout drinkGoalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (drinkGoalInfoView == null) {
        break missingId;
      }

      id = R.id.drink_goal_label_label;
      MTextView drinkGoalLabelLabel = ViewBindings.findChildViewById(rootView, id);
      if (drinkGoalLabelLabel == null) {
        break missingId;
      }

      LinearLayout drinkSummaryView = (LinearLayout) rootView;

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DrinkRecordSummaryLayoutBinding((LinearLayout) rootView, continusDrinkAmountTv,
          continusDrinkDayUnitTv, continusDrinkLabel, continusDrinkView, drinkGoalFinishAmountTv,
          drinkGoalFinishAmountUnitTv, drinkGoalInfoView, drinkGoalLabelLabel, drinkSummaryView);
    }
    // Reached only through a break, so id still holds the first missing view's id. For example, if
    // continus_drink_label is absent, the first two lookups pass and the name resolved here ends
    // in id/continus_drink_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Appending the resource name means the message names the missing view rather than giving its
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
