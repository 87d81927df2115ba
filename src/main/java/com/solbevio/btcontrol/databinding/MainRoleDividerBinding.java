/*
 * Binds a divider layout that has only a LinearLayout root and no child views to resolve. inflate
 * creates the root, and bind wraps it after a null check, so no missing-view error can arise.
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

public final class MainRoleDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MainRoleDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRoleDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRoleDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_role_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRoleDividerBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming the argument, because the NonNull
    // annotation alone is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainRoleDividerBinding((LinearLayout) rootView);
  }
}
