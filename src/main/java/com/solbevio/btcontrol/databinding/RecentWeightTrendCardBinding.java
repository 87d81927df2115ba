/*
 * Binds the weight trend card layout to typed fields, so callers can reach each child view without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both inflate paths end in bind, which finds every
 * required child; the private constructor only stores what bind found. The root must be a
 * LinearLayout and serves both as getRoot and as weightTrendCard. If a child is missing, bind
 * throws a NullPointerException naming that view's resource, so a partly filled binding is never
 * returned.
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

public final class RecentWeightTrendCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object that becomes weightTrendCard.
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
   * Not a child lookup: bind fills this with the root view itself, so this field and getRoot refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout weightTrendCard;

  @NonNull
  public final SmallSuitLines weightTrendLines;

  private RecentWeightTrendCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon,
      @NonNull MTextView changeLabelTv, @NonNull MTextView changeUnitTv,
      @NonNull MTextView changeValueTv, @NonNull MTextView recentEndTimeTv,
      @NonNull MTextView recentStartTimeTv, @NonNull MTextView trendCardTitleTv,
      @NonNull ImageView trendEmpty, @NonNull RelativeLayout trendLineView,
      @NonNull LinearLayout weightTrendCard, @NonNull SmallSuitLines weightTrendLines) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.changeLabelTv = changeLabelTv;
    this.changeUnitTv = changeUnitTv;
    this.changeValueTv = changeValueTv;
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
  public static RecentWeightTrendCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentWeightTrendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params only; the addView
    // below does the attaching. This keeps the returned view equal to the layout's top view rather
    // than the parent.
    View root = inflater.inflate(R.layout.recent_weight_trend_card, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentWeightTrendCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves id holding the lookup that just failed, and the code after the block turns
    // it into a resource name. The return at the end is reached only when all ten child lookups
    // find a view.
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

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with a
      // ClassCastException instead of the missing-view message.
      LinearLayout weightTrendCard = (LinearLayout) rootView;

      id = R.id.weight_trend_lines;
      SmallSuitLines weightTrendLines = ViewBindings.findChildViewById(rootView, id);
      if (weightTrendLines == null) {
        break missingId;
      }

      return new RecentWeightTrendCardBinding((LinearLayout) rootView, cardIcon, changeLabelTv,
          changeUnitTv, changeValueTv, recentEndTimeTv, recentStartTimeTv, trendCardTitleTv,
          trendEmpty, trendLineView, weightTrendCard, weightTrendLines);
    }
    // For example, if trend_empty is absent, id still equals R.id.trend_empty, and getResourceName
    // supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
