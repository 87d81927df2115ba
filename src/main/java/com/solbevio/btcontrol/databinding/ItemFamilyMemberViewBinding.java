/*
 * Wraps the item_family_member_view layout: a FrameLayout root holding a delete image, a round
 * head image and a name text. inflate builds the tree and passes it to bind. bind finds the three
 * children in order and returns the binding, or throws NullPointerException naming the first id
 * that was absent.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.view.text.CustomTextView;

public final class ItemFamilyMemberViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView memberDelete;

  @NonNull
  public final CircleImageView memberHeadImage;

  @NonNull
  public final CustomTextView memberName;

  private ItemFamilyMemberViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView memberDelete, @NonNull CircleImageView memberHeadImage,
      @NonNull CustomTextView memberName) {
    this.rootView = rootView;
    this.memberDelete = memberDelete;
    this.memberHeadImage = memberHeadImage;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true the view is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before it searches, so after a break id names the view that failed;
    // for example, a missing member_head_image leaves id equal to R.id.member_head_image.
    missingId: {
      id = R.id.member_delete;
      ImageView memberDelete = ViewBindings.findChildViewById(rootView, id);
      if (memberDelete == null) {
        break missingId;
      }

      id = R.id.member_head_image;
      CircleImageView memberHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (memberHeadImage == null) {
        break missingId;
      }

      id = R.id.member_name;
      // The found view must be a CustomTextView; the generic lookup casts it to the declared type.
      CustomTextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails before the binding is built.
      return new ItemFamilyMemberViewBinding((FrameLayout) rootView, memberDelete, memberHeadImage,
          memberName);
    }
    // Resolves the id to its full resource name; only reached when a lookup above broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
