/*
 * Binds the venue_data_bind layout, exposing a title, two MTextView controls, a CustomEditText and
 * the root LinearLayout as typed fields. inflate reads the layout and calls bind. bind looks up
 * the four children in a fixed order and builds the instance only when all are found; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id. The root is
 * stored twice, once privately for getRoot and once as the public rootLayout.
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
import com.solbevio.view.edit.CustomEditText;

public final class VenueDataBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView ctvNikenameTitle;

  @NonNull
  public final MTextView editCancle;

  @NonNull
  public final CustomEditText editId;

  @NonNull
  public final MTextView editSure;

  /**
   * Same object as rootView; it comes from the root itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private VenueDataBindBinding(@NonNull LinearLayout rootView, @NonNull MTextView ctvNikenameTitle,
      @NonNull MTextView editCancle, @NonNull CustomEditText editId, @NonNull MTextView editSure,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ctvNikenameTitle = ctvNikenameTitle;
    this.editCancle = editCancle;
    this.editId = editId;
    this.editSure = editSure;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueDataBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueDataBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_data_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueDataBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only that view is reported even
      // when later ones are also absent.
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

      id = R.id.edit_id;
      // The generic lookup returns the declared type, so an id that exists but belongs to another
      // view class fails here with a ClassCastException rather than being reported as missing.
      CustomEditText editId = ViewBindings.findChildViewById(rootView, id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.edit_sure;
      MTextView editSure = ViewBindings.findChildViewById(rootView, id);
      if (editSure == null) {
        break missingId;
      }

      // No search is needed, because this field is the root; the cast requires the root to be a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new VenueDataBindBinding((LinearLayout) rootView, ctvNikenameTitle, editCancle, editId,
          editSure, rootLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
