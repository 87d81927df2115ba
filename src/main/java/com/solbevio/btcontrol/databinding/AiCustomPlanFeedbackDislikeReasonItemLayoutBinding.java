/*
 * Gives typed access to a LinearLayout row holding an MTextView (msg_tv) and an ImageView
 * (select_flag_icon). Callers obtain a binding either through inflate, which inflates the row and
 * may attach it before calling bind, or through bind on an existing view. bind finds msg_tv and
 * then select_flag_icon, and throws a NullPointerException naming the first id that is absent.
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

public final class AiCustomPlanFeedbackDislikeReasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView msgTv;

  /**
   * Separate from the text view so that callers can show or change the icon for each row
   * independently of msg_tv.
   */
  @NonNull
  public final ImageView selectFlagIcon;

  private AiCustomPlanFeedbackDislikeReasonItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView msgTv, @NonNull ImageView selectFlagIcon) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.selectFlagIcon = selectFlagIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCustomPlanFeedbackDislikeReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCustomPlanFeedbackDislikeReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the explicit addView below
    // attaches it, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.ai_custom_plan_feedback_dislike_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCustomPlanFeedbackDislikeReasonItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Assigning id before each lookup keeps the failing id available after a break. For example,
    // if select_flag_icon is missing, the message names select_flag_icon.
    missingId: {
      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.select_flag_icon;
      ImageView selectFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectFlagIcon == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast requires the layout's root to be a
      // LinearLayout.
      return new AiCustomPlanFeedbackDislikeReasonItemLayoutBinding((LinearLayout) rootView, msgTv,
          selectFlagIcon);
    }
    // Resolves the numeric id into its resource name so the exception text says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
