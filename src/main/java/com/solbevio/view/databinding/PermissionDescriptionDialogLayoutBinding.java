/*
 * Binds the permission_description_dialog_layout tree: a LinearLayout root with an ImageView
 * cancelBt and three MTextViews, descTv, sureBt and titleText. inflate creates the tree without
 * the inflater attaching it and hands the root to bind. bind checks the four ids in order and
 * either returns an immutable binding or throws for the first one absent.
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

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class PermissionDescriptionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBt;

  @NonNull
  public final MTextView descTv;

  @NonNull
  public final MTextView sureBt;

  @NonNull
  public final MTextView titleText;

  private PermissionDescriptionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBt, @NonNull MTextView descTv, @NonNull MTextView sureBt,
      @NonNull MTextView titleText) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.descTv = descTv;
    this.sureBt = sureBt;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDescriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDescriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root; attachment, if asked for, happens
    // by hand below.
    View root = inflater.inflate(R.layout.permission_description_dialog_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDescriptionDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cancel_bt;
      ImageView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      MTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.sure_bt;
      MTextView sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      // This id is camel-case, titleText, unlike the others; the lookup matches the layout's id
      // name exactly.
      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PermissionDescriptionDialogLayoutBinding((LinearLayout) rootView, cancelBt, descTv,
          sureBt, titleText);
    }
    // For example, a layout lacking sure_bt fails with a message ending in id/sure_bt, and
    // titleText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
