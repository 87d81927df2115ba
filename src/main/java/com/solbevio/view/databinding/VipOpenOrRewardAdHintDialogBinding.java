/*
 * Binds the vip_open_or_reward_ad_hint_dialog layout, exposing six children under a RelativeLayout
 * root: two ImageViews, three MTextViews and a LinearLayout. inflate reads the layout, optionally
 * adds it to a parent, and then calls bind. bind resolves the ids in a fixed order and constructs
 * the instance only after all six succeed. The first failed lookup ends the search and produces a
 * NullPointerException whose message names that id. Nothing is created or cached between calls, so
 * each bind call yields a fresh set of references.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class VipOpenOrRewardAdHintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final MTextView msgTv;

  /**
   * A third MTextView, looked up separately from toSeeVipBt, so both controls must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final MTextView toSeeRewardAdBt;

  @NonNull
  public final MTextView toSeeVipBt;

  /**
   * Image child found by id, distinct from closeBt even though both are ImageViews.
   */
  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout vipOpenOptionView;

  private VipOpenOrRewardAdHintDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBt, @NonNull MTextView msgTv, @NonNull MTextView toSeeRewardAdBt,
      @NonNull MTextView toSeeVipBt, @NonNull ImageView vipIcon,
      @NonNull LinearLayout vipOpenOptionView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.msgTv = msgTv;
    this.toSeeRewardAdBt = toSeeRewardAdBt;
    this.toSeeVipBt = toSeeVipBt;
    this.vipIcon = vipIcon;
    this.vipOpenOptionView = vipOpenOptionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOpenOrRewardAdHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is returned unattached with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOpenOrRewardAdHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_open_or_reward_ad_hint_dialog, parent, false);
    // Attach is done by hand so that bind still receives the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOpenOrRewardAdHintDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id always holds the last id tried; e.g. with msg_tv missing, it is left at R.id.msg_tv and
      // that name goes into the message.
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.to_see_reward_ad_bt;
      MTextView toSeeRewardAdBt = ViewBindings.findChildViewById(rootView, id);
      if (toSeeRewardAdBt == null) {
        break missingId;
      }

      id = R.id.to_see_vip_bt;
      MTextView toSeeVipBt = ViewBindings.findChildViewById(rootView, id);
      if (toSeeVipBt == null) {
        break missingId;
      }

      // Both ImageView lookups use distinct ids, so swapping them in the layout would bind each
      // field to the other view without any error.
      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_open_option_view;
      LinearLayout vipOpenOptionView = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenOptionView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the field order above.
      return new VipOpenOrRewardAdHintDialogBinding((RelativeLayout) rootView, closeBt, msgTv,
          toSeeRewardAdBt, toSeeVipBt, vipIcon, vipOpenOptionView);
    }
    // getResourceName gives the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
