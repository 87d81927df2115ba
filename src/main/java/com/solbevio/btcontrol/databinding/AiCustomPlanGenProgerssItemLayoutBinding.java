/*
 * Wraps one progress row: a root LinearLayout with a done marker image, a message text, a
 * HorizontalProgressBar and a progress text. It can be used on its own through inflate, or by
 * passing an already inflated row view to bind, as the plan-generation dialog does. bind looks up
 * the four children once and keeps them in final fields.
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
import com.solbevio.view.HorizontalProgressBar;

public final class AiCustomPlanGenProgerssItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doneTag;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final MTextView progressTv;

  private AiCustomPlanGenProgerssItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView doneTag, @NonNull MTextView msgTv,
      @NonNull HorizontalProgressBar progressBar, @NonNull MTextView progressTv) {
    this.rootView = rootView;
    this.doneTag = doneTag;
    this.msgTv = msgTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCustomPlanGenProgerssItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCustomPlanGenProgerssItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that bind receives the inflated layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.ai_custom_plan_gen_progerss_item_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCustomPlanGenProgerssItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // The ids are checked in a fixed order and id keeps the last one tried, so the error names the
    // first absent child. For example, if done_tag exists but msg_tv does not, the message names
    // msg_tv.
    missingId: {
      id = R.id.done_tag;
      ImageView doneTag = ViewBindings.findChildViewById(rootView, id);
      if (doneTag == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      MTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type fails this cast after the four
      // lookups have passed.
      return new AiCustomPlanGenProgerssItemLayoutBinding((LinearLayout) rootView, doneTag, msgTv,
          progressBar, progressTv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
