/*
 * Holds the views of the statistics share layout: a scroll view, a timestamp, a user name, an
 * avatar with images on each side, a QR image and a top View. inflate builds the tree from
 * water_drink_statistics_share_layout and hands it to bind. bind resolves nine child ids one after
 * another and constructs the binding only after all of them are present. The fields are final and
 * set once, so a binding always points at the tree it was bound to; a different tree needs a new
 * bind call. The root is cast to FrameLayout.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class WaterDrinkStatisticsShareLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Typed as plain View, so callers can use only base View methods on it without a cast.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView timestampTv;

  /**
   * Kept as CircleImageView rather than ImageView, so that class's own methods are reachable
   * without casting.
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

  /**
   * Only bind calls this, and only after each of the nine lookups has returned a view.
   */
  private WaterDrinkStatisticsShareLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appQrcodeImg, @NonNull ScrollView rootScrollView,
      @NonNull View skinTopView, @NonNull MTextView timestampTv, @NonNull CircleImageView userIcon,
      @NonNull ImageView userIconLeft, @NonNull ImageView userIconRight,
      @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.rootScrollView = rootScrollView;
    this.skinTopView = skinTopView;
    this.timestampTv = timestampTv;
    this.userIcon = userIcon;
    this.userIconLeft = userIconLeft;
    this.userIconRight = userIconRight;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDrinkStatisticsShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDrinkStatisticsShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root; with attach true it would return
    // the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.water_drink_statistics_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterDrinkStatisticsShareLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can name it.
    int id;
    // Lookups run in field order and stop at the first miss. If both user_icon and user_name_tv
    // were absent, only user_icon would be reported.
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new WaterDrinkStatisticsShareLayoutBinding((FrameLayout) rootView, appQrcodeImg,
          rootScrollView, skinTopView, timestampTv, userIcon, userIconLeft, userIconRight,
          userIconView, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed message with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
