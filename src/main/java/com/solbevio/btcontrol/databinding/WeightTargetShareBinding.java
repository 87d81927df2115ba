/*
 * Binds the weight_target_share layout to typed fields: bind looks up eight required descendants
 * by id and also exposes the root FrameLayout a second time as slideLayout. The inflate overloads
 * create the tree and delegate to bind. The public field rootView is not the layout root but a
 * ScrollView found by the id root_view, while the actual root is held privately as rootFrame and
 * returned by getRoot.
 */
package com.solbevio.btcontrol.databinding;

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

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class WeightTargetShareBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the same object as slideLayout.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final FrameLayout bkView;

  /**
   * A descendant ScrollView with id root_view, not the layout root, despite the name.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so slideLayout and rootFrame always
   * refer to one object.
   */
  @NonNull
  public final FrameLayout slideLayout;

  @NonNull
  public final RelativeLayout targetCompleteView;

  @NonNull
  public final RelativeLayout targetProgressView;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private WeightTargetShareBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView appQrcodeImg,
      @NonNull FrameLayout bkView, @NonNull ScrollView rootView, @NonNull FrameLayout slideLayout,
      @NonNull RelativeLayout targetCompleteView, @NonNull RelativeLayout targetProgressView,
      @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconView,
      @NonNull MTextView userNameTv) {
    this.rootFrame = rootFrame;
    this.appQrcodeImg = appQrcodeImg;
    this.bkView = bkView;
    this.rootView = rootView;
    this.slideLayout = slideLayout;
    this.targetCompleteView = targetCompleteView;
    this.targetProgressView = targetProgressView;
    this.userIcon = userIcon;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns rootFrame, never the rootView ScrollView field.
    return rootFrame;
  }

  @NonNull
  public static WeightTargetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightTargetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.weight_target_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightTargetShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.bk_view;
      FrameLayout bkView = ViewBindings.findChildViewById(rootView, id);
      if (bkView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootView2 because the parameter rootView is still needed for the
      // remaining lookups and the final cast.
      ScrollView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a FrameLayout throws
      // ClassCastException even if views further down are also missing.
      FrameLayout slideLayout = (FrameLayout) rootView;

      id = R.id.target_complete_view;
      RelativeLayout targetCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (targetCompleteView == null) {
        break missingId;
      }

      id = R.id.target_progress_view;
      RelativeLayout targetProgressView = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressView == null) {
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

      // rootView is cast a second time for rootFrame, yielding the same object already stored in
      // slideLayout.
      return new WeightTargetShareBinding((FrameLayout) rootView, appQrcodeImg, bkView, rootView2,
          slideLayout, targetCompleteView, targetProgressView, userIcon, userIconView, userNameTv);
    }
    // Example: if user_icon is absent, id still holds R.id.user_icon and the message ends with its
    // resource name, of the form package:id/user_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
