/*
 * Binds the wearable_main_card layout, a LinearLayout card whose fifteen descendant views,
 * including a WatchDataPanView, are looked up once and exposed as final fields. inflate inflates
 * the layout without attaching, optionally adds it to a parent, then calls bind. bind resolves the
 * children one by one in a fixed order and stops at the first missing id with a
 * NullPointerException naming it. The root is exposed twice, through getRoot and through the
 * wearableMainCard field.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.view.WatchDataPanView;

public final class WearableMainCardBinding implements ViewBinding {
  /**
   * Same object as wearableMainCard; kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final MTextView caloriesTargetTv;

  @NonNull
  public final MTextView caloriesValueTv;

  @NonNull
  public final ImageView connectingIcon;

  @NonNull
  public final MTextView disconnectTv;

  @NonNull
  public final LinearLayout disconnectView;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final ImageView optionMore;

  @NonNull
  public final MTextView sportTimeDistanceTargetTv;

  @NonNull
  public final MTextView sportTimeDistanceValueTv;

  @NonNull
  public final MTextView stepTargetTv;

  @NonNull
  public final MTextView stepValueTv;

  @NonNull
  public final ImageView targetTimeDistanceIcon;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final WatchDataPanView watchDataPanView;

  /**
   * Not found by id: bind fills it with the root view itself cast to LinearLayout, so it is the
   * same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout wearableMainCard;

  private WearableMainCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView batteryIcon,
      @NonNull MTextView caloriesTargetTv, @NonNull MTextView caloriesValueTv,
      @NonNull ImageView connectingIcon, @NonNull MTextView disconnectTv,
      @NonNull LinearLayout disconnectView, @NonNull ImageView moreArrowIcon,
      @NonNull ImageView optionMore, @NonNull MTextView sportTimeDistanceTargetTv,
      @NonNull MTextView sportTimeDistanceValueTv, @NonNull MTextView stepTargetTv,
      @NonNull MTextView stepValueTv, @NonNull ImageView targetTimeDistanceIcon,
      @NonNull MTextView timeTv, @NonNull WatchDataPanView watchDataPanView,
      @NonNull LinearLayout wearableMainCard) {
    this.rootView = rootView;
    this.batteryIcon = batteryIcon;
    this.caloriesTargetTv = caloriesTargetTv;
    this.caloriesValueTv = caloriesValueTv;
    this.connectingIcon = connectingIcon;
    this.disconnectTv = disconnectTv;
    this.disconnectView = disconnectView;
    this.moreArrowIcon = moreArrowIcon;
    this.optionMore = optionMore;
    this.sportTimeDistanceTargetTv = sportTimeDistanceTargetTv;
    this.sportTimeDistanceValueTv = sportTimeDistanceValueTv;
    this.stepTargetTv = stepTargetTv;
    this.stepValueTv = stepValueTv;
    this.targetTimeDistanceIcon = targetTimeDistanceIcon;
    this.timeTv = timeTv;
    this.watchDataPanView = watchDataPanView;
    this.wearableMainCard = wearableMainCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearableMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent provide layout params, while the
    // add itself happens below and only when requested.
    View root = inflater.inflate(R.layout.wearable_main_card, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableMainCardBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; when a lookup returns null, the break leaves this value
    // in place for the error message.
    int id;
    // Labeled block: each null result jumps past the return to the failure path, so reaching the
    // lines after the block means some view was missing.
    missingId: {
      id = R.id.battery_icon;
      // findChildViewById searches below the root's direct children as well, so these views may
      // sit at any depth under the card.
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.calories_target_tv;
      MTextView caloriesTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTargetTv == null) {
        break missingId;
      }

      id = R.id.calories_value_tv;
      MTextView caloriesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueTv == null) {
        break missingId;
      }

      id = R.id.connecting_icon;
      ImageView connectingIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectingIcon == null) {
        break missingId;
      }

      id = R.id.disconnect_tv;
      MTextView disconnectTv = ViewBindings.findChildViewById(rootView, id);
      if (disconnectTv == null) {
        break missingId;
      }

      id = R.id.disconnect_view;
      LinearLayout disconnectView = ViewBindings.findChildViewById(rootView, id);
      if (disconnectView == null) {
        break missingId;
      }

      id = R.id.more_arrow_icon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.option_more;
      ImageView optionMore = ViewBindings.findChildViewById(rootView, id);
      if (optionMore == null) {
        break missingId;
      }

      id = R.id.sport_time_distance_target_tv;
      MTextView sportTimeDistanceTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTimeDistanceTargetTv == null) {
        break missingId;
      }

      id = R.id.sport_time_distance_value_tv;
      MTextView sportTimeDistanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTimeDistanceValueTv == null) {
        break missingId;
      }

      id = R.id.step_target_tv;
      MTextView stepTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTargetTv == null) {
        break missingId;
      }

      id = R.id.step_value_tv;
      MTextView stepValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stepValueTv == null) {
        break missingId;
      }

      id = R.id.target_time_distance_icon;
      ImageView targetTimeDistanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (targetTimeDistanceIcon == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.watch_data_pan_view;
      // The assignment fixes the expected type, so a view with this id but of another class fails
      // with ClassCastException here.
      WatchDataPanView watchDataPanView = ViewBindings.findChildViewById(rootView, id);
      if (watchDataPanView == null) {
        break missingId;
      }

      // The root doubles as the card view; no lookup is done for it, so it can never trigger the
      // missing-id path.
      LinearLayout wearableMainCard = (LinearLayout) rootView;

      // Arguments follow the constructor's order exactly; the first and last parameters both
      // receive the same root LinearLayout.
      return new WearableMainCardBinding((LinearLayout) rootView, batteryIcon, caloriesTargetTv,
          caloriesValueTv, connectingIcon, disconnectTv, disconnectView, moreArrowIcon, optionMore,
          sportTimeDistanceTargetTv, sportTimeDistanceValueTv, stepTargetTv, stepValueTv,
          targetTimeDistanceIcon, timeTv, watchDataPanView, wearableMainCard);
    }
    // Reached only after a break, when id holds the first missing view's id. For example, if
    // battery_icon exists but calories_target_tv does not, the message names calories_target_tv
    // and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
