/*
 * Wraps a LinearLayout item layout that holds two images, an arrow and a stage icon. inflate
 * creates the layout and passes its root to bind. bind looks up both images by id, arrow first,
 * and either returns the holder or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class ImtermittentFastingBodyStageIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView stageIcon;

  private ImtermittentFastingBodyStageIconItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView stageIcon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.stageIcon = stageIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImtermittentFastingBodyStageIconItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImtermittentFastingBodyStageIconItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imtermittent_fasting_body_stage_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImtermittentFastingBodyStageIconItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup so that, after a break, the throw below names the
    // failed view.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.stage_icon;
      ImageView stageIcon = ViewBindings.findChildViewById(rootView, id);
      if (stageIcon == null) {
        break missingId;
      }

      // Reached only when both images were found; the root is assumed to be a LinearLayout, and
      // any other root type throws ClassCastException here.
      return new ImtermittentFastingBodyStageIconItemBinding((LinearLayout) rootView, arrowIcon,
          stageIcon);
    }
    // If arrow_icon is missing, stage_icon is never looked up, so the message names arrow_icon
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
