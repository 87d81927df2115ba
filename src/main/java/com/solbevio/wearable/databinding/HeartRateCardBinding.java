/*
 * Binds the views of one layout whose root is a LinearLayout: two inner LinearLayouts, two
 * ImageViews, a SmallPressureBarChartView and six MTextView labels. inflate builds the tree and
 * passes it to bind. bind resolves each child by id in declaration order and throws on the first
 * id it cannot find. The root is used twice, as the result of getRoot and as the heartCard field,
 * so both give the same view.
 */
package com.solbevio.wearable.databinding;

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
import com.solbevio.view.SmallPressureBarChartView;
import com.solbevio.wearable.R;

public final class HeartRateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final LinearLayout drinkEntry;

  /**
   * Same object as rootView; bind assigns it from the root instead of finding it among the
   * children.
   */
  @NonNull
  public final LinearLayout heartCard;

  @NonNull
  public final MTextView heartEndTimeTv;

  @NonNull
  public final ImageView heartIcon;

  /**
   * The layout must hold a SmallPressureBarChartView under this id, since the lookup result is
   * cast to that class.
   */
  @NonNull
  public final SmallPressureBarChartView heartLineChart;

  @NonNull
  public final MTextView heartRateUnitTv;

  @NonNull
  public final MTextView heartRateValueTv;

  @NonNull
  public final MTextView heartStartTimeTv;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final MTextView noDataTv;

  @NonNull
  public final MTextView timeTv;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument is
   * non-null.
   */
  private HeartRateCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dataView,
      @NonNull LinearLayout drinkEntry, @NonNull LinearLayout heartCard,
      @NonNull MTextView heartEndTimeTv, @NonNull ImageView heartIcon,
      @NonNull SmallPressureBarChartView heartLineChart, @NonNull MTextView heartRateUnitTv,
      @NonNull MTextView heartRateValueTv, @NonNull MTextView heartStartTimeTv,
      @NonNull ImageView moreArrowIcon, @NonNull MTextView noDataTv, @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.drinkEntry = drinkEntry;
    this.heartCard = heartCard;
    this.heartEndTimeTv = heartEndTimeTv;
    this.heartIcon = heartIcon;
    this.heartLineChart = heartLineChart;
    this.heartRateUnitTv = heartRateUnitTv;
    this.heartRateValueTv = heartRateValueTv;
    this.heartStartTimeTv = heartStartTimeTv;
    this.moreArrowIcon = moreArrowIcon;
    this.noDataTv = noDataTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the view is created detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, so bind works on it directly.
    // Attaching is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.heart_rate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block turns each missing view into a jump to the throw below; id keeps the last
    // id tried, which is the missing one.
    missingId: {
      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. For example, if both drink_entry and time_tv
      // are absent, the message names drink_entry because its check comes first.
      id = R.id.drink_entry;
      LinearLayout drinkEntry = ViewBindings.findChildViewById(rootView, id);
      if (drinkEntry == null) {
        break missingId;
      }

      // No lookup is made for the card; the root is reused. A root that is not a LinearLayout
      // throws ClassCastException here, before the return's own cast is reached.
      LinearLayout heartCard = (LinearLayout) rootView;

      id = R.id.heart_end_time_tv;
      MTextView heartEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (heartEndTimeTv == null) {
        break missingId;
      }

      id = R.id.heart_icon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.heart_line_chart;
      SmallPressureBarChartView heartLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartLineChart == null) {
        break missingId;
      }

      id = R.id.heart_rate_unit_tv;
      MTextView heartRateUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateUnitTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_value_tv;
      MTextView heartRateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateValueTv == null) {
        break missingId;
      }

      id = R.id.heart_start_time_tv;
      MTextView heartStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (heartStartTimeTv == null) {
        break missingId;
      }

      id = R.id.more_arrow_icon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      MTextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // All eleven lookups and the root cast have passed, so every argument is non-null.
      return new HeartRateCardBinding((LinearLayout) rootView, dataView, drinkEntry, heartCard,
          heartEndTimeTv, heartIcon, heartLineChart, heartRateUnitTv, heartRateValueTv,
          heartStartTimeTv, moreArrowIcon, noDataTv, timeTv);
    }
    // Reached only through break. The resource name of the missing id makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
