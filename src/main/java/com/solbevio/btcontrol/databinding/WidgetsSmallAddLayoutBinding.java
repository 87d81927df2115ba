/*
 * Wraps R.layout.widgets_small_add_layout, a layout that is one TextView: inflate builds it and
 * passes it to bind, which rejects null, casts the root and stores the same object as rootView and
 * toSmallWeightTv.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

public final class WidgetsSmallAddLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, the cast root.
   */
  @NonNull
  public final TextView toSmallWeightTv;

  private WidgetsSmallAddLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView toSmallWeightTv) {
    this.rootView = rootView;
    this.toSmallWeightTv = toSmallWeightTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsSmallAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsSmallAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widgets_small_add_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsSmallAddLayoutBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    TextView toSmallWeightTv = (TextView) rootView;

    return new WidgetsSmallAddLayoutBinding((TextView) rootView, toSmallWeightTv);
  }
}
