/*
 * Binds the intermittent_fasting_body_stage_card layout, a RelativeLayout root with a RecyclerView
 * of body stages, a more icon, and title and tips texts. Both inflate methods inflate the layout
 * and hand the root to bind. bind looks up each of the four children once and keeps them as final
 * fields, and it can also be called on a view inflated elsewhere.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class IntermittentFastingBodyStageCardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Only the reference is held here, and nothing in this class sets an adapter or a layout manager
   * on it.
   */
  public final RecyclerView bodyStages;

  public final ImageView moreIcon;

  public final MTextView stageTitleTv;

  public final MTextView tipsMsgTv;

  private IntermittentFastingBodyStageCardBinding(RelativeLayout rootView,
      RecyclerView bodyStages, ImageView moreIcon, MTextView stageTitleTv, MTextView tipsMsgTv) {
    this.rootView = rootView;
    this.bodyStages = bodyStages;
    this.moreIcon = moreIcon;
    this.stageTitleTv = stageTitleTv;
    this.tipsMsgTv = tipsMsgTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingBodyStageCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingBodyStageCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.intermittent_fasting_body_stage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingBodyStageCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Any failed lookup breaks out of the labelled block, skipping the constructor call and going
    // to the error report, with id naming the missing view. The lookups run in the fixed order
    // shown, so only the first missing id is reported.
    missingId: {
      id = R.id.body_stages;
      RecyclerView bodyStages = ViewBindings.findChildViewById(rootView, id);
      if (bodyStages == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.stage_title_tv;
      MTextView stageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stageTitleTv == null) {
        break missingId;
      }

      id = R.id.tips_msg_tv;
      MTextView tipsMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTv == null) {
        break missingId;
      }

      return new IntermittentFastingBodyStageCardBinding((RelativeLayout) rootView, bodyStages,
          moreIcon, stageTitleTv, tipsMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
