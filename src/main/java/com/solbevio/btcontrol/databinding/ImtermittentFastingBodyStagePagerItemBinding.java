/*
 * Wraps a pager item layout with a RelativeLayout root that holds an arrow image, a circular stage
 * icon and the frame that contains it. inflate creates the layout and calls bind. bind looks up
 * the three children in order and builds the holder. If any child is missing, it throws a
 * NullPointerException with the id of the first one not found.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;

public final class ImtermittentFastingBodyStagePagerItemBinding implements ViewBinding {
  /**
   * Unlike the icon item binding, this root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Holds a CircleImageView rather than a plain ImageView; the generic lookup in bind casts to
   * that type, so a view of another class under stage_icon fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView stageIcon;

  @NonNull
  public final FrameLayout stageIconContainer;

  private ImtermittentFastingBodyStagePagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull CircleImageView stageIcon,
      @NonNull FrameLayout stageIconContainer) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.stageIcon = stageIcon;
    this.stageIconContainer = stageIconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImtermittentFastingBodyStagePagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImtermittentFastingBodyStagePagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imtermittent_fasting_body_stage_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImtermittentFastingBodyStagePagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order arrow_icon, stage_icon, stage_icon_container, and the first null
    // leaves the block.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.stage_icon;
      CircleImageView stageIcon = ViewBindings.findChildViewById(rootView, id);
      if (stageIcon == null) {
        break missingId;
      }

      // The container is checked after the icon it holds, so if both are missing the icon's id is
      // the one reported.
      id = R.id.stage_icon_container;
      FrameLayout stageIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (stageIconContainer == null) {
        break missingId;
      }

      // All three children were found; the root is cast to RelativeLayout here, after the lookups.
      return new ImtermittentFastingBodyStagePagerItemBinding((RelativeLayout) rootView, arrowIcon,
          stageIcon, stageIconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
