/*
 * Wraps a layout whose root view is itself the status bar stub, so no child lookup is needed. bind
 * casts the given root and stores it twice, as the private root and as the public statusBarStub
 * field. Both inflate overloads end in bind.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.wearable.R;

public final class StatusBarStubViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout statusBarStub;

  private StatusBarStubViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout statusBarStub) {
    this.rootView = rootView;
    this.statusBarStub = statusBarStub;
  }

  @Override
  @NonNull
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
    // The parent only supplies layout params; attaching needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.status_bar_stub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarStubViewBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root that is not a RelativeLayout throws ClassCastException
    // here.
    RelativeLayout statusBarStub = (RelativeLayout) rootView;

    return new StatusBarStubViewBinding((RelativeLayout) rootView, statusBarStub);
  }
}
