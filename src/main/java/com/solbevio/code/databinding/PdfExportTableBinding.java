/*
 * Binds the PDF table layout, whose root LinearLayout is the only view exposed. inflate builds the
 * tree and hands it to bind, which wraps the root. As a result, table and getRoot return the same
 * object.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.code.R;

public final class PdfExportTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout table;

  private PdfExportTableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout table) {
    this.rootView = rootView;
    this.table = table;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_export_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfExportTableBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so a null root is rejected up front. It throws
    // NullPointerException with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
    LinearLayout table = (LinearLayout) rootView;

    return new PdfExportTableBinding((LinearLayout) rootView, table);
  }
}
