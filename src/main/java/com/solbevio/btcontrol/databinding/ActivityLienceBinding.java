/*
 * Holds typed references to the views of the activity_lience layout: a LinearLayout root and the
 * WebView with id license. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the WebView and throws if it is absent, so a binding object exists only when the
 * referenced view was found.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class ActivityLienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView license;

  private ActivityLienceBinding(@NonNull LinearLayout rootView, @NonNull WebView license) {
    this.rootView = rootView;
    this.license = license;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_lience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLienceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.license;
      WebView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      return new ActivityLienceBinding((LinearLayout) rootView, license);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
