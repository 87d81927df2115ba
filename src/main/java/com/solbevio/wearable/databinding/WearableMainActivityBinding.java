/*
 * Holds direct references to the views of the wearable_main_activity layout so callers avoid
 * repeated id lookups. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or from bind on an already inflated view. bind looks up nine child views by id
 * and throws a NullPointerException naming the first id it cannot find. The immutable binding is
 * built around the root FrameLayout only when every lookup succeeds.
 */
package com.solbevio.wearable.databinding;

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
import com.solbevio.wearable.R;

public final class WearableMainActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final RelativeLayout watchLl;

  @NonNull
  public final MTextView watchTitleTv;

  @NonNull
  public final RelativeLayout weekLl;

  @NonNull
  public final MTextView weekTitleTv;

  private WearableMainActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout cardContainer, @NonNull ImageView settingIcon,
      @NonNull ImageView shareIcon, @NonNull MTextView titleTv, @NonNull RelativeLayout watchLl,
      @NonNull MTextView watchTitleTv, @NonNull RelativeLayout weekLl,
      @NonNull MTextView weekTitleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cardContainer = cardContainer;
    this.settingIcon = settingIcon;
    this.shareIcon = shareIcon;
    this.titleTv = titleTv;
    this.watchLl = watchLl;
    this.watchTitleTv = watchTitleTv;
    this.weekLl = weekLl;
    this.weekTitleTv = weekTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearableMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root can be added explicitly below; a parent, when
    // given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.wearable_main_activity, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableMainActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on failure, it still holds the id that was missing
    // when control leaves the block.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; a full pass ends
    // in the return, so the lines after the block run only when a view was missing.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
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

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.watch_ll;
      RelativeLayout watchLl = ViewBindings.findChildViewById(rootView, id);
      if (watchLl == null) {
        break missingId;
      }

      id = R.id.watch_title_tv;
      MTextView watchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (watchTitleTv == null) {
        break missingId;
      }

      id = R.id.week_ll;
      RelativeLayout weekLl = ViewBindings.findChildViewById(rootView, id);
      if (weekLl == null) {
        break missingId;
      }

      id = R.id.week_title_tv;
      MTextView weekTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new WearableMainActivityBinding((FrameLayout) rootView, backImg, cardContainer,
          settingIcon, shareIcon, titleTv, watchLl, watchTitleTv, weekLl, weekTitleTv);
    }
    // getResourceName turns the int id into a readable name of the form package:id/backImg, which
    // makes the message clearer than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
