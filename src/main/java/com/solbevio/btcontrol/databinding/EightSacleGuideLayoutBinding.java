/*
 * Gives typed access to the single measuring_tips_tv text view of the eight_sacle_guide_layout
 * layout, whose root is a LinearLayout. Both inflate methods lead to bind, which looks the view
 * up, fails with the missing id's resource name, and otherwise builds the binding through the
 * private constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class EightSacleGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView measuringTipsTv;

  private EightSacleGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView measuringTipsTv) {
    this.rootView = rootView;
    this.measuringTipsTv = measuringTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightSacleGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; when attachToParent is true the root is added
   * by hand, so parent must not be null in that case.
   */
  @NonNull
  public static EightSacleGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eight_sacle_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup can fail here, so any exception from bind names measuring_tips_tv.
   */
  @NonNull
  public static EightSacleGuideLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.measuring_tips_tv;
      MTextView measuringTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (measuringTipsTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout, even when the child
      // was found.
      return new EightSacleGuideLayoutBinding((LinearLayout) rootView, measuringTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
