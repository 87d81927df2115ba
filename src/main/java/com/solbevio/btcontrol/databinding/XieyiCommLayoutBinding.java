/*
 * Binds R.layout.xieyi_comm_layout: a LinearLayout root exposed as llXieyi, with an MTextView
 * registTips and an MCheckBox xieyiCb found beneath it. inflate builds the tree and calls bind;
 * bind casts the root, looks up regist_tips and then xieyi_cb, and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never holds a null field.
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
import com.solbevio.code.view.MCheckBox;
import com.solbevio.code.view.MTextView;

public final class XieyiCommLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final MTextView registTips;

  @NonNull
  public final MCheckBox xieyiCb;

  private XieyiCommLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llXieyi,
      @NonNull MTextView registTips, @NonNull MCheckBox xieyiCb) {
    this.rootView = rootView;
    this.llXieyi = llXieyi;
    this.registTips = registTips;
    this.xieyiCb = xieyiCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XieyiCommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XieyiCommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xieyi_comm_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XieyiCommLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout llXieyi = (LinearLayout) rootView;

      id = R.id.regist_tips;
      // findChildViewById is generic, so no explicit cast appears, but a view with this id of
      // another type fails with ClassCastException at this assignment.
      MTextView registTips = ViewBindings.findChildViewById(rootView, id);
      if (registTips == null) {
        break missingId;
      }

      id = R.id.xieyi_cb;
      // Looked up after regist_tips, so when both views are missing the message names regist_tips.
      MCheckBox xieyiCb = ViewBindings.findChildViewById(rootView, id);
      if (xieyiCb == null) {
        break missingId;
      }

      return new XieyiCommLayoutBinding((LinearLayout) rootView, llXieyi, registTips, xieyiCb);
    }
    // id still holds whichever id was last assigned before the break, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
