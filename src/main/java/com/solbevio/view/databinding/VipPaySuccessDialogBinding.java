/*
 * Binds the vip_pay_success_dialog layout, exposing two ImageViews and a FrameLayout under a
 * RelativeLayout root. inflate reads the layout and delegates to bind. bind finds the three
 * children by id and either builds the instance or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.solbevio.view.databinding;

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

import com.solbevio.view.R;

public final class VipPaySuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bkImg;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass, or the
   * lookup fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView closeBt;

  private VipPaySuccessDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bkImg,
      @NonNull FrameLayout cardView, @NonNull ImageView closeBt) {
    this.rootView = rootView;
    this.bkImg = bkImg;
    this.cardView = cardView;
    this.closeBt = closeBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPaySuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPaySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_pay_success_dialog, parent, false);
    // Only with attachToParent true is the parent used as a container, and it must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPaySuccessDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order here decides which id is reported: if bk_img and close_bt are both absent, only
      // bk_img is named.
      id = R.id.bk_img;
      ImageView bkImg = ViewBindings.findChildViewById(rootView, id);
      if (bkImg == null) {
        break missingId;
      }

      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VipPaySuccessDialogBinding((RelativeLayout) rootView, bkImg, cardView, closeBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix plus the resource name looked up for the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
