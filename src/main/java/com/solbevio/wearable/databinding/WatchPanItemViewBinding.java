/*
 * Binds the watch pan item layout, a LinearLayout root with one required ImageView. inflate builds
 * the tree detached, adds it to the parent only on request, then calls bind. bind looks up the
 * single image and throws a NullPointerException naming its id if it is absent.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.wearable.R;

public final class WatchPanItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView watchPanPreviewImg;

  private WatchPanItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView watchPanPreviewImg) {
    this.rootView = rootView;
    this.watchPanPreviewImg = watchPanPreviewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchPanItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchPanItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching below keeps the root, not the parent, as
    // the value given to bind.
    View root = inflater.inflate(R.layout.watch_pan_item_view, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchPanItemViewBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block; the id is checked and reported right here.
    int id = R.id.watch_pan_preview_img;
    ImageView watchPanPreviewImg = ViewBindings.findChildViewById(rootView, id);
    if (watchPanPreviewImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout.
    return new WatchPanItemViewBinding((LinearLayout) rootView, watchPanPreviewImg);
  }
}
