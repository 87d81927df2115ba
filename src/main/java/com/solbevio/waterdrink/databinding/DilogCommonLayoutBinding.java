/*
 * Binds the views of dilog_common_layout by id. inflate builds the tree and bind fetches four
 * child views: three MTextViews and one TextView. A missing child makes bind throw, so a finished
 * binding holds all four views, and the root has to be a LinearLayout.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class DilogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView canleDilogTv;

  @NonNull
  public final MTextView contentDilogTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final MTextView sureDilogTv;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private DilogCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView canleDilogTv, @NonNull MTextView contentDilogTv,
      @NonNull TextView contentTv, @NonNull MTextView sureDilogTv) {
    this.rootView = rootView;
    this.canleDilogTv = canleDilogTv;
    this.contentDilogTv = contentDilogTv;
    this.contentTv = contentTv;
    this.sureDilogTv = sureDilogTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view that was given to bind.
    return rootView;
  }

  @NonNull
  public static DilogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dilog_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilogCommonLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was missing.
    int id;
    missingId: {
      id = R.id.canle_dilog_tv;
      MTextView canleDilogTv = ViewBindings.findChildViewById(rootView, id);
      if (canleDilogTv == null) {
        break missingId;
      }

      id = R.id.content_dilog_tv;
      MTextView contentDilogTv = ViewBindings.findChildViewById(rootView, id);
      if (contentDilogTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sure_dilog_tv;
      MTextView sureDilogTv = ViewBindings.findChildViewById(rootView, id);
      if (sureDilogTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DilogCommonLayoutBinding((LinearLayout) rootView, canleDilogTv, contentDilogTv,
          contentTv, sureDilogTv);
    }
    // For example, if content_tv is absent, the three earlier lookups succeed, id is
    // R.id.content_tv, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
