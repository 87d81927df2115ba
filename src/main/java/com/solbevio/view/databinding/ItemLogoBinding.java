/*
 * Wraps the item_logo layout, whose root element is itself a CircleImageView, with no children
 * bound. inflate creates the view and passes it to bind, which checks it for null and casts it.
 * Both the root and logoIv refer to that one view.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.view.R;

/**
 * A view Binding object can inflate xml layout R.layout.item_logo.
 */
@SuppressWarnings("unchecked")
public final class ItemLogoBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * The same object getRoot returns, so changes through either reference affect one view.
   */
  @NonNull
  public final CircleImageView logoIv;

  private ItemLogoBinding(@NonNull CircleImageView rootView, @NonNull CircleImageView logoIv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoBinding bind(@NonNull View rootView) {
    // @NonNull is only a compile-time hint, hence the explicit runtime null check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CircleImageView.
    CircleImageView logoIv = (CircleImageView) rootView;

    return new ItemLogoBinding((CircleImageView) rootView, logoIv);
  }
}
