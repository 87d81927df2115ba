/*
 * Binds R.layout.zoom_imge_layout, a RelativeLayout root holding one PhotoView with id photoView.
 * inflate builds the tree and calls bind, which looks up that single child and either returns a
 * binding holding both views or, if the child is absent, throws a NullPointerException carrying
 * its resource name.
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
import com.solbevio.btcontrol.activity.imagepre.PhotoView;

public final class ZoomImgeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child of the root, found by R.id.photoView, so unlike in single-view layouts it is a
   * different object from rootView.
   */
  @NonNull
  public final PhotoView photoView;

  private ZoomImgeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomImgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomImgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zoom_imge_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomImgeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.photoView;
      // The root is not cast until the constructor call, so a root that is not a RelativeLayout
      // fails with ClassCastException only after the PhotoView has been found.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ZoomImgeLayoutBinding((RelativeLayout) rootView, photoView);
    }
    // id is assigned only once, to R.id.photoView, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
