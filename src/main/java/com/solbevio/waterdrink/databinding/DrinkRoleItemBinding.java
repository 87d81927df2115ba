/*
 * Wraps an inflated drink_role_item tree, whose root must be a LinearLayout, as typed references
 * to a RelativeLayout, two text views and two images. Inflating goes through bind. bind resolves
 * card_view, expir_time_tv, role_img, role_name_tv and state_icon in that order and throws on the
 * first one missing. As a result, every field of a constructed instance is non-null and belongs to
 * the tree returned by getRoot. The three-argument inflate lets a container supply layout params
 * without attaching.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class DrinkRoleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final MTextView expirTimeTv;

  @NonNull
  public final ImageView roleImg;

  @NonNull
  public final MTextView roleNameTv;

  @NonNull
  public final ImageView stateIcon;

  private DrinkRoleItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull MTextView expirTimeTv, @NonNull ImageView roleImg, @NonNull MTextView roleNameTv,
      @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.expirTimeTv = expirTimeTv;
    this.roleImg = roleImg;
    this.roleNameTv = roleNameTv;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the return value as the item root for bind; the parent is used only
    // for layout params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.drink_role_item, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkRoleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.expir_time_tv;
      MTextView expirTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expirTimeTv == null) {
        break missingId;
      }

      id = R.id.role_img;
      ImageView roleImg = ViewBindings.findChildViewById(rootView, id);
      if (roleImg == null) {
        break missingId;
      }

      id = R.id.role_name_tv;
      MTextView roleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roleNameTv == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // Only reached once all five lookups pass; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DrinkRoleItemBinding((LinearLayout) rootView, cardView, expirTimeTv, roleImg,
          roleNameTv, stateIcon);
    }
    // For example, if role_img is missing, card_view and expir_time_tv have passed, id was last
    // set to role_img, and the thrown message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
