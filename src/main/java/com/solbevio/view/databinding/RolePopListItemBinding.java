/*
 * Binds one row of role_pop_list_item: a LinearLayout root holding a CircleImageView and a
 * CustomTextView. bind looks up the image first, then the text. It either returns an instance with
 * both set or throws naming the first one missing.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;

public final class RolePopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headImager;

  @NonNull
  public final CustomTextView nameText;

  private RolePopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headImager, @NonNull CustomTextView nameText) {
    this.rootView = rootView;
    this.headImager = headImager;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RolePopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RolePopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns this row's root rather than the parent.
    // Attaching happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.role_pop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RolePopListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headImager;
      CircleImageView headImager = ViewBindings.findChildViewById(rootView, id);
      if (headImager == null) {
        break missingId;
      }

      id = R.id.nameText;
      CustomTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException instead
      // of the NullPointerException below.
      return new RolePopListItemBinding((LinearLayout) rootView, headImager, nameText);
    }
    // If only nameText is absent, id was last set to R.id.nameText, so that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
