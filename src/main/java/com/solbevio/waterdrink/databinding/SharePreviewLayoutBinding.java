/*
 * Binds share_preview_layout, a LinearLayout root containing the ImageViews backImg and share_img.
 * inflate delegates to bind, which resolves the two ImageViews by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.waterdrink.R;

public final class SharePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout slideLayout;

  private SharePreviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView shareImg, @NonNull LinearLayout slideLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.shareImg = shareImg;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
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
    // parent is used only for layout params here. The view is attached by the next step when
    // requested, and that step throws if parent is null.
    View root = inflater.inflate(R.layout.share_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePreviewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception after the labeled block can report
    // which view was missing; backImg is checked before share_img.
    int id;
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

      // slideLayout is not looked up by id: it is the root itself, so slideLayout and getRoot()
      // return the same LinearLayout object. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout slideLayout = (LinearLayout) rootView;

      return new SharePreviewLayoutBinding((LinearLayout) rootView, backImg, shareImg,
          slideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
