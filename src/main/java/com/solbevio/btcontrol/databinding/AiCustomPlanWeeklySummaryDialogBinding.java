/*
 * Wraps a weekly summary dialog laid out in a root LinearLayout: a close icon, a title, and four
 * numbered image and text views. inflate builds the layout and hands the root to bind. bind finds
 * the ten children in a fixed order and returns a binding holding them, or throws with the first
 * missing id. The fields never change after construction.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class AiCustomPlanWeeklySummaryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * image1 to image4 and summaryTv1 to summaryTv4 share their numbers with ids image_1 to image_4
   * and summary_tv_1 to summary_tv_4. Nothing here ties an image to a text beyond that numbering,
   * so the caller decides which content goes together.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final MTextView summaryTv1;

  @NonNull
  public final MTextView summaryTv2;

  @NonNull
  public final MTextView summaryTv3;

  @NonNull
  public final MTextView summaryTv4;

  @NonNull
  public final MTextView titleTv;

  /**
   * Images come before texts, and titleTv is last. bind must pass its arguments in this same
   * order, because a swap among views of the same type would still compile.
   */
  private AiCustomPlanWeeklySummaryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull MTextView summaryTv1,
      @NonNull MTextView summaryTv2, @NonNull MTextView summaryTv3, @NonNull MTextView summaryTv4,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.summaryTv1 = summaryTv1;
    this.summaryTv2 = summaryTv2;
    this.summaryTv3 = summaryTv3;
    this.summaryTv4 = summaryTv4;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast from the incoming view.
    return rootView;
  }

  @NonNull
  public static AiCustomPlanWeeklySummaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is left unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCustomPlanWeeklySummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching, so root is always the layout's own root view, and the
    // cast in bind applies to it.
    View root = inflater.inflate(R.layout.ai_custom_plan_weekly_summary_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCustomPlanWeeklySummaryDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run close_icon, then the images, then the summaries, then the title, and id holds
    // the one being searched. If image_3 is missing, the message names image_3 even when later ids
    // are missing too.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.summary_tv_1;
      MTextView summaryTv1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv1 == null) {
        break missingId;
      }

      id = R.id.summary_tv_2;
      MTextView summaryTv2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv2 == null) {
        break missingId;
      }

      id = R.id.summary_tv_3;
      MTextView summaryTv3 = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv3 == null) {
        break missingId;
      }

      id = R.id.summary_tv_4;
      MTextView summaryTv4 = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv4 == null) {
        break missingId;
      }

      // title_tv is the same R.id constant the summary activity layout uses. Each bind searches
      // only under its own root, so the shared id does not mix views between the two layouts.
      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AiCustomPlanWeeklySummaryDialogBinding((LinearLayout) rootView, closeIcon, image1,
          image2, image3, image4, summaryTv1, summaryTv2, summaryTv3, summaryTv4, titleTv);
    }
    // Reached only through a break; the int id is rendered as its package:type/name resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
