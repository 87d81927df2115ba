/*
 * Binds the pop_activity_dialog tree to fields for an ImageView bkImg, a FrameLayout cardView and
 * a RoundImageView popIv; its root is a RelativeLayout. inflate builds the tree and passes its
 * root to bind. bind checks the three ids in order, throws naming the first one absent, and
 * otherwise returns an immutable binding.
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
import com.solbevio.view.RoundImageView;

public final class PopActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bkImg;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final RoundImageView popIv;

  private PopActivityDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bkImg,
      @NonNull FrameLayout cardView, @NonNull RoundImageView popIv) {
    this.rootView = rootView;
    this.bkImg = bkImg;
    this.cardView = cardView;
    this.popIv = popIv;
  }

  /**
   * Returns the RelativeLayout root, typed to match the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout's own root reaches bind; a parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.pop_activity_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActivityDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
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

      id = R.id.pop_iv;
      // A view at pop_iv that is not a RoundImageView throws ClassCastException on this assignment
      // rather than the missing-view error.
      RoundImageView popIv = ViewBindings.findChildViewById(rootView, id);
      if (popIv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new PopActivityDialogBinding((RelativeLayout) rootView, bkImg, cardView, popIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
