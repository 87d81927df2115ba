/*
 * Binds the item_tip_view layout, a LinearLayout root with four MTextView children. inflate
 * creates the views and calls bind. bind requires all four IDs (tip_cancle, tip_sure,
 * tip_sure_ctv, tip_text) to be present under the root before it builds an instance.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class ItemTipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tipCancle;

  @NonNull
  public final MTextView tipSure;

  @NonNull
  public final MTextView tipSureCtv;

  @NonNull
  public final MTextView tipText;

  private ItemTipViewBinding(@NonNull LinearLayout rootView, @NonNull MTextView tipCancle,
      @NonNull MTextView tipSure, @NonNull MTextView tipSureCtv, @NonNull MTextView tipText) {
    this.rootView = rootView;
    this.tipCancle = tipCancle;
    this.tipSure = tipSure;
    this.tipSureCtv = tipSureCtv;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tip_view, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipViewBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null breaks out. For example, with tip_cancle and tip_sure present but
    // tip_sure_ctv missing, id is R.id.tip_sure_ctv at the break and tip_text is never looked up.
    missingId: {
      id = R.id.tip_cancle;
      MTextView tipCancle = ViewBindings.findChildViewById(rootView, id);
      if (tipCancle == null) {
        break missingId;
      }

      id = R.id.tip_sure;
      MTextView tipSure = ViewBindings.findChildViewById(rootView, id);
      if (tipSure == null) {
        break missingId;
      }

      id = R.id.tip_sure_ctv;
      MTextView tipSureCtv = ViewBindings.findChildViewById(rootView, id);
      if (tipSureCtv == null) {
        break missingId;
      }

      id = R.id.tip_text;
      MTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new ItemTipViewBinding((LinearLayout) rootView, tipCancle, tipSure, tipSureCtv,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the four public @NonNull fields from ever being null in
    // a constructed binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
