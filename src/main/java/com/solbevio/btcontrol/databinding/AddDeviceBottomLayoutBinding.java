/*
 * Binds a small layout whose LinearLayout root holds one required MButton. inflate creates the
 * tree, and bind looks the button up, either returning a binding or throwing a
 * NullPointerException that names the missing id.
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
import com.solbevio.code.view.MButton;

public final class AddDeviceBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton addBto;

  private AddDeviceBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull MButton addBto) {
    this.rootView = rootView;
    this.addBto = addBto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView attaches the root
    // explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_device_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With a single lookup, a break can only mean addBto was absent. The labeled block still
    // routes that case to the shared error path that names it.
    missingId: {
      id = R.id.addBto;
      MButton addBto = ViewBindings.findChildViewById(rootView, id);
      if (addBto == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new AddDeviceBottomLayoutBinding((LinearLayout) rootView, addBto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
