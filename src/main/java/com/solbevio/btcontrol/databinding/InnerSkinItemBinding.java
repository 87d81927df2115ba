/*
 * Gives typed access to the views of the inner_skin_item layout: a RelativeLayout root holding a
 * cover image, lock and selection flag images and a name text. Both inflate methods inflate the
 * layout and end in bind, and bind can also take a view inflated elsewhere. bind resolves every
 * child once, and the binding then only holds those references.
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

public final class InnerSkinItemBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout in bind, so a root of another type makes bind throw
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageView coverImg;

  public final ImageView lockFlag;

  public final MTextView nameTv;

  public final ImageView selFlag;

  private InnerSkinItemBinding(RelativeLayout rootView, ImageView coverImg, ImageView lockFlag,
      MTextView nameTv, ImageView selFlag) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.lockFlag = lockFlag;
    this.nameTv = nameTv;
    this.selFlag = selFlag;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerSkinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerSkinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and attaching
    // is done by the next step. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.inner_skin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerSkinItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.lock_flag;
      ImageView lockFlag = ViewBindings.findChildViewById(rootView, id);
      if (lockFlag == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sel_flag;
      ImageView selFlag = ViewBindings.findChildViewById(rootView, id);
      if (selFlag == null) {
        break missingId;
      }

      return new InnerSkinItemBinding((RelativeLayout) rootView, coverImg, lockFlag, nameTv,
          selFlag);
    }
    // This line is reached only through a break, so id still holds the first id that was not
    // found. For example, if the cover image was found but the lock flag was not, id is
    // R.id.lock_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
