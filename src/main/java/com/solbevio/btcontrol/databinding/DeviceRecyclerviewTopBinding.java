/*
 * Binds the device_recyclerview_top layout, which exposes no child views, only its LinearLayout
 * root. Both inflate overloads end in bind, which checks only that the view is non-null and is a
 * LinearLayout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

public final class DeviceRecyclerviewTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceRecyclerviewTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRecyclerviewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRecyclerviewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_recyclerview_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is looked up, so any LinearLayout is accepted, whatever it contains.
   */
  @NonNull
  public static DeviceRecyclerviewTopBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException carrying the text rootView, instead of
    // failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DeviceRecyclerviewTopBinding((LinearLayout) rootView);
  }
}
