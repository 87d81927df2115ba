/*
 * Gives typed references to the views of the activity_app_widgets_drink_max_layout layout, whose
 * root is a FrameLayout. Each inflate overload inflates the layout, adds it to the parent only
 * when asked and passes it to bind, which can also wrap a view that is already inflated. bind
 * looks up twenty-two children by id in a fixed order and reuses the root itself for drinkBigRoot.
 * It then passes all of them to the private constructor, so a returned binding never has an unset
 * field. If any lookup finds nothing, bind throws a NullPointerException naming the first missing
 * id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * Holds twenty-three public view fields plus the private root; all are final and assigned only in
 * the private constructor that bind calls.
 */
public final class ActivityAppWidgetsDrinkMaxLayoutBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot; drinkBigRoot below refers to the same object.
   */
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView drinkBigBgTv;

  @androidx.annotation.NonNull
  public final LinearLayout drinkBigBgValueLl;

  @androidx.annotation.NonNull
  public final ImageView drinkBigBgValueTv;

  @androidx.annotation.NonNull
  public final ImageView drinkBigFrontBgIv;

  @androidx.annotation.NonNull
  public final ImageView drinkBigGoalCompleteIv;

  @androidx.annotation.NonNull
  public final LinearLayout drinkBigRightLl;

  /**
   * Unlike the other public fields this one is not looked up by id: bind assigns it the root view
   * itself, so it and getRoot() are the same FrameLayout.
   */
  @androidx.annotation.NonNull
  public final FrameLayout drinkBigRoot;

  @androidx.annotation.NonNull
  public final TextView drinkBigTipsTv;

  @androidx.annotation.NonNull
  public final TextView drinkBigValueTv;

  @androidx.annotation.NonNull
  public final FrameLayout drinkMaxWaterFl;

  /**
   * The fields from here through drinkTypeBigValue3Tv form three parallel sets numbered 1 to 3,
   * each with an ImageView, a LinearLayout, a tips TextView and a value TextView, found under
   * their own ids.
   */
  @androidx.annotation.NonNull
  public final ImageView drinkTypeBigAdd1Iv;

  @androidx.annotation.NonNull
  public final LinearLayout drinkTypeBigAdd1NoVipIv;

  @androidx.annotation.NonNull
  public final ImageView drinkTypeBigAdd2Iv;

  @androidx.annotation.NonNull
  public final LinearLayout drinkTypeBigAdd2NoVipIv;

  @androidx.annotation.NonNull
  public final ImageView drinkTypeBigAdd3Iv;

  @androidx.annotation.NonNull
  public final LinearLayout drinkTypeBigAdd3NoVipIv;

  @androidx.annotation.NonNull
  public final TextView drinkTypeBigTipes1Tv;

  @androidx.annotation.NonNull
  public final TextView drinkTypeBigTips2Tv;

  @androidx.annotation.NonNull
  public final TextView drinkTypeBigTips3Tv;

  @androidx.annotation.NonNull
  public final TextView drinkTypeBigValue1Tv;

  @androidx.annotation.NonNull
  public final TextView drinkTypeBigValue2Tv;

  @androidx.annotation.NonNull
  public final TextView drinkTypeBigValue3Tv;

  @androidx.annotation.NonNull
  public final ImageView waterBigAddIcon;

  /**
   * Takes the root first and then each child in field order; the argument order must match the
   * call at the end of bind, because several parameters share a type and a swap would still
   * compile.
   */
  private ActivityAppWidgetsDrinkMaxLayoutBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView drinkBigBgTv,
      @androidx.annotation.NonNull LinearLayout drinkBigBgValueLl,
      @androidx.annotation.NonNull ImageView drinkBigBgValueTv,
      @androidx.annotation.NonNull ImageView drinkBigFrontBgIv,
      @androidx.annotation.NonNull ImageView drinkBigGoalCompleteIv,
      @androidx.annotation.NonNull LinearLayout drinkBigRightLl,
      @androidx.annotation.NonNull FrameLayout drinkBigRoot, @androidx.annotation.NonNull TextView drinkBigTipsTv,
      @androidx.annotation.NonNull TextView drinkBigValueTv,
      @androidx.annotation.NonNull FrameLayout drinkMaxWaterFl,
      @androidx.annotation.NonNull ImageView drinkTypeBigAdd1Iv,
      @androidx.annotation.NonNull LinearLayout drinkTypeBigAdd1NoVipIv,
      @androidx.annotation.NonNull ImageView drinkTypeBigAdd2Iv,
      @androidx.annotation.NonNull LinearLayout drinkTypeBigAdd2NoVipIv,
      @androidx.annotation.NonNull ImageView drinkTypeBigAdd3Iv,
      @androidx.annotation.NonNull LinearLayout drinkTypeBigAdd3NoVipIv,
      @androidx.annotation.NonNull TextView drinkTypeBigTipes1Tv,
      @androidx.annotation.NonNull TextView drinkTypeBigTips2Tv,
      @androidx.annotation.NonNull TextView drinkTypeBigTips3Tv,
      @androidx.annotation.NonNull TextView drinkTypeBigValue1Tv,
      @androidx.annotation.NonNull TextView drinkTypeBigValue2Tv,
      @androidx.annotation.NonNull TextView drinkTypeBigValue3Tv,
      @androidx.annotation.NonNull ImageView waterBigAddIcon) {
    this.rootView = rootView;
    this.drinkBigBgTv = drinkBigBgTv;
    this.drinkBigBgValueLl = drinkBigBgValueLl;
    this.drinkBigBgValueTv = drinkBigBgValueTv;
    this.drinkBigFrontBgIv = drinkBigFrontBgIv;
    this.drinkBigGoalCompleteIv = drinkBigGoalCompleteIv;
    this.drinkBigRightLl = drinkBigRightLl;
    this.drinkBigRoot = drinkBigRoot;
    this.drinkBigTipsTv = drinkBigTipsTv;
    this.drinkBigValueTv = drinkBigValueTv;
    this.drinkMaxWaterFl = drinkMaxWaterFl;
    this.drinkTypeBigAdd1Iv = drinkTypeBigAdd1Iv;
    this.drinkTypeBigAdd1NoVipIv = drinkTypeBigAdd1NoVipIv;
    this.drinkTypeBigAdd2Iv = drinkTypeBigAdd2Iv;
    this.drinkTypeBigAdd2NoVipIv = drinkTypeBigAdd2NoVipIv;
    this.drinkTypeBigAdd3Iv = drinkTypeBigAdd3Iv;
    this.drinkTypeBigAdd3NoVipIv = drinkTypeBigAdd3NoVipIv;
    this.drinkTypeBigTipes1Tv = drinkTypeBigTipes1Tv;
    this.drinkTypeBigTips2Tv = drinkTypeBigTips2Tv;
    this.drinkTypeBigTips3Tv = drinkTypeBigTips3Tv;
    this.drinkTypeBigValue1Tv = drinkTypeBigValue1Tv;
    this.drinkTypeBigValue2Tv = drinkTypeBigValue2Tv;
    this.drinkTypeBigValue3Tv = drinkTypeBigValue3Tv;
    this.waterBigAddIcon = waterBigAddIcon;
  }

  /**
   * Returns the root FrameLayout, the same object as drinkBigRoot.
   */
  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching, so the root's layout_
   * attributes are not applied to it.
   */
  @androidx.annotation.NonNull
  public static ActivityAppWidgetsDrinkMaxLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityAppWidgetsDrinkMaxLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; the view is added
    // afterwards, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_app_widgets_drink_max_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityAppWidgetsDrinkMaxLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks to the shared error path below with id still holding the failing
    // id; the return at the end of the block runs only when all twenty-two lookups succeed.
    missingId: {
      id = R.id.drink_big_bg_tv;
      // The generic lookup is assigned to the declared type, so the view with this id must be an
      // ImageView or a subclass, or the assignment throws ClassCastException.
      ImageView drinkBigBgTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkBigBgTv == null) {
        break missingId;
      }

      id = R.id.drink_big_bg_value_ll;
      LinearLayout drinkBigBgValueLl = ViewBindings.findChildViewById(rootView, id);
      if (drinkBigBgValueLl == null) {
        break missingId;
      }

      id = R.id.drink_big_bg_value_tv;
      ImageView drinkBigBgValueTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkBigBgValueTv == null) {
        break missingId;
      }

      id = R.id.drink_big_front_bg_iv;
      ImageView drinkBigFrontBgIv = ViewBindings.findChildViewById(rootView, id);
      if (drinkBigFrontBgIv == null) {
        break missingId;
      }

      id = R.id.drink_big_goal_complete_iv;
      ImageView drinkBigGoalCompleteIv = ViewBindings.findChildViewById(rootView, id);
      if (drinkBigGoalCompleteIv == null) {
        break missingId;
      }

      id = R.id.drink_big_right_ll;
      LinearLayout drinkBigRightLl = ViewBindings.findChildViewById(rootView, id);
      if (drinkBigRightLl == null) {
        break missingId;
      }

      // The root is cast without a null check or lookup; if the layout's root is not a FrameLayout
      // this throws ClassCastException before any later lookup runs.
      FrameLayout drinkBigRoot = (FrameLayout) rootView;

      id = R.id.drink_big_tips_tv;
      TextView drinkBigTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkBigTipsTv == null) {
        break missingId;
      }

      id = R.id.drink_big_value_tv;
      TextView drinkBigValueTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkBigValueTv == null) {
        break missingId;
      }

      id = R.id.drink_max_water_fl;
      FrameLayout drinkMaxWaterFl = ViewBindings.findChildViewById(rootView, id);
      if (drinkMaxWaterFl == null) {
        break missingId;
      }

      // The three numbered sets are looked up set by set: each ImageView is followed by its
      // LinearLayout, so a missing view in set 1 is reported before set 2 is searched.
      id = R.id.drink_type_big_add_1_iv;
      ImageView drinkTypeBigAdd1Iv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigAdd1Iv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_add_1_no_vip_iv;
      LinearLayout drinkTypeBigAdd1NoVipIv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigAdd1NoVipIv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_add_2_iv;
      ImageView drinkTypeBigAdd2Iv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigAdd2Iv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_add_2_no_vip_iv;
      LinearLayout drinkTypeBigAdd2NoVipIv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigAdd2NoVipIv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_add_3_iv;
      ImageView drinkTypeBigAdd3Iv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigAdd3Iv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_add_3_no_vip_iv;
      LinearLayout drinkTypeBigAdd3NoVipIv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigAdd3NoVipIv == null) {
        break missingId;
      }

      // The tips and value TextViews are searched only after all three image and LinearLayout
      // pairs were found; for example, if drink_type_big_tips_2_tv is missing, the error names it
      // even when later ids are missing too.
      id = R.id.drink_type_big_tipes_1_tv;
      TextView drinkTypeBigTipes1Tv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigTipes1Tv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_tips_2_tv;
      TextView drinkTypeBigTips2Tv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigTips2Tv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_tips_3_tv;
      TextView drinkTypeBigTips3Tv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigTips3Tv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_value_1_tv;
      TextView drinkTypeBigValue1Tv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigValue1Tv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_value_2_tv;
      TextView drinkTypeBigValue2Tv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigValue2Tv == null) {
        break missingId;
      }

      id = R.id.drink_type_big_value_3_tv;
      TextView drinkTypeBigValue3Tv = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeBigValue3Tv == null) {
        break missingId;
      }

      // This is the last lookup, so its id is reported only when all twenty-one earlier views were
      // found.
      id = R.id.water_big_add_icon;
      ImageView waterBigAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterBigAddIcon == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, through drinkBigRoot, as the
      // drinkBigRoot argument, so both fields point to one view.
      return new ActivityAppWidgetsDrinkMaxLayoutBinding((FrameLayout) rootView, drinkBigBgTv,
          drinkBigBgValueLl, drinkBigBgValueTv, drinkBigFrontBgIv, drinkBigGoalCompleteIv,
          drinkBigRightLl, drinkBigRoot, drinkBigTipsTv, drinkBigValueTv, drinkMaxWaterFl,
          drinkTypeBigAdd1Iv, drinkTypeBigAdd1NoVipIv, drinkTypeBigAdd2Iv, drinkTypeBigAdd2NoVipIv,
          drinkTypeBigAdd3Iv, drinkTypeBigAdd3NoVipIv, drinkTypeBigTipes1Tv, drinkTypeBigTips2Tv,
          drinkTypeBigTips3Tv, drinkTypeBigValue1Tv, drinkTypeBigValue2Tv, drinkTypeBigValue3Tv,
          waterBigAddIcon);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
