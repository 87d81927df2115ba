/*
 * Binds the food_data_trend_cards layout, a LinearLayout root, to typed fields. The fields cover
 * trend, info and rank cards, a FoodTrendBarChartView, a RecyclerView for the ranked foods with
 * its time text, and groups of label, value and unit texts for the all, days, max and progress
 * figures. inflate creates the layout and hands it to bind. bind resolves all sixteen child views
 * in one pass and either returns a binding with every field set or throws naming the first id it
 * could not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.FoodTrendBarChartView;

public final class FoodDataTrendCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The all and progress figures each have label, value and unit texts, while days and max have
   * only label and value texts.
   */
  @NonNull
  public final MTextView allLabelTv;

  @NonNull
  public final MTextView allUnitTv;

  @NonNull
  public final MTextView allValueTv;

  @NonNull
  public final FoodTrendBarChartView barChartView;

  @NonNull
  public final MTextView daysLabelTv;

  @NonNull
  public final MTextView daysValueTv;

  @NonNull
  public final LinearLayout infoCard;

  @NonNull
  public final MTextView maxLabelTv;

  @NonNull
  public final MTextView maxValueTv;

  @NonNull
  public final MTextView progressLabelTv;

  @NonNull
  public final MTextView progressUnitTv;

  @NonNull
  public final MTextView progressValueTv;

  @NonNull
  public final LinearLayout rankCard;

  /**
   * This binding only exposes the list and sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rankFoodList;

  @NonNull
  public final MTextView rankTimeTv;

  @NonNull
  public final LinearLayout trendCard;

  private FoodDataTrendCardsBinding(@NonNull LinearLayout rootView, @NonNull MTextView allLabelTv,
      @NonNull MTextView allUnitTv, @NonNull MTextView allValueTv,
      @NonNull FoodTrendBarChartView barChartView, @NonNull MTextView daysLabelTv,
      @NonNull MTextView daysValueTv, @NonNull LinearLayout infoCard, @NonNull MTextView maxLabelTv,
      @NonNull MTextView maxValueTv, @NonNull MTextView progressLabelTv,
      @NonNull MTextView progressUnitTv, @NonNull MTextView progressValueTv,
      @NonNull LinearLayout rankCard, @NonNull RecyclerView rankFoodList,
      @NonNull MTextView rankTimeTv, @NonNull LinearLayout trendCard) {
    this.rootView = rootView;
    this.allLabelTv = allLabelTv;
    this.allUnitTv = allUnitTv;
    this.allValueTv = allValueTv;
    this.barChartView = barChartView;
    this.daysLabelTv = daysLabelTv;
    this.daysValueTv = daysValueTv;
    this.infoCard = infoCard;
    this.maxLabelTv = maxLabelTv;
    this.maxValueTv = maxValueTv;
    this.progressLabelTv = progressLabelTv;
    this.progressUnitTv = progressUnitTv;
    this.progressValueTv = progressValueTv;
    this.rankCard = rankCard;
    this.rankFoodList = rankFoodList;
    this.rankTimeTv = rankTimeTv;
    this.trendCard = trendCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodDataTrendCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDataTrendCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the layout just when
    // attachToParent is true, and bind runs in both cases.
    View root = inflater.inflate(R.layout.food_data_trend_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDataTrendCardsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null, so the code after this block reports the
    // earliest missing view. The order below is alphabetical by id: for example, if both info_card
    // and rank_card are absent, info_card is named.
    missingId: {
      id = R.id.all_label_tv;
      MTextView allLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (allLabelTv == null) {
        break missingId;
      }

      id = R.id.all_unit_tv;
      MTextView allUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (allUnitTv == null) {
        break missingId;
      }

      id = R.id.all_value_tv;
      MTextView allValueTv = ViewBindings.findChildViewById(rootView, id);
      if (allValueTv == null) {
        break missingId;
      }

      id = R.id.bar_chart_view;
      // The result of the lookup is cast to FoodTrendBarChartView on assignment, so a view of
      // another class under bar_chart_view throws ClassCastException here rather than producing
      // the missing-view message.
      FoodTrendBarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.days_label_tv;
      MTextView daysLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (daysLabelTv == null) {
        break missingId;
      }

      id = R.id.days_value_tv;
      MTextView daysValueTv = ViewBindings.findChildViewById(rootView, id);
      if (daysValueTv == null) {
        break missingId;
      }

      id = R.id.info_card;
      LinearLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.max_label_tv;
      MTextView maxLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (maxLabelTv == null) {
        break missingId;
      }

      id = R.id.max_value_tv;
      MTextView maxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxValueTv == null) {
        break missingId;
      }

      id = R.id.progress_label_tv;
      MTextView progressLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (progressLabelTv == null) {
        break missingId;
      }

      id = R.id.progress_unit_tv;
      MTextView progressUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (progressUnitTv == null) {
        break missingId;
      }

      id = R.id.progress_value_tv;
      MTextView progressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (progressValueTv == null) {
        break missingId;
      }

      id = R.id.rank_card;
      LinearLayout rankCard = ViewBindings.findChildViewById(rootView, id);
      if (rankCard == null) {
        break missingId;
      }

      id = R.id.rank_food_list;
      RecyclerView rankFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rankFoodList == null) {
        break missingId;
      }

      id = R.id.rank_time_tv;
      MTextView rankTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTimeTv == null) {
        break missingId;
      }

      id = R.id.trend_card;
      LinearLayout trendCard = ViewBindings.findChildViewById(rootView, id);
      if (trendCard == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the root is cast to LinearLayout to match
      // the return type of getRoot().
      return new FoodDataTrendCardsBinding((LinearLayout) rootView, allLabelTv, allUnitTv,
          allValueTv, barChartView, daysLabelTv, daysValueTv, infoCard, maxLabelTv, maxValueTv,
          progressLabelTv, progressUnitTv, progressValueTv, rankCard, rankFoodList, rankTimeTv,
          trendCard);
    }
    // Reached only through a break; the id left by the failed lookup is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
