/*
 * Gives typed access to the item_role_gridview layout, a LinearLayout root holding the role_cancel
 * image and the role_gridview grid. Either inflate overload ends in bind, so a returned instance
 * always has both views present.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;

public final class ItemRoleGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView roleCancel;

  @NonNull
  public final GridView roleGridview;

  private ItemRoleGridviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView roleCancel,
      @NonNull GridView roleGridview) {
    this.rootView = rootView;
    this.roleCancel = roleCancel;
    this.roleGridview = roleGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_role_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleGridviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If role_cancel is found but
    // role_gridview is not, id is left as R.id.role_gridview and the exception message carries
    // that resource's full name.
    missingId: {
      id = R.id.role_cancel;
      ImageView roleCancel = ViewBindings.findChildViewById(rootView, id);
      if (roleCancel == null) {
        break missingId;
      }

      id = R.id.role_gridview;
      GridView roleGridview = ViewBindings.findChildViewById(rootView, id);
      if (roleGridview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException.
      return new ItemRoleGridviewBinding((LinearLayout) rootView, roleCancel, roleGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
