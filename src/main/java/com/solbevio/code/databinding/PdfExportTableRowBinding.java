/*
 * Binds the PDF table row layout, whose root LinearLayout is exposed both through getRoot and as
 * tableCell. inflate builds the tree, optionally attaches it to parent, and passes it to bind,
 * which wraps the root without looking up any child by id.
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

public final class PdfExportTableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout tableCell;

  private PdfExportTableRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableCell) {
    this.rootView = rootView;
    this.tableCell = tableCell;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row is returned. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pdf_export_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfExportTableRowBinding bind(@NonNull View rootView) {
    // With no lookups to fail, bind checks only that the root is non-null; a null root throws
    // NullPointerException("rootView"). A root that is not a LinearLayout then fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout tableCell = (LinearLayout) rootView;

    return new PdfExportTableRowBinding((LinearLayout) rootView, tableCell);
  }
}
