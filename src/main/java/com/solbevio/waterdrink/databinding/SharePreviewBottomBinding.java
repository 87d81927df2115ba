/*
 * Binds the share_preview_bottom layout, whose RelativeLayout root holds two ImageViews, save_bt
 * and share_bt. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * both children by id before constructing the binding, so callers get either both views or an
 * exception.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.waterdrink.R;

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

  @Override
  @NonNull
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
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // The explicit addView follows only when attachToParent is true, and a null parent with true
    // fails there.
    View root = inflater.inflate(R.layout.share_preview_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePreviewBottomBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out, the thrown
    // message names exactly that view; if save_bt resolves and share_bt does not, share_bt is
    // reported.
    int id;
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

      return new SharePreviewBottomBinding((RelativeLayout) rootView, saveBt, shareBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
