/*
 * Binds the venue_data_re_bind_hint layout, exposing three MTextView children and the root
 * LinearLayout. inflate reads the layout and delegates to bind. bind finds the children by id, one
 * after another, and builds the instance only if all three exist. The public rootLayout and the
 * private rootView hold the same object.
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

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class VenueDataReBindHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView ctvNikenameTitle;

  @NonNull
  public final MTextView editCancle;

  @NonNull
  public final MTextView editSure;

  /**
   * Filled from the root view in bind, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private VenueDataReBindHintBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView ctvNikenameTitle, @NonNull MTextView editCancle,
      @NonNull MTextView editSure, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ctvNikenameTitle = ctvNikenameTitle;
    this.editCancle = editCancle;
    this.editSure = editSure;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueDataReBindHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueDataReBindHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_data_re_bind_hint, parent, false);
    // Only when attachToParent is true is the parent used to hold the view; otherwise it just
    // informs the root's layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueDataReBindHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is recorded before its lookup; if editSure is missing, id ends as R.id.edit_sure
      // and the message names that entry.
      id = R.id.ctv_nikename_title;
      MTextView ctvNikenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvNikenameTitle == null) {
        break missingId;
      }

      id = R.id.edit_cancle;
      MTextView editCancle = ViewBindings.findChildViewById(rootView, id);
      if (editCancle == null) {
        break missingId;
      }

      id = R.id.edit_sure;
      MTextView editSure = ViewBindings.findChildViewById(rootView, id);
      if (editSure == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new VenueDataReBindHintBinding((LinearLayout) rootView, ctvNikenameTitle, editCancle,
          editSure, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
