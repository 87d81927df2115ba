/*
 * Binds the water_drink_short_cut_settings layout, giving callers its FrameLayout root and fifteen
 * required children, among them a RecyclerView, a WaveView and several image and text views.
 * inflate builds the tree, optionally adds it to a parent and then calls bind. bind resolves every
 * child by id and builds the instance only if all of them are present, throwing on the first one
 * that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.view.WaveView;

public final class WaterDrinkShortCutSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView cupImg;

  @NonNull
  public final ImageView cupSizeSwitch;

  @NonNull
  public final MTextView drinkAmountTv;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set here, so the caller
   * must attach both before it shows items.
   */
  @NonNull
  public final RecyclerView drinkList;

  @NonNull
  public final MTextView drinkNameTv;

  @NonNull
  public final ImageView drinkTypeSet;

  /**
   * An MTextView rather than a Button, so any click handling has to be set on it by the caller.
   */
  @NonNull
  public final MTextView okBt;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final ImageView waterAmountEdit;

  @NonNull
  public final LinearLayout waterAmountView;

  @NonNull
  public final RelativeLayout waterChangeView;

  @NonNull
  public final ImageView waterSetGuideImg;

  @NonNull
  public final WaveView waveview;

  /**
   * Only stores the views it gets; every check that they exist and have the right class happens in
   * bind before this runs.
   */
  private WaterDrinkShortCutSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView closeIv, @NonNull ImageView cupImg,
      @NonNull ImageView cupSizeSwitch, @NonNull MTextView drinkAmountTv,
      @NonNull RecyclerView drinkList, @NonNull MTextView drinkNameTv,
      @NonNull ImageView drinkTypeSet, @NonNull MTextView okBt, @NonNull MTextView titleTv,
      @NonNull ImageView waterAmountEdit, @NonNull LinearLayout waterAmountView,
      @NonNull RelativeLayout waterChangeView, @NonNull ImageView waterSetGuideImg,
      @NonNull WaveView waveview) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.closeIv = closeIv;
    this.cupImg = cupImg;
    this.cupSizeSwitch = cupSizeSwitch;
    this.drinkAmountTv = drinkAmountTv;
    this.drinkList = drinkList;
    this.drinkNameTv = drinkNameTv;
    this.drinkTypeSet = drinkTypeSet;
    this.okBt = okBt;
    this.titleTv = titleTv;
    this.waterAmountEdit = waterAmountEdit;
    this.waterAmountView = waterAmountView;
    this.waterChangeView = waterChangeView;
    this.waterSetGuideImg = waterSetGuideImg;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDrinkShortCutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into LayoutParams until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDrinkShortCutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so adding the root happens
    // separately below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.water_drink_short_cut_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterDrinkShortCutSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // The label and the String local after the block can both be named missingId because labels
    // and variables use separate namespaces.
    missingId: {
      // This id is the only one here written in camel case, backImg; it is read as it stands, so
      // the layout must use exactly that name.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.cup_img;
      ImageView cupImg = ViewBindings.findChildViewById(rootView, id);
      if (cupImg == null) {
        break missingId;
      }

      id = R.id.cup_size_switch;
      ImageView cupSizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cupSizeSwitch == null) {
        break missingId;
      }

      id = R.id.drink_amount_tv;
      MTextView drinkAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkAmountTv == null) {
        break missingId;
      }

      id = R.id.drink_list;
      // The generic result is cast to RecyclerView at this assignment, so a view with this id but
      // another class throws ClassCastException.
      RecyclerView drinkList = ViewBindings.findChildViewById(rootView, id);
      if (drinkList == null) {
        break missingId;
      }

      id = R.id.drink_name_tv;
      MTextView drinkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkNameTv == null) {
        break missingId;
      }

      id = R.id.drink_type_set;
      ImageView drinkTypeSet = ViewBindings.findChildViewById(rootView, id);
      if (drinkTypeSet == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.water_amount_edit;
      ImageView waterAmountEdit = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountEdit == null) {
        break missingId;
      }

      id = R.id.water_amount_view;
      LinearLayout waterAmountView = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountView == null) {
        break missingId;
      }

      id = R.id.water_change_view;
      RelativeLayout waterChangeView = ViewBindings.findChildViewById(rootView, id);
      if (waterChangeView == null) {
        break missingId;
      }

      id = R.id.water_set_guide_img;
      ImageView waterSetGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (waterSetGuideImg == null) {
        break missingId;
      }

      id = R.id.waveview;
      WaveView waveview = ViewBindings.findChildViewById(rootView, id);
      if (waveview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all fifteen lookups succeed; any other root
      // class throws ClassCastException at this point.
      return new WaterDrinkShortCutSettingsBinding((FrameLayout) rootView, backImg, closeIv, cupImg,
          cupSizeSwitch, drinkAmountTv, drinkList, drinkNameTv, drinkTypeSet, okBt, titleTv,
          waterAmountEdit, waterAmountView, waterChangeView, waterSetGuideImg, waveview);
    }
    // id was last set to the lookup that failed, so if close_iv is the first absent child the
    // message ends with "<package>:id/close_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
