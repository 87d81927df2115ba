/*
 * Binds the pdf_export_header tree: a LinearLayout root with sixteen required children. They cover
 * user details (userNameTv, userIcon, ageTv, sexTv, heightTv), exportTimeTv, appQrcode, and three
 * icon, label and value groups for weight, bmi and bfp. inflate builds the tree and calls bind,
 * which resolves the sixteen ids in a fixed order and throws for the first one absent. Otherwise
 * all views land in final fields through the constructor. The binding only holds references; it
 * sets no text or images itself.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class PdfExportHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView ageTv;

  @NonNull
  public final ImageView appQrcode;

  @NonNull
  public final ImageView bfpChangeIcon;

  @NonNull
  public final MTextView bfpChangeLabelTv;

  @NonNull
  public final MTextView bfpChangeValueTv;

  @NonNull
  public final ImageView bmiChangeIcon;

  @NonNull
  public final MTextView bmiChangeLabelTv;

  @NonNull
  public final MTextView bmiChangeValueTv;

  @NonNull
  public final MTextView exportTimeTv;

  @NonNull
  public final MTextView heightTv;

  @NonNull
  public final MTextView sexTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final MTextView userNameTv;

  @NonNull
  public final MTextView wegihtChangeLabelTv;

  @NonNull
  public final MTextView wegihtChangeValueTv;

  @NonNull
  public final ImageView weightChangeIcon;

  /**
   * Private, so instances come only from bind, which has already checked that all sixteen views
   * exist.
   */
  private PdfExportHeaderBinding(@NonNull LinearLayout rootView, @NonNull MTextView ageTv,
      @NonNull ImageView appQrcode, @NonNull ImageView bfpChangeIcon,
      @NonNull MTextView bfpChangeLabelTv, @NonNull MTextView bfpChangeValueTv,
      @NonNull ImageView bmiChangeIcon, @NonNull MTextView bmiChangeLabelTv,
      @NonNull MTextView bmiChangeValueTv, @NonNull MTextView exportTimeTv,
      @NonNull MTextView heightTv, @NonNull MTextView sexTv, @NonNull CircleImageView userIcon,
      @NonNull MTextView userNameTv, @NonNull MTextView wegihtChangeLabelTv,
      @NonNull MTextView wegihtChangeValueTv, @NonNull ImageView weightChangeIcon) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.appQrcode = appQrcode;
    this.bfpChangeIcon = bfpChangeIcon;
    this.bfpChangeLabelTv = bfpChangeLabelTv;
    this.bfpChangeValueTv = bfpChangeValueTv;
    this.bmiChangeIcon = bmiChangeIcon;
    this.bmiChangeLabelTv = bmiChangeLabelTv;
    this.bmiChangeValueTv = bmiChangeValueTv;
    this.exportTimeTv = exportTimeTv;
    this.heightTv = heightTv;
    this.sexTv = sexTv;
    this.userIcon = userIcon;
    this.userNameTv = userNameTv;
    this.wegihtChangeLabelTv = wegihtChangeLabelTv;
    this.wegihtChangeValueTv = wegihtChangeValueTv;
    this.weightChangeIcon = weightChangeIcon;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored; callers add this view to a container,
   * not one of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the header root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the header's own root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.pdf_export_header, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the header root, never the parent, so the checks below run against this
    // layout's own views.
    return bind(root);
  }

  @NonNull
  public static PdfExportHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.age_tv;
      // Lookups run in field order; the first null leaves the block, so later views go unchecked
      // and the error names only that id.
      MTextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.app_qrcode;
      ImageView appQrcode = ViewBindings.findChildViewById(rootView, id);
      if (appQrcode == null) {
        break missingId;
      }

      id = R.id.bfp_change_icon;
      ImageView bfpChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bfpChangeIcon == null) {
        break missingId;
      }

      id = R.id.bfp_change_label_tv;
      MTextView bfpChangeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (bfpChangeLabelTv == null) {
        break missingId;
      }

      id = R.id.bfp_change_value_tv;
      MTextView bfpChangeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bfpChangeValueTv == null) {
        break missingId;
      }

      id = R.id.bmi_change_icon;
      ImageView bmiChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bmiChangeIcon == null) {
        break missingId;
      }

      id = R.id.bmi_change_label_tv;
      MTextView bmiChangeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiChangeLabelTv == null) {
        break missingId;
      }

      id = R.id.bmi_change_value_tv;
      MTextView bmiChangeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiChangeValueTv == null) {
        break missingId;
      }

      // The id name mixes case, export_time_Tv; R names match the layout's id exactly, so this
      // lookup needs that capital T.
      id = R.id.export_time_Tv;
      MTextView exportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTimeTv == null) {
        break missingId;
      }

      id = R.id.height_tv;
      MTextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      MTextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // The typed assignment also checks class: a view at user_icon that is not a CircleImageView
      // throws ClassCastException here instead of the missing-view error.
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.wegiht_change_label_tv;
      MTextView wegihtChangeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (wegihtChangeLabelTv == null) {
        break missingId;
      }

      id = R.id.wegiht_change_value_tv;
      MTextView wegihtChangeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (wegihtChangeValueTv == null) {
        break missingId;
      }

      id = R.id.weight_change_icon;
      ImageView weightChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (weightChangeIcon == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the cast then requires the root itself to be
      // a LinearLayout.
      return new PdfExportHeaderBinding((LinearLayout) rootView, ageTv, appQrcode, bfpChangeIcon,
          bfpChangeLabelTv, bfpChangeValueTv, bmiChangeIcon, bmiChangeLabelTv, bmiChangeValueTv,
          exportTimeTv, heightTv, sexTv, userIcon, userNameTv, wegihtChangeLabelTv,
          wegihtChangeValueTv, weightChangeIcon);
    }
    // id holds the id that failed: if bmi_change_label_tv is absent, the message ends in
    // id/bmi_change_label_tv, and bmi_change_value_tv and the views after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
