/*
 * Holds typed references to the twenty-six child views of the fragment_body_circumference_trend
 * layout, plus its FrameLayout root. Instances come only from bind, which callers reach directly
 * or through either inflate method. bind checks the children one id at a time in a fixed order. It
 * then either passes all of them to the private constructor or throws a NullPointerException
 * naming the first id it could not find. The references are final, so a binding must be rebuilt if
 * the layout is inflated again.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.SizeSuitLines;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

/**
 * 围度 - 趋势图
 */
public final class FragmentBodyCircumferenceTrendBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout, so a layout with any
   * other root type fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The average, max and min groups each pair a label view with a value view, and max and min each
   * add a time view. Each view is looked up on its own, so removing any one from the layout makes
   * bind throw even if its partners remain.
   */
  @NonNull
  public final MTextView avgLabelTv;

  @NonNull
  public final MTextView avgValueTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final MTextView changeLabelTv;

  @NonNull
  public final MTextView changeValueTv;

  @NonNull
  public final MTextView customBt;

  /**
   * The static type requires info_card to be a LinearLayout or a subclass. A view of another type
   * there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout infoCard;

  @NonNull
  public final MTextView infoTimeTv;

  @NonNull
  public final MTextView infoTitleTv;

  @NonNull
  public final MTextView maxLabelTv;

  @NonNull
  public final MTextView maxTimeTv;

  @NonNull
  public final MTextView maxValueTv;

  @NonNull
  public final MTextView minLabelTv;

  @NonNull
  public final MTextView minTimeTv;

  @NonNull
  public final MTextView minValueTv;

  /**
   * Only the RecyclerView reference is bound here. No adapter or layout manager is set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView nameRecyclerView;

  /**
   * The recent_7_days_bt, recent_one_month_bt and custom_bt views are plain MTextView references.
   * No listener is attached in this class, which only hands out the views.
   */
  @NonNull
  public final MTextView recent7DaysBt;

  @NonNull
  public final MTextView recentOneMonthBt;

  @NonNull
  public final ImageView shareBt;

  /**
   * A FrameLayout nested inside the FrameLayout root, looked up by top_ll like every other child.
   */
  @NonNull
  public final FrameLayout topLl;

  /**
   * bind requires both trend_empty_view and trendView to exist. Nothing in this class changes
   * either one's visibility.
   */
  @NonNull
  public final LinearLayout trendEmptyView;

  @NonNull
  public final ImageView trendTipsIcon;

  /**
   * The view under id trendView must be a SizeSuitLines or a subclass. Otherwise the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SizeSuitLines trendView;

  /**
   * The view under user_icon must be a CircleImageView or a subclass, by the same rule.
   */
  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final LinearLayout weightTrendCard;

  /**
   * Private, so only bind creates instances. bind passes arguments in parameter order, and many
   * parameters share the type MTextView. Swapping two of them, such as maxTimeTv and minTimeTv,
   * would still compile but would wire each field to the wrong view.
   */
  private FragmentBodyCircumferenceTrendBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView avgLabelTv, @NonNull MTextView avgValueTv, @NonNull ImageView backImg,
      @NonNull ImageView changeIcon, @NonNull MTextView changeLabelTv,
      @NonNull MTextView changeValueTv, @NonNull MTextView customBt,
      @NonNull LinearLayout infoCard, @NonNull MTextView infoTimeTv, @NonNull MTextView infoTitleTv,
      @NonNull MTextView maxLabelTv, @NonNull MTextView maxTimeTv, @NonNull MTextView maxValueTv,
      @NonNull MTextView minLabelTv, @NonNull MTextView minTimeTv, @NonNull MTextView minValueTv,
      @NonNull RecyclerView nameRecyclerView, @NonNull MTextView recent7DaysBt,
      @NonNull MTextView recentOneMonthBt, @NonNull ImageView shareBt, @NonNull FrameLayout topLl,
      @NonNull LinearLayout trendEmptyView, @NonNull ImageView trendTipsIcon,
      @NonNull SizeSuitLines trendView, @NonNull CircleImageView userIcon,
      @NonNull LinearLayout weightTrendCard) {
    this.rootView = rootView;
    this.avgLabelTv = avgLabelTv;
    this.avgValueTv = avgValueTv;
    this.backImg = backImg;
    this.changeIcon = changeIcon;
    this.changeLabelTv = changeLabelTv;
    this.changeValueTv = changeValueTv;
    this.customBt = customBt;
    this.infoCard = infoCard;
    this.infoTimeTv = infoTimeTv;
    this.infoTitleTv = infoTitleTv;
    this.maxLabelTv = maxLabelTv;
    this.maxTimeTv = maxTimeTv;
    this.maxValueTv = maxValueTv;
    this.minLabelTv = minLabelTv;
    this.minTimeTv = minTimeTv;
    this.minValueTv = minValueTv;
    this.nameRecyclerView = nameRecyclerView;
    this.recent7DaysBt = recent7DaysBt;
    this.recentOneMonthBt = recentOneMonthBt;
    this.shareBt = shareBt;
    this.topLl = topLl;
    this.trendEmptyView = trendEmptyView;
    this.trendTipsIcon = trendTipsIcon;
    this.trendView = trendView;
    this.userIcon = userIcon;
    this.weightTrendCard = weightTrendCard;
  }

  /**
   * Returns FrameLayout rather than View, so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters come from no container and the root
   * stays unattached.
   */
  @NonNull
  public static FragmentBodyCircumferenceTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyCircumferenceTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A non-null parent only supplies layout
    // parameters here, and attachment happens below if requested.
    View root = inflater.inflate(R.layout.fragment_body_circumference_trend, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyCircumferenceTrendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break carries the failing id out of this block. For
    // example, if every view up to nameRecyclerView is present but recent_7_days_bt is missing, id
    // holds R.id.recent_7_days_bt and the views already found are discarded.
    missingId: {
      id = R.id.avg_label_tv;
      MTextView avgLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (avgLabelTv == null) {
        break missingId;
      }

      id = R.id.avg_value_tv;
      MTextView avgValueTv = ViewBindings.findChildViewById(rootView, id);
      if (avgValueTv == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.change_icon;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.change_label_tv;
      MTextView changeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (changeLabelTv == null) {
        break missingId;
      }

      id = R.id.change_value_tv;
      MTextView changeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (changeValueTv == null) {
        break missingId;
      }

      id = R.id.custom_bt;
      MTextView customBt = ViewBindings.findChildViewById(rootView, id);
      if (customBt == null) {
        break missingId;
      }

      id = R.id.info_card;
      LinearLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.info_time_tv;
      MTextView infoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTimeTv == null) {
        break missingId;
      }

      id = R.id.info_title_tv;
      MTextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      id = R.id.max_label_tv;
      MTextView maxLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (maxLabelTv == null) {
        break missingId;
      }

      id = R.id.max_time_tv;
      MTextView maxTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeTv == null) {
        break missingId;
      }

      id = R.id.max_value_tv;
      MTextView maxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxValueTv == null) {
        break missingId;
      }

      id = R.id.min_label_tv;
      MTextView minLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (minLabelTv == null) {
        break missingId;
      }

      id = R.id.min_time_tv;
      MTextView minTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (minTimeTv == null) {
        break missingId;
      }

      id = R.id.min_value_tv;
      MTextView minValueTv = ViewBindings.findChildViewById(rootView, id);
      if (minValueTv == null) {
        break missingId;
      }

      id = R.id.nameRecyclerView;
      RecyclerView nameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nameRecyclerView == null) {
        break missingId;
      }

      id = R.id.recent_7_days_bt;
      MTextView recent7DaysBt = ViewBindings.findChildViewById(rootView, id);
      if (recent7DaysBt == null) {
        break missingId;
      }

      id = R.id.recent_one_month_bt;
      MTextView recentOneMonthBt = ViewBindings.findChildViewById(rootView, id);
      if (recentOneMonthBt == null) {
        break missingId;
      }

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.trend_empty_view;
      LinearLayout trendEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (trendEmptyView == null) {
        break missingId;
      }

      id = R.id.trend_tips_icon;
      ImageView trendTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendTipsIcon == null) {
        break missingId;
      }

      // The assignment to SizeSuitLines casts whatever view has this id. A view of another class
      // here throws ClassCastException rather than the NullPointerException below.
      id = R.id.trendView;
      SizeSuitLines trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.weight_trend_card;
      LinearLayout weightTrendCard = ViewBindings.findChildViewById(rootView, id);
      if (weightTrendCard == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null views. The root cast happens
      // only at this point.
      return new FragmentBodyCircumferenceTrendBinding((FrameLayout) rootView, avgLabelTv,
          avgValueTv, backImg, changeIcon, changeLabelTv, changeValueTv, customBt, infoCard,
          infoTimeTv, infoTitleTv, maxLabelTv, maxTimeTv, maxValueTv, minLabelTv, minTimeTv,
          minValueTv, nameRecyclerView, recent7DaysBt, recentOneMonthBt, shareBt, topLl,
          trendEmptyView, trendTipsIcon, trendView, userIcon, weightTrendCard);
    }
    // Only a break reaches here. The numeric id becomes its package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
