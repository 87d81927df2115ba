/*
 * Wraps the ad container layout, whose root is a single FrameLayout, in a binding object. Neither
 * factory looks up any child views. inflate builds the view tree, attaches it to parent if asked,
 * and passes the root to bind, which wraps it. As a result, getRoot and applovinBannerContainer
 * return the same FrameLayout instance.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.code.R;

public final class OtherAdContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout applovinBannerContainer;

  private OtherAdContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout applovinBannerContainer) {
    this.rootView = rootView;
    this.applovinBannerContainer = applovinBannerContainer;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAdContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAdContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so the root gets the parent's layout params. With
    // attachToRoot false, the inflater returns the inflated view itself, which bind needs. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.other_ad_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAdContainerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the banner container, so no lookup by id happens. If the layout's root is not a
    // FrameLayout, this cast throws ClassCastException.
    FrameLayout applovin_banner_container = (FrameLayout) rootView;

    return new OtherAdContainerLayoutBinding((FrameLayout) rootView, applovin_banner_container);
  }
}
