/*
 * Binds the restore dialog layout to typed fields for its close control, restore button and user
 * list container. Both inflate methods end in bind, which finds the three children in a fixed
 * order. If one is missing, bind throws a NullPointerException naming the first missing view's
 * resource. The root must be a LinearLayout, and getRoot returns it.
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

public final class RestoreVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, not ImageView, so the close control is a container found by
   * close_icon.
   */
  @NonNull
  public final RelativeLayout closeIcon;

  @NonNull
  public final MTextView restoreBt;

  @NonNull
  public final LinearLayout userList;

  private RestoreVipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeIcon, @NonNull MTextView restoreBt,
      @NonNull LinearLayout userList) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.restoreBt = restoreBt;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the dialog view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root; attaching, when asked,
    // happens in the addView below.
    View root = inflater.inflate(R.layout.restore_vip_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreVipDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id set to the view that was not found. For example, if close_icon exists but
    // restore_bt does not, the message names restore_bt and user_list is never looked up.
    missingId: {
      id = R.id.close_icon;
      RelativeLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.restore_bt;
      MTextView restoreBt = ViewBindings.findChildViewById(rootView, id);
      if (restoreBt == null) {
        break missingId;
      }

      id = R.id.user_list;
      LinearLayout userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      return new RestoreVipDialogBinding((LinearLayout) rootView, closeIcon, restoreBt, userList);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
