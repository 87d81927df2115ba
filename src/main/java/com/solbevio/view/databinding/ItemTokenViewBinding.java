/*
 * Binds the item_token_view layout, a LinearLayout root with the MTextView children content_tv,
 * tip_sure and title_tv. Inflating and binding follow one path: inflate builds the tree and bind
 * resolves the three IDs in that order. A binding is returned only when all three are found.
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

public final class ItemTokenViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView contentTv;

  /**
   * Shares the tip_sure ID with item_tip_view; each binding resolves it only under its own root.
   */
  @NonNull
  public final MTextView tipSure;

  @NonNull
  public final MTextView titleTv;

  private ItemTokenViewBinding(@NonNull LinearLayout rootView, @NonNull MTextView contentTv,
      @NonNull MTextView tipSure, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.tipSure = tipSure;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that attaching happens in one place below, controlled by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_token_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenViewBinding bind(@NonNull View rootView) {
    int id;
    // If title_tv is the one absent, the first two lookups succeed, id ends as R.id.title_tv, and
    // the exception message names that resource.
    missingId: {
      id = R.id.content_tv;
      MTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tip_sure;
      MTextView tipSure = ViewBindings.findChildViewById(rootView, id);
      if (tipSure == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemTokenViewBinding((LinearLayout) rootView, contentTv, tipSure, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
