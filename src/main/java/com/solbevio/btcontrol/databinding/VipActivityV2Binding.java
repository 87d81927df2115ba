/*
 * Binds the VIP screen layout, whose root is a FrameLayout, exposing a back image, several
 * LinearLayouts, MTextViews for user name, type, end time, remaining days, summary and tips, a
 * GradientTextView title and a FlowLayout of manage options. inflate creates the tree from the
 * layout resource and delegates to bind. bind resolves all fourteen children in declaration order
 * and returns a binding only once every one is found. Construction is private and reached only
 * after all lookups succeed, so every public field is non-null for the life of the binding.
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
import com.solbevio.code.view.GradientTextView;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.FlowLayout;

public final class VipActivityV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout privacyTermsBt;

  @NonNull
  public final MTextView restDaysTv;

  @NonNull
  public final LinearLayout restoreBuyBt;

  @NonNull
  public final LinearLayout serviceProtocolBt;

  @NonNull
  public final MTextView tipsTv;

  @NonNull
  public final MTextView userNameTv;

  @NonNull
  public final LinearLayout vipBuyHisBt;

  @NonNull
  public final MTextView vipEndTimeTv;

  @NonNull
  public final LinearLayout vipFeatureItems;

  @NonNull
  public final GradientTextView vipFeaturesTitleTv;

  @NonNull
  public final FlowLayout vipManageOptions;

  @NonNull
  public final MTextView vipSummaryTv;

  @NonNull
  public final MTextView vipTypeTv;

  /**
   * The parameter order matches both the field order and the lookup order in bind; adding a view
   * means updating all three together.
   */
  private VipActivityV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout privacyTermsBt, @NonNull MTextView restDaysTv,
      @NonNull LinearLayout restoreBuyBt, @NonNull LinearLayout serviceProtocolBt,
      @NonNull MTextView tipsTv, @NonNull MTextView userNameTv, @NonNull LinearLayout vipBuyHisBt,
      @NonNull MTextView vipEndTimeTv, @NonNull LinearLayout vipFeatureItems,
      @NonNull GradientTextView vipFeaturesTitleTv, @NonNull FlowLayout vipManageOptions,
      @NonNull MTextView vipSummaryTv, @NonNull MTextView vipTypeTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.privacyTermsBt = privacyTermsBt;
    this.restDaysTv = restDaysTv;
    this.restoreBuyBt = restoreBuyBt;
    this.serviceProtocolBt = serviceProtocolBt;
    this.tipsTv = tipsTv;
    this.userNameTv = userNameTv;
    this.vipBuyHisBt = vipBuyHisBt;
    this.vipEndTimeTv = vipEndTimeTv;
    this.vipFeatureItems = vipFeatureItems;
    this.vipFeaturesTitleTv = vipFeaturesTitleTv;
    this.vipManageOptions = vipManageOptions;
    this.vipSummaryTv = vipSummaryTv;
    this.vipTypeTv = vipTypeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated from a container; the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own FrameLayout, which is what bind
    // expects; attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.vip_activity_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Fourteen lookups run in sequence and the first null one stops the rest, so if both tips_tv
    // and vip_type_tv were missing only tips_tv would be reported.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.privacy_terms_bt;
      LinearLayout privacyTermsBt = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsBt == null) {
        break missingId;
      }

      id = R.id.rest_days_tv;
      MTextView restDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (restDaysTv == null) {
        break missingId;
      }

      id = R.id.restore_buy_bt;
      LinearLayout restoreBuyBt = ViewBindings.findChildViewById(rootView, id);
      if (restoreBuyBt == null) {
        break missingId;
      }

      id = R.id.service_protocol_bt;
      LinearLayout serviceProtocolBt = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocolBt == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.vip_buy_his_bt;
      LinearLayout vipBuyHisBt = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyHisBt == null) {
        break missingId;
      }

      id = R.id.vip_end_time_tv;
      MTextView vipEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTimeTv == null) {
        break missingId;
      }

      id = R.id.vip_feature_items;
      LinearLayout vipFeatureItems = ViewBindings.findChildViewById(rootView, id);
      if (vipFeatureItems == null) {
        break missingId;
      }

      id = R.id.vip_features_title_tv;
      GradientTextView vipFeaturesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipFeaturesTitleTv == null) {
        break missingId;
      }

      id = R.id.vip_manage_options;
      // The generic lookup returns whatever type the assignment expects, so a view with this id
      // but another class fails with ClassCastException instead of being treated as missing.
      FlowLayout vipManageOptions = ViewBindings.findChildViewById(rootView, id);
      if (vipManageOptions == null) {
        break missingId;
      }

      id = R.id.vip_summary_tv;
      MTextView vipSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (vipSummaryTv == null) {
        break missingId;
      }

      id = R.id.vip_type_tv;
      MTextView vipTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeTv == null) {
        break missingId;
      }

      // A layout whose top element is not a FrameLayout throws ClassCastException here, not the
      // missing-view error.
      return new VipActivityV2Binding((FrameLayout) rootView, backImg, privacyTermsBt, restDaysTv,
          restoreBuyBt, serviceProtocolBt, tipsTv, userNameTv, vipBuyHisBt, vipEndTimeTv,
          vipFeatureItems, vipFeaturesTitleTv, vipManageOptions, vipSummaryTv, vipTypeTv);
    }
    // Only reached through a break, so id is the last id assigned: the one whose lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
