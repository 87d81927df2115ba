/*
 * Wraps an inflated drink_role_activity tree, whose root must be a FrameLayout, as typed
 * references to a back image, a RecyclerView and a title text. The inflate overloads build the
 * tree and pass it to bind. bind checks backImg, role_list and title_tv in that order and throws
 * on the first one absent, so a constructed instance holds three non-null children.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class DrinkRoleActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView roleList;

  @NonNull
  public final MTextView titleTv;

  private DrinkRoleActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull RecyclerView roleList, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.roleList = roleList;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkRoleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkRoleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that inflate returns the root for bind rather than the parent;
    // attaching happens through addView below when requested.
    View root = inflater.inflate(R.layout.drink_role_activity, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkRoleActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.role_list;
      RecyclerView roleList = ViewBindings.findChildViewById(rootView, id);
      if (roleList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, after all three
      // lookups have passed.
      return new DrinkRoleActivityBinding((FrameLayout) rootView, backImg, roleList, titleTv);
    }
    // id holds whichever lookup broke out first. If both role_list and title_tv are absent, only
    // role_list is named, because the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
