/*
 * Looks up the cancelText, exitText and titleText MTextViews of base_dialog_layout and keeps them
 * with the root LinearLayout for direct access. inflate creates the views from the layout and
 * delegates to bind. bind resolves the three ids in order and throws NullPointerException naming
 * the first one that is absent.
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

public final class BaseDialogLayoutBinding implements ViewBinding {

  @NonNull
  public final MTextView cancelText;

  @NonNull
  public final MTextView exitText;

  @NonNull
  public final MTextView titleText;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Called only from bind, after all three lookups succeed.
   */
  private BaseDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView cancelText,
      @NonNull MTextView exitText, @NonNull MTextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.exitText = exitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than parent.
    // Adding happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup leaves id on the missing view's id and breaks to the throw. For example,
    // with exitText absent, cancelText resolves and the message names exitText.
    missingId: {
      id = R.id.cancelText;
      MTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.exitText;
      MTextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new BaseDialogLayoutBinding((LinearLayout) rootView, cancelText, exitText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
