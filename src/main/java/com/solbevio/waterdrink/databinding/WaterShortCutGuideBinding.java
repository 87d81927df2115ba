/*
 * Binds the shortcut guide layout: a root LinearLayout holding one tips text view. bind looks up
 * tips_tv and reuses the root as waterShortCutGuide, so that field and getRoot are the same
 * object.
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

public final class WaterShortCutGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tipsTv;

  /**
   * The same instance as rootView, exposed because the top element of the layout has its own id.
   */
  @NonNull
  public final LinearLayout waterShortCutGuide;

  private WaterShortCutGuideBinding(@NonNull LinearLayout rootView, @NonNull MTextView tipsTv,
      @NonNull LinearLayout waterShortCutGuide) {
    this.rootView = rootView;
    this.tipsTv = tipsTv;
    this.waterShortCutGuide = waterShortCutGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterShortCutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterShortCutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.water_short_cut_guide, parent, false);
    // Attaching after inflation ensures bind gets the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterShortCutGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure in bind names tips_tv.
      id = R.id.tips_tv;
      MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // No search is done; the cast requires the root to be a LinearLayout.
      LinearLayout waterShortCutGuide = (LinearLayout) rootView;

      return new WaterShortCutGuideBinding((LinearLayout) rootView, tipsTv, waterShortCutGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
