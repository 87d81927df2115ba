/*
 * Wraps the body_state_icon_view layout, whose entire content is a single ImageView. That one view
 * serves as both the root and stateIcon. bind performs no child lookups; it only checks for null
 * and casts the given view.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

public final class BodyStateIconViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as the root, offered under a descriptive name so callers need not use getRoot.
   */
  @NonNull
  public final ImageView stateIcon;

  private BodyStateIconViewBinding(@NonNull ImageView rootView, @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyStateIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyStateIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent manually, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.body_state_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyStateIconViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard. Its message is
    // just the parameter name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not an ImageView, for example a
    // container that holds one.
    ImageView stateIcon = (ImageView) rootView;

    // rootView is passed twice, so getRoot() and stateIcon always return the same ImageView.
    return new BodyStateIconViewBinding((ImageView) rootView, stateIcon);
  }
}
