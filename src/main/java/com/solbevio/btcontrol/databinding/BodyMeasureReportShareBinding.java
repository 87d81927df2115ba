/*
 * Holds typed references to the body_measure_report_share layout, a FrameLayout-rooted variant of
 * the report screen. It holds the two report tabs, a ScrollView, the user's icon and name, and an
 * app image, but none of the header buttons found in BodyMeasureReportBinding. bind checks each
 * child in a fixed order, binds the two included tabs through their own classes as soon as each is
 * found, and treats the root itself as slideLayout. Construction either yields every reference
 * non-null or throws at the first missing view.
 */
package com.solbevio.btcontrol.databinding;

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

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class BodyMeasureReportShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  /**
   * Bound by the same nested classes as in BodyMeasureReportBinding, so both screens share the
   * required views of those tabs.
   */
  @NonNull
  public final BodyMeasureReportBodyViewBinding bodyMeasureReportBodyTab;

  @NonNull
  public final BodyMeasureReportDataViewBinding bodyMeasureReportDataTab;

  @NonNull
  public final LinearLayout reportInfoRootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Resolved through the same skin_top_view id used by the other report and share bindings.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final FrameLayout slideLayout;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private BodyMeasureReportShareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appQrcodeImg,
      @NonNull BodyMeasureReportBodyViewBinding bodyMeasureReportBodyTab,
      @NonNull BodyMeasureReportDataViewBinding bodyMeasureReportDataTab,
      @NonNull LinearLayout reportInfoRootView, @NonNull ScrollView scrollView,
      @NonNull View skinTopView, @NonNull FrameLayout slideLayout,
      @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconView,
      @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.bodyMeasureReportBodyTab = bodyMeasureReportBodyTab;
    this.bodyMeasureReportDataTab = bodyMeasureReportDataTab;
    this.reportInfoRootView = reportInfoRootView;
    this.scrollView = scrollView;
    this.skinTopView = skinTopView;
    this.slideLayout = slideLayout;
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
  public static BodyMeasureReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyMeasureReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.body_measure_report_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyMeasureReportShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.body_measure_report_body_tab;
      // Only presence is checked here. The view's type and contents are validated by the nested
      // bind on the next line.
      View bodyMeasureReportBodyTab = ViewBindings.findChildViewById(rootView, id);
      if (bodyMeasureReportBodyTab == null) {
        break missingId;
      }
      // Runs immediately, so a missing view inside the body tab throws before the data tab or any
      // later view is looked up.
      BodyMeasureReportBodyViewBinding binding_bodyMeasureReportBodyTab = BodyMeasureReportBodyViewBinding.bind(bodyMeasureReportBodyTab);

      id = R.id.body_measure_report_data_tab;
      View bodyMeasureReportDataTab = ViewBindings.findChildViewById(rootView, id);
      if (bodyMeasureReportDataTab == null) {
        break missingId;
      }
      // This nested bind recurses into BodyMeasureDataReportBinding for weight_info_pan, so a
      // share binding needs that panel's eight views as well.
      BodyMeasureReportDataViewBinding binding_bodyMeasureReportDataTab = BodyMeasureReportDataViewBinding.bind(bodyMeasureReportDataTab);

      id = R.id.report_info_root_view;
      LinearLayout reportInfoRootView = ViewBindings.findChildViewById(rootView, id);
      if (reportInfoRootView == null) {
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

      // The root doubles as slideLayout, making it the same object as getRoot(). The cast throws
      // ClassCastException, rather than the missing-view exception, if the root is not a
      // FrameLayout.
      FrameLayout slideLayout = (FrameLayout) rootView;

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

      // Reached only after all seven direct lookups and both nested binds succeed. Every field is
      // non-null from this point on.
      return new BodyMeasureReportShareBinding((FrameLayout) rootView, appQrcodeImg,
          binding_bodyMeasureReportBodyTab, binding_bodyMeasureReportDataTab, reportInfoRootView,
          scrollView, skinTopView, slideLayout, userIcon, userIconView, userNameTv);
    }
    // For example, if scroll_view is absent, the earlier lookups and both tab binds succeed, id is
    // R.id.scroll_view at the break, and the message ends in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
