/*
 * Binds the scale_nickname_dialog tree: an MEditText and an MTextView under a LinearLayout root.
 * bind resolves both by id, in that order, and throws with the first missing view's resource name.
 * Every inflate overload ends in bind.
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

import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class ScaleNicknameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MEditText editText;

  @NonNull
  public final MTextView sureBto;

  private ScaleNicknameDialogBinding(@NonNull LinearLayout rootView, @NonNull MEditText editText,
      @NonNull MTextView sureBto) {
    this.rootView = rootView;
    this.editText = editText;
    this.sureBto = sureBto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaleNicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog's root, not the parent. The
    // manual addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.scale_nickname_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleNicknameDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editText;
      MEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.sureBto;
      MTextView sureBto = ViewBindings.findChildViewById(rootView, id);
      if (sureBto == null) {
        break missingId;
      }

      // Only reached when both lookups are non-null, so neither field of the result is ever null.
      return new ScaleNicknameDialogBinding((LinearLayout) rootView, editText, sureBto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
