/*
 * Binds the rope_main_rencent7days_fragment layout, whose LinearLayout root holds kcal, rope count
 * and rope time texts, a more icon and a tips container. Unlike the other children, recentLl is
 * not looked up: it is the root itself, so recentLl and getRoot return the same view.
 * RopeMainLayoutBinding and RopeMainShareBinding both wrap their recent7days_ll view with this
 * class's bind.
 */
package com.solbevio.rope.databinding;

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
import com.solbevio.rope.R;

public final class RopeMainRencent7daysFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView kcalTv;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout recentLl;

  @NonNull
  public final MTextView ropeCountTv;

  @NonNull
  public final MTextView ropeTimeTv;

  @NonNull
  public final RelativeLayout tipsFl;

  private RopeMainRencent7daysFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView kcalTv, @NonNull ImageView moreIcon, @NonNull LinearLayout recentLl,
      @NonNull MTextView ropeCountTv, @NonNull MTextView ropeTimeTv,
      @NonNull RelativeLayout tipsFl) {
    this.rootView = rootView;
    this.kcalTv = kcalTv;
    this.moreIcon = moreIcon;
    this.recentLl = recentLl;
    this.ropeCountTv = ropeCountTv;
    this.ropeTimeTv = ropeTimeTv;
    this.tipsFl = tipsFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeMainRencent7daysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeMainRencent7daysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than the parent; attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rope_main_rencent7days_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeMainRencent7daysFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    // Five ids are looked up in order, and the first missing one stays in id for the error
    // message.
    missingId: {
      id = R.id.kcal_tv;
      MTextView kcalTv = ViewBindings.findChildViewById(rootView, id);
      if (kcalTv == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // The root itself is taken by cast, since findChildViewById searches only descendants. This
      // cast runs before the later lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if a child is also missing.
      LinearLayout recentLl = (LinearLayout) rootView;

      id = R.id.rope_count_tv;
      MTextView ropeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeCountTv == null) {
        break missingId;
      }

      id = R.id.rope_time_tv;
      MTextView ropeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeTimeTv == null) {
        break missingId;
      }

      id = R.id.tips_fl;
      RelativeLayout tipsFl = ViewBindings.findChildViewById(rootView, id);
      if (tipsFl == null) {
        break missingId;
      }

      // The same root view is passed twice, once as rootView and once as recentLl.
      return new RopeMainRencent7daysFragmentBinding((LinearLayout) rootView, kcalTv, moreIcon,
          recentLl, ropeCountTv, ropeTimeTv, tipsFl);
    }
    // Reached only through a break; turns the saved id into its package:id/name form, e.g. ending
    // in id/tips_fl when tips_fl is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
