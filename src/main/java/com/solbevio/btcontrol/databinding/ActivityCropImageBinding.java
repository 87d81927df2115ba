/*
 * Binds the crop-image screen: a FrameLayout root holding a CropImageView, a LinearLayout named
 * button, and two CustomTextView actions named cancle and sure. Both inflate overloads end in
 * bind, which checks the four children in field order. It then either returns a complete binding
 * or throws a NullPointerException carrying the missing resource name.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.CropImageView;
import com.solbevio.view.text.CustomTextView;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final CustomTextView cancle;

  @NonNull
  public final CropImageView cropimage;

  @NonNull
  public final CustomTextView sure;

  /**
   * Private, so the only route to an instance is bind after all four lookups succeed.
   */
  private ActivityCropImageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout button,
      @NonNull CustomTextView cancle, @NonNull CropImageView cropimage,
      @NonNull CustomTextView sure) {
    this.rootView = rootView;
    this.button = button;
    this.cancle = cancle;
    this.cropimage = cropimage;
    this.sure = sure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here on purpose, so inflate returns the layout root that bind must search.
    // Attaching afterwards with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The id name cancle is kept as is; a layout that declared a differently spelled id would
      // fail this lookup.
      id = R.id.cancle;
      CustomTextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.cropimage;
      CropImageView cropimage = ViewBindings.findChildViewById(rootView, id);
      if (cropimage == null) {
        break missingId;
      }

      id = R.id.sure;
      CustomTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // A layout root other than FrameLayout makes this cast throw ClassCastException.
      return new ActivityCropImageBinding((FrameLayout) rootView, button, cancle, cropimage, sure);
    }
    // For example, with button and cancle found but cropimage absent, id is R.id.cropimage, and
    // sure is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
