/*
 * Binds a banner layout whose FrameLayout root holds a close image, a horizontal dot row and an
 * auto-scrolling pager. inflate produces the tree and passes it to bind. bind looks up the three
 * children in order and throws, naming the first absent id, if any lookup fails. getRoot
 * accordingly returns a FrameLayout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.autoscrollviewpage.AutoScrollViewPager;

public final class MainOperationManageBannerLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as the FrameLayout that bind
   * casts it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeModelIv;

  @NonNull
  public final LinearLayout dotHorizontal;

  @NonNull
  public final AutoScrollViewPager viewpager;

  private MainOperationManageBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeModelIv, @NonNull LinearLayout dotHorizontal,
      @NonNull AutoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.closeModelIv = closeModelIv;
    this.dotHorizontal = dotHorizontal;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOperationManageBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOperationManageBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag hands attachment to the check below, while parent still supplies layout
    // params for the FrameLayout root.
    View root = inflater.inflate(R.layout.main_operation_manage_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOperationManageBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order is close_model_iv, dot_horizontal, then viewpager; the first null ends the block
      // and that id is the one reported.
      id = R.id.close_model_iv;
      ImageView closeModelIv = ViewBindings.findChildViewById(rootView, id);
      if (closeModelIv == null) {
        break missingId;
      }

      id = R.id.dot_horizontal;
      LinearLayout dotHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dotHorizontal == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top element; any other type throws ClassCastException
      // rather than the missing-view error.
      return new MainOperationManageBannerLayoutBinding((FrameLayout) rootView, closeModelIv,
          dotHorizontal, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
