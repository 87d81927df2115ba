/*
 * Binds status_bar_stub_view, a layout that is a single RelativeLayout. bind performs no child
 * lookups, so it cannot fail on a missing id; its only checks are the null test and the cast.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.waterdrink.R;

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
    // Inflates with parent for layout params only. Attachment is done explicitly below, and it
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.status_bar_stub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarStubViewBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would cast to null and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // statusBarStub is the root view itself, so both fields reference one object.
    RelativeLayout statusBarStub = (RelativeLayout) rootView;

    return new StatusBarStubViewBinding((RelativeLayout) rootView, statusBarStub);
  }
}
