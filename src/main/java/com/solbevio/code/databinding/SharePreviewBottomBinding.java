/*
 * Binds the share preview bottom bar: a root RelativeLayout with a save ImageView and a share
 * ImageView. inflate creates the tree, optionally attaches it to parent, and calls bind. bind
 * looks up both buttons under the root and builds the binding only when both exist. Otherwise it
 * throws an exception naming the missing one.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.R;

public final class SharePreviewBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView saveBt;

  @NonNull
  public final ImageView shareBt;

  private SharePreviewBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView saveBt,
      @NonNull ImageView shareBt) {
    this.rootView = rootView;
    this.saveBt = saveBt;
    this.shareBt = shareBt;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePreviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePreviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied, but attachToRoot is false so the inflated view is
    // what bind receives. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.share_preview_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePreviewBottomBinding bind(@NonNull View rootView) {
    int id;
    // save_bt is checked before share_bt, and id is set before each search. If both are missing,
    // the message names save_bt.
    missingId: {
      id = R.id.save_bt;
      ImageView saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException.
      return new SharePreviewBottomBinding((RelativeLayout) rootView, saveBt, shareBt);
    }
    // getResourceName gives the failing id's package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
