/*
 * Wraps the item_download_notice layout: a LinearLayout root holding an image, a horizontal
 * progress bar and a text view. The inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class ItemDownloadNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ProgressBar downloadProgressHorizontal;

  @NonNull
  public final TextView downloadText;

  private ItemDownloadNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadImage,
      @NonNull ProgressBar downloadProgressHorizontal, @NonNull TextView downloadText) {
    this.rootView = rootView;
    this.downloadImage = downloadImage;
    this.downloadProgressHorizontal = downloadProgressHorizontal;
    this.downloadText = downloadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root still gets layout params from parent; attaching
    // is done separately, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_download_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadNoticeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Lookups run below rootView, not on rootView itself, in a fixed order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      // If download_image was found but download_progress_horizontal is missing, id still holds
      // this value when the block exits.
      id = R.id.download_progress_horizontal;
      ProgressBar downloadProgressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressHorizontal == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ItemDownloadNoticeBinding((LinearLayout) rootView, downloadImage,
          downloadProgressHorizontal, downloadText);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
