/*
 * Binds one PDF table cell: a root RelativeLayout holding four divider views and a value
 * MTextView. inflate creates the tree, optionally attaches it to parent, and calls bind. bind
 * looks up all five children by id and reuses the root as tableRow. A binding exists only when
 * every child was found; otherwise bind throws an exception naming the first missing id.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.R;
import com.solbevio.code.view.MTextView;

public final class PdfExportTableCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four divider fields are typed as plain View, so any view type found under these ids is
   * accepted.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerTop;

  /**
   * This is the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout tableRow;

  @NonNull
  public final MTextView valueTv;

  private PdfExportTableCellBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull View dividerTop, @NonNull RelativeLayout tableRow, @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dividerTop = dividerTop;
    this.tableRow = tableRow;
    this.valueTv = valueTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated cell, not parent, is returned. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_export_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfExportTableCellBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go bottom, left, right, top, then value, and id is set before each one. The
    // message therefore names the first gap in that order. For example, if divider_left and
    // value_tv are both missing, divider_left is reported.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // This cast comes between the divider lookups and the value_tv lookup. If the root is not a
      // RelativeLayout, ClassCastException is thrown here, even when value_tv is also missing.
      RelativeLayout tableRow = (RelativeLayout) rootView;

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new PdfExportTableCellBinding((RelativeLayout) rootView, dividerBottom, dividerLeft,
          dividerRight, dividerTop, tableRow, valueTv);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. That id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
