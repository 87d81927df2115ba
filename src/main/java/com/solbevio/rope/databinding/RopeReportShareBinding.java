/*
 * Binds the rope_report_share layout, a ScrollView root, to typed fields, three of which are
 * bindings for included sub-layouts rather than plain views. bind looks up each child by id in
 * order. For the continue-info, info-card and speed-chart children it passes the found view to
 * that sub-layout's own bind, so the whole nested tree is checked before the holder is built. A
 * child missing at this level or inside a sub-layout ends in a NullPointerException naming the
 * absent id. The private constructor is reached only when every lookup has succeeded.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeReportShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final RopeContinueInfoShareBinding continueRopeInfoView;

  /**
   * This field holds the nested binding, not the raw view. reportInfoCard.getRoot() is the view
   * found under report_info_card, cast to LinearLayout by that binding's bind.
   */
  @NonNull
  public final RopeReportInfoPanBinding reportInfoCard;

  /**
   * Kept as a plain View, so bind places no type requirement on it and callers get only View
   * methods from this field.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final RopeSpeedChartViewBinding speedChartView;

  @NonNull
  public final MTextView timestampTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private RopeReportShareBinding(@NonNull ScrollView rootView, @NonNull ImageView appQrcodeImg,
      @NonNull RopeContinueInfoShareBinding continueRopeInfoView,
      @NonNull RopeReportInfoPanBinding reportInfoCard, @NonNull View skinTopView,
      @NonNull RopeSpeedChartViewBinding speedChartView, @NonNull MTextView timestampTv,
      @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconView,
      @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.continueRopeInfoView = continueRopeInfoView;
    this.reportInfoCard = reportInfoCard;
    this.skinTopView = skinTopView;
    this.speedChartView = speedChartView;
    this.timestampTv = timestampTv;
    this.userIcon = userIcon;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rope_report_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeReportShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.continue_rope_info_view;
      View continueRopeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (continueRopeInfoView == null) {
        break missingId;
      }
      // The nested bind runs at once, before later siblings are looked up. So a child missing
      // inside the continue-info sub-layout is reported ahead of a missing timestamp_tv at this
      // level.
      RopeContinueInfoShareBinding binding_continueRopeInfoView = RopeContinueInfoShareBinding.bind(continueRopeInfoView);

      id = R.id.report_info_card;
      View reportInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (reportInfoCard == null) {
        break missingId;
      }
      // RopeReportInfoPanBinding.bind casts this view to LinearLayout and requires all sixteen of
      // its children. A failure there throws from inside that call, with that layout's child id in
      // the message.
      RopeReportInfoPanBinding binding_reportInfoCard = RopeReportInfoPanBinding.bind(reportInfoCard);

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.speed_chart_view;
      View speedChartView = ViewBindings.findChildViewById(rootView, id);
      if (speedChartView == null) {
        break missingId;
      }
      RopeSpeedChartViewBinding binding_speedChartView = RopeSpeedChartViewBinding.bind(speedChartView);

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

      // For the three included sub-layouts this passes the nested bindings, not the raw child
      // views; skinTopView goes in as found.
      return new RopeReportShareBinding((ScrollView) rootView, appQrcodeImg,
          binding_continueRopeInfoView, binding_reportInfoCard, skinTopView, binding_speedChartView,
          timestampTv, userIcon, userIconView, userNameTv);
    }
    // id holds the last id assigned before the break. A failure inside a nested bind never reaches
    // this line, because that call throws on its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
