/*
 * Binds the intermittent_fasting_complete_card layout, a LinearLayout root containing a title icon
 * and text, start and end icons with their time texts, a total time text, a plan type text, a
 * stars container, an options container, a share image and a start-new text. The inflate methods
 * create the view tree and pass its root to bind, which can also be called directly on a view
 * inflated elsewhere. bind looks up the twelve children in a fixed order and builds the binding
 * only when all are present. After that the fields stay fixed, and the binding adds no behaviour
 * of its own.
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

public final class IntermittentFastingCompleteCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MTextView compeleteTitleTv;

  public final ImageView endIcon;

  public final MTextView endTimeTv;

  /**
   * A LinearLayout container, not a single control. Its children are not bound as fields here.
   */
  public final LinearLayout optionsView;

  public final MTextView planTypeTv;

  public final ImageView shareBt;

  /**
   * Also a container. Any views inside it are reached through its children, not through fields of
   * this binding.
   */
  public final LinearLayout stars;

  public final ImageView startIcon;

  public final MTextView startNewBt;

  public final MTextView startTimeTv;

  public final MTextView timeTv;

  public final ImageView titleIcon;

  private IntermittentFastingCompleteCardBinding(LinearLayout rootView,
      MTextView compeleteTitleTv, ImageView endIcon, MTextView endTimeTv,
      LinearLayout optionsView, MTextView planTypeTv, ImageView shareBt, LinearLayout stars,
      ImageView startIcon, MTextView startNewBt, MTextView startTimeTv, MTextView timeTv,
      ImageView titleIcon) {
    this.rootView = rootView;
    this.compeleteTitleTv = compeleteTitleTv;
    this.endIcon = endIcon;
    this.endTimeTv = endTimeTv;
    this.optionsView = optionsView;
    this.planTypeTv = planTypeTv;
    this.shareBt = shareBt;
    this.stars = stars;
    this.startIcon = startIcon;
    this.startNewBt = startNewBt;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.titleIcon = titleIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingCompleteCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is detached and the caller must add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingCompleteCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. The root is attached below only
    // when attachToParent is true, and that case also needs a non-null parent.
    View root = inflater.inflate(R.layout.intermittent_fasting_complete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingCompleteCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found. When several views are missing, the order of these twelve steps decides which id is
    // reported.
    missingId: {
      id = R.id.compelete_title_tv;
      MTextView compeleteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (compeleteTitleTv == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      MTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.options_view;
      LinearLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.plan_type_tv;
      MTextView planTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (planTypeTv == null) {
        break missingId;
      }

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.stars;
      LinearLayout stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.start_new_bt;
      MTextView startNewBt = ViewBindings.findChildViewById(rootView, id);
      if (startNewBt == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      MTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all twelve children were found.
      return new IntermittentFastingCompleteCardBinding((LinearLayout) rootView, compeleteTitleTv,
          endIcon, endTimeTv, optionsView, planTypeTv, shareBt, stars, startIcon, startNewBt,
          startTimeTv, timeTv, titleIcon);
    }
    // For example, if every view except share_bt is present, id is R.id.share_bt here and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
