/*
 * Wraps the white matching layout, whose root is a TwoRatioLayout, and holds its back image,
 * delete icon, title text and content container. Callers obtain an instance only through inflate
 * or bind. bind finds all four children by id before constructing, so every public field is
 * non-null once an instance exists. Otherwise it throws a NullPointerException naming the first id
 * not found.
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
import com.solbevio.view.ratiolayout.TwoRatioLayout;
import com.solbevio.view.text.CustomTextView;

public final class ActivityCommonWhiteMatchingBinding implements ViewBinding {
  @NonNull
  private final TwoRatioLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Reachable only from bind, which passes the root and four children it has already checked for
   * null.
   */
  private ActivityCommonWhiteMatchingBinding(@NonNull TwoRatioLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout contentLayout, @NonNull ImageView ivDelete,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.contentLayout = contentLayout;
    this.ivDelete = ivDelete;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TwoRatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWhiteMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWhiteMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater use parent for layout params.
    // The manual addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_white_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWhiteMatchingBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // R.id.contentLayout also appears in ActivityCommonNoBarBinding. The search is limited to
      // this rootView, so the shared id cannot pick up a view from the other layout.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a TwoRatioLayout; otherwise this cast throws ClassCastException.
      return new ActivityCommonWhiteMatchingBinding((TwoRatioLayout) rootView, backImg,
          contentLayout, ivDelete, titleText);
    }
    // For example, with backImg and contentLayout found but iv_delete absent, id is R.id.iv_delete
    // and titleText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
