/*
 * Binds the PDF page footer layout: a root LinearLayout holding a left and a right MTextView.
 * inflate creates the tree, optionally attaches it to parent, and calls bind. bind finds both text
 * views and reuses the root as pageFooter. If a text view is missing, bind throws an exception
 * that names it.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.R;
import com.solbevio.code.view.MTextView;

public final class PdfExportPageFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView footerLeftTv;

  @NonNull
  public final MTextView footerRightTv;

  /**
   * This is the same LinearLayout as rootView; bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout pageFooter;

  private PdfExportPageFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView footerLeftTv, @NonNull MTextView footerRightTv,
      @NonNull LinearLayout pageFooter) {
    this.rootView = rootView;
    this.footerLeftTv = footerLeftTv;
    this.footerRightTv = footerRightTv;
    this.pageFooter = pageFooter;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not parent, is returned. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.pdf_export_page_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfExportPageFooterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run left first, then right. Because id is set before each search, only the first
    // missing view is reported: if both are absent, the message names footer_left_tv.
    missingId: {
      id = R.id.footer_left_tv;
      MTextView footerLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (footerLeftTv == null) {
        break missingId;
      }

      id = R.id.footer_right_tv;
      MTextView footerRightTv = ViewBindings.findChildViewById(rootView, id);
      if (footerRightTv == null) {
        break missingId;
      }

      // This cast runs only after both text views were found. It throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout pageFooter = (LinearLayout) rootView;

      return new PdfExportPageFooterBinding((LinearLayout) rootView, footerLeftTv, footerRightTv,
          pageFooter);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
