/*
 * Wraps an inflated week_report_share layout in one object whose root must be a FrameLayout, and
 * exposes its named child views as typed fields so callers don't look them up again. Both inflate
 * overloads end in bind. bind checks every required id in a fixed order and either builds the
 * object or throws, naming the first id that is missing. Five of the fields are bindings for
 * included sections, and bind creates each from the view found under its id. Instances keep no
 * state beyond these final references.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * The constructor is private, so every instance comes from bind, and each public field refers to a
 * view that was in the tree when it was bound.
 */
public final class WeekReportShareBinding implements ViewBinding {
  /**
   * This is the FrameLayout that bind received, and getRoot returns it so callers can add the
   * whole layout to a window or parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  /**
   * Holds the binding of the section found under best_layout rather than that View; the section's
   * own root is bestLayout.getRoot().
   */
  @NonNull
  public final WeekReportBestBinding bestLayout;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout dataLl;

  @NonNull
  public final ImageView noDataIconIv;

  @NonNull
  public final LinearLayout noDataLl;

  @NonNull
  public final MTextView noDataTipsTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View skinTopView;

  /**
   * Built by WeekReportSportBinding.bind, which runs its own required-id checks on the view under
   * sport_layout, so all 26 of that section's views must also exist.
   */
  @NonNull
  public final WeekReportSportBinding sportLayout;

  /**
   * Built by WeekReportStepBinding.bind from the view under step_layout, so that section's four
   * text views must exist too or binding fails there.
   */
  @NonNull
  public final WeekReportStepBinding stepLayout;

  @NonNull
  public final WeekReportSummaryBinding summaryLayout;

  @NonNull
  public final WeekReportTargetBinding targetLayout;

  @NonNull
  public final MTextView userDateTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private WeekReportShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView appQrcodeImg,
      @NonNull WeekReportBestBinding bestLayout, @NonNull LinearLayout cardContainer,
      @NonNull LinearLayout dataLl, @NonNull ImageView noDataIconIv,
      @NonNull LinearLayout noDataLl, @NonNull MTextView noDataTipsTv, @NonNull ScrollView scrollView,
      @NonNull View skinTopView, @NonNull WeekReportSportBinding sportLayout,
      @NonNull WeekReportStepBinding stepLayout, @NonNull WeekReportSummaryBinding summaryLayout,
      @NonNull WeekReportTargetBinding targetLayout, @NonNull MTextView userDateTv,
      @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconView,
      @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.bestLayout = bestLayout;
    this.cardContainer = cardContainer;
    this.dataLl = dataLl;
    this.noDataIconIv = noDataIconIv;
    this.noDataLl = noDataLl;
    this.noDataTipsTv = noDataTipsTv;
    this.scrollView = scrollView;
    this.skinTopView = skinTopView;
    this.sportLayout = sportLayout;
    this.stepLayout = stepLayout;
    this.summaryLayout = summaryLayout;
    this.targetLayout = targetLayout;
    this.userDateTv = userDateTv;
    this.userIcon = userIcon;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false, so the root gets
   * no layout params from a parent and stays detached.
   */
  @NonNull
  public static WeekReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, and false keeps the
    // inflater from attaching it; attaching is done separately just below.
    View root = inflater.inflate(R.layout.week_report_share, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static WeekReportShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.best_layout;
      View bestLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestLayout == null) {
        break missingId;
      }
      // A nested section is bound right after its view is found and before the remaining ids are
      // checked. A failure inside that section is thrown from the section's own bind even when a
      // later id here is also missing.
      WeekReportBestBinding bestLayoutBinding = WeekReportBestBinding.bind(bestLayout);

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.data_ll;
      LinearLayout dataLl = ViewBindings.findChildViewById(rootView, id);
      if (dataLl == null) {
        break missingId;
      }

      id = R.id.no_data_icon_iv;
      ImageView noDataIconIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIconIv == null) {
        break missingId;
      }

      id = R.id.no_data_ll;
      LinearLayout noDataLl = ViewBindings.findChildViewById(rootView, id);
      if (noDataLl == null) {
        break missingId;
      }

      id = R.id.no_data_tips_tv;
      MTextView noDataTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipsTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.sport_layout;
      View sportLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLayout == null) {
        break missingId;
      }
      WeekReportSportBinding sportLayoutBinding = WeekReportSportBinding.bind(sportLayout);

      id = R.id.step_layout;
      View stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }
      WeekReportStepBinding stepLayoutBinding = WeekReportStepBinding.bind(stepLayout);

      id = R.id.summary_layout;
      View summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      WeekReportSummaryBinding summaryLayoutBinding = WeekReportSummaryBinding.bind(summaryLayout);

      id = R.id.target_layout;
      View targetLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetLayout == null) {
        break missingId;
      }
      WeekReportTargetBinding targetLayoutBinding = WeekReportTargetBinding.bind(targetLayout);

      id = R.id.user_date_tv;
      MTextView userDateTv = ViewBindings.findChildViewById(rootView, id);
      if (userDateTv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      RelativeLayout userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException, even after every id was found.
      return new WeekReportShareBinding((FrameLayout) rootView, appQrcodeImg, bestLayoutBinding,
          cardContainer, dataLl, noDataIconIv, noDataLl, noDataTipsTv, scrollView, skinTopView,
          sportLayoutBinding, stepLayoutBinding, summaryLayoutBinding, targetLayoutBinding,
          userDateTv, userIcon, userIconView, userNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view. For example, it ends in id/scroll_view when the scroll view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
