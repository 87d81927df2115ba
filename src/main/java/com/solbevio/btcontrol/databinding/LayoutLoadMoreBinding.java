/*
 * Holds typed references to the load-more layout's views, so callers need not look them up by id.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up the one
 * required text view and throws if it is absent. The root LinearLayout also serves as llLoadMore.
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

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final MTextView tvLoadStatus;

  private LayoutLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoadMore,
      @NonNull MTextView tvLoadStatus) {
    this.rootView = rootView;
    this.llLoadMore = llLoadMore;
    this.tvLoadStatus = tvLoadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    // llLoadMore is the root itself, so it needs no lookup; the cast throws ClassCastException if
    // the layout's top element is not a LinearLayout.
    LinearLayout llLoadMore = (LinearLayout) rootView;
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_load_status;
      MTextView tvLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStatus == null) {
        break missingId;
      }

      return new LayoutLoadMoreBinding((LinearLayout) rootView, llLoadMore, tvLoadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
