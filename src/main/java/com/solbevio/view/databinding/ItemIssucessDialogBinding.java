/*
 * Wraps the item_issucess_dialog layout, whose root is a FrameLayout, and exposes only that root
 * through getRoot because no child views are bound. inflate creates the tree and passes it to
 * bind, which only checks and casts the root.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.view.R;

/**
 * A view Binding object can inflate xml layout R.layout.item_issucess_dialog.
 */
@SuppressWarnings("unchecked")
public final class ItemIssucessDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemIssucessDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssucessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssucessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_issucess_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssucessDialogBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly here rather than
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemIssucessDialogBinding((FrameLayout) rootView);
  }
}
