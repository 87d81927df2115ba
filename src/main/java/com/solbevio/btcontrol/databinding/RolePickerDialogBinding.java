/*
 * Binds the role_picker_dialog resource: a LinearLayout root and four views below it. inflate
 * creates the tree and hands its root to bind, the only caller of the private constructor. bind
 * checks each id in turn and throws on the first one it cannot find.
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

public final class RolePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeIcon;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final LinearLayout userList;

  /**
   * Stores references bind has already checked, so none of the fields can be null.
   */
  private RolePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeIcon, @NonNull MTextView okBt, @NonNull MTextView titleTv,
      @NonNull LinearLayout userList) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.okBt = okBt;
    this.titleTv = titleTv;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RolePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RolePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps bind working on the new root rather than on the
    // parent.
    View root = inflater.inflate(R.layout.role_picker_dialog, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are resolved only within this root's children. title_tv can therefore name a different
   * view in another layout without clashing.
   */
  @NonNull
  public static RolePickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.close_icon;
      RelativeLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_list;
      LinearLayout userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast assumes the layout's root is a
      // LinearLayout.
      return new RolePickerDialogBinding((LinearLayout) rootView, closeIcon, okBt, titleTv,
          userList);
    }
    // The message carries the resource name of the id held at the break, for example one ending in
    // id/user_list if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
