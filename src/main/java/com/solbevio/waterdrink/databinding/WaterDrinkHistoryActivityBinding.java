/*
 * Binds the views of the water_drink_history_activity layout to final typed fields, so callers
 * reach them without their own ID lookups. Both inflate methods build the view tree from that
 * layout and end in bind. Bind looks up eight child views by ID in a fixed order and calls the
 * private constructor only when every one is found. Otherwise it throws, naming the first ID that
 * had no view.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class WaterDrinkHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final MTextView todayTv;

  @NonNull
  public final ImageView waterAddIcon;

  /**
   * The constructor is private, so instances come only from bind, and only after each of the eight
   * lookups returned a non-null view.
   */
  private WaterDrinkHistoryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView dateBackIcon,
      @NonNull ImageView dateFowardIcon, @NonNull MTextView dateTv, @NonNull ImageView shareIcon,
      @NonNull MTextView titleTv, @NonNull MTextView todayTv, @NonNull ImageView waterAddIcon) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateTv = dateTv;
    this.shareIcon = shareIcon;
    this.titleTv = titleTv;
    this.todayTv = todayTv;
    this.waterAddIcon = waterAddIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDrinkHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDrinkHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is always false
    // here. Attaching is done by addView below, so the root is added at most once. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.water_drink_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterDrinkHistoryActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.date_back_icon;
      ImageView dateBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateBackIcon == null) {
        break missingId;
      }

      id = R.id.date_foward_icon;
      ImageView dateFowardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateFowardIcon == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.today_tv;
      MTextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.water_add_icon;
      ImageView waterAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterAddIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new WaterDrinkHistoryActivityBinding((FrameLayout) rootView, backImg, dateBackIcon,
          dateFowardIcon, dateTv, shareIcon, titleTv, todayTv, waterAddIcon);
    }
    // Runs only after a break. getResourceName turns the numeric ID into a package:type/entry
    // name, such as one ending in id/date_tv, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
