/*
 * Gives typed access to a LinearLayout layout holding an ImageView (close_bt) and an MTextView
 * (cutdown_tv). Unlike the child views, aiCustomPlanCutdownFloatView is not looked up: bind takes
 * it from the root view itself. The inflate overloads create the view, optionally attach it and
 * then call bind, and bind throws naming the first child id it cannot find.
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

public final class AiCustomPlanCutdownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. Both come from the one root view that bind receives, so
   * changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout aiCustomPlanCutdownFloatView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final MTextView cutdownTv;

  private AiCustomPlanCutdownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aiCustomPlanCutdownFloatView, @NonNull ImageView closeBt,
      @NonNull MTextView cutdownTv) {
    this.rootView = rootView;
    this.aiCustomPlanCutdownFloatView = aiCustomPlanCutdownFloatView;
    this.closeBt = closeBt;
    this.cutdownTv = cutdownTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCustomPlanCutdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCustomPlanCutdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching to parent happens only through the explicit addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_custom_plan_cutdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCustomPlanCutdownLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The root itself is this view, so no lookup or null check is needed. The cast still throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout aiCustomPlanCutdownFloatView = (LinearLayout) rootView;

      // Only the two children can be missing, so a failure here or at cutdown_tv leaves id set to
      // that child's id for the message below.
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.cutdown_tv;
      MTextView cutdownTv = ViewBindings.findChildViewById(rootView, id);
      if (cutdownTv == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as the float view field, both
      // referring to the same instance.
      return new AiCustomPlanCutdownLayoutBinding((LinearLayout) rootView,
          aiCustomPlanCutdownFloatView, closeBt, cutdownTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
