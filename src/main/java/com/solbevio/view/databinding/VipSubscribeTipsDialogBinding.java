/*
 * Binds the vip_subscribe_tips_dialog layout, giving typed fields for a TextView, an MTextView and
 * a LinearLayout under a RelativeLayout root. inflate reads the layout, optionally attaches it,
 * and then calls bind. bind looks the children up by id in order and builds the instance only when
 * all are present.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class VipSubscribeTipsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView rather than an image, so any icon it shows must come from its text or drawables.
   */
  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final MTextView okBt;

  /**
   * Only the container is bound; its child views are not referenced here.
   */
  @NonNull
  public final LinearLayout userList;

  private VipSubscribeTipsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeIcon, @NonNull MTextView okBt, @NonNull LinearLayout userList) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.okBt = okBt;
    this.userList = userList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSubscribeTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no container-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSubscribeTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.vip_subscribe_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSubscribeTipsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its search, so leaving the block reports the one that failed;
      // e.g. a missing ok_bt yields a message naming ok_bt.
      id = R.id.close_icon;
      TextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.user_list;
      LinearLayout userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VipSubscribeTipsDialogBinding((RelativeLayout) rootView, closeIcon, okBt, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
