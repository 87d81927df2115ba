/*
 * Wraps the item_menu layout: a LinearLayout root with a head image, a head name text and a server
 * flag image. inflate builds the view tree and passes its root to bind. bind finds the three
 * children in a set order and returns the binding, or throws as soon as one is absent.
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
import com.solbevio.view.text.CustomTextView;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuHeadImage;

  @NonNull
  public final CustomTextView menuHeadName;

  @NonNull
  public final ImageView menuServerFlag;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuHeadImage,
      @NonNull CustomTextView menuHeadName, @NonNull ImageView menuServerFlag) {
    this.rootView = rootView;
    this.menuHeadImage = menuHeadImage;
    this.menuHeadName = menuHeadName;
    this.menuServerFlag = menuServerFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by addView below when asked
    // for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // The order of the checks decides the report: with both head views absent, only
    // menu_head_image is named.
    missingId: {
      id = R.id.menu_head_image;
      ImageView menuHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (menuHeadImage == null) {
        break missingId;
      }

      id = R.id.menu_head_name;
      CustomTextView menuHeadName = ViewBindings.findChildViewById(rootView, id);
      if (menuHeadName == null) {
        break missingId;
      }

      // menu_server_flag is checked last, so it is reported only when both head views were found.
      id = R.id.menu_server_flag;
      ImageView menuServerFlag = ViewBindings.findChildViewById(rootView, id);
      if (menuServerFlag == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMenuBinding((LinearLayout) rootView, menuHeadImage, menuHeadName,
          menuServerFlag);
    }
    // Uses the root's Resources to turn id into a full name; the exception then reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
