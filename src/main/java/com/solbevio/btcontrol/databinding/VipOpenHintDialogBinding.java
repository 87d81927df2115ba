/*
 * Binds the vip_open_hint_dialog layout: a RelativeLayout root with a close image, a message text,
 * a button-like text and an option container. The inflate overloads and bind all produce one
 * immutable holder. bind confirms each of the four children in turn and throws naming the first
 * one missing.
 */
package com.solbevio.btcontrol.databinding;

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

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class VipOpenHintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final MTextView toSeeVipBt;

  @NonNull
  public final LinearLayout vipOpenOptionView;

  /**
   * Private so that an instance can only come from bind, which has already confirmed each argument
   * exists.
   */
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
    return rootView;
  }

  @NonNull
  public static VipOpenHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, so the returned root stands alone until a caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOpenHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout parameters against it without
    // attaching; addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.vip_open_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOpenHintDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is close_bt, msg_tv, to_see_vip_bt, vip_open_option_view. If only msg_tv is missing,
    // close_bt passes, id becomes R.id.msg_tv, and the break carries that ID into the message.
    missingId: {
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

      // The cast ties this binding to a RelativeLayout root; a different root type raises
      // ClassCastException.
      return new VipOpenHintDialogBinding((RelativeLayout) rootView, closeBt, msgTv, toSeeVipBt,
          vipOpenOptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
