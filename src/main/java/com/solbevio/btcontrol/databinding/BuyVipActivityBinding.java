/*
 * Holds typed references to the eight child views of the VIP purchase screen, whose root is a
 * FrameLayout. inflate builds the layout without attaching, optionally adds it to the parent, then
 * hands the root to bind. bind resolves each child by resource ID and constructs the holder only
 * once all of them are found. The fields are final, so the holder stays tied to that one view
 * tree.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.VipRightsScrollView;

public final class BuyVipActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView bottomTips;

  @NonNull
  public final LinearLayout restoreVipEntry;

  @NonNull
  public final MTextView startBuyBt;

  @NonNull
  public final MTextView tipsForSubscription;

  @NonNull
  public final LinearLayout toViewAllFuncEntry;

  @NonNull
  public final LinearLayout vipProducts;

  @NonNull
  public final VipRightsScrollView vipRightsPreView;

  private BuyVipActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull MTextView bottomTips, @NonNull LinearLayout restoreVipEntry,
      @NonNull MTextView startBuyBt, @NonNull MTextView tipsForSubscription,
      @NonNull LinearLayout toViewAllFuncEntry, @NonNull LinearLayout vipProducts,
      @NonNull VipRightsScrollView vipRightsPreView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomTips = bottomTips;
    this.restoreVipEntry = restoreVipEntry;
    this.startBuyBt = startBuyBt;
    this.tipsForSubscription = tipsForSubscription;
    this.toViewAllFuncEntry = toViewAllFuncEntry;
    this.vipProducts = vipProducts;
    this.vipRightsPreView = vipRightsPreView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_vip_activity, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVipActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the field order below. For example, if both restore_vip_entry and
    // vip_products were absent, the block exits at restore_vip_entry and only that name is
    // reported.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_tips;
      MTextView bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.restore_vip_entry;
      LinearLayout restoreVipEntry = ViewBindings.findChildViewById(rootView, id);
      if (restoreVipEntry == null) {
        break missingId;
      }

      id = R.id.start_buy_bt;
      MTextView startBuyBt = ViewBindings.findChildViewById(rootView, id);
      if (startBuyBt == null) {
        break missingId;
      }

      id = R.id.tips_for_subscription;
      MTextView tipsForSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tipsForSubscription == null) {
        break missingId;
      }

      id = R.id.to_view_all_func_entry;
      LinearLayout toViewAllFuncEntry = ViewBindings.findChildViewById(rootView, id);
      if (toViewAllFuncEntry == null) {
        break missingId;
      }

      id = R.id.vip_products;
      LinearLayout vipProducts = ViewBindings.findChildViewById(rootView, id);
      if (vipProducts == null) {
        break missingId;
      }

      id = R.id.vip_rights_pre_view;
      VipRightsScrollView vipRightsPreView = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsPreView == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null. The cast requires the
      // root to be a FrameLayout; any other root type throws ClassCastException.
      return new BuyVipActivityBinding((FrameLayout) rootView, backImg, bottomTips, restoreVipEntry,
          startBuyBt, tipsForSubscription, toViewAllFuncEntry, vipProducts, vipRightsPreView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The thrown
    // exception is an unchecked NullPointerException, so callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
