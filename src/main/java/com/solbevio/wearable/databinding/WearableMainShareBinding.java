/*
 * Binds the wearable_main_share layout, a FrameLayout root holding a ScrollView, a card container,
 * user icon and name views, a top view typed only as View, and an image view, so callers reach
 * them through final fields. inflate inflates without attaching, adds the root to the parent on
 * request, and delegates to bind. bind resolves seven views by id in declaration order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.solbevio.wearable.databinding;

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
import com.solbevio.wearable.R;

public final class WearableMainShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private WearableMainShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView appQrcodeImg,
      @NonNull LinearLayout cardContainer, @NonNull ScrollView scrollView,
      @NonNull View skinTopView, @NonNull CircleImageView userIcon,
      @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.cardContainer = cardContainer;
    this.scrollView = scrollView;
    this.skinTopView = skinTopView;
    this.userIcon = userIcon;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearableMainShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableMainShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, parent must be non-null because
    // the root is added with addView.
    View root = inflater.inflate(R.layout.wearable_main_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableMainShareBinding bind(@NonNull View rootView) {
    // Holds the last id tried; it stays set when a lookup fails so the error path can name it.
    int id;
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.card_container;
      // card_container is resolved only within this layout's own subtree, independent of the same
      // id name used in WearableMainActivityBinding.
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // The assignment expects a CircleImageView; a view with this id but of another class fails
      // with ClassCastException.
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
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

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new WearableMainShareBinding((FrameLayout) rootView, appQrcodeImg, cardContainer,
          scrollView, skinTopView, userIcon, userIconView, userNameTv);
    }
    // For example, if scroll_view is absent, the message ends with id/scroll_view and the
    // remaining four ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
