/*
 * Wraps a layout whose only bound view is its LinearLayout root, exposed both as llRoot and
 * through getRoot. bind therefore looks up no children and can never report a missing view.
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

public final class LvAdviewVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private LvAdviewVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvAdviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_adview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdviewVideoBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails here with a NullPointerException naming the argument
    // rather than failing later at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llRoot and rootView are the same object; both casts throw ClassCastException if the root is
    // not a LinearLayout.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new LvAdviewVideoBinding((LinearLayout) rootView, llRoot);
  }
}
