/*
 * Binds the goal-setting guide layout, whose root LinearLayout holds one tips text view. bind
 * looks up tips_tv and reuses the root itself as waterGoalSetGuide, so that field and getRoot
 * return the same object.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class WaterGoalSetGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tipsTv;

  /**
   * The same instance as rootView; it has its own field because the layout's top element carries
   * an id.
   */
  @NonNull
  public final LinearLayout waterGoalSetGuide;

  private WaterGoalSetGuideBinding(@NonNull LinearLayout rootView, @NonNull MTextView tipsTv,
      @NonNull LinearLayout waterGoalSetGuide) {
    this.rootView = rootView;
    this.tipsTv = tipsTv;
    this.waterGoalSetGuide = waterGoalSetGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterGoalSetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds the root to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterGoalSetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.water_goal_set_guide, parent, false);
    // Adding happens after inflation so that bind receives the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterGoalSetGuideBinding bind(@NonNull View rootView) {
    int id;
    // tips_tv is the only lookup, so a failure here always names tips_tv.
    missingId: {
      id = R.id.tips_tv;
      MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // No search is needed because the root is the view with this id; the cast requires it to be
      // a LinearLayout.
      LinearLayout waterGoalSetGuide = (LinearLayout) rootView;

      return new WaterGoalSetGuideBinding((LinearLayout) rootView, tipsTv, waterGoalSetGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
