/*
 * Binds the vip_open_hint_dialog layout, giving typed fields for a close ImageView, two MTextView
 * children and a nested LinearLayout under a RelativeLayout root. inflate reads the layout and
 * passes the root view to bind. bind searches for the four children in declaration order. It
 * builds the instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing id. getRoot returns the RelativeLayout, so callers can place or show
 * the whole tree.
 */
package com.solbevio.view.databinding;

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
import com.solbevio.view.R;

public final class VipOpenHintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final MTextView toSeeVipBt;

  /**
   * A container found by id below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout vipOpenOptionView;

  private VipOpenHintDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBt,
      @NonNull MTextView msgTv, @NonNull MTextView toSeeVipBt,
      @NonNull LinearLayout vipOpenOptionView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.msgTv = msgTv;
    this.toSeeVipBt = toSeeVipBt;
    this.vipOpenOptionView = vipOpenOptionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Return type narrows ViewBinding's View to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static VipOpenHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOpenHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than the parent, which
    // bind depends on.
    View root = inflater.inflate(R.layout.vip_open_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOpenHintDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups search below rootView; if close_bt is absent, the block exits at once and the
      // remaining ids are not checked.
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.to_see_vip_bt;
      MTextView toSeeVipBt = ViewBindings.findChildViewById(rootView, id);
      if (toSeeVipBt == null) {
        break missingId;
      }

      id = R.id.vip_open_option_view;
      LinearLayout vipOpenOptionView = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenOptionView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new VipOpenHintDialogBinding((RelativeLayout) rootView, closeBt, msgTv, toSeeVipBt,
          vipOpenOptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
