/*
 * Binds up_scale_select_item, a LinearLayout root with one MTextView, nameText. inflate creates
 * the tree, and bind checks for nameText, returning the binding or throwing with that id's
 * resource name.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class UpScaleSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView nameText;

  private UpScaleSelectItemBinding(@NonNull LinearLayout rootView, @NonNull MTextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpScaleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpScaleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root rather than the
    // parent; attaching is done with addView.
    View root = inflater.inflate(R.layout.up_scale_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpScaleSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameText;
      MTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the root of up_scale_select_item to be a LinearLayout.
      return new UpScaleSelectItemBinding((LinearLayout) rootView, nameText);
    }
    // With a single lookup, id here is always nameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
