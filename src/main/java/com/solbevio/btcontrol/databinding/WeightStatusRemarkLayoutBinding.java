/*
 * Holds a LinearLayout root with an MTextView and a CustomEditText found beneath it, exposed as
 * final fields. inflate builds the tree from weight_status_remark_layout and routes it through
 * bind, while bind alone wraps a root inflated elsewhere; either way, an instance exists only if
 * both children were found.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.edit.CustomEditText;

public final class WeightStatusRemarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView contentLengthTv;

  @NonNull
  public final CustomEditText stateContent;

  private WeightStatusRemarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView contentLengthTv, @NonNull CustomEditText stateContent) {
    this.rootView = rootView;
    this.contentLengthTv = contentLengthTv;
    this.stateContent = stateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightStatusRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is otherwise called on
   * it; LayoutInflater is told not to attach so that bind receives the layout root.
   */
  @NonNull
  public static WeightStatusRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weight_status_remark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightStatusRemarkLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error.
    int id;
    missingId: {
      id = R.id.content_length_tv;
      MTextView contentLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (contentLengthTv == null) {
        break missingId;
      }

      id = R.id.state_content;
      CustomEditText stateContent = ViewBindings.findChildViewById(rootView, id);
      if (stateContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast; otherwise a ClassCastException follows
      // after both lookups have succeeded.
      return new WeightStatusRemarkLayoutBinding((LinearLayout) rootView, contentLengthTv,
          stateContent);
    }
    // If contentLengthTv is missing, state_content is never looked up, so the message names only
    // content_length_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
