/*
 * Wraps the item_role_inch_select_view layout in a holder exposing its LinearLayout root and two
 * WheelViews, heightSelectWheelViewFeet and heightSelectWheelViewInch. Both inflate overloads
 * build the tree and pass its top view to bind. bind looks up the feet wheel and then the inch
 * wheel, and returns the holder only when both exist.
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

public final class ItemRoleInchSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView heightSelectWheelViewFeet;

  @NonNull
  public final WheelView heightSelectWheelViewInch;

  private ItemRoleInchSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView heightSelectWheelViewFeet, @NonNull WheelView heightSelectWheelViewInch) {
    this.rootView = rootView;
    this.heightSelectWheelViewFeet = heightSelectWheelViewFeet;
    this.heightSelectWheelViewInch = heightSelectWheelViewInch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleInchSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleInchSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view so bind can cast it; attachToParent
    // set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_role_inch_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleInchSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both wheels are absent, only height_select_wheel_view_feet
    // is reported, because the block exits before the inch lookup.
    missingId: {
      id = R.id.height_select_wheel_view_feet;
      WheelView heightSelectWheelViewFeet = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectWheelViewFeet == null) {
        break missingId;
      }

      id = R.id.height_select_wheel_view_inch;
      WheelView heightSelectWheelViewInch = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectWheelViewInch == null) {
        break missingId;
      }

      return new ItemRoleInchSelectViewBinding((LinearLayout) rootView, heightSelectWheelViewFeet,
          heightSelectWheelViewInch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
