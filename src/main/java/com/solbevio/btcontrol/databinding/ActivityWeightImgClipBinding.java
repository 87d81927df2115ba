/*
 * Gives typed fields for the four required views of the activity_weight_img_clip layout: three
 * ImageViews and a FrameLayout under a LinearLayout root. Inflation always goes through bind,
 * which checks the ids in a fixed order and throws a NullPointerException naming the first missing
 * one.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * This class holds all view objects used in {@code activity_weight_img_clip.xml}
 */
public final class ActivityWeightImgClipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final FrameLayout topLl;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private ActivityWeightImgClipBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView deleteIcon, @NonNull ImageView imgView, @NonNull FrameLayout topLl) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.deleteIcon = deleteIcon;
    this.imgView = imgView;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightImgClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds getRoot() to a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightImgClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view; the addView below does that only when asked.
    View root = inflater.inflate(R.layout.activity_weight_img_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightImgClipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.backImg;
      // findChildViewById returns null for an absent id. A view of the wrong type instead fails
      // the implicit cast at this assignment.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The LinearLayout cast needs the root from this layout; another root type throws
      // ClassCastException.
      return new ActivityWeightImgClipBinding((LinearLayout) rootView, backImg, deleteIcon,
          imgView, topLl);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
