/*
 * Inflates the weekly report screen and resolves each view it needs by id into final fields on one
 * binding object. Five of the children are included layouts: bind finds each one's root view and
 * hands it to that layout's own binding class. The lookups run in a fixed order inside a labeled
 * block. The first id that is not found breaks out of the block, leaving that id behind so the
 * thrown exception can name it. getRoot returns the FrameLayout root.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * A view Binding object can inflate an XML layout file into a specific View
 * and can hold references to any views that have an ID in the corresponding
 * layout file.
 */
public final class WeekReportActivityBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Holds the child binding built by WeekReportBestBinding.bind from the view with id best_layout,
   * not the raw view; the same holds for the other Binding-typed fields.
   */
  @NonNull
  public final WeekReportBestBinding bestLayout;

  @NonNull
  public final LinearLayout dataLl;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final ImageView noDataIconIv;

  @NonNull
  public final LinearLayout noDataLl;

  @NonNull
  public final MTextView noDataTipsTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final WeekReportSportBinding sportLayout;

  @NonNull
  public final WeekReportStepBinding stepLayout;

  @NonNull
  public final WeekReportSummaryBinding summaryLayout;

  @NonNull
  public final WeekReportTargetBinding targetLayout;

  @NonNull
  public final LinearLayout themeLl;

  /**
   * Private, so every instance comes from bind, which passes this constructor only non-null views.
   */
  private WeekReportActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull WeekReportBestBinding bestLayout, @NonNull LinearLayout dataLl,
      @NonNull MTextView dateTv, @NonNull ImageView noDataIconIv, @NonNull LinearLayout noDataLl,
      @NonNull MTextView noDataTipsTv, @NonNull NestedScrollView scrollView,
      @NonNull ImageView shareIcon, @NonNull WeekReportSportBinding sportLayout,
      @NonNull WeekReportStepBinding stepLayout, @NonNull WeekReportSummaryBinding summaryLayout,
      @NonNull WeekReportTargetBinding targetLayout, @NonNull LinearLayout themeLl) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bestLayout = bestLayout;
    this.dataLl = dataLl;
    this.dateTv = dateTv;
    this.noDataIconIv = noDataIconIv;
    this.noDataLl = noDataLl;
    this.noDataTipsTv = noDataTipsTv;
    this.scrollView = scrollView;
    this.shareIcon = shareIcon;
    this.sportLayout = sportLayout;
    this.stepLayout = stepLayout;
    this.summaryLayout = summaryLayout;
    this.targetLayout = targetLayout;
    this.themeLl = themeLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the new root rather
    // than the parent, and bind needs that root. The parent, if given, still supplies layout
    // params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.week_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekReportActivityBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.best_layout;
      View bestLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestLayout == null) {
        break missingId;
      }
      // Binding the child can itself throw if one of that layout's own required ids is absent.
      WeekReportBestBinding bestLayoutBinding = WeekReportBestBinding.bind(bestLayout);

      id = R.id.data_ll;
      LinearLayout dataLl = ViewBindings.findChildViewById(rootView, id);
      if (dataLl == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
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
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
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

      id = R.id.theme_ll;
      LinearLayout themeLl = ViewBindings.findChildViewById(rootView, id);
      if (themeLl == null) {
        break missingId;
      }

      // Assumes the root is a FrameLayout; a root of another type throws ClassCastException here.
      return new WeekReportActivityBinding((FrameLayout) rootView, backImg, bestLayoutBinding,
          dataLl, dateTv, noDataIconIv, noDataLl, noDataTipsTv, scrollView, shareIcon,
          sportLayoutBinding, stepLayoutBinding, summaryLayoutBinding, targetLayoutBinding,
          themeLl);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
