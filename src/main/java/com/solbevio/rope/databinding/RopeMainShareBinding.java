/*
 * Binds the rope_main_share layout: a FrameLayout root with a scroll view, an app_qrcode_img
 * image, a user icon, its container and name text, a top view, a card container, and the latest_ll
 * and recent7days_ll sections wrapped in their own bindings. It uses the same card_container,
 * latest_ll, recent7days_ll and skin_top_view ids and the same two nested binding classes as
 * RopeMainLayoutBinding, so a caller can treat latestLl and recent7daysLl from either binding the
 * same way. inflate feeds bind, which resolves every child or throws.
 */
package com.solbevio.rope.databinding;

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
import com.solbevio.rope.R;

public final class RopeMainShareBinding implements ViewBinding {
  /**
   * bind casts the root it is given to FrameLayout, and only after all children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final RopeMainLatestDataFragmentBinding latestLl;

  @NonNull
  public final RopeMainRencent7daysFragmentBinding recent7daysLl;

  /**
   * Found as a descendant of the root; the layout must give scroll_view to a ScrollView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View skinTopView;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private RopeMainShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView appQrcodeImg,
      @NonNull LinearLayout cardContainer, @NonNull RopeMainLatestDataFragmentBinding latestLl,
      @NonNull RopeMainRencent7daysFragmentBinding recent7daysLl, @NonNull ScrollView scrollView,
      @NonNull View skinTopView, @NonNull CircleImageView userIcon,
      @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.cardContainer = cardContainer;
    this.latestLl = latestLl;
    this.recent7daysLl = recent7daysLl;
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
  public static RopeMainShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeMainShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.rope_main_share, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeMainShareBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    // Lookups run in the listed order and the block is left at the first null; e.g. with user_icon
    // missing, id ends as R.id.user_icon, and user_icon_view and user_name_tv are never checked.
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.latest_ll;
      View latestLl = ViewBindings.findChildViewById(rootView, id);
      if (latestLl == null) {
        break missingId;
      }
      // The nested bind runs at once, so it is given the found view before the later ids of this
      // layout are checked.
      RopeMainLatestDataFragmentBinding binding_latestLl = RopeMainLatestDataFragmentBinding.bind(latestLl);

      id = R.id.recent7days_ll;
      View recent7daysLl = ViewBindings.findChildViewById(rootView, id);
      if (recent7daysLl == null) {
        break missingId;
      }
      // Same class as RopeMainLayoutBinding's recent7daysLl, so the nested binding's recentLl is
      // the found recent7days_ll view itself.
      RopeMainRencent7daysFragmentBinding binding_recent7daysLl = RopeMainRencent7daysFragmentBinding.bind(recent7daysLl);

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

      return new RopeMainShareBinding((FrameLayout) rootView, appQrcodeImg, cardContainer,
          binding_latestLl, binding_recent7daysLl, scrollView, skinTopView, userIcon, userIconView,
          userNameTv);
    }
    // Resolves the saved int id to its package:id/name form for the message; reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
