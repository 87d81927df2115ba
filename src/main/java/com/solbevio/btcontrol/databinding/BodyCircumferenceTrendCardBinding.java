/*
 * Binds the trend card layout, a LinearLayout root that holds an icon, a title, change texts,
 * start and end time texts, a no-data text, an empty-state image and a SmallSuitLines chart inside
 * a RelativeLayout. Both inflate overloads pass the inflated root to bind, which looks up twelve
 * children in a fixed order. It builds the card only when all twelve exist, and otherwise throws
 * naming the first missing id. The root fills two fields, rootView and weightTrendCard, so the
 * card itself needs no lookup.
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
import com.solbevio.btcontrol.widget.SmallSuitLines;
import com.solbevio.code.view.MTextView;

public final class BodyCircumferenceTrendCardBinding implements ViewBinding {
  /**
   * Private; callers get the root through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final MTextView changeLabelTv;

  @NonNull
  public final MTextView changeUnitTv;

  @NonNull
  public final MTextView changeValueTv;

  @NonNull
  public final LinearLayout changeView;

  @NonNull
  public final MTextView noDataTv;

  @NonNull
  public final MTextView recentEndTimeTv;

  @NonNull
  public final MTextView recentStartTimeTv;

  @NonNull
  public final MTextView trendCardTitleTv;

  @NonNull
  public final ImageView trendEmpty;

  @NonNull
  public final RelativeLayout trendLineView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout weightTrendCard;

  @NonNull
  public final SmallSuitLines weightTrendLines;

  /**
   * Private, so bind is the only way to build a card, and every field is non-null once an instance
   * exists.
   */
  private BodyCircumferenceTrendCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardIcon, @NonNull MTextView changeLabelTv,
      @NonNull MTextView changeUnitTv, @NonNull MTextView changeValueTv,
      @NonNull LinearLayout changeView, @NonNull MTextView noDataTv,
      @NonNull MTextView recentEndTimeTv, @NonNull MTextView recentStartTimeTv,
      @NonNull MTextView trendCardTitleTv, @NonNull ImageView trendEmpty,
      @NonNull RelativeLayout trendLineView, @NonNull LinearLayout weightTrendCard,
      @NonNull SmallSuitLines weightTrendLines) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.changeLabelTv = changeLabelTv;
    this.changeUnitTv = changeUnitTv;
    this.changeValueTv = changeValueTv;
    this.changeView = changeView;
    this.noDataTv = noDataTv;
    this.recentEndTimeTv = recentEndTimeTv;
    this.recentStartTimeTv = recentStartTimeTv;
    this.trendCardTitleTv = trendCardTitleTv;
    this.trendEmpty = trendEmpty;
    this.trendLineView = trendLineView;
    this.weightTrendCard = weightTrendCard;
    this.weightTrendLines = weightTrendLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCircumferenceTrendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCircumferenceTrendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root is what bind receives; it is then added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.body_circumference_trend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCircumferenceTrendCardBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks out with id still set to the view that failed. For
    // example, if all views through no_data_tv exist but recent_end_time_tv does not, the error
    // names recent_end_time_tv and the remaining views are never looked up.
    missingId: {
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.change_label_tv;
      MTextView changeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (changeLabelTv == null) {
        break missingId;
      }

      id = R.id.change_unit_tv;
      MTextView changeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (changeUnitTv == null) {
        break missingId;
      }

      id = R.id.change_value_tv;
      MTextView changeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (changeValueTv == null) {
        break missingId;
      }

      id = R.id.change_view;
      LinearLayout changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      MTextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.recent_end_time_tv;
      MTextView recentEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recentEndTimeTv == null) {
        break missingId;
      }

      id = R.id.recent_start_time_tv;
      MTextView recentStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recentStartTimeTv == null) {
        break missingId;
      }

      id = R.id.trend_card_title_tv;
      MTextView trendCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (trendCardTitleTv == null) {
        break missingId;
      }

      id = R.id.trend_empty;
      ImageView trendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (trendEmpty == null) {
        break missingId;
      }

      id = R.id.trend_line_view;
      RelativeLayout trendLineView = ViewBindings.findChildViewById(rootView, id);
      if (trendLineView == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up; ViewBindings.findChildViewById searches
      // only inside the root's children, so it would not match the root itself, and this step can
      // never fail.
      LinearLayout weightTrendCard = (LinearLayout) rootView;

      // Looked up after the root assignment, so a card that lacks only the chart still fails and
      // names weight_trend_lines.
      id = R.id.weight_trend_lines;
      SmallSuitLines weightTrendLines = ViewBindings.findChildViewById(rootView, id);
      if (weightTrendLines == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view given to bind is not a
      // LinearLayout.
      return new BodyCircumferenceTrendCardBinding((LinearLayout) rootView, cardIcon, changeLabelTv,
          changeUnitTv, changeValueTv, changeView, noDataTv, recentEndTimeTv, recentStartTimeTv,
          trendCardTitleTv, trendEmpty, trendLineView, weightTrendCard, weightTrendLines);
    }
    // Reached only through a break, so id is always a real id from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
