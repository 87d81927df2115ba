/*
 * Wraps a layout that has only a LinearLayout root and no child views bound by id. inflate creates
 * the layout and passes its root to bind, which only checks the root for null and casts it.
 * getRoot then returns that root.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

/**
 * Exposes no child views, so getRoot is the only way to reach the inflated layout.
 */
public final class IndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IndexItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemBinding bind(@NonNull View rootView) {
    // With no child lookups that would touch rootView, this explicit check is the only point where
    // a null root is rejected, and it names the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new IndexItemBinding((LinearLayout) rootView);
  }
}
