/*
 * Binds the VIP expired panel: a LinearLayout root with buyBt, icon and tipsMsgTv. It is used on
 * its own through inflate, and also as a nested panel through bind. CustomPlanMainActivityBinding
 * calls that bind on the included view it finds by R.id.custom_plan_vip_expired_layout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class CustomPlanVipExpiredLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView buyBt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MTextView tipsMsgTv;

  private CustomPlanVipExpiredLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView buyBt,
      @NonNull ImageView icon, @NonNull MTextView tipsMsgTv) {
    this.rootView = rootView;
    this.buyBt = buyBt;
    this.icon = icon;
    this.tipsMsgTv = tipsMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlanVipExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlanVipExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the new root. Adding the root to the parent
    // happens separately, so bind always receives the panel root, never the parent.
    View root = inflater.inflate(R.layout.custom_plan_vip_expired_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlanVipExpiredLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Searching starts at buy_bt. Only the first failure is seen, so this fixed order decides
      // which id is reported when several children are absent.
      id = R.id.buy_bt;
      MTextView buyBt = ViewBindings.findChildViewById(rootView, id);
      if (buyBt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tips_msg_tv;
      MTextView tipsMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTv == null) {
        break missingId;
      }

      return new CustomPlanVipExpiredLayoutBinding((LinearLayout) rootView, buyBt, icon, tipsMsgTv);
    }
    // When this runs as part of the main screen's bind, the exception leaves that method too, so
    // the main binding is not created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
