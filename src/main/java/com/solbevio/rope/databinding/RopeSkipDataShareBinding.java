/*
 * Binds the rope_skip_data_share layout, a ScrollView root with a QR code image, a top view, a
 * timestamp, and a user icon and name. It reuses the info pan and both chart sections under the
 * same IDs as the analysis activity layout. bind finds each child by ID, turns the three section
 * views into their own bindings by calling their bind methods, and hands all results to the
 * private constructor. inflate only builds the tree before calling bind. Any absent view, whether
 * here or inside a section, ends with a NullPointerException naming its ID.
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

public final class RopeSkipDataShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RopeSkipDataAnalysisInfoPanBinding analysisInfoPanView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final RopeSkipDataAnalysisChartViewBinding caloryAnalysisChartView;

  @NonNull
  public final RopeSkipDataAnalysisChartViewBinding ropeCountAnalysisChartView;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView timestampTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private RopeSkipDataShareBinding(@NonNull ScrollView rootView,
      @NonNull RopeSkipDataAnalysisInfoPanBinding analysisInfoPanView,
      @NonNull ImageView appQrcodeImg,
      @NonNull RopeSkipDataAnalysisChartViewBinding caloryAnalysisChartView,
      @NonNull RopeSkipDataAnalysisChartViewBinding ropeCountAnalysisChartView,
      @NonNull View skinTopView, @NonNull MTextView timestampTv, @NonNull CircleImageView userIcon,
      @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.analysisInfoPanView = analysisInfoPanView;
    this.appQrcodeImg = appQrcodeImg;
    this.caloryAnalysisChartView = caloryAnalysisChartView;
    this.ropeCountAnalysisChartView = ropeCountAnalysisChartView;
    this.skinTopView = skinTopView;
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
  public static RopeSkipDataShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeSkipDataShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's ScrollView, not the parent.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.rope_skip_data_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeSkipDataShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before every lookup, so the ID reported on a break is the first one not found
    // in this order. Views later in the block are never searched.
    missingId: {
      id = R.id.analysis_info_pan_view;
      View analysisInfoPanView = ViewBindings.findChildViewById(rootView, id);
      if (analysisInfoPanView == null) {
        break missingId;
      }
      // The section's bind can throw its own missing-ID exception here, before app_qrcode_img and
      // the views after it are checked.
      RopeSkipDataAnalysisInfoPanBinding binding_analysisInfoPanView = RopeSkipDataAnalysisInfoPanBinding.bind(analysisInfoPanView);

      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.calory_analysis_chart_view;
      View caloryAnalysisChartView = ViewBindings.findChildViewById(rootView, id);
      if (caloryAnalysisChartView == null) {
        break missingId;
      }
      // Same binding class as the rope count section below; the two instances differ only by the
      // ID their view was found under.
      RopeSkipDataAnalysisChartViewBinding binding_caloryAnalysisChartView = RopeSkipDataAnalysisChartViewBinding.bind(caloryAnalysisChartView);

      id = R.id.rope_count_analysis_chart_view;
      View ropeCountAnalysisChartView = ViewBindings.findChildViewById(rootView, id);
      if (ropeCountAnalysisChartView == null) {
        break missingId;
      }
      RopeSkipDataAnalysisChartViewBinding binding_ropeCountAnalysisChartView = RopeSkipDataAnalysisChartViewBinding.bind(ropeCountAnalysisChartView);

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

      // The layout root must be a ScrollView, or this cast throws ClassCastException.
      return new RopeSkipDataShareBinding((ScrollView) rootView, binding_analysisInfoPanView,
          appQrcodeImg, binding_caloryAnalysisChartView, binding_ropeCountAnalysisChartView,
          skinTopView, timestampTv, userIcon, userIconView, userNameTv);
    }
    // Reached only through a break. For example, if user_icon is found but user_icon_view is not,
    // the message names user_icon_view and user_name_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
