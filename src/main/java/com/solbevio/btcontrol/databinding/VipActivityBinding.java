/*
 * Binds the vip_activity layout: a FrameLayout root holding a back image and four required
 * MTextView children, all captured once as final fields. Both inflate overloads and bind produce
 * the same object. bind checks the five IDs in a fixed order and throws on the first one that is
 * absent, naming it.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class VipActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView vipEndTimeTv;

  @NonNull
  public final MTextView vipFreeTrailDescTv;

  @NonNull
  public final MTextView vipRestTimeHintTv;

  @NonNull
  public final MTextView vipUserTitleTv;

  /**
   * Reached only from bind once all five children are found; the fields never change after this.
   */
  private VipActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull MTextView vipEndTimeTv, @NonNull MTextView vipFreeTrailDescTv,
      @NonNull MTextView vipRestTimeHintTv, @NonNull MTextView vipUserTitleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.vipEndTimeTv = vipEndTimeTv;
    this.vipFreeTrailDescTv = vipFreeTrailDescTv;
    this.vipRestTimeHintTv = vipRestTimeHintTv;
    this.vipUserTitleTv = vipUserTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root the caller must add to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout parameters here; attaching is left to the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup is R.id.backImg, a camel-case ID, so a missing back image produces a
    // message ending in "id/backImg". A layout lacking only vip_user_title_tv passes four checks
    // and fails on the fifth.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.vip_end_time_tv;
      MTextView vipEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTimeTv == null) {
        break missingId;
      }

      id = R.id.vip_free_trail_desc_tv;
      MTextView vipFreeTrailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (vipFreeTrailDescTv == null) {
        break missingId;
      }

      id = R.id.vip_rest_time_hint_tv;
      MTextView vipRestTimeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (vipRestTimeHintTv == null) {
        break missingId;
      }

      id = R.id.vip_user_title_tv;
      MTextView vipUserTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipUserTitleTv == null) {
        break missingId;
      }

      // Casting assumes the vip_activity root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new VipActivityBinding((FrameLayout) rootView, backImg, vipEndTimeTv,
          vipFreeTrailDescTv, vipRestTimeHintTv, vipUserTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
