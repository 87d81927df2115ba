/*
 * Wraps the weight history guide layout, whose LinearLayout root holds a single text view that
 * bind requires. inflate creates the layout and passes its root to bind, and bind checks for that
 * one view and builds the holder. If the view is missing, bind throws a NullPointerException
 * naming its resource id.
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

public final class HomeWeightHisGuideImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView weightHistoryBt;

  private HomeWeightHisGuideImgBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView weightHistoryBt) {
    this.rootView = rootView;
    this.weightHistoryBt = weightHistoryBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWeightHisGuideImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWeightHisGuideImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_weight_his_guide_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWeightHisGuideImgBinding bind(@NonNull View rootView) {
    // With only one required view, bind needs no labeled block: the check and the throw sit
    // together.
    int id = R.id.weight_history_bt;
    MTextView weightHistoryBt = ViewBindings.findChildViewById(rootView, id);
    if (weightHistoryBt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast happens only after the lookup succeeds, so a missing view is reported before a
    // wrong root type would be.
    return new HomeWeightHisGuideImgBinding((LinearLayout) rootView, weightHistoryBt);
  }
}
