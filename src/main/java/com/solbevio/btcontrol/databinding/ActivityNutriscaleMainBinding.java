/*
 * Gives typed access to the views of the activity_nutriscale_main layout, so callers use fields
 * instead of repeated id lookups. An instance comes from inflate, which inflates the layout and
 * hands its root to bind, or from calling bind directly on a view that is already inflated. bind
 * resolves each required id under that root in a fixed order and passes the results to the private
 * constructor. If any id is absent it throws instead of returning a partly filled object. The
 * included calendar week view is held as its own nested binding, not as a raw view.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.WeightPlanProgressView;
import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.databinding.WaterCalendarWeekViewBinding;

/**
 * Instances are made only by bind, which passes only views that were found, so every public field
 * can be used without a null check for as long as the binding is held.
 */
public final class ActivityNutriscaleMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts whatever root it receives to FrameLayout,
   * so the layout's top element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Holds the binding object for the included week calendar rather than the view itself, so that
   * view's children are reached through this object's fields.
   */
  @NonNull
  public final WaterCalendarWeekViewBinding calendarWeekView;

  @NonNull
  public final ProgressBar carbProgress;

  @NonNull
  public final MTextView carbValueTv;

  @NonNull
  public final MTextView currentValueTv;

  @NonNull
  public final LinearLayout dataViewLl;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ProgressBar fatProgress;

  @NonNull
  public final MTextView fatValueTv;

  @NonNull
  public final LinearLayout foodOptions;

  /**
   * Typed as plain View, like foodScaleDivier, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View foodOptionsEndMargin;

  @NonNull
  public final ImageView foodPlus;

  @NonNull
  public final ImageView foodScale;

  @NonNull
  public final View foodScaleDivier;

  @NonNull
  public final ImageView foodWan;

  @NonNull
  public final ImageView foodWu;

  @NonNull
  public final ImageView foodZao;

  @NonNull
  public final RelativeLayout goalBarContainer;

  /**
   * A custom view type. findChildViewById returns a generic result, so if the layout puts a
   * different class at this id, the ClassCastException surfaces inside bind when the result is
   * assigned.
   */
  @NonNull
  public final WeightPlanProgressView goalProgressBar;

  @NonNull
  public final ProgressBar proteinProgress;

  @NonNull
  public final MTextView proteinValueTv;

  @NonNull
  public final ImageView settingBt;

  @NonNull
  public final MTextView targetValueTv;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final LinearLayout titleTimeView;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final ImageView trendBt;

  @NonNull
  public final MTextView userNameTv;

  /**
   * Arguments follow the same alphabetical order as the fields and as bind's lookups. A new view
   * needs a field, a parameter here and an argument in bind's call, all in matching positions.
   */
  private ActivityNutriscaleMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull WaterCalendarWeekViewBinding calendarWeekView, @NonNull ProgressBar carbProgress,
      @NonNull MTextView carbValueTv, @NonNull MTextView currentValueTv,
      @NonNull LinearLayout dataViewLl, @NonNull RelativeLayout emptyView,
      @NonNull ProgressBar fatProgress, @NonNull MTextView fatValueTv,
      @NonNull LinearLayout foodOptions, @NonNull View foodOptionsEndMargin,
      @NonNull ImageView foodPlus, @NonNull ImageView foodScale, @NonNull View foodScaleDivier,
      @NonNull ImageView foodWan, @NonNull ImageView foodWu, @NonNull ImageView foodZao,
      @NonNull RelativeLayout goalBarContainer, @NonNull WeightPlanProgressView goalProgressBar,
      @NonNull ProgressBar proteinProgress, @NonNull MTextView proteinValueTv,
      @NonNull ImageView settingBt, @NonNull MTextView targetValueTv, @NonNull LinearLayout timeLl,
      @NonNull MTextView timeTv, @NonNull LinearLayout titleTimeView, @NonNull FrameLayout topLl,
      @NonNull ImageView trendBt, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.calendarWeekView = calendarWeekView;
    this.carbProgress = carbProgress;
    this.carbValueTv = carbValueTv;
    this.currentValueTv = currentValueTv;
    this.dataViewLl = dataViewLl;
    this.emptyView = emptyView;
    this.fatProgress = fatProgress;
    this.fatValueTv = fatValueTv;
    this.foodOptions = foodOptions;
    this.foodOptionsEndMargin = foodOptionsEndMargin;
    this.foodPlus = foodPlus;
    this.foodScale = foodScale;
    this.foodScaleDivier = foodScaleDivier;
    this.foodWan = foodWan;
    this.foodWu = foodWu;
    this.foodZao = foodZao;
    this.goalBarContainer = goalBarContainer;
    this.goalProgressBar = goalProgressBar;
    this.proteinProgress = proteinProgress;
    this.proteinValueTv = proteinValueTv;
    this.settingBt = settingBt;
    this.targetValueTv = targetValueTv;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
    this.titleTimeView = titleTimeView;
    this.topLl = topLl;
    this.trendBt = trendBt;
    this.userNameTv = userNameTv;
  }

  /**
   * Returns the same root view that bind received, already narrowed to FrameLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The inflater then has nothing to build LayoutParams from, so layout
   * attributes on the root element that depend on a parent are dropped, and attaching the root is
   * left to the caller.
   */
  @NonNull
  public static ActivityNutriscaleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutriscaleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type.
    // attachToRoot is false so the inflater itself does not add the view. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_nutriscale_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree whose descendants carry these ids. Each call does
   * every lookup again and returns a new binding.
   */
  @NonNull
  public static ActivityNutriscaleMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each lookup stores its id before searching. A failed lookup breaks out of this block with id
    // still holding the id that failed, and reaching the return statement means every view was
    // found.
    missingId: {
      id = R.id.backImg;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches, which the check turns into a break.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // Found as a plain View first, because the nested binding's bind needs the view as its root.
      id = R.id.calendar_week_view;
      View calendarWeekView = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeekView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null.
      WaterCalendarWeekViewBinding binding_calendarWeekView = WaterCalendarWeekViewBinding.bind(calendarWeekView);

      id = R.id.carb_progress;
      ProgressBar carbProgress = ViewBindings.findChildViewById(rootView, id);
      if (carbProgress == null) {
        break missingId;
      }

      id = R.id.carb_value_tv;
      MTextView carbValueTv = ViewBindings.findChildViewById(rootView, id);
      if (carbValueTv == null) {
        break missingId;
      }

      id = R.id.current_value_tv;
      MTextView currentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (currentValueTv == null) {
        break missingId;
      }

      id = R.id.data_view_ll;
      LinearLayout dataViewLl = ViewBindings.findChildViewById(rootView, id);
      if (dataViewLl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fat_progress;
      ProgressBar fatProgress = ViewBindings.findChildViewById(rootView, id);
      if (fatProgress == null) {
        break missingId;
      }

      // Example: if the layout lacks fat_value_tv, the first eight lookups succeed, id becomes
      // R.id.fat_value_tv, this check breaks out, and the message ends with "id/fat_value_tv".
      id = R.id.fat_value_tv;
      MTextView fatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fatValueTv == null) {
        break missingId;
      }

      id = R.id.food_options;
      LinearLayout foodOptions = ViewBindings.findChildViewById(rootView, id);
      if (foodOptions == null) {
        break missingId;
      }

      id = R.id.food_options_end_margin;
      View foodOptionsEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (foodOptionsEndMargin == null) {
        break missingId;
      }

      id = R.id.food_plus;
      ImageView foodPlus = ViewBindings.findChildViewById(rootView, id);
      if (foodPlus == null) {
        break missingId;
      }

      id = R.id.food_scale;
      ImageView foodScale = ViewBindings.findChildViewById(rootView, id);
      if (foodScale == null) {
        break missingId;
      }

      id = R.id.food_scale_divier;
      View foodScaleDivier = ViewBindings.findChildViewById(rootView, id);
      if (foodScaleDivier == null) {
        break missingId;
      }

      id = R.id.food_wan;
      ImageView foodWan = ViewBindings.findChildViewById(rootView, id);
      if (foodWan == null) {
        break missingId;
      }

      id = R.id.food_wu;
      ImageView foodWu = ViewBindings.findChildViewById(rootView, id);
      if (foodWu == null) {
        break missingId;
      }

      id = R.id.food_zao;
      ImageView foodZao = ViewBindings.findChildViewById(rootView, id);
      if (foodZao == null) {
        break missingId;
      }

      id = R.id.goal_bar_container;
      RelativeLayout goalBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalBarContainer == null) {
        break missingId;
      }

      id = R.id.goal_progress_bar;
      WeightPlanProgressView goalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressBar == null) {
        break missingId;
      }

      id = R.id.protein_progress;
      ProgressBar proteinProgress = ViewBindings.findChildViewById(rootView, id);
      if (proteinProgress == null) {
        break missingId;
      }

      id = R.id.protein_value_tv;
      MTextView proteinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (proteinValueTv == null) {
        break missingId;
      }

      id = R.id.setting_bt;
      ImageView settingBt = ViewBindings.findChildViewById(rootView, id);
      if (settingBt == null) {
        break missingId;
      }

      id = R.id.target_value_tv;
      MTextView targetValueTv = ViewBindings.findChildViewById(rootView, id);
      if (targetValueTv == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_time_view;
      LinearLayout titleTimeView = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeView == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.trend_bt;
      ImageView trendBt = ViewBindings.findChildViewById(rootView, id);
      if (trendBt == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null views. The cast is where a root that
      // is not a FrameLayout would fail.
      return new ActivityNutriscaleMainBinding((FrameLayout) rootView, backImg,
          binding_calendarWeekView, carbProgress, carbValueTv, currentValueTv, dataViewLl,
          emptyView, fatProgress, fatValueTv, foodOptions, foodOptionsEndMargin, foodPlus,
          foodScale, foodScaleDivier, foodWan, foodWu, foodZao, goalBarContainer, goalProgressBar,
          proteinProgress, proteinValueTv, settingBt, targetValueTv, timeLl, timeTv, titleTimeView,
          topLl, trendBt, userNameTv);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into the
    // "package:type/entry" form, which is more readable in the exception than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a mismatched layout must catch NullPointerException
    // specifically, since that is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
