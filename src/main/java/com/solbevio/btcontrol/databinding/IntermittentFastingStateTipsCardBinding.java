/*
 * Binds the intermittent_fasting_state_tips_card layout, an image and two MTextView children under
 * a RelativeLayout root. inflate builds the layout and passes it to bind. bind finds the three
 * children by id and throws a NullPointerException naming the first missing one; only when all
 * three are found does the private constructor store them.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class IntermittentFastingStateTipsCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final MTextView tipsMsgTv;

  @NonNull
  public final MTextView tipsTitleTv;

  private IntermittentFastingStateTipsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tipsImg, @NonNull MTextView tipsMsgTv, @NonNull MTextView tipsTitleTv) {
    this.rootView = rootView;
    this.tipsImg = tipsImg;
    this.tipsMsgTv = tipsMsgTv;
    this.tipsTitleTv = tipsTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingStateTipsCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingStateTipsCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but false for attaching, so the returned view is the card
    // root that bind expects.
    View root = inflater.inflate(R.layout.intermittent_fasting_state_tips_card, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingStateTipsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order tips_img, tips_msg_tv, tips_title_tv. If only tips_msg_tv is
    // absent, id equals R.id.tips_msg_tv when the block is left, and the exception names it.
    missingId: {
      id = R.id.tips_img;
      ImageView tipsImg = ViewBindings.findChildViewById(rootView, id);
      if (tipsImg == null) {
        break missingId;
      }

      id = R.id.tips_msg_tv;
      MTextView tipsMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTv == null) {
        break missingId;
      }

      id = R.id.tips_title_tv;
      MTextView tipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check; another root type throws
      // ClassCastException after the children were found.
      return new IntermittentFastingStateTipsCardBinding((RelativeLayout) rootView, tipsImg,
          tipsMsgTv, tipsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
