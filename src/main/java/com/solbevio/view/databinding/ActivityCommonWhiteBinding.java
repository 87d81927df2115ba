/*
 * Holds typed references to the views of the activity_common_white layout, so callers can reach
 * them without findViewById casts. inflate loads the layout and hands the root to bind. bind looks
 * up each required child by id and builds the holder, or throws if any of them is missing. The
 * root is itself a TwoRatioLayout and doubles as baseRootTr, so getRoot() and baseRootTr return
 * the same object.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;
import com.solbevio.view.ratiolayout.TwoRatioLayout;

public final class ActivityCommonWhiteBinding implements ViewBinding {
  @NonNull
  private final TwoRatioLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TwoRatioLayout baseRootTr;

  @NonNull
  public final LinearLayout commonTitleLl;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView itemSettingHeadPoint;

  @NonNull
  public final MTextView rightText;

  @NonNull
  public final MTextView titleText;

  @NonNull
  public final MImageView topRightIv;

  @NonNull
  public final MImageView topRightIv2;

  /**
   * The constructor is private, so bind creates every instance and has already checked each field
   * for null.
   */
  private ActivityCommonWhiteBinding(@NonNull TwoRatioLayout rootView, @NonNull ImageView backImg,
      @NonNull TwoRatioLayout baseRootTr, @NonNull LinearLayout commonTitleLl,
      @NonNull LinearLayout contentLayout, @NonNull ImageView itemSettingHeadPoint,
      @NonNull MTextView rightText, @NonNull MTextView titleText, @NonNull MImageView topRightIv,
      @NonNull MImageView topRightIv2) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.baseRootTr = baseRootTr;
    this.commonTitleLl = commonTitleLl;
    this.contentLayout = contentLayout;
    this.itemSettingHeadPoint = itemSettingHeadPoint;
    this.rightText = rightText;
    this.titleText = titleText;
    this.topRightIv = topRightIv;
    this.topRightIv2 = topRightIv2;
  }

  @Override
  @NonNull
  public TwoRatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_common_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWhiteBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the missing view's id.
    // Reaching the return means all seven child lookups succeeded.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the root is not a TwoRatioLayout, this throws a
      // ClassCastException instead of the missing-view error.
      TwoRatioLayout baseRootTr = (TwoRatioLayout) rootView;

      id = R.id.common_title_ll;
      LinearLayout commonTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLl == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_setting_head_point;
      ImageView itemSettingHeadPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingHeadPoint == null) {
        break missingId;
      }

      id = R.id.rightText;
      MTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_right_iv;
      MImageView topRightIv = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv == null) {
        break missingId;
      }

      id = R.id.top_right_iv2;
      MImageView topRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv2 == null) {
        break missingId;
      }

      return new ActivityCommonWhiteBinding((TwoRatioLayout) rootView, backImg, baseRootTr,
          commonTitleLl, contentLayout, itemSettingHeadPoint, rightText, titleText, topRightIv,
          topRightIv2);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
