/*
 * View binding for fragment_trend: a FrameLayout root and 28 descendant views, kept in public
 * final fields. inflate creates the tree without attaching it, adds it to parent only when
 * attachToParent is true, then calls bind. bind resolves every id in a fixed order, from
 * avg_label_tv to weight_trend_card, and builds the binding only if all 28 are found; otherwise it
 * throws a NullPointerException naming the first id that was missing.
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
import com.solbevio.btcontrol.widget.SuitLines;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class FragmentTrendBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; it is not one of the 28 id lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView avgLabelTv;

  @NonNull
  public final MTextView avgValueTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final MTextView changeLabelTv;

  @NonNull
  public final MTextView changeValueTv;

  /**
   * Typed as MTextView, not a button class, as are todayBt, recent7DaysBt and recentOneMonthBt;
   * shareBt, by contrast, is an ImageView.
   */
  @NonNull
  public final MTextView customBt;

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
   * The only RecyclerView here; its id is camel case, unlike most ids in this layout.
   */
  @NonNull
  public final RecyclerView nameRecyclerView;

  @NonNull
  public final MTextView recent7DaysBt;

  @NonNull
  public final MTextView recentOneMonthBt;

  @NonNull
  public final ImageView shareBt;

  @NonNull
  public final MTextView todayBt;

  /**
   * Found among the root's descendants, so it is a different view from rootView even though both
   * are FrameLayouts.
   */
  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final LinearLayout trendEmptyView;

  @NonNull
  public final ImageView trendTipsIcon;

  /**
   * Typed as the SuitLines widget; a view of any other class under this id fails the cast in bind.
   */
  @NonNull
  public final SuitLines trendView;

  /**
   * A CircleImageView from com.solbevio.code.view rather than a plain ImageView.
   */
  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final LinearLayout weightTrendCard;

  /**
   * Private, so bind is the only way to create this binding, and every argument has already been
   * checked there.
   */
  private FragmentTrendBinding(@NonNull FrameLayout rootView, @NonNull MTextView avgLabelTv,
      @NonNull MTextView avgValueTv, @NonNull ImageView backImg, @NonNull ImageView calendarIcon,
      @NonNull ImageView changeIcon, @NonNull MTextView changeLabelTv,
      @NonNull MTextView changeValueTv, @NonNull MTextView customBt,
      @NonNull LinearLayout infoCard, @NonNull MTextView infoTimeTv,
      @NonNull MTextView infoTitleTv, @NonNull MTextView maxLabelTv, @NonNull MTextView maxTimeTv,
      @NonNull MTextView maxValueTv, @NonNull MTextView minLabelTv, @NonNull MTextView minTimeTv,
      @NonNull MTextView minValueTv, @NonNull RecyclerView nameRecyclerView,
      @NonNull MTextView recent7DaysBt, @NonNull MTextView recentOneMonthBt,
      @NonNull ImageView shareBt, @NonNull MTextView todayBt, @NonNull FrameLayout topLl,
      @NonNull LinearLayout trendEmptyView, @NonNull ImageView trendTipsIcon,
      @NonNull SuitLines trendView, @NonNull CircleImageView userIcon,
      @NonNull LinearLayout weightTrendCard) {
    this.rootView = rootView;
    this.avgLabelTv = avgLabelTv;
    this.avgValueTv = avgValueTv;
    this.backImg = backImg;
    this.calendarIcon = calendarIcon;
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
    this.todayBt = todayBt;
    this.topLl = topLl;
    this.trendEmptyView = trendEmptyView;
    this.trendTipsIcon = trendTipsIcon;
    this.trendView = trendView;
    this.userIcon = userIcon;
    this.weightTrendCard = weightTrendCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to the FrameLayout root.
    return rootView;
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params even though inflation does not attach; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_trend, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById returns null for every id, so the first id,
   * avg_label_tv, is the one reported.
   */
  @NonNull
  public static FragmentTrendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, after a break, id names the missing
      // view; checks run in the same alphabetical order as the fields.
      id = R.id.avg_label_tv;
      // The result type is taken from the variable, so a view of another class under this id
      // throws ClassCastException here instead of returning null.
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

      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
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

      // infoCard, trendEmptyView and weightTrendCard are the three LinearLayouts among the
      // lookups.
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

      // Looked up like any other view; no adapter or layout manager is set here.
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

      id = R.id.today_bt;
      MTextView todayBt = ViewBindings.findChildViewById(rootView, id);
      if (todayBt == null) {
        break missingId;
      }

      // Only children of the root and their subtrees are searched, so the root itself can never
      // match top_ll.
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

      id = R.id.trendView;
      SuitLines trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Last check; passing it means all 28 views were found.
      id = R.id.weight_trend_card;
      LinearLayout weightTrendCard = ViewBindings.findChildViewById(rootView, id);
      if (weightTrendCard == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout throws ClassCastException
      // only after every child view was found.
      return new FragmentTrendBinding((FrameLayout) rootView, avgLabelTv, avgValueTv, backImg,
          calendarIcon, changeIcon, changeLabelTv, changeValueTv, customBt, infoCard, infoTimeTv,
          infoTitleTv, maxLabelTv, maxTimeTv, maxValueTv, minLabelTv, minTimeTv, minValueTv,
          nameRecyclerView, recent7DaysBt, recentOneMonthBt, shareBt, todayBt, topLl,
          trendEmptyView, trendTipsIcon, trendView, userIcon, weightTrendCard);
    }
    // id still holds the failed lookup: if every view up to min_value_tv is found but
    // nameRecyclerView is not, id is R.id.nameRecyclerView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
