/*
 * Binds the data comparison report layout: a FrameLayout root with a back image, a top view, title
 * and timestamp text, a circular user icon inside a RelativeLayout container, and a user name.
 * inflate produces the tree, and bind resolves the seven children by id in field order before
 * calling the private constructor. A child absent from the layout stops the walk and raises a
 * NullPointerException naming it.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class ActivityDataCompareReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Typed as plain View, so the layout may use any view class for skin_top_view without breaking
   * the lookup or the assignment.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView timestampTv;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  /**
   * Only bind calls this, after all seven lookups returned non-null views.
   */
  private ActivityDataCompareReportBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull View skinTopView, @NonNull MTextView timestampTv,
      @NonNull MTextView titleTv, @NonNull CircleImageView userIcon,
      @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.skinTopView = skinTopView;
    this.timestampTv = timestampTv;
    this.titleTv = titleTv;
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
  public static ActivityDataCompareReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCompareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_data_compare_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCompareReportBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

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

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // user_icon and user_icon_view are each searched from the root, so it does not matter that
      // one sits inside the other.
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityDataCompareReportBinding((FrameLayout) rootView, backImg, skinTopView,
          timestampTv, titleTv, userIcon, userIconView, userNameTv);
    }
    // For example, with backImg, skinTopView, timestampTv and titleTv found but user_icon absent,
    // id is R.id.user_icon. The last two ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
