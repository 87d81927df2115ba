/*
 * Wraps the item_head_photo layout as final fields: a LinearLayout root with an ImageView cancel
 * child and two LinearLayout children, head_alum and head_camera. inflate builds the tree and
 * calls bind. bind resolves the three children in order and throws, naming the first one it cannot
 * find, so a returned binding has no null field.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;

/**
 * A view Binding object can inflate xml layout R.layout.item_head_photo.
 */
@SuppressWarnings("unchecked")
public final class ItemHeadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout headAlum;

  @NonNull
  public final LinearLayout headCamera;

  private ItemHeadPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout headAlum, @NonNull LinearLayout headCamera) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.headAlum = headAlum;
    this.headCamera = headCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true, the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_head_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order, and id is overwritten before each. If cancel is
    // missing, the error names R.id.cancel even when head_alum and head_camera are also missing.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.head_alum;
      LinearLayout headAlum = ViewBindings.findChildViewById(rootView, id);
      if (headAlum == null) {
        break missingId;
      }

      id = R.id.head_camera;
      LinearLayout headCamera = ViewBindings.findChildViewById(rootView, id);
      if (headCamera == null) {
        break missingId;
      }

      return new ItemHeadPhotoBinding((LinearLayout) rootView, cancel, headAlum, headCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
