/*
 * Wraps R.layout.widgets_big_add_layout, whose root is itself a TextView, so binding needs no
 * child lookup: inflate builds the view and passes it to bind, which casts the root and stores it
 * twice, as rootView and as toBigWeightTv.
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

public final class WidgetsBigAddLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, the cast root view.
   */
  @NonNull
  public final TextView toBigWeightTv;

  private WidgetsBigAddLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView toBigWeightTv) {
    this.rootView = rootView;
    this.toBigWeightTv = toBigWeightTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsBigAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsBigAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widgets_big_add_layout, parent, false);
    // parent must be non-null here, since the inflated view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsBigAddLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    TextView toBigWeightTv = (TextView) rootView;

    return new WidgetsBigAddLayoutBinding((TextView) rootView, toBigWeightTv);
  }
}
