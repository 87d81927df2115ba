/*
 * Wraps the fasting_his_info_summary layout, a LinearLayout holding four included summary cards.
 * Each card is found by its include ID and bound through FastingHisSummaryCardBinding.bind, so
 * this object is a tree of bindings. Lookups run max_hours, month_total_hours, total_times, then
 * week_total_hours. A missing include ID stops at that step with a NullPointerException naming it.
 * An exception thrown inside a card's own bind also propagates and skips the remaining cards.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class FastingHisInfoSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each card field is a full binding of that card's subtree, not a bare view, so callers reach
   * card children through it.
   */
  @NonNull
  public final FastingHisSummaryCardBinding maxHours;

  @NonNull
  public final FastingHisSummaryCardBinding monthTotalHours;

  @NonNull
  public final FastingHisSummaryCardBinding totalTimes;

  @NonNull
  public final FastingHisSummaryCardBinding weekTotalHours;

  private FastingHisInfoSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull FastingHisSummaryCardBinding maxHours,
      @NonNull FastingHisSummaryCardBinding monthTotalHours,
      @NonNull FastingHisSummaryCardBinding totalTimes,
      @NonNull FastingHisSummaryCardBinding weekTotalHours) {
    this.rootView = rootView;
    this.maxHours = maxHours;
    this.monthTotalHours = monthTotalHours;
    this.totalTimes = totalTimes;
    this.weekTotalHours = weekTotalHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingHisInfoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingHisInfoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the summary LinearLayout itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fasting_his_info_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingHisInfoSummaryBinding bind(@NonNull View rootView) {
    // id lags the current step, so it names the include that failed, not any ID inside a card.
    int id;
    missingId: {
      id = R.id.max_hours;
      // Typed as plain View because only the card binding knows the card's internal layout.
      View maxHours = ViewBindings.findChildViewById(rootView, id);
      if (maxHours == null) {
        break missingId;
      }
      // Binding happens right after each lookup, so a broken max_hours card throws before
      // month_total_hours is even searched.
      FastingHisSummaryCardBinding binding_maxHours = FastingHisSummaryCardBinding.bind(maxHours);

      id = R.id.month_total_hours;
      View monthTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (monthTotalHours == null) {
        break missingId;
      }
      // Same pattern: find the include root, then bind its subtree.
      FastingHisSummaryCardBinding binding_monthTotalHours = FastingHisSummaryCardBinding.bind(monthTotalHours);

      id = R.id.total_times;
      View totalTimes = ViewBindings.findChildViewById(rootView, id);
      if (totalTimes == null) {
        break missingId;
      }
      FastingHisSummaryCardBinding binding_totalTimes = FastingHisSummaryCardBinding.bind(totalTimes);

      id = R.id.week_total_hours;
      View weekTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (weekTotalHours == null) {
        break missingId;
      }
      // The last card; all four bindings exist only if every lookup and nested bind succeeded.
      FastingHisSummaryCardBinding binding_weekTotalHours = FastingHisSummaryCardBinding.bind(weekTotalHours);

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FastingHisInfoSummaryBinding((LinearLayout) rootView, binding_maxHours,
          binding_monthTotalHours, binding_totalTimes, binding_weekTotalHours);
    }
    // This message can only name one of the four include IDs; failures inside a card surface
    // through that card's own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
