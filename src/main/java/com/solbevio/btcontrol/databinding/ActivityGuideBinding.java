/*
 * Binds the activity_guide layout, a FrameLayout root holding one ViewPager and four TextViews, to
 * final fields. Both inflate overloads funnel into bind, which looks up each of the five ids in
 * order and builds the binding only when every lookup succeeds. Otherwise it throws, naming the
 * first missing id. Unlike the other bindings here, getRoot returns a FrameLayout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, so bind casts its argument to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager guideViewpager;

  @NonNull
  public final TextView guideViewpager1;

  @NonNull
  public final TextView guideViewpager2;

  @NonNull
  public final TextView guideViewpager3;

  @NonNull
  public final TextView guideViewpager4;

  /**
   * Reached only from bind with five non-null views.
   */
  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull ViewPager guideViewpager,
      @NonNull TextView guideViewpager1, @NonNull TextView guideViewpager2,
      @NonNull TextView guideViewpager3, @NonNull TextView guideViewpager4) {
    this.rootView = rootView;
    this.guideViewpager = guideViewpager;
    this.guideViewpager1 = guideViewpager1;
    this.guideViewpager2 = guideViewpager2;
    this.guideViewpager3 = guideViewpager3;
    this.guideViewpager4 = guideViewpager4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's top view rather than the parent.
    // Attaching afterwards, when asked, gives the same tree.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of activity_guide; a different top type fails the FrameLayout
   * cast at the end.
   */
  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ViewPager is checked first, so if it and a TextView are both missing, the error names
      // guide_viewpager.
      id = R.id.guide_viewpager;
      ViewPager guideViewpager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager == null) {
        break missingId;
      }

      // The four TextViews are looked up in numeric order, one to four; the first absent one stops
      // the search.
      id = R.id.guide_viewpager1;
      TextView guideViewpager1 = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager1 == null) {
        break missingId;
      }

      id = R.id.guide_viewpager2;
      TextView guideViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager2 == null) {
        break missingId;
      }

      id = R.id.guide_viewpager3;
      TextView guideViewpager3 = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager3 == null) {
        break missingId;
      }

      id = R.id.guide_viewpager4;
      TextView guideViewpager4 = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager4 == null) {
        break missingId;
      }

      // Every lookup returned a view, so the binding is complete and all of its fields are
      // non-null.
      return new ActivityGuideBinding((FrameLayout) rootView, guideViewpager, guideViewpager1,
          guideViewpager2, guideViewpager3, guideViewpager4);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
