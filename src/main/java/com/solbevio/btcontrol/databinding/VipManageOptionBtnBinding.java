/*
 * Binds a layout whose root is itself a GradientTextView with no children to look up, so bind only
 * checks for null and casts. The resulting binding exposes nothing beyond getRoot.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.GradientTextView;

public final class VipManageOptionBtnBinding implements ViewBinding {
  @NonNull
  private final GradientTextView rootView;

  private VipManageOptionBtnBinding(@NonNull GradientTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GradientTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManageOptionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManageOptionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_manage_option_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManageOptionBtnBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast unchanged and produce a binding with
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new VipManageOptionBtnBinding((GradientTextView) rootView);
  }
}
