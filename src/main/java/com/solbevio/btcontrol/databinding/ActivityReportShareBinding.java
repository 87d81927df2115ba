/*
 * Binds the report share screen's layout to typed view references. inflate inflates the layout and
 * hands the root to bind. bind looks up eleven children by id in a fixed order, stops at the first
 * one it cannot find, and throws an exception that names it. Otherwise it builds the binding with
 * every reference filled in. The root FrameLayout is kept both as rootView, which getRoot returns,
 * and as slideLayout.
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

public final class ActivityReportShareBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object that bind assigns to slideLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout detailsIndicatorsList;

  @NonNull
  public final LinearLayout reportInfoRootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View skinTopView;

  /**
   * Filled by casting the root view rather than by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout slideLayout;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final ImageView userIconLeft;

  @NonNull
  public final ImageView userIconRight;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private ActivityReportShareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appQrcodeImg, @NonNull ImageView backImg,
      @NonNull LinearLayout detailsIndicatorsList, @NonNull LinearLayout reportInfoRootView,
      @NonNull ScrollView scrollView, @NonNull View skinTopView, @NonNull FrameLayout slideLayout,
      @NonNull CircleImageView userIcon, @NonNull ImageView userIconLeft,
      @NonNull ImageView userIconRight, @NonNull RelativeLayout userIconView,
      @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.backImg = backImg;
    this.detailsIndicatorsList = detailsIndicatorsList;
    this.reportInfoRootView = reportInfoRootView;
    this.scrollView = scrollView;
    this.skinTopView = skinTopView;
    this.slideLayout = slideLayout;
    this.userIcon = userIcon;
    this.userIconLeft = userIconLeft;
    this.userIconRight = userIconRight;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses the parent only for layout params and does not
    // attach the view. Attaching is done manually below. attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw, and that exception passes through inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityReportShareBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it names the view that was missing.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor and landing on
    // the error path. Lookup order decides which missing view gets reported: if scroll_view and
    // user_name_tv were both absent, the message would name scroll_view.
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.details_indicators_list;
      LinearLayout detailsIndicatorsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsIndicatorsList == null) {
        break missingId;
      }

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

      // The root itself is used here with no search. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      FrameLayout slideLayout = (FrameLayout) rootView;

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_left;
      ImageView userIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (userIconLeft == null) {
        break missingId;
      }

      id = R.id.user_icon_right;
      ImageView userIconRight = ViewBindings.findChildViewById(rootView, id);
      if (userIconRight == null) {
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

      // Only reached when all eleven lookups succeed. The root is cast again for rootView, giving
      // the same object as slideLayout.
      return new ActivityReportShareBinding((FrameLayout) rootView, appQrcodeImg, backImg,
          detailsIndicatorsList, reportInfoRootView, scrollView, skinTopView, slideLayout, userIcon,
          userIconLeft, userIconRight, userIconView, userNameTv);
    }
    // Converts the failing id to its resource name; for a missing user_icon, the name ends in
    // id/user_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
