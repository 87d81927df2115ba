/*
 * Wraps an inflated drink_statistics_info_view tree as typed references to six text views and a
 * WaterStatisticsLineChartView. The root LinearLayout is exposed twice, as rootView and as
 * drinkSummaryView. The inflate overloads produce the tree and call bind. bind resolves the
 * children by id in declaration order and throws on the first one missing, so an instance exists
 * only when all seven lookups succeed.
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
import com.solbevio.waterdrink.view.WaterStatisticsLineChartView;

public final class DrinkStatisticsInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView drinkAmountLabel;

  @NonNull
  public final MTextView drinkAmountTv;

  @NonNull
  public final MTextView drinkAmountUnitTv;

  @NonNull
  public final MTextView drinkProcessLabel;

  @NonNull
  public final MTextView drinkProcessTv;

  @NonNull
  public final MTextView drinkProcessUnitTv;

  /**
   * The same object as rootView; bind assigns it from the root cast, so no id is checked for it.
   */
  @NonNull
  public final LinearLayout drinkSummaryView;

  /**
   * Typed by the local it is assigned to in bind; a view with this id but of another class fails
   * there with ClassCastException.
   */
  @NonNull
  public final WaterStatisticsLineChartView lineChartView;

  private DrinkStatisticsInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView drinkAmountLabel, @NonNull MTextView drinkAmountTv,
      @NonNull MTextView drinkAmountUnitTv, @NonNull MTextView drinkProcessLabel,
      @NonNull MTextView drinkProcessTv, @NonNull MTextView drinkProcessUnitTv,
      @NonNull LinearLayout drinkSummaryView,
      @NonNull WaterStatisticsLineChartView lineChartView) {
    this.rootView = rootView;
    this.drinkAmountLabel = drinkAmountLabel;
    this.drinkAmountTv = drinkAmountTv;
    this.drinkAmountUnitTv = drinkAmountUnitTv;
    this.drinkProcessLabel = drinkProcessLabel;
    this.drinkProcessTv = drinkProcessTv;
    this.drinkProcessUnitTv = drinkProcessUnitTv;
    this.drinkSummaryView = drinkSummaryView;
    this.lineChartView = lineChartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkStatisticsInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkStatisticsInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root for bind; the parent only shapes layout params unless
    // addView runs below.
    View root = inflater.inflate(R.layout.drink_statistics_info_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkStatisticsInfoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.drink_amount_label;
      MTextView drinkAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (drinkAmountLabel == null) {
        break missingId;
      }

      id = R.id.drink_amount_tv;
      MTextView drinkAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkAmountTv == null) {
        break missingId;
      }

      id = R.id.drink_amount_unit_tv;
      MTextView drinkAmountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkAmountUnitTv == null) {
        break missingId;
      }

      id = R.id.drink_process_label;
      MTextView drinkProcessLabel = ViewBindings.findChildViewById(rootView, id);
      if (drinkProcessLabel == null) {
        break missingId;
      }

      id = R.id.drink_process_tv;
      MTextView drinkProcessTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkProcessTv == null) {
        break missingId;
      }

      id = R.id.drink_process_unit_tv;
      MTextView drinkProcessUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkProcessUnitTv == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so it sits between lookups without changing
      // id; if line_chart_view is missing next, the message names line_chart_view.
      LinearLayout drinkSummaryView = (LinearLayout) rootView;

      id = R.id.line_chart_view;
      WaterStatisticsLineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      // The root is cast again here for rootView, so both fields refer to one object.
      return new DrinkStatisticsInfoViewBinding((LinearLayout) rootView, drinkAmountLabel,
          drinkAmountTv, drinkAmountUnitTv, drinkProcessLabel, drinkProcessTv, drinkProcessUnitTv,
          drinkSummaryView, lineChartView);
    }
    // If drink_process_tv and line_chart_view are both absent, the block stops at
    // drink_process_tv, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
