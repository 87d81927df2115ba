/*
 * Gives typed access to the water_drink_share_layout tree: a FrameLayout root and thirty required
 * children, including text views, images, linear and relative layouts, a ScrollView and a
 * WaveView. Either inflate overload builds the tree, may add it to a parent, and then calls bind.
 * bind looks up the children in the order the fields are declared and calls the private
 * constructor only when all thirty are present. One absent id aborts the whole binding with an
 * exception, so no instance exists with a missing field, and callers fill the views through the
 * public fields.
 */
package com.solbevio.waterdrink.databinding;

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
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.view.WaveView;

public final class WaterDrinkShareLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final MTextView avgDrinkAmountTv;

  @NonNull
  public final MTextView avgDrinkAmountUnitTv;

  @NonNull
  public final MTextView avgDrinkLabel;

  @NonNull
  public final RelativeLayout avgDrinkView;

  @NonNull
  public final MTextView continusDrinkAmountTv;

  @NonNull
  public final MTextView continusDrinkDayUnitTv;

  @NonNull
  public final MTextView continusDrinkLabel;

  @NonNull
  public final RelativeLayout continusDrinkView;

  /**
   * Typed as LinearLayout, so it has no adapter; any rows shown in it must be added to it as child
   * views by the caller.
   */
  @NonNull
  public final LinearLayout drinkRecordList;

  @NonNull
  public final MTextView drinkTargetAmountTv;

  @NonNull
  public final MTextView drinkTargetLabel;

  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Declared only as View, so the lookup accepts a view of any class carrying the id
   * skin_top_view.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView timestampTv;

  @NonNull
  public final MTextView todayWaterDrinkLabelTv;

  /**
   * A CircleImageView, unlike userIconLeft and userIconRight, which are plain ImageViews; bind
   * checks each one's class separately through the cast at its assignment.
   */
  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final ImageView userIconLeft;

  @NonNull
  public final ImageView userIconRight;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  @NonNull
  public final MTextView waterAmountPercentTv;

  @NonNull
  public final MTextView waterAmountTv;

  @NonNull
  public final MTextView waterDrinkAmountFinishTv;

  @NonNull
  public final MTextView waterDrinkFinishSummaryTv;

  @NonNull
  public final LinearLayout waterDrinkProgressView;

  @NonNull
  public final LinearLayout waterDrinkTargetFinishView;

  @NonNull
  public final ImageView waterGoalCompleteImg;

  @NonNull
  public final ImageView waterRoleImg;

  /**
   * Both this WaveView and waterAmountPercentTv are found under this layout's root only, so ids
   * reused in other layouts do not clash here.
   */
  @NonNull
  public final WaveView waveview;

  /**
   * Takes the thirty children in the order bind finds them and only assigns them; the non-null
   * promise on each field rests on bind having checked every lookup first.
   */
  private WaterDrinkShareLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appQrcodeImg, @NonNull MTextView avgDrinkAmountTv,
      @NonNull MTextView avgDrinkAmountUnitTv, @NonNull MTextView avgDrinkLabel,
      @NonNull RelativeLayout avgDrinkView, @NonNull MTextView continusDrinkAmountTv,
      @NonNull MTextView continusDrinkDayUnitTv, @NonNull MTextView continusDrinkLabel,
      @NonNull RelativeLayout continusDrinkView, @NonNull LinearLayout drinkRecordList,
      @NonNull MTextView drinkTargetAmountTv, @NonNull MTextView drinkTargetLabel,
      @NonNull ScrollView rootScrollView, @NonNull View skinTopView,
      @NonNull MTextView timestampTv, @NonNull MTextView todayWaterDrinkLabelTv,
      @NonNull CircleImageView userIcon, @NonNull ImageView userIconLeft,
      @NonNull ImageView userIconRight, @NonNull RelativeLayout userIconView,
      @NonNull MTextView userNameTv, @NonNull MTextView waterAmountPercentTv,
      @NonNull MTextView waterAmountTv, @NonNull MTextView waterDrinkAmountFinishTv,
      @NonNull MTextView waterDrinkFinishSummaryTv, @NonNull LinearLayout waterDrinkProgressView,
      @NonNull LinearLayout waterDrinkTargetFinishView, @NonNull ImageView waterGoalCompleteImg,
      @NonNull ImageView waterRoleImg, @NonNull WaveView waveview) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.avgDrinkAmountTv = avgDrinkAmountTv;
    this.avgDrinkAmountUnitTv = avgDrinkAmountUnitTv;
    this.avgDrinkLabel = avgDrinkLabel;
    this.avgDrinkView = avgDrinkView;
    this.continusDrinkAmountTv = continusDrinkAmountTv;
    this.continusDrinkDayUnitTv = continusDrinkDayUnitTv;
    this.continusDrinkLabel = continusDrinkLabel;
    this.continusDrinkView = continusDrinkView;
    this.drinkRecordList = drinkRecordList;
    this.drinkTargetAmountTv = drinkTargetAmountTv;
    this.drinkTargetLabel = drinkTargetLabel;
    this.rootScrollView = rootScrollView;
    this.skinTopView = skinTopView;
    this.timestampTv = timestampTv;
    this.todayWaterDrinkLabelTv = todayWaterDrinkLabelTv;
    this.userIcon = userIcon;
    this.userIconLeft = userIconLeft;
    this.userIconRight = userIconRight;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
    this.waterAmountPercentTv = waterAmountPercentTv;
    this.waterAmountTv = waterAmountTv;
    this.waterDrinkAmountFinishTv = waterDrinkAmountFinishTv;
    this.waterDrinkFinishSummaryTv = waterDrinkFinishSummaryTv;
    this.waterDrinkProgressView = waterDrinkProgressView;
    this.waterDrinkTargetFinishView = waterDrinkTargetFinishView;
    this.waterGoalCompleteImg = waterGoalCompleteImg;
    this.waterRoleImg = waterRoleImg;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDrinkShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from XML are not turned into LayoutParams
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDrinkShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size LayoutParams for that parent
    // without adding the root yet; the addView below does the attaching, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.water_drink_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws after addView has
    // already put the root into the parent.
    return bind(root);
  }

  @NonNull
  public static WaterDrinkShareLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // Shares its name with the String local declared after the block; this compiles because labels
    // live in a separate namespace from variables.
    missingId: {
      id = R.id.app_qrcode_img;
      // The generic return is cast to ImageView here, so a view with this id but a different class
      // throws ClassCastException rather than returning null.
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.avg_drink_amount_tv;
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

      id = R.id.drink_record_list;
      LinearLayout drinkRecordList = ViewBindings.findChildViewById(rootView, id);
      if (drinkRecordList == null) {
        break missingId;
      }

      id = R.id.drink_target_amount_tv;
      MTextView drinkTargetAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTargetAmountTv == null) {
        break missingId;
      }

      id = R.id.drink_target_label;
      MTextView drinkTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (drinkTargetLabel == null) {
        break missingId;
      }

      // rootScrollView is a child found by the id root_scroll_view, distinct from the FrameLayout
      // that bind receives as rootView.
      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.timestamp_tv;
      MTextView timestampTv = ViewBindings.findChildViewById(rootView, id);
      if (timestampTv == null) {
        break missingId;
      }

      id = R.id.today_water_drink_label_tv;
      MTextView todayWaterDrinkLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (todayWaterDrinkLabelTv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_left;
      ImageView userIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (userIconLeft == null) {
        break missingId;
      }

      id = R.id.user_icon_right;
      ImageView userIconRight = ViewBindings.findChildViewById(rootView, id);
      if (userIconRight == null) {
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

      id = R.id.water_amount_percent_tv;
      MTextView waterAmountPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountPercentTv == null) {
        break missingId;
      }

      id = R.id.water_amount_tv;
      MTextView waterAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountTv == null) {
        break missingId;
      }

      id = R.id.water_drink_amount_finish_tv;
      MTextView waterDrinkAmountFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (waterDrinkAmountFinishTv == null) {
        break missingId;
      }

      id = R.id.water_drink_finish_summary_tv;
      MTextView waterDrinkFinishSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (waterDrinkFinishSummaryTv == null) {
        break missingId;
      }

      id = R.id.water_drink_progress_view;
      LinearLayout waterDrinkProgressView = ViewBindings.findChildViewById(rootView, id);
      if (waterDrinkProgressView == null) {
        break missingId;
      }

      id = R.id.water_drink_target_finish_view;
      LinearLayout waterDrinkTargetFinishView = ViewBindings.findChildViewById(rootView, id);
      if (waterDrinkTargetFinishView == null) {
        break missingId;
      }

      id = R.id.water_goal_complete_img;
      ImageView waterGoalCompleteImg = ViewBindings.findChildViewById(rootView, id);
      if (waterGoalCompleteImg == null) {
        break missingId;
      }

      id = R.id.water_role_img;
      ImageView waterRoleImg = ViewBindings.findChildViewById(rootView, id);
      if (waterRoleImg == null) {
        break missingId;
      }

      id = R.id.waveview;
      WaveView waveview = ViewBindings.findChildViewById(rootView, id);
      if (waveview == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only once all thirty children are found, so a wrong root
      // class is reported only when the layout is otherwise complete.
      return new WaterDrinkShareLayoutBinding((FrameLayout) rootView, appQrcodeImg,
          avgDrinkAmountTv, avgDrinkAmountUnitTv, avgDrinkLabel, avgDrinkView,
          continusDrinkAmountTv, continusDrinkDayUnitTv, continusDrinkLabel, continusDrinkView,
          drinkRecordList, drinkTargetAmountTv, drinkTargetLabel, rootScrollView, skinTopView,
          timestampTv, todayWaterDrinkLabelTv, userIcon, userIconLeft, userIconRight, userIconView,
          userNameTv, waterAmountPercentTv, waterAmountTv, waterDrinkAmountFinishTv,
          waterDrinkFinishSummaryTv, waterDrinkProgressView, waterDrinkTargetFinishView,
          waterGoalCompleteImg, waterRoleImg, waveview);
    }
    // id holds the first id that came back null. If avg_drink_label and waveview are both absent,
    // the message names only avg_drink_label, as "<package>:id/avg_drink_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
