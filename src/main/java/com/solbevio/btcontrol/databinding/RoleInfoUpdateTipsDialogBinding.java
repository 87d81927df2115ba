/*
 * Binds the role_info_update_tips_dialog resource: a LinearLayout root and four views below it,
 * found by id. inflate builds the tree and calls bind. bind fills the private constructor once all
 * four ids are present, and otherwise throws with the first missing one.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class RoleInfoUpdateTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerCloseIcon;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final MTextView okTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private RoleInfoUpdateTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerCloseIcon, @NonNull MTextView msgTv, @NonNull MTextView okTv,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.headerCloseIcon = headerCloseIcon;
    this.msgTv = msgTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleInfoUpdateTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleInfoUpdateTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the view is added by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.role_info_update_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up four ids in order below the root, never matching the root itself. A break out of the
   * labeled block skips the return and lands on the throw.
   */
  @NonNull
  public static RoleInfoUpdateTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.header_close_icon;
      RelativeLayout headerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseIcon == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      MTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even after every view was found.
      return new RoleInfoUpdateTipsDialogBinding((LinearLayout) rootView, headerCloseIcon, msgTv,
          okTv, titleTv);
    }
    // For example, if ok_tv is absent, header_close_icon and msg_tv succeed, id holds R.id.ok_tv,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
