/*
 * Binds the share preview layout: a root LinearLayout with a back ImageView and a share ImageView.
 * The root is also exposed as slideLayout. inflate creates the tree, optionally attaches it to
 * parent, and calls bind. bind finds both images and builds the binding, or throws an exception
 * naming the first image not found.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.R;

public final class SharePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView shareImg;

  /**
   * This is the same LinearLayout as rootView; bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout slideLayout;

  private SharePreviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView shareImg, @NonNull LinearLayout slideLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.shareImg = shareImg;
    this.slideLayout = slideLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.share_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // backImg is searched before share_img, and id is set before each search. If both are missing,
    // the message names R.id.backImg.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      // This cast runs only after both images were found. It throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout slideLayout = (LinearLayout) rootView;

      return new SharePreviewLayoutBinding((LinearLayout) rootView, backImg, shareImg, slideLayout);
    }
    // id holds whichever lookup returned null; its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
