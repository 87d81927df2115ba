/*
 * Binds the shareable variant of the comparison report: a FrameLayout root holding a ScrollView,
 * an app_qrcode_img image, a top view, a timestamp, a circular user icon with its container, and a
 * user name. inflate builds the tree, and bind looks up the seven children in field order. It then
 * either constructs the binding or throws a NullPointerException naming the first missing id.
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

public final class ActivityDataCompareReportShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  /**
   * Found by lookup rather than taken from the root: the root is the FrameLayout, and
   * root_scroll_view must be one of its descendants.
   */
  @NonNull
  public final ScrollView rootScrollView;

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

  /**
   * Private, so instances exist only once bind has found all seven children.
   */
  private ActivityDataCompareReportShareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appQrcodeImg, @NonNull ScrollView rootScrollView,
      @NonNull View skinTopView, @NonNull MTextView timestampTv, @NonNull CircleImageView userIcon,
      @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.rootScrollView = rootScrollView;
    this.skinTopView = skinTopView;
    this.timestampTv = timestampTv;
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
  public static ActivityDataCompareReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCompareReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind searches the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_compare_report_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCompareReportShareBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      // skin_top_view, timestamp_tv and the user ids match those in
      // ActivityDataCompareReportBinding. Lookups are scoped to this rootView, so the two layouts
      // never bind each other's views.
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

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new ActivityDataCompareReportShareBinding((FrameLayout) rootView, appQrcodeImg,
          rootScrollView, skinTopView, timestampTv, userIcon, userIconView, userNameTv);
    }
    // For example, if app_qrcode_img is present but root_scroll_view is not, id is
    // R.id.root_scroll_view and the five later ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
