/*
 * Binds the feed_back_type_item layout, whose root is a single MTextView with no children, so the
 * binding holds only that root. inflate creates the view and passes it to bind, which just checks
 * and casts it.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FeedBackTypeItemBinding implements ViewBinding {
  @NonNull
  private final MTextView rootView;

  private FeedBackTypeItemBinding(@NonNull MTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_back_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackTypeItemBinding bind(@NonNull View rootView) {
    // With no child lookups to catch a bad view, a null root is rejected explicitly here; a root
    // that is not an MTextView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeedBackTypeItemBinding((MTextView) rootView);
  }
}
