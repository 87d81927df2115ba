/*
 * Wraps the item_role_height_select_view layout in a holder exposing its LinearLayout root and a
 * single WheelView. inflate builds the tree and forwards its top view to bind. bind checks for
 * height_select_wheel_view_height and either returns the holder or throws a NullPointerException
 * carrying that id's resource name.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.wheel.WheelView;

public final class ItemRoleHeightSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView heightSelectWheelViewHeight;

  private ItemRoleHeightSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView heightSelectWheelViewHeight) {
    this.rootView = rootView;
    this.heightSelectWheelViewHeight = heightSelectWheelViewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleHeightSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleHeightSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout's root;
    // attachment, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_role_height_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleHeightSelectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.height_select_wheel_view_height;
      WheelView heightSelectWheelViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectWheelViewHeight == null) {
        break missingId;
      }

      return new ItemRoleHeightSelectViewBinding((LinearLayout) rootView,
          heightSelectWheelViewHeight);
    }
    // Only reached after a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
