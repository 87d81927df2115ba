/*
 * Binds the views of the water_drink_main_activity layout to final typed fields, so callers use
 * them directly instead of looking each one up. The two inflate methods build the view tree from
 * that layout, and both end in bind. Bind looks up the 40 child views one ID at a time in a fixed
 * order. It passes them, with the root cast to FrameLayout, to the private constructor. The first
 * ID that finds no view stops the lookups and is reported by name in a NullPointerException, so a
 * returned binding always has every field set.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.view.WaveView;

public final class WaterDrinkMainActivityBinding implements ViewBinding {
  /**
   * This holds the same object that was passed to bind, so it is the layout's top-level view. It
   * must be a FrameLayout, because bind casts it before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor. Each is non-null, since
   * bind reaches the constructor only after each lookup returned a view.
   */
  @NonNull
  public final MTextView avgDrinkAmountTv;

  @NonNull
  public final MTextView avgDrinkAmountUnitTv;

  @NonNull
  public final MTextView avgDrinkLabel;

  @NonNull
  public final RelativeLayout avgDrinkView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView continusDrinkAmountTv;

  @NonNull
  public final MTextView continusDrinkDayUnitTv;

  @NonNull
  public final MTextView continusDrinkLabel;

  @NonNull
  public final RelativeLayout continusDrinkView;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final LinearLayout drinkRecords;

  @NonNull
  public final MTextView drinkSummaryTv;

  @NonNull
  public final MTextView editTv;

  @NonNull
  public final ImageView goalSetFlag;

  @NonNull
  public final MTextView recordAllTv;

  @NonNull
  public final LinearLayout recordsView;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView skinSetImg;

  @NonNull
  public final RelativeLayout skinSetView;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final ImageView waterAddIcon;

  @NonNull
  public final MTextView waterAmountPercentTv;

  @NonNull
  public final ImageView waterAmountTipIcon;

  @NonNull
  public final MTextView waterAmountTv;

  @NonNull
  public final RelativeLayout waterContaimerView;

  @NonNull
  public final ImageView waterGoalCompleteImg;

  @NonNull
  public final LinearLayout waterGoalInfoView;

  @NonNull
  public final MTextView waterGoalTv;

  @NonNull
  public final ImageView waterRoleImg;

  /**
   * Each of waterShortCut1, 2 and 3 comes as a LinearLayout plus an ImageView and an MTextView.
   * Bind looks up each trio together, container first, group 1 through 3.
   */
  @NonNull
  public final LinearLayout waterShortCut1;

  @NonNull
  public final ImageView waterShortCut1Icon;

  @NonNull
  public final MTextView waterShortCut1Tv;

  @NonNull
  public final LinearLayout waterShortCut2;

  @NonNull
  public final ImageView waterShortCut2Icon;

  @NonNull
  public final MTextView waterShortCut2Tv;

  @NonNull
  public final LinearLayout waterShortCut3;

  @NonNull
  public final ImageView waterShortCut3Icon;

  @NonNull
  public final MTextView waterShortCut3Tv;

  @NonNull
  public final WaveView waveview;

  /**
   * The constructor is private, and its only caller is bind, which supplies the root and all 40
   * views in this parameter order. Adding a view field needs a parameter, an assignment and a
   * lookup in bind, each kept in matching position. Swapping two arguments of the same type would
   * compile but bind the wrong views.
   */
  private WaterDrinkMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView avgDrinkAmountTv, @NonNull MTextView avgDrinkAmountUnitTv,
      @NonNull MTextView avgDrinkLabel, @NonNull RelativeLayout avgDrinkView,
      @NonNull ImageView backImg, @NonNull MTextView continusDrinkAmountTv,
      @NonNull MTextView continusDrinkDayUnitTv, @NonNull MTextView continusDrinkLabel,
      @NonNull RelativeLayout continusDrinkView, @NonNull MTextView dateTv,
      @NonNull LinearLayout drinkRecords, @NonNull MTextView drinkSummaryTv,
      @NonNull MTextView editTv, @NonNull ImageView goalSetFlag, @NonNull MTextView recordAllTv,
      @NonNull LinearLayout recordsView, @NonNull ImageView settingIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView skinSetImg,
      @NonNull RelativeLayout skinSetView, @NonNull MTextView titleTv,
      @NonNull ImageView waterAddIcon, @NonNull MTextView waterAmountPercentTv,
      @NonNull ImageView waterAmountTipIcon, @NonNull MTextView waterAmountTv,
      @NonNull RelativeLayout waterContaimerView, @NonNull ImageView waterGoalCompleteImg,
      @NonNull LinearLayout waterGoalInfoView, @NonNull MTextView waterGoalTv,
      @NonNull ImageView waterRoleImg, @NonNull LinearLayout waterShortCut1,
      @NonNull ImageView waterShortCut1Icon, @NonNull MTextView waterShortCut1Tv,
      @NonNull LinearLayout waterShortCut2, @NonNull ImageView waterShortCut2Icon,
      @NonNull MTextView waterShortCut2Tv, @NonNull LinearLayout waterShortCut3,
      @NonNull ImageView waterShortCut3Icon, @NonNull MTextView waterShortCut3Tv,
      @NonNull WaveView waveview) {
    this.rootView = rootView;
    this.avgDrinkAmountTv = avgDrinkAmountTv;
    this.avgDrinkAmountUnitTv = avgDrinkAmountUnitTv;
    this.avgDrinkLabel = avgDrinkLabel;
    this.avgDrinkView = avgDrinkView;
    this.backImg = backImg;
    this.continusDrinkAmountTv = continusDrinkAmountTv;
    this.continusDrinkDayUnitTv = continusDrinkDayUnitTv;
    this.continusDrinkLabel = continusDrinkLabel;
    this.continusDrinkView = continusDrinkView;
    this.dateTv = dateTv;
    this.drinkRecords = drinkRecords;
    this.drinkSummaryTv = drinkSummaryTv;
    this.editTv = editTv;
    this.goalSetFlag = goalSetFlag;
    this.recordAllTv = recordAllTv;
    this.recordsView = recordsView;
    this.settingIcon = settingIcon;
    this.shareIcon = shareIcon;
    this.skinSetImg = skinSetImg;
    this.skinSetView = skinSetView;
    this.titleTv = titleTv;
    this.waterAddIcon = waterAddIcon;
    this.waterAmountPercentTv = waterAmountPercentTv;
    this.waterAmountTipIcon = waterAmountTipIcon;
    this.waterAmountTv = waterAmountTv;
    this.waterContaimerView = waterContaimerView;
    this.waterGoalCompleteImg = waterGoalCompleteImg;
    this.waterGoalInfoView = waterGoalInfoView;
    this.waterGoalTv = waterGoalTv;
    this.waterRoleImg = waterRoleImg;
    this.waterShortCut1 = waterShortCut1;
    this.waterShortCut1Icon = waterShortCut1Icon;
    this.waterShortCut1Tv = waterShortCut1Tv;
    this.waterShortCut2 = waterShortCut2;
    this.waterShortCut2Icon = waterShortCut2Icon;
    this.waterShortCut2Tv = waterShortCut2Tv;
    this.waterShortCut3 = waterShortCut3;
    this.waterShortCut3Icon = waterShortCut3Icon;
    this.waterShortCut3Tv = waterShortCut3Tv;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Java allows a narrower return type here, so callers get the root as a FrameLayout without
    // casting the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static WaterDrinkMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDrinkMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, and attaching is
    // always false here. Attaching happens once, through addView below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.water_drink_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs whether or not the root was attached, so a layout missing a view fails here even
    // after addView has put the root into parent.
    return bind(root);
  }

  @NonNull
  public static WaterDrinkMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both avg_drink_amount_tv
      // and waveview are absent, only avg_drink_amount_tv is reported, and later IDs are never
      // searched.
      id = R.id.avg_drink_amount_tv;
      // findChildViewById is generic, so assigning its result to an MTextView local casts the
      // found view. A view of another class under this ID throws ClassCastException rather than
      // breaking out with the missing-view message. The same holds for every typed lookup below.
      MTextView avgDrinkAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (avgDrinkAmountTv == null) {
        break missingId;
      }

      id = R.id.avg_drink_amount_unit_tv;
      MTextView avgDrinkAmountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (avgDrinkAmountUnitTv == null) {
        break missingId;
      }

      id = R.id.avg_drink_label;
      MTextView avgDrinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (avgDrinkLabel == null) {
        break missingId;
      }

      id = R.id.avg_drink_view;
      RelativeLayout avgDrinkView = ViewBindings.findChildViewById(rootView, id);
      if (avgDrinkView == null) {
        break missingId;
      }

      // This ID is spelled backImg in camel case, unlike the others, so the field name matches it
      // directly.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.continus_drink_amount_tv;
      MTextView continusDrinkAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (continusDrinkAmountTv == null) {
        break missingId;
      }

      id = R.id.continus_drink_day_unit_tv;
      MTextView continusDrinkDayUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (continusDrinkDayUnitTv == null) {
        break missingId;
      }

      id = R.id.continus_drink_label;
      MTextView continusDrinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (continusDrinkLabel == null) {
        break missingId;
      }

      id = R.id.continus_drink_view;
      RelativeLayout continusDrinkView = ViewBindings.findChildViewById(rootView, id);
      if (continusDrinkView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // drink_records and records_view are separate IDs, each bound to its own LinearLayout field.
      // Both must be present for bind to succeed.
      id = R.id.drink_records;
      LinearLayout drinkRecords = ViewBindings.findChildViewById(rootView, id);
      if (drinkRecords == null) {
        break missingId;
      }

      id = R.id.drink_summary_tv;
      MTextView drinkSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkSummaryTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      MTextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.goal_set_flag;
      ImageView goalSetFlag = ViewBindings.findChildViewById(rootView, id);
      if (goalSetFlag == null) {
        break missingId;
      }

      id = R.id.record_all_tv;
      MTextView recordAllTv = ViewBindings.findChildViewById(rootView, id);
      if (recordAllTv == null) {
        break missingId;
      }

      id = R.id.records_view;
      LinearLayout recordsView = ViewBindings.findChildViewById(rootView, id);
      if (recordsView == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.skin_set_img;
      ImageView skinSetImg = ViewBindings.findChildViewById(rootView, id);
      if (skinSetImg == null) {
        break missingId;
      }

      id = R.id.skin_set_view;
      RelativeLayout skinSetView = ViewBindings.findChildViewById(rootView, id);
      if (skinSetView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.water_add_icon;
      ImageView waterAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterAddIcon == null) {
        break missingId;
      }

      id = R.id.water_amount_percent_tv;
      MTextView waterAmountPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountPercentTv == null) {
        break missingId;
      }

      id = R.id.water_amount_tip_icon;
      ImageView waterAmountTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountTipIcon == null) {
        break missingId;
      }

      id = R.id.water_amount_tv;
      MTextView waterAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountTv == null) {
        break missingId;
      }

      // The ID is water_contaimer_view as spelled here, and the field waterContaimerView follows
      // it. A layout ID spelled any other way is not found and breaks out here.
      id = R.id.water_contaimer_view;
      RelativeLayout waterContaimerView = ViewBindings.findChildViewById(rootView, id);
      if (waterContaimerView == null) {
        break missingId;
      }

      id = R.id.water_goal_complete_img;
      ImageView waterGoalCompleteImg = ViewBindings.findChildViewById(rootView, id);
      if (waterGoalCompleteImg == null) {
        break missingId;
      }

      id = R.id.water_goal_info_view;
      LinearLayout waterGoalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (waterGoalInfoView == null) {
        break missingId;
      }

      id = R.id.water_goal_tv;
      MTextView waterGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (waterGoalTv == null) {
        break missingId;
      }

      id = R.id.water_role_img;
      ImageView waterRoleImg = ViewBindings.findChildViewById(rootView, id);
      if (waterRoleImg == null) {
        break missingId;
      }

      // This is the start of the three shortcut trios, each checked container, icon, then text.
      id = R.id.water_short_cut_1;
      LinearLayout waterShortCut1 = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut1 == null) {
        break missingId;
      }

      id = R.id.water_short_cut_1_icon;
      ImageView waterShortCut1Icon = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut1Icon == null) {
        break missingId;
      }

      id = R.id.water_short_cut_1_tv;
      MTextView waterShortCut1Tv = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut1Tv == null) {
        break missingId;
      }

      id = R.id.water_short_cut_2;
      LinearLayout waterShortCut2 = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut2 == null) {
        break missingId;
      }

      id = R.id.water_short_cut_2_icon;
      ImageView waterShortCut2Icon = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut2Icon == null) {
        break missingId;
      }

      id = R.id.water_short_cut_2_tv;
      MTextView waterShortCut2Tv = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut2Tv == null) {
        break missingId;
      }

      id = R.id.water_short_cut_3;
      LinearLayout waterShortCut3 = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut3 == null) {
        break missingId;
      }

      id = R.id.water_short_cut_3_icon;
      ImageView waterShortCut3Icon = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut3Icon == null) {
        break missingId;
      }

      id = R.id.water_short_cut_3_tv;
      MTextView waterShortCut3Tv = ViewBindings.findChildViewById(rootView, id);
      if (waterShortCut3Tv == null) {
        break missingId;
      }

      id = R.id.waveview;
      // WaveView is the only bound type imported from this app's own view package. As the last
      // check, it runs only once all 39 earlier views were found.
      WaveView waveview = ViewBindings.findChildViewById(rootView, id);
      if (waveview == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeeded. The cast needs the root passed to bind to be a
      // FrameLayout. Any other root throws ClassCastException here, after every child lookup has
      // already run.
      return new WaterDrinkMainActivityBinding((FrameLayout) rootView, avgDrinkAmountTv,
          avgDrinkAmountUnitTv, avgDrinkLabel, avgDrinkView, backImg, continusDrinkAmountTv,
          continusDrinkDayUnitTv, continusDrinkLabel, continusDrinkView, dateTv, drinkRecords,
          drinkSummaryTv, editTv, goalSetFlag, recordAllTv, recordsView, settingIcon, shareIcon,
          skinSetImg, skinSetView, titleTv, waterAddIcon, waterAmountPercentTv, waterAmountTipIcon,
          waterAmountTv, waterContaimerView, waterGoalCompleteImg, waterGoalInfoView, waterGoalTv,
          waterRoleImg, waterShortCut1, waterShortCut1Icon, waterShortCut1Tv, waterShortCut2,
          waterShortCut2Icon, waterShortCut2Tv, waterShortCut3, waterShortCut3Icon, waterShortCut3Tv,
          waveview);
    }
    // Runs only after a break, with id still holding the ID whose lookup failed. getResourceName
    // turns it into a package:type/entry name, such as one ending in id/water_goal_tv, so the
    // message names the layout entry instead of a raw number. This String does not clash with the
    // block label of the same name, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it. A
    // layout missing any bound view fails at the first bind unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
