/*
 * Wraps an inflated drink_statistics_record_item tree, whose root must be a LinearLayout, as typed
 * references to a summary text, an icon, a name text and a HorizontalPercentBar. The inflate
 * overloads build the tree and defer to bind. bind resolves those four ids in order and throws on
 * the first absent one, so a constructed instance never holds a null child.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.HorizontalPercentBar;
import com.solbevio.waterdrink.R;

public final class DrinkStatisticsRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView drinkAmountSummaryTv;

  @NonNull
  public final ImageView drinkIcon;

  @NonNull
  public final MTextView drinkNameTv;

  /**
   * Typed by the local it is assigned to in bind; a view with this id but of another class fails
   * there with ClassCastException rather than later.
   */
  @NonNull
  public final HorizontalPercentBar drinkPercentBar;

  private DrinkStatisticsRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView drinkAmountSummaryTv, @NonNull ImageView drinkIcon,
      @NonNull MTextView drinkNameTv, @NonNull HorizontalPercentBar drinkPercentBar) {
    this.rootView = rootView;
    this.drinkAmountSummaryTv = drinkAmountSummaryTv;
    this.drinkIcon = drinkIcon;
    this.drinkNameTv = drinkNameTv;
    this.drinkPercentBar = drinkPercentBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkStatisticsRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkStatisticsRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the item root itself, which bind needs; attaching is
    // a separate addView step.
    View root = inflater.inflate(R.layout.drink_statistics_record_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkStatisticsRecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.drink_amount_summary_tv;
      MTextView drinkAmountSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkAmountSummaryTv == null) {
        break missingId;
      }

      id = R.id.drink_icon;
      ImageView drinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (drinkIcon == null) {
        break missingId;
      }

      id = R.id.drink_name_tv;
      MTextView drinkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkNameTv == null) {
        break missingId;
      }

      id = R.id.drink_percent_bar;
      HorizontalPercentBar drinkPercentBar = ViewBindings.findChildViewById(rootView, id);
      if (drinkPercentBar == null) {
        break missingId;
      }

      // Reached after all four lookups pass; a root of another view type fails the LinearLayout
      // cast here.
      return new DrinkStatisticsRecordItemBinding((LinearLayout) rootView, drinkAmountSummaryTv,
          drinkIcon, drinkNameTv, drinkPercentBar);
    }
    // For example, with drink_icon missing, drink_amount_summary_tv has passed and id was last set
    // to drink_icon, so that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
