/*
 * Inflates or wraps the clip-image layout and exposes its RelativeLayout root plus four required
 * child views as final fields. Both inflate overloads feed the new tree into bind. bind looks up
 * each child under the root and builds the object only when all are found. A missing child ends in
 * a NullPointerException naming its id, so callers never receive a half-filled binding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.clipimage.ClipImageView;
import com.solbevio.code.view.MTextView;

public final class ActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final MTextView cancel;

  @NonNull
  public final MTextView clip;

  @NonNull
  public final ClipImageView clipImageView;

  /**
   * Private, so every instance comes through bind, which has already confirmed each argument
   * exists in the view tree.
   */
  private ActivityClipImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull MTextView cancel, @NonNull MTextView clip,
      @NonNull ClipImageView clipImageView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancel = cancel;
    this.clip = clip;
    this.clipImageView = clipImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout
    // root rather than the parent, which is what bind expects. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancel;
      MTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clip;
      MTextView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.clip_image_view;
      ClipImageView clipImageView = ViewBindings.findChildViewById(rootView, id);
      if (clipImageView == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityClipImageBinding((RelativeLayout) rootView, bottom, cancel, clip,
          clipImageView);
    }
    // Reached only through a break. For example, if bottom and cancel are found but clip is not,
    // id equals R.id.clip and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
