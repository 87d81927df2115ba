/*
 * Binds the status bar stub layout, whose root RelativeLayout is its only exposed view. inflate
 * builds the tree, optionally attaches it to parent, and calls bind, which wraps the root without
 * any lookup by id. As a result, getRoot and statusBarStub return the same object.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.code.R;

public final class StatusBarStubViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root RelativeLayout itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout statusBarStub;

  private StatusBarStubViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout statusBarStub) {
    this.rootView = rootView;
    this.statusBarStub = statusBarStub;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarStubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarStubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated stub is returned. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.status_bar_stub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarStubViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException("rootView") before the cast. A root that is not a
    // RelativeLayout then throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout statusBarStub = (RelativeLayout) rootView;

    return new StatusBarStubViewBinding((RelativeLayout) rootView, statusBarStub);
  }
}
